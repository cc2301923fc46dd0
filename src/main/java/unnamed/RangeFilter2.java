/*
 * A status effect reported as rare, whose rollChance succeeds whenever generate is at least 1,
 * whatever the amplifier.
 */
package unnamed;

public class RangeFilter2 extends StatusEffect {

  public RangeFilter2(boolean fatal, int initialLevel) {
    super(fatal, initialLevel);
  }

  @Override
  public boolean isRare() {
    return true;
  }

  @Override
  public boolean rollChance(int generate, int amplifier) {
    return generate >= 1;
  }
}
