package app.uniform;

/**
 * A named table of float values whose rows and columns may carry names; an ElementRef reads one
 * of its cells.
 */
public class Game {
    private final String name;
    private final float[][] values;
    private final String[] rowNames;
    private final String[] columnNames;

    public Game(String name, float[][] values, String[] rowNames, String[] columnNames) {
        this.name = name;
        this.values = values;
        this.rowNames = rowNames;
        this.columnNames = columnNames;
    }

    public float getValue(int row, int column) {
        // Row first, then column; an index outside the table throws
        // ArrayIndexOutOfBoundsException.
        return this.values[row][column];
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getRowNames() {
        return this.rowNames;
    }

    public String[] getColumnNames() {
        return this.columnNames;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
