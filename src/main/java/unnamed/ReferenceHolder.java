package unnamed;

import java.io.IOException;

public class ReferenceHolder implements Packet2 {

    private Hand payload;

    public ReferenceHolder() {
    }

    public ReferenceHolder(Hand hand) {
        payload = hand;
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        payload = (Hand) buffer.readEnum(Hand.class);
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeEnum(payload);
    }

    public void handle(ShaderSetting setting) {
        setting.handle(this);
    }

    public Hand getPayload() {
        return payload;
    }

    @Override
    public void visit(Packet3 iNetHandler) {
        handle((ShaderSetting) iNetHandler);
    }
}
