/*
 * Carries one int, read and written as a single byte, and hands itself to a ShaderSetting handler.
 */
package unnamed;

import java.io.IOException;

public class BytePacket implements Streamable
{
    private int value;

    public BytePacket()
    {
    }

    public BytePacket(int value)
    {
        this.value = value;
    }

    public void accept(ShaderSetting v){
        v.visit(this);
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.value = buf.readByte();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeByte(this.value);
    }

    @Override
    public void visit(Handler v) {
        // Throws ClassCastException unless the handler is a ShaderSetting.
        accept((ShaderSetting) v);
    }
}
