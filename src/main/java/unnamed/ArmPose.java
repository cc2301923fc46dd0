package unnamed;

/**
 * How a model holds its arms: the biped poses for what is in hand, and the poses of raiders
 * (arms crossed, aiming, casting, raised to attack).
 */
public enum ArmPose {
    NONE,
    ITEM,
    SWORD,
    BLOCK,
    BOW_AND_ARROW,
    /**
     * From here on are the raider poses; the ones above are biped hand poses.
     */
    CROSSED,
    AIMING,
    CASTING,
    RAISED
}
