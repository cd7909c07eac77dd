/*
 * Reads the edge size and the blocked fields from standard input, prints ok for each, then hands
 * the same Scanner to a Duel thread.
 */
import java.util.Scanner;

public class Starter {
    private static Scanner scanner = new Scanner(System.in);

    public static void main(String[] args) {
        FieldsOfWar fields = new FieldsOfWar();
        System.out.println(fields.generateFields(scanner.next()));
        System.out.println(fields.unavailBeginningField(scanner.next()));
        Thread duel = new Duel(fields, scanner);
        duel.start();
    }
}
