/*
 * Mutable holder of a toggle and four int sizing fields; the package constructor ignores its
 * argument.
 */
package unnamed;

class Scratch {
   public GlToggle buffer = new GlToggle(3042);
   public int width = 1;
   public int height = 0;
   public int scale = 1;
   public int offset = 0;

   private Scratch() {
   }

   Scratch(KindOrdinalMap accessMarker) {
      this();
   }
}
