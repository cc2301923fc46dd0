package unnamed;

/**
 * The block entity of a note block ({@link NoteBlock}): the note it is tuned to (0 to 24, a
 * semitone each) and whether it was powered, so that it plays once each time its power comes on.
 */
public class NoteBlockEntity extends TileEntity {
    /** The number of notes it can be tuned to. */
    private static final int NOTES = 25;
    public byte note;
    public boolean powered;

    /** Tunes it a semitone up, from the highest back to the lowest. */
    public void changePitch() {
        // The note wraps from 24 back to 0.
        this.note = (byte) ((this.note + 1) % NOTES);
        this.markDirty();
    }

    /** Plays its note: the block takes the event and sounds it (instrument 0, the only one the files name a choice for). */
    public void play(World world, BlockPos2 pos) {
        // The event's data is the current note, read at the moment of playing.
        world.addBlockEvent(pos, world.getBlockState(pos).getBlock(), 0, this.note);
    }

    @Override
    public NbtCompound writeToNBT(NbtCompound compound) {
        super.writeToNBT(compound);
        compound.setByte("note", this.note);
        compound.setBoolean("powered", this.powered);
        return compound;
    }

    @Override
    public void readFromNBT(NbtCompound compound) {
        super.readFromNBT(compound);
        // floorMod keeps any stored byte within 0 to 24, negatives included. For example, -1
        // becomes 24 and 30 becomes 5.
        this.note = (byte) Math.floorMod(compound.getByte("note"), NOTES);
        this.powered = compound.getBoolean("powered");
    }
}
