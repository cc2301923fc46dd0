/*
 * The two hands that can hold an item, main first, then off.
 */
package unnamed;

public enum EnumHand {
    MAIN_HAND,
    OFF_HAND
}
