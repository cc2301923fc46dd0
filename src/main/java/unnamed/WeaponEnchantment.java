/*
 * An enchantment of kind WEAPON with a single level and a fixed enchantability window of 20 to 50
 * at any level. Its registry name is built once in the static initializer and applied in the
 * constructor.
 */
package unnamed;

public class WeaponEnchantment extends BaseMover {

    private static final String registryName;

    public WeaponEnchantment(Owner2 rarity, EquipmentSlot[] slots) {
        super(rarity, Kind.WEAPON, slots);
        // registryName is already set here, because the static initializer runs first.
        setName(registryName);
    }

    @Override
    public int getMinEnchantability(int i) {
        return 20;
    }

    @Override
    public int getMaxEnchantability(int i) {
        return 50;
    }

    @Override
    public int getMaxLevel() {
        return 1;
    }

    static {
        // XOR-decodes the stored name in place
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int mask;
            switch (i % 7) {
                case 0: mask = 110; break;
                case 1: mask = 3; break;
                case 2: mask = 30; break;
                case 3: mask = 83; break;
                case 4: mask = 8; break;
                case 5: mask = 86; break;
                default: mask = 18; break;
            }
            // Each character is XORed with 86 combined with a mask that cycles through seven
            // values by position.
            chars[i] = (char) (chars[i] ^ (86 ^ mask));
            i++;
        } while (i < chars.length);
        registryName = new String(chars).intern();
    }
}
