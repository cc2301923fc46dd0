/*
 * Carries a game type plus the data that type needs: a text component for the three target types,
 * or three ints for VALUES. The no-argument constructor leaves an empty packet for read to fill.
 * Read and write test the same types in the same order, so a packet round-trips field for field.
 * Handlers reach it through visit, which casts to PacketHandler and calls accept.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

public class SPacketChangeGameState implements Streamable
{
    private GameType state;
    private Packet2 target;
    private int primary;
    private int secondary;
    private int tertiary;

    public SPacketChangeGameState()
    {
    }

    public SPacketChangeGameState(GameType state, Packet2 target)
    {
        // Uses -1 for the three ints, which are written only when the type is VALUES.
        this(state, target, -1, -1, -1);
    }

    public SPacketChangeGameState(int primary, int secondary, int tertiary)
    {
        // Fixes the type to VALUES with no target. For example, (5, 6, 7) is written as VALUES,
        // then 5, 6 and 7.
        this(GameType.VALUES, null, primary, secondary, tertiary);
    }

    public SPacketChangeGameState(GameType state, @Nullable Packet2 target, int primary, int secondary, int tertiary)
    {
        this.state = state;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.state = buf.readEnum(GameType.class);
        if(this.state == GameType.FIRST_TARGET || this.state == GameType.SECOND_TARGET || this.state == GameType.THIRD_TARGET)
        {
            this.target = buf.readTextComponent();
        }
        // Fields that the type doesn't carry keep their earlier values, such as 0 on a freshly
        // constructed packet.
        if(this.state == GameType.VALUES)
        {
            this.primary = buf.readInt();
            this.secondary = buf.readInt();
            this.tertiary = buf.readInt();
        }
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeEnum(state);
        if(state == GameType.FIRST_TARGET || state == GameType.SECOND_TARGET || state == GameType.THIRD_TARGET)
        {
            buf.writeTextComponent(target);
        }
        if(state == GameType.VALUES)
        {
            buf.writeInt(this.primary);
            buf.writeInt(this.secondary);
            buf.writeInt(this.tertiary);
        }
    }

    public void accept(PacketHandler handler)
    {
        handler.visit(this);
    }

    public GameType getState()
    {
        return state;
    }

    public Packet2 getTarget()
    {
        return target;
    }

    public int getPrimary()
    {
        return primary;
    }

    public int getSecondary()
    {
        return secondary;
    }

    public int getTertiary()
    {
        return tertiary;
    }

    @Override
    public void visit(Handler inner)
    {
        accept((PacketHandler) inner);
    }
}
