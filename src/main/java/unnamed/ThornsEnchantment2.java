package unnamed;

public class ThornsEnchantment2 extends BaseMover {

    private static final String registryName;

    protected ThornsEnchantment2(Owner2 rarity, Kind type, EquipmentSlot[] slots) {
        super(rarity, type, slots);
        setName(registryName);
    }

    /**
     * Returns the minimum value of enchantability needed on the enchantment level passed.
     */
    @Override
    public int getMinEnchantability(int i) {
        return 15 + (i - 1) * 9;
    }

    /**
     * Returns the maximum value of enchantability needed on the enchantment level passed.
     */
    @Override
    public int getMaxEnchantability(int i) {
        return super.getMinEnchantability(i) + 50;
    }

    /**
     * Returns the maximum level that the enchantment can have.
     */
    @Override
    public int getMaxLevel() {
        return 3;
    }

    static {
        // XOR-decodes the stored name in place
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int mask;
            switch (i % 7) {
                case 0: mask = 30; break;
                case 1: mask = 62; break;
                case 2: mask = 11; break;
                case 3: mask = 31; break;
                case 4: mask = 32; break;
                case 5: mask = 63; break;
                default: mask = 118; break;
            }
            chars[i] = (char) (chars[i] ^ (90 ^ mask));
            i++;
        } while (i < chars.length);
        registryName = new String(chars).intern();
    }
}
