package unnamed;

/** Makes a mob jump on its next tick when asked: up from the ground, or up through water or lava. */
public class JumpControl {
    private final Entity3 mob;
    private boolean jump;

    public JumpControl(Entity3 mob) {
        this.mob = mob;
    }

    public void jump() {
        this.jump = true;
    }

    /** Whether a jump is asked for this tick. */
    public boolean isActive() {
        return this.jump;
    }

    /**
     * A request lasts one tick: it is cleared at the end whether or not the mob could jump.
     */
    public void tick() {
        // Lava is checked first, so it wins over ground and water.
        if (this.jump && this.mob.isInLava()) {
            this.mob.updateWalkSpeed();
        } else if (this.jump && (this.mob.onGround || this.mob.isInWater())) {
            this.mob.jump();
        }
        this.jump = false;
    }
}
