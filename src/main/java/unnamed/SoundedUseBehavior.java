/*
 * Fishing-rod-style tool with 64 durability and a property override registered under the
 * statically built label with a ConditionalScorer. When Flags.isActive() is true, a use either
 * reels in the player's existing fishingHook, taking the durability it reports, or plays a throw
 * sound and, on the server only, spawns a new FishingHook. Either way the arm swings and the
 * result is SUCCESS.
 */
package unnamed;

public class SoundedUseBehavior extends Item {
    private static final String label;

    static {
        // XOR-decodes the label in place
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 124;
                    break;
                case 1:
                    key = 52;
                    break;
                case 2:
                    key = 40;
                    break;
                case 3:
                    key = 111;
                    break;
                case 4:
                    key = 39;
                    break;
                case 5:
                    key = 125;
                    break;
                default:
                    key = 67;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (114 ^ key));
            i++;
        } while (i < chars.length);
        label = new String(chars).intern();
    }

    public SoundedUseBehavior() {
        this.setMaxDamage(64);
        this.setMaxStackSize(1);
        this.setCreativeTab(CreativeTabs.TOOLS);
        this.addPropertyOverride(new NamespacedId(label), new ConditionalScorer(this));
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
        if (active) {
            // A live hook makes this use a reel-in; its damage comes from reelIn() and the method
            // returns early, so the use stat below is not recorded.
            if (player.fishingHook != null) {
                int damage = player.fishingHook.reelIn();
                stack.damageItem(damage, player);
                player.swingArm(hand);
                // Pitch is 0.4 / (r * 0.4 + 0.8) with r from random.nextFloat() in [0, 1), so it
                // runs from 0.5 at r = 0 down toward 0.4 / 1.2 ≈ 0.33.
                world.playSound((EntityPlayer)null, player.posX, player.posY, player.posZ, SoundEvents.FISHING_BOBBER_RETRIEVE, SoundCategory.NEUTRAL, 1.0F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
                return new TypedPair(ActionResult.SUCCESS, stack);
            }

            // Both sides play the throw sound, at half the reel-in volume, but only the server
            // constructs and spawns the hook.
            world.playSound((EntityPlayer)null, player.posX, player.posY, player.posZ, SoundEvents.FISHING_BOBBER_THROW, SoundCategory.NEUTRAL, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
            if (!world.isRemote) {
                FishingHook hook = new FishingHook(world, player);
                // Luck comes from the stack's fortune level and lure from its unbreaking level;
                // each setter is called only for a level above zero.
                int luck = EnchantmentHelper.getFortuneLevel(stack);
                if (luck > 0) {
                    hook.setLuck(luck);
                }

                int lure = EnchantmentHelper.getUnbreakingLevel(stack);
                if (lure > 0) {
                    hook.setLure(lure);
                }

                world.spawnEntity(hook);
            }

            player.swingArm(hand);
        }

        // Reached after a throw, and also when Flags.isActive() is false, where the use does
        // nothing else but still returns SUCCESS.
        player.addStat(Achievement.forItem(this));
        return new TypedPair(ActionResult.SUCCESS, stack);
    }

    @Override
    public int getItemEnchantability() {
        return 1;
    }
}
