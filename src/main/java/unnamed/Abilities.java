/*
 * Holds a player's ability flags and a walk speed. Four flags start true, while creative and
 * flying start false. The walk speed is copied from the movement-speed attribute's weight.
 */
package unnamed;

class Abilities {
    public boolean invulnerable = true;
    public boolean mayFly = true;
    public boolean instabuild = true;
    public boolean mayBuild = true;
    public boolean creative;
    public boolean flying;
    /** The walking speed the player's movement speed is measured against. */
    private float walkSpeed = (float) Attributes2.MOVEMENT_SPEED.getWeight();

    private Abilities(){}

    /**
     * The map argument is not used; construction only chains to the private constructor.
     */
    Abilities(KindOrdinalMap kindMap) {
        this();
    }

    public float getWalkSpeed() {
        return this.walkSpeed;
    }
}
