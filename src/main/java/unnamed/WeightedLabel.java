/*
 * Orders labeled entries by weight, heaviest first, breaking ties by label in reverse string
 * order; the reversed flag switches to a rule that falls back on labels more often.
 */
package unnamed;

public final class WeightedLabel implements Comparable {
   public String label;
   public double weight;
   public double secondary;

   public WeightedLabel(String label, double weight, double secondary) {
      this.label = label;
      this.weight = weight;
      this.secondary = secondary;
   }

   public int compareWith(WeightedLabel other) {
      boolean reversed = Flags.isReversed();
      if (!reversed) {
         if (other.weight < this.weight) {
            return -1;
         } else if (other.weight > this.weight) {
            return 1;
         } else {
            // Example: equal weights, this label "a" and other "b" gives a positive result, so "a"
            // sorts after "b".
            return other.label.compareTo(this.label);
         }
      } else {
         // A NaN weight also counts as greater here
         if (!(other.weight < this.weight) && other.weight != this.weight) {
            return 1;
         }

         return other.label.compareTo(this.label);
      }
   }

   @Override
   public int compareTo(Object other) {
      // The cast throws ClassCastException when compared with anything that is not a
      // WeightedLabel.
      return this.compareWith((WeightedLabel) other);
   }
}
