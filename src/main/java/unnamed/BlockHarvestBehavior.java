/*
 * Handheld, enchantable item with 25 durability whose use spends durability to make a
 * ChargingEntity the player rides start charging. onUse first branches on Flags.isActive(): when
 * it is false, nothing happens beyond a stat on the client, and when it is true, only the
 * server-side sneaking path can succeed.
 */
package unnamed;

public class BlockHarvestBehavior extends Item {
    public BlockHarvestBehavior() {
        this.setCreativeTab(CreativeTabs.TRANSPORTATION);
        this.setMaxStackSize(1);
        this.setMaxDamage(25);
    }

    @Override
    public boolean isHandheld() {
        return true;
    }

    @Override
    public boolean isEnchantable() {
        return true;
    }

    @Override
    public TypedPair onUse(World world, EntityPlayer player, EnumHand hand) {
        boolean active = Flags.isActive();
        ItemStack stack = player.getHeldItem(hand);
        if (!active) {
            // When Flags.isActive() is false, every path returns PASS, including the server after
            // its mount check.
            if (world.isRemote) {
                player.addStat(Achievement.forItem(this));
                return new TypedPair(ActionResult.PASS, stack);
            }

            // goes on only when the player rides a ChargingEntity
            Entity2 self = player.getRidingEntity();
            if (!(self instanceof ChargingEntity)) {
                return new TypedPair(ActionResult.PASS, stack);
            }
            ChargingEntity ridden = (ChargingEntity) player.getRidingEntity();
            return new TypedPair(ActionResult.PASS, stack);
        }

        if (world.isRemote) {
            return new TypedPair(ActionResult.PASS, stack);
        }

        if (player.isSneaking()) {
            Entity2 entity = player.getRidingEntity();
            if (entity instanceof ChargingEntity) {
                ChargingEntity mount = (ChargingEntity) player.getRidingEntity();
                // The && short-circuits, so tryStartCharging is called only once at least 7
                // durability remains: with max 25, damage 18 leaves 7 and is allowed, while damage
                // 19 leaves 6 and falls through to PASS.
                if (stack.getMaxDamage() - stack.getDamage() >= 7 && mount.tryStartCharging()) {
                    stack.damageItem(7, player);
                    // If the 7 points used the stack up, a fishing rod carrying the old tag
                    // compound replaces it, so the NBT data survives the swap.
                    if (stack.isEmpty()) {
                        ItemStack harvest_success = new ItemStack(Items.FISHING_ROD);
                        harvest_success.setTagCompound(stack.getTagCompound());
                        return new TypedPair(ActionResult.SUCCESS, harvest_success);
                    }

                    return new TypedPair(ActionResult.SUCCESS, stack);
                }
            }
        }

        player.addStat(Achievement.forItem(this));
        return new TypedPair(ActionResult.PASS, stack);
    }
}
