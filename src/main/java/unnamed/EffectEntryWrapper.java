package unnamed;

/**
 * A boss bar as the client knows it: made from the server's ADD packet ({@link ObjectState}) and
 * kept up by the packets that follow, for StatusEffectHud to draw.
 */
public class EffectEntryWrapper extends AttributeInstance {
    public EffectEntryWrapper(ObjectState state) {
        // The identity, name, style and holder come from the ADD packet, the rest from the lines
        // below.
        super(state.getUuid(), state.getName(), state.getOperation(), state.getHolder());
        this.value = state.getValue();
        this.persistent = state.isPersistent();
        this.hidden = state.isHidden();
        this.reactive = state.isReactive();
    }

    /** Takes what the packet changed. */
    public void updateFrom(ObjectState state) {
        // Each mode carries only its own fields, and the other values in the packet are not read.
        switch (state.getMode()) {
            case UPDATE_BASE:
                this.setBase(state.getName());
                break;
            case UPDATE_VALUE:
                this.setValue(state.getValue());
                break;
            case UPDATE_STYLE:
                this.setOperation(state.getOperation());
                this.setHolder(state.getHolder());
                break;
            case UPDATE_FLAGS:
                this.setPersistent(state.isPersistent());
                this.setHidden(state.isHidden());
                this.setReactive(state.isReactive());
                break;
            // Other modes, such as the ADD that built this object, change nothing here.
            default:
                break;
        }
    }
}
