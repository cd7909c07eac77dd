/*
 * Holds the state of the strategy thread that Duel starts after handing it a copy of the
 * battlefield: a list of candidate bricks, each a pair of fields, printed in the same {x;y},{x;y}
 * form as the moves built from the battlefield. Duel checks isReady before taking the head of the
 * move list.
 */
import java.util.ArrayList;
import java.util.List;

public class MovementStrategy extends Thread {
    private boolean ready = false;
    private boolean firstMove = false;
    private List<Brick> movementList = new ArrayList<>();
    private List<BrickMap> brickMapCollection = new ArrayList<>();
    private Field[][] fieldsOfWar;

    /**
     * Duel passes a clone of the battlefield array here before it calls start.
     */
    void uploadBeginningFields(Field[][] fieldsOfWar) {
        this.fieldsOfWar = fieldsOfWar;
    }

    @Override
    public void run() {

    }

    /**
     * Returns the head of the list without removing it, so repeated calls give the same brick
     * until the list changes.
     */
    String getMoveFromMoveList() {
        return movementList.get(0).toString();
    }

    public synchronized void putToMovementList(Brick brick) {
        movementList.add(brick);
    }

    void setFirstMove(boolean firstMove) {
        this.firstMove = firstMove;
    }

    boolean isReady() {
        return ready;
    }

    public class Brick implements Comparable<Brick> {
        Field field1;
        Field field2;
        private double successPossibility;

        public Brick(int x1, int y1, int x2, int y2) {
            field1 = new Field(x1, y1);
            field2 = new Field(x2, y2);
        }

        @Override
        public String toString() {
            return "{" + field1.x + ";" + field1.y + "}," + "{" + field2.x + ";" + field2.y + "}";
        }

        /**
         * Bricks are unordered pairs, so {0;0},{0;1} equals {0;1},{0;0}.
         */
        @Override
        public boolean equals(Object obj) {
            if (!obj.getClass().isInstance(this)) return false;
            Brick brick = (Brick) obj;
            return brick.field1.equals(field1) && brick.field2.equals(field2)
                    || brick.field1.equals(field2) && brick.field2.equals(field1);
        }

        /**
         * Orders bricks by ascending successPossibility.
         */
        public int compareTo(Brick o) {
            if (successPossibility > o.successPossibility) return 1;
            if (successPossibility < o.successPossibility) return -1;
            return 0;
        }
    }

    public class BrickMap {
        int amountOfBrick;
        boolean fullFill = false;
        FieldsOfWar fieldsOfWar;
    }
}
