import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Battlefield made of single fields
 */
class FieldsOfWar {
    /**
     * The grid is square and indexed [x][y].
     */
    private int sizeOfEdge;
    private Field[][] fieldsOfWar;

    /**
     * Initialize fields of war
     *
     * @param sizeOfEdge length of one side of the square
     * @return ok
     */
    String generateFields(String sizeOfEdge) {
        this.sizeOfEdge = Integer.parseInt(sizeOfEdge);
        fieldsOfWar = new Field[this.sizeOfEdge][this.sizeOfEdge];
        for (int i = 0; i < this.sizeOfEdge; i++) {
            for (int j = 0; j < this.sizeOfEdge; j++) {
                fieldsOfWar[i][j] = new Field(i, j);
            }
        }
        return "ok";
    }

    /**
     * Marks the given fields as unavailable
     *
     * @param filledFields are fields marked as unavailable
     * @return ok
     */
    String unavailBeginningField(String filledFields) {
        // Input looks like "{2;3},{2;4}": "{2" after its first character gives x=2, and "3}"
        // before the brace gives y=3.
        String[] parameters = filledFields.split(",");
        for (String parameter : parameters) {
            int x = Integer.parseInt(parameter.split(";")[0].substring(1));
            int y = Integer.parseInt(parameter.split(";")[1].split("}")[0]);
            unavailField(x, y);
        }
        return "ok";
    }

    /**
     * Marks a single field as unavailable and updates its neighbours;
     * neighbours wrap around the edges of the battlefield
     *
     * @param x coordinate x
     * @param y coordinate y
     */
    private synchronized void unavailField(int x, int y) {
        // Neighbours wrap around the edges: with edge 5, y=4 has y=0 as its up neighbour. Each
        // neighbour loses the flag pointing back here: down means y-1, up means y+1, left means
        // x-1 and right means x+1. A neighbour is closed too when hasNotAvailableNeighbour()
        // reports true.
        fieldsOfWar[x][y].available = false;
        fieldsOfWar[x][y + 1 == sizeOfEdge ? 0 : y + 1].availableDown = false;
        if (fieldsOfWar[x][y + 1 == sizeOfEdge ? 0 : y + 1].hasNotAvailableNeighbour())
            fieldsOfWar[x][y + 1 == sizeOfEdge ? 0 : y + 1].available = false;
        fieldsOfWar[x + 1 == sizeOfEdge ? 0 : x + 1][y].availableLeft = false;
        if (fieldsOfWar[x + 1 == sizeOfEdge ? 0 : x + 1][y].hasNotAvailableNeighbour())
            fieldsOfWar[x + 1 == sizeOfEdge ? 0 : x + 1][y].available = false;
        fieldsOfWar[x][y - 1 < 0 ? sizeOfEdge - 1 : y - 1].availableUp = false;
        if (fieldsOfWar[x][y - 1 < 0 ? sizeOfEdge - 1 : y - 1].hasNotAvailableNeighbour())
            fieldsOfWar[x][y - 1 < 0 ? sizeOfEdge - 1 : y - 1].available = false;
        fieldsOfWar[x - 1 < 0 ? sizeOfEdge - 1 : x - 1][y].availableRight = false;
        if (fieldsOfWar[x - 1 < 0 ? sizeOfEdge - 1 : x - 1][y].hasNotAvailableNeighbour())
            fieldsOfWar[x - 1 < 0 ? sizeOfEdge - 1 : x - 1][y].available = false;
    }

    /**
     * Size of single edge
     *
     * @return number, one side of the square
     */
    public int getSizeOfEdge() {
        return sizeOfEdge;
    }

    public Field[][] getFieldsOfWar() {
        // Array clone is shallow, so the rows and Field objects are still the live grid.
        return fieldsOfWar.clone();
    }

    /**
     * Saving actual state of the battlefield in a txt file
     */
    void saveActualState(String fileName) {
        StringBuilder builder = new StringBuilder();
        for (Field[] line : fieldsOfWar) {
            for (Field field : line) {
                if (field.available) builder.append(" O ");
                else builder.append(" X ");
            }
            builder.append("\n");
        }
        try {
            // Opened in append mode, so each call adds one more grid followed by a blank line.
            FileOutputStream fos = new FileOutputStream(new File(fileName), true);
            fos.write(builder.append("\n").toString().getBytes());
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Very simple move, it give the next first possible move on the battlefield
     *
     * @return the compute string
     */
    public String getFirstPossibleMove() {
        // The scan runs x fastest, then y. The first open field whose up or right link is open is
        // paired with that neighbour, and both fields are blocked. Pairs wrap too: with edge 3,
        // (2;2) pairs right with (0;2).
        boolean success = false;
        String message = "none";
        int x = 0, y = 0;
        while (!success) {
            if (fieldsOfWar[x][y].available && fieldsOfWar[x][y].availableUp) {
                success = true;
                unavailField(x, y);
                unavailField(x, y + 1 == sizeOfEdge ? 0 : y + 1);
                message = "{" + x + ";" + y + "}," + "{" + x + ";" + (y + 1 == sizeOfEdge ? 0 : y + 1) + "}";
            }
            if (fieldsOfWar[x][y].available && fieldsOfWar[x][y].availableRight && !success) {
                success = true;
                unavailField(x, y);
                unavailField(x + 1 == sizeOfEdge ? 0 : x + 1, y);
                message = "{" + x + ";" + y + "}," + "{" + (x + 1 == sizeOfEdge ? 0 : x + 1) + ";" + y + "}";
            }
            // After the last field (edge-1;edge-1) fails, the grid goes to endState.txt and "none"
            // is returned.
            if (x + 1 == sizeOfEdge && !success) {
                if (y + 1 == sizeOfEdge) {
                    success = true;
                    saveActualState("endState.txt");
                } else {
                    y++;
                    x = 0;
                }
            } else x++;
        }
        return message;
    }


}
