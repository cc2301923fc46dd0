/*
 * Exposes one cell of a Game handle as an animatable float value and gives it a dotted label for
 * display.
 */
package app.uniform;

import net.jalnenex.animation.FloatValue;

public class ElementRef implements FloatValue {
    private Game handle;
    private int row;
    private int column;

    public ElementRef(Game h) {
        this(h, 0, 0);
    }

    public ElementRef(Game h, int i) {
        this(h, i, 0);
    }

    public ElementRef(Game h, int row, int column) {
        this.handle = h;
        this.row = row;
        this.column = column;
    }

    @Override
    public float evaluate() {
        // The cell is queried on every call rather than cached.
        return handle.getValue(row, column);
    }

    @Override
    public String toString() {
        boolean safe = Uniform.disabled();
        String names[] = handle.getRowNames();
        // When disabled() is false, missing row names yield just the handle, while present row
        // names switch names to the column names, so the label gains a column part only if both
        // exist.
        if (!safe) {
            if (names == null) {
                return "" + handle;
            }
            names = handle.getColumnNames();
        }

        // Without column names only the row is appended
        if (names == null) {
            return "" + handle + "." + handle.getRowNames() [this.row];
        }

        String text = "" + handle + "." + handle.getRowNames() [this.row] + "." + handle.getColumnNames()[column];
        return text;
    }
}
