/**
 * Single field of the battlefield with the links to its four neighbours
 */
class Field {
    int x;
    int y;
    /**
     * False once the field is blocked or can no longer take a brick.
     */
    boolean available = true;
    /**
     * A link stays true while that neighbour is open: up is y+1, down y-1, left x-1, right x+1.
     */
    boolean availableUp = true;
    boolean availableDown = true;
    boolean availableLeft = true;
    boolean availableRight = true;

    Field(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * No brick can start here once every link is closed
     *
     * @return true when all four links are closed
     */
    boolean hasNotAvailableNeighbour() {
        return !availableUp && !availableDown && !availableLeft && !availableRight;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Field)) return false;
        Field field = (Field) obj;
        return field.x == x && field.y == y;
    }

    @Override
    public int hashCode() {
        return 31 * x + y;
    }
}
