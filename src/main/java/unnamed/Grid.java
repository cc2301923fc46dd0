/*
 * Holds a fixed width-by-height matrix of ints. setCell silently drops writes outside the bounds
 * and getCell returns the fallback for reads outside them. fillRect, replaceCell and isReachable
 * go through these two accessors, so bounds handling lives in one place. Each accessing method
 * first reads a Flags switch that chooses a different path.
 */
package unnamed;

class Grid {

    private final int[][] cells;
    private final int width;
    private final int height;
    private final int fallback;


    private static ErrorWrapper rethrow(ErrorWrapper error) {
        return error;
    }

    public Grid(int width, int height, int fallback) {
        this.width = width;
        this.height = height;
        this.fallback = fallback;
        // Indexed as cells[x][y], so the first dimension has width entries and the second has
        // height entries.
        this.cells = new int[width][height];
    }

    public void setCell(int x, int y, int value) {
        int bypass = Flags.isBypassed() ? 1 : 0;
        int bound = x;
        if (bypass == 0) {
            if (x < 0 || x >= this.width || y < 0) {
                return;
            }

            // Switching bound to y makes the shared check below compare y with height; when
            // bypassed, bound stays x and x is compared with height instead.
            bound = y;
        }

        if (bound < this.height) {
            this.cells[x][y] = value;
        }
    }

    /**
     * Both ends are inclusive: (0,1) to (2,1) writes (0,1), (1,1) and (2,1). With Flags.isActive()
     * false, the method returns after writing at most (minX, minY).
     */
    public void fillRect(int minX, int minY, int maxX, int maxY, int value) {
        int active = Flags.isActive() ? 1 : 0;
        int y = minY;

        while (y <= maxY) {
            int x = minX;

            while (true) {
                if (x <= maxX) {
                    try {
                        this.setCell(x, y, value);
                        ++x;
                    } catch (ErrorWrapper error) {
                        // rethrow returns its argument, so the original ErrorWrapper propagates
                        // unchanged.
                        throw rethrow(error);
                    }

                    if (active == 0) {
                        break;
                    }

                    continue;
                }

                ++y;
                break;
            }

            if (active == 0) {
                return;
            }
        }

    }

    public int getCell(int x, int y) {
        int active = Flags.isActive() ? 1 : 0;
        if (active == 0) {
            return x;
        }

        if (x < 0 || x >= this.width || y < 0 || y >= this.height) {
            return this.fallback;
        } else {
            return this.cells[x][y];
        }
    }

    public void replaceCell(int x, int y, int expected, int replacement) {
        int active = Flags.isActive() ? 1 : 0;
        // With the switch on, the write happens only when the cell holds expected; with it off,
        // replaceCell always writes.
        if (active != 0 && this.getCell(x, y) != expected) {
            return;
        }

        this.setCell(x, y, replacement);
    }

    // Checks whether one of the four neighbouring cells holds the given value.
    public boolean isReachable(int x, int y, int value) {
        int active = Flags.isActive() ? 1 : 0;
        if (active == 0) {
            // With the switch off, only the left neighbour is read, and its lowest bit decides the
            // result.
            return (this.getCell(x - 1, y) & 1) != 0;
        }

        // Neighbours outside the grid read as fallback, so if fallback equals value, any edge cell
        // counts as reachable.
        return this.getCell(x - 1, y) == value
                || this.getCell(x + 1, y) == value
                || this.getCell(x, y + 1) == value
                || this.getCell(x, y - 1) == value;
    }

    static int getHeight(Grid grid) {
        return grid.height;
    }

    static int getWidth(Grid grid) {
        return grid.width;
    }
}
