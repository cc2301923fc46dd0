package unnamed;

import java.io.IOException;

/**
 * The world border for a player (PlayerManager.sendWorldInit): on INITIALIZE its centre, its
 * diameter now and the one it moves to with the time left, the damage it does and its warnings.
 * The client's play handler (PacketVisitor) takes it.
 */
public class StateRecord implements Streamable {
    /** What the packet sets of the border. */
    public enum Action {
        INITIALIZE
    }

    private Action action;
    private double centerX;
    private double centerZ;
    private double diameter;
    private double targetDiameter;
    private long timeUntilTarget;
    private double damageAmount;
    private double damageBuffer;
    private int warningTime;
    private int warningDistance;

    /**
     * Left empty for reading: read fills every field.
     */
    public StateRecord() {
    }

    public StateRecord(Animator border, Action action) {
        this.action = action;
        this.centerX = border.getCenterX();
        // The border's second centre coordinate is sent as Z.
        this.centerZ = border.getCenterY();
        this.diameter = border.getDiameter();
        this.targetDiameter = border.getTargetDiameter();
        this.timeUntilTarget = border.getTimeUntilTarget();
        this.damageAmount = border.getDamageAmount();
        this.damageBuffer = border.getDamageBuffer();
        this.warningTime = border.getWarningTime();
        this.warningDistance = border.getWarningDistance();
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        // The action travels as its ordinal, so reordering or inserting Action constants changes
        // what is sent; an ordinal beyond the constants throws ArrayIndexOutOfBoundsException.
        this.action = Action.values()[buf.readVarInt()];
        this.centerX = buf.readDouble();
        this.centerZ = buf.readDouble();
        this.diameter = buf.readDouble();
        this.targetDiameter = buf.readDouble();
        this.timeUntilTarget = buf.readLong();
        this.damageAmount = buf.readDouble();
        this.damageBuffer = buf.readDouble();
        this.warningTime = buf.readVarInt();
        this.warningDistance = buf.readVarInt();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        // Fields go out in exactly the order read takes them, so the two methods must change
        // together.
        buf.writeVarInt(this.action.ordinal());
        buf.writeDouble(this.centerX);
        buf.writeDouble(this.centerZ);
        buf.writeDouble(this.diameter);
        buf.writeDouble(this.targetDiameter);
        buf.writeLong(this.timeUntilTarget);
        buf.writeDouble(this.damageAmount);
        buf.writeDouble(this.damageBuffer);
        buf.writeVarInt(this.warningTime);
        buf.writeVarInt(this.warningDistance);
    }
}
