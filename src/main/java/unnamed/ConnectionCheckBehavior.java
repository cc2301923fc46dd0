/*
 * Wearable item with 432 durability, repairable with leather, that moves itself into the equipment
 * slot chosen for it when used. Its constructor registers itself and a property override named by
 * the label built in the static block. isOddSized is a durability test whose rule depends on
 * Flags.isActive().
 */
package unnamed;

public class ConnectionCheckBehavior extends Item {
    private static final String label;

    static {
        // XOR-decodes the label in place
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 54;
                    break;
                case 3:
                    key = 56;
                    break;
                case 4:
                    key = 18;
                    break;
                case 5:
                    key = 114;
                    break;
                default:
                    key = 4;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (86 ^ key));
            i++;
        } while (i < chars.length);
        // Interning gives the canonical String for this text; the constructor reads it only as the
        // property override name.
        label = new String(chars).intern();
    }

    public ConnectionCheckBehavior() {
        this.maxStackSize = 1;
        this.setMaxDamage(432);
        this.setCreativeTab(CreativeTabs.TRANSPORTATION);
        this.addPropertyOverride(new NamespacedId(label), new OutcomeWeigher(this));
        BaseProcessor.REGISTRY.register(this, Attachable.BEHAVIOR);
    }

    /**
     * When Flags.isActive() is false, this is just whether max damage is odd. When it is true,
     * zero max damage counts as true, and otherwise the result is true while at least two uses
     * remain: with max 432, damage 430 gives 430 < 431, true, and damage 431 gives false.
     */
    public static boolean isOddSized(ItemStack stack) {
        boolean active = Flags.isActive();
        int max_damage = stack.getMaxDamage();
        if (!active) {
            return (max_damage & 1) != 0;
        }

        if (max_damage == 0) {
            return true;
        }

        return stack.getDamage() < stack.getMaxDamage() - 1;
    }

    @Override
    public boolean isRepairable(ItemStack lhs, ItemStack rhs) {
        return rhs.getItem() == Items.LEATHER;
    }

    @Override
    public TypedPair onUse(World world, EntityPlayer player, EnumHand hand) {
        boolean active = Flags.isActive();
        ItemStack stack = player.getHeldItem(hand);
        EquipmentSlot slot = Entity3.getSlotForItem(stack);
        ItemStack slot_stack = player.getItemInSlot(slot);
        ItemStack cleared = slot_stack;
        // When active, an occupied slot fails the use; otherwise a copy goes into the slot before
        // the held stack is zeroed, so the equipped item keeps its count. When inactive, cleared
        // still points at the slot's stack, so it is that stack's count that is set to zero.
        if (active) {
            if (!slot_stack.isEmpty()) {
                return new TypedPair(
                        ActionResult.FAIL, stack
                );
            }

            player.setItemInSlot(slot, stack.copy());
            cleared = stack;
        }

        cleared.setCount(0);
        return new TypedPair(
                ActionResult.SUCCESS, stack
        );
    }
}
