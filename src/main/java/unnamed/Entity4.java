/*
 * Streams a reference to an entity by id with an interaction type, optionally with a hand and a
 * position. read and write share one field order: id, type, three floats for HAND_POSITION, then
 * the hand for HAND and HAND_POSITION. Writing a PLAIN packet consults a send history shared by
 * all instances, and that history can turn the id into -1.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

import javax.annotation.Nullable;

import org.apache.commons.lang3.ArrayUtils;

public class Entity4 implements Streamable<Visitor2> {

    private int kind;

    private EntityKind type;

    private Vec3 position;

    private EnumHand target;

    public Entity4(Entity2 entity) {
        this.kind = entity.getId();
        this.type = EntityKind.PLAIN;
    }

    public Entity4(Entity2 entity, EnumHand target) {
        this.kind = entity.getId();
        this.type = EntityKind.HAND;
        this.target = target;
    }

    public Entity4(Entity2 entity, EnumHand target, Vec3 position) {
        this.kind = entity.getId();
        this.type = EntityKind.HAND_POSITION;
        this.target = target;
        this.position = position;
    }

    public Entity4() {
        // NO-OP
    }

    // send times of PLAIN packets, newest first, at most 40 entries
    private static transient long[] history = new long[0];

    @Override
    public void read(PacketBuffer buf) throws IOException {
        // Fields must be read in exactly the order write emits them, or every later value is
        // misaligned.
        this.kind = buf.readVarInt();
        type = buf.readEnum(EntityKind.class);
        if (type == EntityKind.HAND_POSITION) {
            this.position = new Vec3(buf.readFloat(), buf.readFloat(), buf.readFloat());
        }
        if (type != EntityKind.HAND_POSITION
                && type != EntityKind.HAND) return;
        target = buf.readEnum(EnumHand.class);
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        long start = System.currentTimeMillis();
        if (type == EntityKind.PLAIN) {
            long currentMillis = start;
            int i = history.length;
            int j = 0;
            int j1 = 0;

            // Counts earlier sends whose time plus 1000 ms is still after now. The current send is
            // not in the history yet.
            while (j1 < i) {
                long record = history[j1];
                j += record + 1000L > currentMillis ? 1:0;
                j1++;
            }

            // 15 or more sends within the last second invalidate the id
            if (j >= 15) {
                // For example, with 15 stored times all inside the last 1000 ms, j reaches 15 and
                // -1 is written. The id stays -1 on this instance for its later writes.
                kind = -1;
            }

            // Prepends the current time and truncates to 40 entries, so once the history is full
            // the oldest entry drops off. The field is static, so every instance shares it.
            this.history = Arrays.copyOf(ArrayUtils.add(this.history, 0, start), Math.min(40, this.history.length + 1));
        }
        buf.writeVarInt(kind);
        buf.writeEnum(type);
        if (type == EntityKind.HAND_POSITION) {
            buf.writeFloat((float) position.xCoord);
            buf.writeFloat((float) position.yCoord);
            buf.writeFloat((float) position.zCoord);
        }
        if (type != EntityKind.HAND
                && type != EntityKind.HAND_POSITION) return;
        buf.writeEnum(target);
    }

    public void accept(Visitor2 visitor) {
        visitor.visit(this);
    }

    @Nullable
    public Entity2 lookup(World world) {
        return world.getEntityAt(this.kind);
    }

    public EntityKind getType() {
        return type;
    }

    public EnumHand getTarget() {
        return target;
    }

    public Vec3 getPosition() {
        return position;
    }
    
}
