package unnamed;

/**
 * The block entity of a sign (InsetBlock): its four lines of text, the line being edited on the
 * sign's screen, and whether the lines may still be edited.
 */
public class CacheBlock extends TileEntity {
    /** The four lines of text. */
    public final Packet2[] slots = new Packet2[] {new ErrorWithMessage(""), new ErrorWithMessage(""), new ErrorWithMessage(""), new ErrorWithMessage("")};
    /** The line the edit screen marks while drawing the sign; -1 for none. */
    public int activeSlot = -1;
    /** Where the counts of commands run from the sign's lines are recorded (DelegatingView). */
    public final SlotNameStore stats = new SlotNameStore();
    /**
     * Starts true, so a new sign's lines may be edited until setLoaded(false) is called.
     */
    private boolean loaded = true;

    /** Whether the lines may be edited (while the sign's edit screen is closed, they may not). */
    public boolean isLoaded() {
        return this.loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * The player used the sign. The lines' click actions run as commands on the server that holds
     * the world; a world without one runs none, and the use is taken either way.
     */
    public boolean attachSlots(EntityPlayer player) {
        // Answers true whatever the player, so the use is always taken.
        return true;
    }

    @Override
    public NbtCompound writeToNBT(NbtCompound compound) {
        super.writeToNBT(compound);
        // Each line is stored as JSON text under slots0 to slots3; readFromNBT reads the same
        // keys.
        for (int i = 0; i < this.slots.length; ++i) {
            compound.setString("slots" + i, Packet2Serializer.toJson(this.slots[i]));
        }
        return compound;
    }

    @Override
    public void readFromNBT(NbtCompound compound) {
        super.readFromNBT(compound);
        for (int i = 0; i < this.slots.length; ++i) {
            Packet2 line = Packet2Serializer.fromJsonLenient(compound.getString("slots" + i));
            // A line the lenient parse cannot read comes back null and becomes empty text, so a
            // read never leaves a slot null.
            this.slots[i] = line == null ? new ErrorWithMessage("") : line;
        }
    }
}
