package unnamed;

/** The body pose of an armed biped model. */
public enum ArmPose2 {
    /**
     * Body poses only; what the hands hold is given by ArmPose.
     */
    STANDING,
    SITTING,
    FLYING,
    DANCING
}
