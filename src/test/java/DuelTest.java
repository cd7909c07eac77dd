/*
 * Plays whole duels on a captured console and checks the printed lines and the snapshot files. One
 * Scanner feeds the two setup calls, which print one line each, and then a Duel thread that reads
 * the rest, so every expected list starts with two "ok" lines.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Scanner;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DuelTest {

    /**
     * Deleting both snapshots first means a later read can only succeed if this run wrote the
     * file.
     */
    @BeforeEach
    void removeSnapshots() throws IOException {
        Files.deleteIfExists(Path.of("beginning.txt"));
        Files.deleteIfExists(Path.of("endState.txt"));
    }

    /**
     * Joins the parts as Starter does and returns the printed lines; the duel ends when input runs out.
     */
    private List<String> play(String input) throws InterruptedException {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Scanner scanner = new Scanner(input);
            FieldsOfWar fields = new FieldsOfWar();
            System.out.println(fields.generateFields(scanner.next()));
            System.out.println(fields.unavailBeginningField(scanner.next()));
            Thread duel = new Duel(fields, scanner);
            // Discards the exception that ends the thread, so the default handler prints no stack
            // trace and join returns.
            duel.setUncaughtExceptionHandler((thread, endOfInput) -> { });
            duel.start();
            duel.join();
        } finally {
            System.setOut(console);
        }
        return printed.toString().lines().toList();
    }

    @Test
    void startingGridIsSavedBeforePlay() throws Exception {
        play("3 {0;0}");
        assertEquals(" X  O  O \n O  O  O \n O  O  O \n\n", Files.readString(Path.of("beginning.txt")));
    }

    @Test
    void answersEachOpponentBrickAfterBlockingIt() throws Exception {
        // After "start" a move is printed without any opponent brick: with {0;0} blocked, {1;0}
        // pairs with its up neighbour {1;1}.
        assertEquals(List.of("ok", "ok", "{1;0},{1;1}", "{2;0},{2;1}", "{3;0},{3;1}"),
                play("5 {0;0} start {2;2},{2;3} {4;4},{4;0}"));
        assertEquals(List.of("ok", "ok", "{1;0},{1;1}", "{2;0},{2;1}"), play("5 {0;0} {0;1},{0;2} {1;2},{1;3}"));
    }

    @Test
    void noMoveLeftPrintsNoneAndSavesTheEndState() throws Exception {
        // On a 2x2 grid, blocking {0;0} and {1;1} leaves {0;1} and {1;0} with no open link, so
        // every cell shows X.
        assertEquals(List.of("ok", "ok", "none"), play("2 {0;0},{1;1} START"));
        assertEquals(" X  X \n X  X \n\n", Files.readString(Path.of("endState.txt")));
    }
}
