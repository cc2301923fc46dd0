package unnamed;

/**
 * A pack animal that spits at its foes; its strength, one to five, tells how much others fear it.
 */
public class FuelSource extends MobBase {
    public boolean didSpit;
    private final int strength;
    /** Coat pattern, 0 to 3; picks the texture. */
    private final int variant;
    /** Whether a chest is strapped to its sides. */
    private boolean chested;
    /** Colour of the carpet it wears, or null for none. */
    private BlockKind carpetColor;

    public FuelSource(World world) {
        super(world);
        // Both values are drawn once here and never changed. 1 + nextInt(5) gives 1 to 5, and
        // nextInt(4) gives a variant from 0 to 3.
        this.strength = 1 + new java.util.Random().nextInt(5);
        this.variant = new java.util.Random().nextInt(4);
    }

    @Override
    protected void registerGoals() {
        // The only goal added, at priority 1 among the target goals.
        this.targetSelector.addGoal(1, new ReadyCheckTask(this));
    }

    public int getStrength() {
        return this.strength;
    }

    public void setDidSpit(boolean didSpit) {
        this.didSpit = didSpit;
    }

    public int getVariant() {
        return this.variant;
    }

    public boolean hasChest() {
        return this.chested;
    }

    public boolean hasColor() {
        return this.carpetColor != null;
    }

    public BlockKind getColor() {
        return this.carpetColor;
    }
}
