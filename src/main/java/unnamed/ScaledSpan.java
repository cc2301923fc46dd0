/*
 * An Animator subclass that keeps a WorldProvider and reports the superclass center coordinates
 * divided by eight.
 */
package unnamed;

class ScaledSpan extends Animator {

   final WorldProvider source;


   ScaledSpan(WorldProvider source) {
      this.source = source;
   }

   @Override
   public double getCenterX() {
      return super.getCenterX() / 8.0D;
   }

   @Override
   public double getCenterY() {
      return super.getCenterY() / 8.0D;
   }
}
