/*
 * Builds small battlefields and inspects the grid, which is indexed [x][y], and the first move
 * found. The helper asserts that both setup calls answer "ok", so a broken setup fails there.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FieldsOfWarTest {

    private FieldsOfWar battlefield(String edge, String blocked) {
        FieldsOfWar fields = new FieldsOfWar();
        assertEquals("ok", fields.generateFields(edge));
        assertEquals("ok", fields.unavailBeginningField(blocked));
        return fields;
    }

    @Test
    void blockingClosesTheLinksOfNeighboursAcrossEveryEdge() {
        // On this 5x5 grid neighbours wrap at the edges: {0;4} up reaches {0;0}, while {4;0} right
        // reaches {0;0} and down reaches {4;4}.
        Field[][] grid = battlefield("5", "{0;0},{4;4}").getFieldsOfWar();
        assertFalse(grid[0][0].available);
        assertFalse(grid[4][4].available);
        assertFalse(grid[0][1].availableDown);
        assertFalse(grid[1][0].availableLeft);
        assertFalse(grid[0][4].availableUp);
        assertFalse(grid[4][0].availableRight);
        assertFalse(grid[4][0].availableDown);
        assertFalse(grid[0][4].availableLeft);
        assertFalse(grid[4][3].availableUp);
        assertFalse(grid[3][4].availableRight);
        assertTrue(grid[1][1].available && grid[0][1].available && grid[4][0].available);
    }

    @Test
    void fieldIsClosedOnlyWhenItsLastLinkCloses() {
        // {1;1} loses three links here but stays available until {1;2} closes the fourth.
        FieldsOfWar fields = battlefield("3", "{0;1},{2;1},{1;0}");
        assertTrue(fields.getFieldsOfWar()[1][1].available);
        fields.unavailBeginningField("{1;2}");
        assertFalse(fields.getFieldsOfWar()[1][1].available);
    }

    @Test
    void firstMoveTakesTheUpNeighbourElseTheRightOne() {
        assertEquals("{0;0},{0;1}", battlefield("3", "{2;2}").getFirstPossibleMove());
        assertEquals("{0;0},{1;0}", battlefield("3", "{0;1}").getFirstPossibleMove());
        // Only {2;2} and {0;2} are open; {2;2} up wraps to the blocked {2;0}, so its right
        // neighbour, wrapped to {0;2}, is used.
        assertEquals("{2;2},{0;2}",
                battlefield("3", "{0;0},{1;0},{2;0},{0;1},{1;1},{2;1},{1;2}").getFirstPossibleMove());
    }
}
