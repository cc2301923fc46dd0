/*
 * Status effect whose scaled attribute amount is scale3 × (level + 1), ignoring the modifier. With
 * scale3 at 0.5, level 0 gives 0.5 and level 2 gives 1.5.
 */
package unnamed;

public class LinearStat extends StatusEffect {
    protected final double scale3;

    protected LinearStat(boolean isHarmful, int value, double scale3) {
        super(isHarmful, value);
        this.scale3 = scale3;
    }

    public double scaleAttribute(int level, AttributeModifier modifier) {
        return this.scale3 * (double)(level + 1);
    }
}
