/*
 * Holds a GlToggle and an int set to fixed values; the package constructor simply delegates to the
 * private one.
 */
package unnamed;

class Defaults {
   public GlToggle buffer;
   public int capacity;

   private Defaults() {
      this.buffer = new GlToggle(2884);
      this.capacity = 1029;
   }

   Defaults(KindOrdinalMap access) {
      this();
   }
}
