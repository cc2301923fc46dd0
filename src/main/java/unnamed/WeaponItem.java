/*
 * Defines a single-stack, handheld item whose durability and stored damage value come from a
 * ToolMaterial2. Using it on suitable dirt, grass or path converts the block through
 * playSoundAndUpdate, which also wears the stack. Hitting an entity costs one durability point. In
 * the main-hand slot it adds attack modifiers named by a string decoded once in the static
 * initializer.
 */
package unnamed;

import com.google.common.collect.Multimap;

public class WeaponItem extends Item {
    private final float attackDamage;
    public ToolMaterial2 material;
    private static final String modifierName;

    static {
        // XOR-decodes the stored modifier name in place
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            char current = chars[index];
            int key;
            // The key cycles with period seven over the index, and each character is XORed with 10
            // XOR that key.
            switch (index % 7) {
            case 0:
                key = 72;
                break;
            case 1:
                key = 32;
                break;
            case 2:
                key = 39;
                break;
            case 3:
                key = 88;
                break;
            case 4:
                key = 97;
                break;
            case 5:
                key = 103;
                break;
            default:
                key = 11;
            }

            chars[index] = (char)(current ^ (10 ^ key));
            ++index;
        } while (length > index);

        // Interned so that every instance shares one string for the modifier name.
        modifierName = (new String(chars)).intern();
    }


    public WeaponItem(ToolMaterial2 material) {
        this.material = material;
        this.maxStackSize = 1;
        this.setMaxDamage(material.getMaxDamage());
        this.setCreativeTab(CreativeTabs.TOOLS);
        // Stored as the bonus plus one, so a bonus of 2.0 gives 3.0; it is read only by the
        // attack-speed modifier.
        this.attackDamage = material.getDamageBonus() + 1.0F;
    }



    @Override
    public ActionResult onItemUse(EntityPlayer player, World world, BlockPos2 blockPos, EnumHand enumHand, Direction2 direction2, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.getHeldItem(enumHand);
        // Fails when the player may not edit the neighbouring position on the clicked face.
        if (!player.canPlayerEdit(blockPos.step(direction2), direction2, stack)) {
            return ActionResult.FAIL;
        } else {
            BlockState block = world.getBlockState(blockPos);
            Block cultivate = block.getBlock();
            // Conversion needs a face other than DOWN and a block above with material
            // OPAQUE_SIMPLE; otherwise the method returns PASS.
            if (direction2 != Direction2.DOWN && world.getBlockState(blockPos.up()).getMaterial() == BlockBehavior.OPAQUE_SIMPLE) {
                boolean flatten = cultivate == Blocks.GRASS || cultivate == Blocks.GRASS_PATH;
                if (cultivate == Blocks.DIRT) {
                    // DIRT becomes farmland and COARSE_DIRT becomes plain dirt; any other variant
                    // leaves the switch and returns PASS.
                    switch ((DirtVariant)block.getValue(DataKey2.TYPE)) {
                        case DIRT:
                            this.playSoundAndUpdate(stack, player, world, blockPos, Blocks.FARMLAND.getDefaultState());
                            return ActionResult.SUCCESS;
                        case COARSE_DIRT:
                            this.playSoundAndUpdate(stack, player, world, blockPos, Blocks.DIRT.getDefaultState().withProperty(DataKey2.TYPE, DirtVariant.DIRT));
                            return ActionResult.SUCCESS;
                    }
                } else if (flatten) {
                    this.playSoundAndUpdate(stack, player, world, blockPos, Blocks.FARMLAND.getDefaultState());
                    return ActionResult.SUCCESS;
                }
            }

            return ActionResult.PASS;
        }
    }

    @Override
    public boolean hurtEnemy(ItemStack is, Entity entityPlayer, Entity base) {
        // Wear is charged to the third argument, not the second.
        is.damageItem(1, base);
        return true;
    }

    protected void playSoundAndUpdate(ItemStack is, EntityPlayer player, World world, BlockPos2 pos, BlockState block) {
        world.playSound(player, pos, SoundEvents.HOE_TILL, SoundCategory.BLOCKS, 1.0F, 1.0F);
        // The sound plays on both sides, but the block change and one point of wear happen only
        // when the world is not remote.
        if (!world.isRemote) {
            world.setBlockState(pos, block, 11);
            is.damageItem(1, player);
        }
    }

    @Override
    public boolean isHandheld() {
        return true;
    }

    public String getDescription() {
        return this.material.toString();
    }

    @Override
    public Multimap getAttributeModifiers(EquipmentSlot slot) {
        Multimap multi = super.getAttributeModifiers(slot);
        if (slot == EquipmentSlot.MAINHAND) {
            multi.put(Attributes2.ATTACK_DAMAGE.getName(), new AttributeModifier(ATTACK_DAMAGE_MODIFIER, modifierName, 0.0D, 0));
            // The speed modifier is attackDamage minus 4, so 3.0 gives -1.0, while the damage
            // modifier above adds 0.
            multi.put(Attributes2.ATTACK_SPEED.getName(), new AttributeModifier(ATTACK_SPEED_MODIFIER, modifierName, this.attackDamage - 4.0F, 0));
        }

        return multi;
    }
}
