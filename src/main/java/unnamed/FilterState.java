/*
 * Holds two mutable int settings; the second constructor only delegates to the private one.
 */
package unnamed;

class FilterState {
   public int testFunc = 519;
   public int refValue = -1;

   private FilterState() {
   }

   // $FF: synthetic method
   FilterState(KindOrdinalMap map) {
      this();
   }
}
