/*
 * Carries one EnumHand across a packet buffer, written and read as an enum; visit casts the
 * handler to ShaderSetting and passes this holder back to it.
 */
package unnamed;

import java.io.IOException;

public class ReferenceHolder implements Streamable {

    private EnumHand payload;

    public ReferenceHolder() {
    }

    public ReferenceHolder(EnumHand hand) {
        payload = hand;
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        payload = buffer.readEnum(EnumHand.class);
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeEnum(payload);
    }

    public void handle(ShaderSetting setting) {
        setting.handle(this);
    }

    public EnumHand getPayload() {
        return payload;
    }

    @Override
    public void visit(Handler iNetHandler) {
        // A handler that is not a ShaderSetting throws ClassCastException here.
        handle((ShaderSetting) iNetHandler);
    }
}
