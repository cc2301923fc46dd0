package unnamed;

import java.io.IOException;

final class ValueCodec implements Serializer {

    public void write(Um buf, BL val) {
        buf.b(val);
    }

    public BL read2(Um buf) throws IOException {
        return buf.j();
    }

    @Override
    public IndexedTarget lookup(int index) {
        // Each lookup builds a new IndexedTarget bound to this codec.
        return new IndexedTarget(index, this);
    }

    /**
     * Both convert and write cast to BL, so any other type fails with ClassCastException.
     */
    public BL copy(BL obj) {
        return obj.H();
    }

    @Override
    public Object convert(Object property) {
        return copy((BL)property);
    }

    @Override
    public Object read(Um buf) throws IOException {
        return read2(buf);
    }

    @Override
    public void write(Um buf, Object val) {
        write(buf, (BL)val);
    }
}
