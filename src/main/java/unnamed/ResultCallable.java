/*
 * Holds a chunk and block coordinates, and when it is called it returns the coordinates formatted
 * by ReportCategory.formatLocation.
 */
package unnamed;

class ResultCallable implements CallableTask {
    final int posX;
    final int posY;
    final int posZ;
    final Chunk world;

    ResultCallable(Chunk chunk, int x, int y, int z) {
        this.world = chunk;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public String formatCoords() throws Exception {
        return ReportCategory.formatLocation(this.posX, this.posY, this.posZ);
    }

    @Override
    public Object call() throws Exception {
        return this.formatCoords();
    }
}
