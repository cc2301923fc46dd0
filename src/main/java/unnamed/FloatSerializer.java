/*
 * Writes and reads Float values on a PacketBuffer. The untyped Serializer methods cast to Float
 * and delegate to the typed ones, and lookup wraps an id and this serializer in a new DataKey.
 */
package unnamed;

import java.io.IOException;

final class FloatSerializer implements Serializer
{
    public void writeValue(final PacketBuffer buffer, final Float value)
    {
        buffer.writeFloat(value);
    }

    public Float readValue(final PacketBuffer buffer) throws IOException
    {
        return buffer.readFloat();
    }

    @Override
    public DataKey lookup(final int id)
    {
        return new DataKey(id, this);
    }

    public Float identity(final Float value)
    {
        return value;
    }

    @Override
    public Object convert(final Object value)
    {
        // A non-Float argument throws ClassCastException here, while a Float comes back unchanged.
        return this.identity((Float) value);
    }

    @Override
    public Object read(final PacketBuffer buffer) throws IOException
    {
        return this.readValue(buffer);
    }

    @Override
    public void write(final PacketBuffer buffer, final Object value)
    {
        this.writeValue(buffer, (Float) value);
    }
}
