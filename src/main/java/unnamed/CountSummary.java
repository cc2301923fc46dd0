/*
 * Builds a one-line text summary: the renderer's loaded-entity count, then a fixed label, then the
 * entity collection's own string form. call() returns that same text, so the summary can be run as
 * a callable task.
 */
package unnamed;

class CountSummary implements CallableTask {
   final LevelRenderer levelRenderer;
   private static final String label;

   CountSummary(LevelRenderer renderer) {
      this.levelRenderer = renderer;
   }

   /**
    * The leading empty string turns the expression into string concatenation, so size() is
    * appended as digits rather than added as a number.
    */
   public String describe() {
      return "" + this.levelRenderer.loadedEntities.size() + label + this.levelRenderer.loadedEntities;
   }

   @Override
   public Object call() throws Exception {
      return this.describe();
   }

   static {
      char[] chars = "".toCharArray();
      int index = 0;

      // XOR-decode the label text
      do {
         chars[index] = (char)(chars[index] ^ (13 ^ switch(index % 7) {
         case 0 -> 98;
         case 1 -> 101;
         case 2 -> 33;
         case 3 -> 4;
         case 4 -> 86;
         case 5 -> 1;
         default -> 34;
         }));
         ++index;
      } while(index < chars.length);

      label = (new String(chars)).intern();
   }
}
