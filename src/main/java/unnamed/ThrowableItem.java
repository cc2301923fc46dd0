/*
 * A throwable item stacking to 16 that spawns a ParticleEffectEntity aimed along the player's
 * view. use decides whether to spawn from creative mode or, under the primary flag, from the world
 * side, then records the item's statistic and returns success with the held stack.
 */
package unnamed;

public class ThrowableItem
extends Item {
    public ThrowableItem() {
        this.maxStackSize = 16;
        this.setCreativeTab(CreativeTabs.MISC);
    }

    @Override
    public TypedPair use(World world, EntityPlayer entityHuman, EnumHand enumHand) {
        ItemStack itemStack = entityHuman.getHeldItem(enumHand);
        boolean bl = Flags.primaryFlag();
        // Without the flag this creative check alone decides the spawn, and the stack is not
        // shrunk.
        boolean skipSpawn = entityHuman.isCreativeMode();
        if (bl) {
            if (!skipSpawn) {
                itemStack.shrink(1);
            }
            // Pitch is randomised: nextFloat in [0,1) gives a divisor from 0.8 up to 1.2, so pitch
            // falls between about 0.33 and 0.5.
            world.playSound(null, entityHuman.posX, entityHuman.posY, entityHuman.posZ, SoundEvents.throwSound, SoundCategory.PLAYERS, 0.5f, 0.4f / (itemRand.nextFloat() * 0.4f + 0.8f));
            // With the flag the spawn ignores creative mode: it happens only when isRemote is
            // false.
            skipSpawn = world.isRemote;
        }
        if (!skipSpawn) {
            ParticleEffectEntity acj2 = new ParticleEffectEntity(world, entityHuman);
            acj2.shoot(entityHuman, entityHuman.rotationPitch, entityHuman.rotationYaw, 0.0f, 1.5f, 1.0f);
            world.spawnEntity(acj2);
        }
        entityHuman.addStat(Achievement.forItem(this));
        return new TypedPair(ActionResult.SUCCESS, itemStack);
    }
}
