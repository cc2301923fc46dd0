package unnamed;

class ScheduledUpdate implements Runnable {

    final BlockPos2 target;
    final ColumnScanTask owner;

    ScheduledUpdate(ColumnScanTask columnScanTask, BlockPos2 blockPos) {
        this.owner = columnScanTask;
        this.target = blockPos;
    }

    @Override
    public void run() {
        int active = Flags.isActive() ? 1 : 0;
        TileEntity te = this.owner.world.getTileEntity(target);
        // Ticks the tile entity and queues a block event on the scanned block at the target.
        if (active == 0 || te instanceof TickableTileEntity) {
            if (te instanceof TickableTileEntity) {
                ((TickableTileEntity) te).tick();
            }
            this.owner.world.addBlockEvent(target, Blocks.TRIGGER, 1, 0);
        }
    }

}
