package unnamed;

/**
 * A pack animal that spits at its foes; its strength, one to five, tells how much others fear it.
 */
public class FuelSource extends MobBase {
    public boolean didSpit;
    private final int strength;

    public FuelSource(World world) {
        super(world);
        this.strength = 1 + new java.util.Random().nextInt(5);
    }

    public int getStrength() {
        return this.strength;
    }

    public void setDidSpit(boolean didSpit) {
        this.didSpit = didSpit;
    }
}
