/*
 * An enchantment of kind CURSE with a single level, a fixed enchantability window of 25 to 50 at
 * any level, and marked as treasure and discoverable. Its registry name is built once in the
 * static initializer and applied in the constructor.
 */
package unnamed;

public class CurseEnchantment extends BaseMover {

    private static final String registryName;

    public CurseEnchantment(Owner2 rarity, EquipmentSlot[] slots) {
        super(rarity, Kind.CURSE, slots);
        // registryName is already set here, because the static initializer runs before any
        // instance is constructed.
        setName(registryName);
    }

    @Override
    public int getMinEnchantability(int i) {
        return 25;
    }

    @Override
    public int getMaxEnchantability(int i) {
        return 50;
    }

    @Override
    public int getMaxLevel() {
        return 1;
    }

    @Override
    public boolean isTreasure() {
        return true;
    }

    @Override
    public boolean isDiscoverable() {
        return true;
    }

    static {
        // XOR-decodes the stored name in place
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int mask;
            switch (i % 7) {
                case 0: mask = 123; break;
                case 1: mask = 29; break;
                case 2: mask = 33; break;
                case 3: mask = 121; break;
                case 4: mask = 92; break;
                case 5: mask = 13; break;
                default: mask = 7; break;
            }
            // Each character is XORed with 50 combined with a mask that cycles through seven
            // values by position.
            chars[i] = (char) (chars[i] ^ (50 ^ mask));
            i++;
        } while (i < chars.length);
        registryName = new String(chars).intern();
    }
}
