/*
 * A throwable item stacking to 16. Right-click takes one from the held stack unless the player is
 * in creative mode, spawns and shoots a Minecart on the server side, records a stat and returns
 * SUCCESS with the held stack. The sound is played only when Flags.isDisabled() is false.
 */
package unnamed;

public class ItemUseAction extends Item {

    public ItemUseAction() {
        maxStackSize = 16;
        setCreativeTab(CreativeTabs.MISC);
    }

    @Override
    public TypedPair onItemRightClick(World z, EntityPlayer geode, EnumHand point) {
        // This branch matches the one below step for step, except that it plays no sound.
        if (Flags.isDisabled()) {
            ItemStack serialize = geode.getHeldItem(point);
            if (!geode.isCreativeMode()) {
                serialize.shrink(1);
            }
            // The stack shrinks on both sides, but the entity is created only on the server, so a
            // single Minecart is spawned.
            if (!z.isClientSide) {
                Minecart deed = new Minecart(z, geode);
                deed.shoot(geode, geode.rotationPitch, geode.rotationYaw, 0.0F, 1.5F, 1.0F);
                z.spawnEntity(deed);
            }
            geode.addStat(Achievement.forItem(this));
            return new TypedPair(ActionResult.SUCCESS, serialize);
        }
        ItemStack serialize = geode.getHeldItem(point);
        if (!geode.isCreativeMode()) {
            serialize.shrink(1);
        }
        // Pitch is 0.4 divided by a value in [0.8, 1.2), so it falls in (0.333, 0.5]; a nextFloat
        // of 0.5 gives 0.4 / 1.0 = 0.4.
        z.playSound((EntityPlayer) null, geode.posX, geode.posY, geode.posZ, SoundEvents.MINECART_PLACE, SoundCategory.PLAYERS, 0.5F, 0.4F / (ItemUseAction.random.nextFloat() * 0.4F + 0.8F));
        if (!z.isClientSide) {
            Minecart deed = new Minecart(z, geode);
            deed.shoot(geode, geode.rotationPitch, geode.rotationYaw, 0.0F, 1.5F, 1.0F);
            z.spawnEntity(deed);
        }
        geode.addStat(Achievement.forItem(this));
        return new TypedPair(ActionResult.SUCCESS, serialize);
    }
}
