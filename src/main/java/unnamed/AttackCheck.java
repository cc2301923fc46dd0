/*
 * Lets a hit put an adult ChargingEntity into charging while the flag is enabled, playing a charge
 * sound and taking one point off the stack; with the flag off it only reports whether the hit
 * entity is charging.
 */
package unnamed;

public class AttackCheck extends Item {

    public AttackCheck() {
        this.maxStackSize = 1;
        this.setCreativeTab(CreativeTabs.CHARGE_ITEMS);
    }

    /**
     * Starts charging an adult ChargingEntity that is not charging yet, using up one item.
     */
    @Override
    public boolean hitEntity(ItemStack stack, EntityPlayer target, Entity attacker, EnumHand hand) {
        if (Flags.isEnabled()) {
            if (!(attacker instanceof ChargingEntity)) {
                return false;
            } else {
                ChargingEntity mutItem = (ChargingEntity) attacker;

                // An entity that is already charging is left alone, so repeat hits cost nothing.
                if (!mutItem.isCharging() && !mutItem.isChild()) {
                    mutItem.setCharging(true);

                    mutItem.world.playSound(target, mutItem.posX, mutItem.posY, mutItem.posZ, SoundEvents.ENTITY_CHARGE, SoundCategory.ACTIONS, 0.5F, 1.0F);
                    stack.subtractPoints(1);
                }

                return true;
            }
        } else {
            return ((ChargingEntity) attacker).isCharging();
        }
    }
}
