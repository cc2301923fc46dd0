package unnamed;

/** The attributes every living entity has, with their starting values and bounds (no file gives the bounds: plain picks). */
public final class Attributes2 {
    public static final Ranged MAX_HEALTH = new Ranged("max_health", 20.0D, 0.0D, 1000.0D);
    public static final Ranged FOLLOW_RANGE = new Ranged("follow_range", 16.0D, 0.0D, 1000.0D);
    public static final Ranged MOVEMENT_SPEED = new Ranged("movement_speed", 0.25D, 0.0D, 1000.0D);
    public static final Ranged ATTACK_DAMAGE = new Ranged("attack_damage", 2.0D, 0.0D, 1000.0D);
    public static final Ranged ATTACK_SPEED = new Ranged("attack_speed", 4.0D, 0.0D, 1000.0D);
    /**
     * Every attribute here but luck has 0 as its least value.
     */
    public static final Ranged ARMOR = new Ranged("armor", 0.0D, 0.0D, 1000.0D);
    /** The share of a hit's push that the entity stands against, 0 to 1. */
    public static final Ranged KNOCKBACK_RESISTANCE = new Ranged("knockback_resistance", 0.0D, 0.0D, 1.0D);
    /** How much better than plain chance the entity's loot rolls go; 0 is none. */
    public static final Ranged LUCK = new Ranged("luck", 0.0D, -1000.0D, 1000.0D);

    /**
     * Holds constants only and is never instantiated.
     */
    private Attributes2() {
    }

    /** An attribute whose value is kept between a least and a greatest value. */
    public static final class Ranged extends AbstractNamedItem {
        private final double min;
        private final double max;

        public Ranged(String name, double defaultValue, double min, double max) {
            super(null, name, defaultValue);
            this.min = min;
            this.max = max;
        }

        public String getName() {
            // The label is the name given to the constructor.
            return this.getLabel();
        }

        @Override
        public double scale(double value) {
            // Clamps into [min, max]: max health scales 1500 to 1000 and -3 to 0. NaN passes
            // through Math.min and Math.max as NaN.
            return Math.max(this.min, Math.min(this.max, value));
        }
    }
}
