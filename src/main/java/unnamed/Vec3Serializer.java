/*
 * Serializer for Vec3f that writes X, Y and Z as three floats and reads them back in that order.
 * The Object overloads cast and delegate to the typed methods. convert hands back the same
 * instance, and lookup pairs an index with this serializer.
 */
package unnamed;

import java.io.IOException;

final class Vec3Serializer implements Serializer {
    public void write(PacketBuffer buf, Vec3f value) {
        buf.writeFloat(value.getX());
        buf.writeFloat(value.getY());
        buf.writeFloat(value.getZ());
    }

    public Vec3f read5(PacketBuffer buf) throws IOException {
        // Java evaluates constructor arguments left to right, so the three reads map to X, Y and Z
        // in the order they were written.
        return new Vec3f(buf.readFloat(), buf.readFloat(), buf.readFloat());
    }

    public IndexedTarget lookup(int index) {
        return new IndexedTarget(index, this);
    }

    public Vec3f identity(Vec3f value) {
        return value;
    }

    public Object convert(Object value) {
        return identity((Vec3f) value);
    }

    public Object read(PacketBuffer buf) throws IOException {
        return read5(buf);
    }

    public void write(PacketBuffer buf, Object value) {
        write(buf, (Vec3f) value);
    }
}
