/*
 * Contract that maps an item stack and an integer to an integer score.
 */
package unnamed;

public interface Scorer {

    int score(ItemStack stack, int number);
}
