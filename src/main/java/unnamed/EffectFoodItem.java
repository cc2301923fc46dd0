/*
 * A food item that is set always edible, whose metadata decides its rarity and effect level, with
 * Flags choosing between two behaviours for growth checks and effects.
 */
package unnamed;

public class EffectFoodItem
extends ConsumableItem {
    public EffectFoodItem(int n, float f, boolean bl) {
        super(n, f, bl);
        this.setAlwaysEdible(true);
    }

    @Override
    public boolean canGrowAt(ItemStack itemStack) {
        // Without the secondary flag any stack with metadata above 0 also counts, so metadata 1
        // gives true even when the superclass answers false.
        boolean bl = Flags.secondaryFlag();
        boolean bl2 = super.canGrowAt(itemStack);
        if (bl) {
            return bl2;
        }
        return bl2 || itemStack.getMetadata() > 0;
    }

    @Override
    public Result getPlantState(ItemStack itemStack) {
        // Metadata 0 gives rare; any other value, negatives included, gives epic.
        return itemStack.getMetadata() == 0 ? Result.rare : Result.epic;
    }

    @Override
    protected void applyEffect(ItemStack itemStack, World world, EntityPlayer entityHuman) {
        boolean bl = Flags.primaryFlag();
        int level;
        if (bl) {
            // With the flag, effects are applied only when isRemote is false; the client returns
            // at once.
            if (world.isRemote) {
                return;
            }
            level = itemStack.getMetadata();
        } else {
            // Without the flag the level comes from the side, not the metadata: 1 when remote, 0
            // otherwise.
            level = world.isRemote ? 1 : 0;
        }
        // A positive level grants the strong set of four effects; with the flag that ends the
        // method, e.g. metadata 1 on the server gets those four and returns.
        if (level > 0) {
            entityHuman.addEffect(new ItemStack2(Tier.REGENERATION, 400, 1));
            entityHuman.addEffect(new ItemStack2(Tier.RESISTANCE, 6000, 0));
            entityHuman.addEffect(new ItemStack2(Tier.FIRE_RESISTANCE, 6000, 0));
            entityHuman.addEffect(new ItemStack2(Tier.ABSORPTION, 2400, 3));
            if (bl) {
                return;
            }
        }
        // Without the flag the weaker effects are applied without end.
        do {
            entityHuman.addEffect(new ItemStack2(Tier.REGENERATION, 100, 1));
            entityHuman.addEffect(new ItemStack2(Tier.ABSORPTION, 2400, 0));
        } while (!bl);
    }
}
