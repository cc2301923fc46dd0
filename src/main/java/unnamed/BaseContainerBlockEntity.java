package unnamed;

public abstract class BaseContainerBlockEntity extends TileEntity implements StateHolder {

    private StringValue state = StringValue.EMPTY;

    @Override
    public void load(NbtCompound compound) {
        super.load(compound);
        this.state = StringValue.read(compound);
    }

    @Override
    public NbtCompound save(NbtCompound pTag) {
        super.save(pTag);
        if (state != null) {
            state.write(pTag);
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
    public Packet2 newSnapshot(){
        if(needsSnapshot()){
            return new ErrorWithMessage(getDisplayName());
        }
        return new ChatComponentTranslation(getDisplayName());
    }
}
