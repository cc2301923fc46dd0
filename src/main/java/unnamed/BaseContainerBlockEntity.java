/*
 * Gives a container block entity a saved StringValue state. The state starts as EMPTY, is replaced
 * on each NBT read and is written back unless it is null. It counts as active only when it is
 * present and not empty.
 */
package unnamed;

public abstract class BaseContainerBlockEntity extends TileEntity implements StateHolder {

    private StringValue state = StringValue.EMPTY;

    @Override
    public void readFromNBT(NbtCompound compound) {
        super.readFromNBT(compound);
        // This replaces any state set earlier, so a read always overrides setState.
        this.state = StringValue.readFrom(compound);
    }

    @Override
    public NbtCompound writeToNBT(NbtCompound pTag) {
        super.writeToNBT(pTag);
        // setState accepts null, and a null state writes nothing extra.
        if (state != null) {
            state.writeTo(pTag);
        }
        return pTag;
    }

    @Override
    public boolean isActive() {
        return state != null && !state.isEmpty();
    }

    @Override
    public StringValue getState() {
        return state;
    }

    @Override
    public void setState(StringValue state) {
        this.state = state;
    }

    @Override
    public Packet2 getDisplayName(){
        // A special container shows its name as an error message instead of as a translation.
        if(isSpecial()){
            return new ErrorWithMessage(getName());
        }
        return new ChatComponentTranslation(getName());
    }

    /** The id of the screen that shows this container; the name unless a kind names its screen apart. */
    public String getInventoryName() {
        return this.getName();
    }
}
