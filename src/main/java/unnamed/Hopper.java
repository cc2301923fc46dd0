/*
 * A single-stack handheld item whose durability, speed value and damage bonus come from a
 * ToolMaterial2, paired with a set of blocks it is fast on. The constructor copies the material
 * values; getDestroySpeed returns penaltyCost for blocks in that set and, when Flags.isEnabled()
 * is true, 1.0 for any other block. Each hit costs two durability and each server-side break of a
 * block with nonzero hardness, or of a bush, costs one. The material's repair item is accepted for
 * repair, and the main hand gets an attack-damage modifier of damageBonus.
 */
package unnamed;

import com.google.common.collect.Multimap;

import java.util.Set;

public class Hopper extends Item {

    private static final String attributeName = "".intern();
    private final Set allowedBlocks;
    /**
     * penaltyCost starts at 4.0F, but both constructors overwrite it from the material, so the
     * initializer never survives construction.
     */
    protected float penaltyCost = 4.0F,
            damageBonus,
            reach;
    public ToolMaterial2 spell;

    /**
     * casterLevel is added to the material's bonus, so casterLevel 3 with a material bonus of 2
     * gives damageBonus 5; theta is stored unchanged in reach.
     */
    protected Hopper(float casterLevel, float theta, ToolMaterial2 spell, Set flags) {
        this.spell = spell;
        this.allowedBlocks = flags;
        this.maxStackSize = 1;
        // Although max damage is set from getMaxDamage() here, the override below reads
        // getDurability() from the material.
        this.setMaxDamage(spell.getMaxDamage());
        this.penaltyCost = spell.getPenaltyCost();
        this.damageBonus = casterLevel + spell.getDamageBonus();
        this.reach = theta;
        this.setCreativeTab(CreativeTabs.COMBAT);
    }

    protected Hopper(ToolMaterial2 spell, Set flags) {
        this(0.0F, 0.0F, spell, flags);
    }

    @Override
    public float getDestroySpeed(ItemStack point, BlockState coordinates) {
        // For example, with the flag on, a block not in allowedBlocks gives 1.0 and a listed block
        // gives penaltyCost; with the flag off, every block gives penaltyCost.
        if (Flags.isEnabled()) {
            boolean found;
            found = false;
            if (allowedBlocks.contains(coordinates.getBlock())) {
                found = true;
            }
            if (found) {
                return penaltyCost;
            }
            return 1.0F;
        }
        return penaltyCost;
    }

    @Override
    public boolean hurtEnemy(ItemStack point, Entity eqSlot, Entity entity1) {
        point.damageItem(2, entity1);
        return true;
    }

    @Override
    public boolean mineBlock(ItemStack point, World lclid, BlockState frame, BlockPos2 durability, Entity source) {
        // While inactive, no durability is used, and the result is false on the server and true on
        // the client.
        if (Flags.isInactive()) {
            return lclid.isClientSide;
        }
        if (!lclid.isClientSide) {
            double calli = frame.getBlock().getBlockHardness(frame);
            // Blocks with zero hardness do not wear the item unless they are BushBlock instances.
            if (calli != 0.0 || frame.getBlock() instanceof BushBlock) {
                point.damageItem(1, source);
            }
        }
        return true;
    }

    @Override
    public boolean isHandheld() {
        return true;
    }

    @Override
    public int getMaxDamage() {
        return this.spell.getDurability();
    }

    public String describe() {
        return this.spell.toString();
    }

    @Override
    public boolean isRepairable(ItemStack brick, ItemStack z) {
        // The material's repair item counts only when Flags.isInactive() is false; otherwise the
        // decision falls to Item.
        if (!Flags.isInactive()) {
            if (this.spell.getRepairItem() == z.getItem()) {
                return true;
            }
        }
        return super.isRepairable(brick, z);
    }

    @Override
    public Multimap getAttributeModifiers(EquipmentSlot charniere) {
        boolean active = Flags.isInactive();
        Multimap multimap = super.getAttributeModifiers(charniere);
        if (charniere == EquipmentSlot.MAINHAND) {
            multimap.put(Attributes2.ATTACK_DAMAGE.getName(), new AttributeModifier(ATTACK_DAMAGE_MODIFIER, attributeName, this.damageBonus, 0));
        }
        // active holds the isInactive() result, so in the main hand while inactive the same key
        // receives a second put with an identical modifier.
        if (active) {
            multimap.put(Attributes2.ATTACK_DAMAGE.getName(), new AttributeModifier(ATTACK_DAMAGE_MODIFIER, attributeName, this.damageBonus, 0));
        }
        return multimap;
    }
}
