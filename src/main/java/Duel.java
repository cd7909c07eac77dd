import java.util.Scanner;

/**
 * Duels between player A and player B
 * special thread for calculations
 *
 */
public class Duel extends Thread {
    private FieldsOfWar fields;
    private MovementStrategy strategy;
    private Scanner reader;

    /**
     * Writes the grid before any move is played; the file is appended to, so every run adds one
     * more snapshot.
     */
    public Duel(FieldsOfWar fields, Scanner sc) {
        this.fields = fields;
        reader = sc;
        strategy = new MovementStrategy();
        fields.saveActualState("beginning.txt");
    }

    /**
     * Main loop of the game
     */
    @Override
    public void run() {
        // The first token is either START, meaning we move first, or the opponent's opening move.
        String dataInput = reader.next();
        if (dataInput.toUpperCase().contains("START")) {
            System.out.println(fields.getFirstPossibleMove());
            dataInput = reader.hasNext() ? reader.next() : null;
            strategy.setFirstMove(true);
        }
        // The strategy gets its own outer array, but the rows and Field objects stay shared with
        // the battlefield.
        strategy.uploadBeginningFields(fields.getFieldsOfWar().clone());
        strategy.start();
        // This thread is alive while run executes, so the loop ends when the opponent's input
        // runs out.
        while (isAlive() && dataInput != null) {
            // The opponent's brick is blocked before our reply is chosen, so the reply never
            // reuses those fields.
            fields.unavailBeginningField(dataInput);
            System.out.println(getMove());
            try {
                sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            dataInput = reader.hasNext() ? reader.next() : null;
        }
    }

    /**
     * Get a move from the strategy thread when it is ready,
     * otherwise the first possible move on the battlefield
     *
     * @return next move to play
     */
    private String getMove() {
        if (strategy.isReady()) return strategy.getMoveFromMoveList();
        return fields.getFirstPossibleMove();
    }
}
