package unnamed;

/** A creature that the snowy biomes spawn among their animals. */
public class HeightMapSpec extends MobBase {
    private int state;

    public HeightMapSpec(World world) {
        super(world);
    }

    /** Its kind: TimedTargetGoal never seeks for kind 99. */
    public int getState() {
        return this.state;
    }

    /** The speed its move control moves at (MoveToTargetTask2 sets 0 while it sits on the ground between jumps). */
    public void setMoveSpeed(double speed) {
        // Writes the move control's speed directly; nothing here clamps it.
        this.moveControl.speed = speed;
    }
}
