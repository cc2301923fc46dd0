/*
 * Matches an id and meta pair: the id must equal the stored value, and the meta must be in the
 * array unless the array is null, which accepts any meta.
 */
package unnamed;

public class IntArrayMatcher {
    private int value;

    private int[] values;

    public IntArrayMatcher(int value, int[] values) {
        this.value = value;
        this.values = values;
    }

    public int getPassId() {
        return this.value;
    }

    public boolean matches(int id, int meta) {
        boolean matched = true;

        if (this.value != id) {
            matched = false;
        } else if (this.values != null) {
            matched = Log.containsValue(meta, this.values);
        }

        return matched;
    }

    @Override
    public String toString() {
        String result = "" + this.value;

        if (this.values != null) {
            // Shown as the id alone, or as id:array when an array is set.
            result = result + ":" + Log.arrayToString(this.values);
        }

        return result;
    }
}
