/*
 * Computes the damage left after armor. computeDamage lowers armor as the hit grows, scaled by
 * toughness; computeDamageSimple uses the armor value directly, capped at 20.
 */
package unnamed;

public class ArmorMath {
   public static float computeDamage(float damage, float armor, float toughness) {
      // Each point of toughness adds a quarter to the divisor, so tougher armor loses less
      // protection per point of damage.
      float toughnessFactor = 2.0F + toughness / 4.0F;
      // Example: damage 10, armor 10, toughness 0 gives a divisor of 2, so 10 - 5 = 5; this lies
      // inside 2 to 20 and stays 5.
      float effectiveArmor = MathUtil2.clampFloat(armor - damage / toughnessFactor, armor * 0.2F, 20.0F);
      // The reduction is effectiveArmor/25, so at most 20/25, which removes 80% of the damage; the
      // example above returns 10 * 0.8 = 8.
      return damage * (1.0F - effectiveArmor / 25.0F);
   }

   public static float computeDamageSimple(float damage, float armor) {
      float effectiveArmor = MathUtil2.clampFloat(armor, 0.0F, 20.0F);
      // Unlike computeDamage, the hit size does not reduce armor here, and the lower bound is 0
      // rather than a fraction of armor.
      return damage * (1.0F - effectiveArmor / 25.0F);
   }
}
