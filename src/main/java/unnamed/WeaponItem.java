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

        modifierName = (new String(chars)).intern();
    }


    public WeaponItem(ToolMaterial2 material) {
        this.material = material;
        this.a = 1;
        this.d(material.e());
        this.c(CreativeTabs.q);
        this.attackDamage = material.d() + 1.0F;
    }



    @Override
    public ActionResult b(EntityPlayer player, World world, BlockPos2 blockPos, EnumHand enumHand, Direction2 direction2, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.c(enumHand);
        if (!player.b(blockPos.b(direction2), direction2, stack)) {
            return ActionResult.c;
        } else {
            BlockState block = world.d(blockPos);
            Block cultivate = block.getBlock();
            if (direction2 != Direction2.a && world.d(blockPos.e()).h() == BlockBehavior.N) {
                boolean flatten = cultivate == Blocks.f || cultivate == Blocks.bX;
                if (cultivate == Blocks.c2) {
                    switch (ContentStateOrdinalMap.ordinals[((ContentState)block.a(ItemMarker.B)).ordinal()]) {
                        case 1:
                            this.playSoundAndUpdate(stack, player, world, blockPos, Blocks.R.g());
                            return ActionResult.a;
                        case 2:
                            this.playSoundAndUpdate(stack, player, world, blockPos, Blocks.c2.g().b(ItemMarker.B, ContentState.a));
                            return ActionResult.a;
                    }
                } else if (flatten) {
                    this.playSoundAndUpdate(stack, player, world, blockPos, Blocks.R.g());
                    return ActionResult.a;
                }
            }

            return ActionResult.b;
        }
    }

    @Override
    public boolean b(ItemStack is, Entity entityPlayer, Entity base) {
        is.b(1, base);
        return true;
    }

    protected void playSoundAndUpdate(ItemStack is, EntityPlayer player, World world, BlockPos2 pos, BlockState block) {
        world.b(player, pos, SoundEvents.a1, SoundCategory.e, 1.0F, 1.0F);
        if (!world.O) {
            world.b(pos, block, 11);
            is.b(1, player);
        }
    }

    @Override
    public boolean i() {
        return true;
    }

    public String getDescription() {
        return this.material.toString();
    }

    @Override
    public Multimap b(EquipmentSlot slot) {
        Multimap multi = super.b(slot);
        if (slot == EquipmentSlot.a) {
            multi.put(Attributes.b.d(), new AttributeModifier(i, modifierName, 0.0D, 0));
            multi.put(Attributes.c.d(), new AttributeModifier(f, modifierName, this.attackDamage - 4.0F, 0));
        }

        return multi;
    }
}
