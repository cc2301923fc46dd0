/*
 * Makes a slot that accepts no inserted items and whose use is gated and paid for through its
 * owner. canSpread checks creative mode, the player's experience level against the owner's
 * maximumCost, and canSpread2. trySpread charges levels and material from the owner's inputSlots
 * and clears slot 0. It then resets maximumCost and may damage or remove the block at blockPosIn.
 * The Flags setting switches which charging rules apply, and trySpread relies on the costs that
 * were checked just before it.
 */
package unnamed;

class SpreadingBlockPlacer extends Slot {
    final World worldIn;
    final BlockPos2 blockPosIn;
    final SignContainer owner;

    SpreadingBlockPlacer(SignContainer own, ContainerView container, int index, int x, int y, World world, BlockPos2 blockPos) {
        super(container, index, x, y);
        this.owner = own;
        this.worldIn = world;
        this.blockPosIn = blockPos;
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        return false;
    }

    @Override
    public boolean canSpread(EntityPlayer player) {
        if (!Flags.isEnabled()) {
            return player.capabilities.isCreativeMode;
        }
        // Survival players need at least maximumCost levels, while creative players skip this
        // check.
        if (!player.capabilities.isCreativeMode && player.experienceLevel < this.owner.maximumCost) {
            return false;
        }
        // A cost of -1 or below refuses the action even for creative players.
        if (this.owner.maximumCost <= -1) {
            return false;
        }
        return this.canSpread2();
    }

    @Override
    public ItemStack trySpread(EntityPlayer player, ItemStack stack) {
        boolean enabled = Flags.isEnabled();
        // Without the flag even creative players pay levels; with it, only non-creative players
        // do.
        if (!enabled || !player.capabilities.isCreativeMode) {
            player.addExperienceLevel(-this.owner.maximumCost);
        }
        this.owner.inputSlots.setInventorySlotContents(0, ItemStack.EMPTY);

        if (!enabled) {
            ItemStack material = this.owner.inputSlots.getStackInSlot(1);
            // Compares the emptiness flag (0 or 1) with the material cost.
            if ((material.isEmpty() ? 1 : 0) > this.owner.materialCost) {
                material.shrink(this.owner.materialCost);
                this.owner.inputSlots.setInventorySlotContents(1, material);
            }
            // Without the flag an emptied material slot is cleared here; a filled one is charged below.
            if (material.isEmpty()) {
                this.owner.inputSlots.setInventorySlotContents(1, ItemStack.EMPTY);
            }
        }

        // Material is shrunk only when more than materialCost items remain, and an exact or short
        // stack or a zero cost empties slot 1; for example, 5 items at cost 3 leave 2, while 3
        // items at cost 3 clear the slot.
        if (this.owner.materialCost > 0) {
            ItemStack material = this.owner.inputSlots.getStackInSlot(1);
            if (!material.isEmpty() && material.getCount() > this.owner.materialCost) {
                material.shrink(this.owner.materialCost);
                this.owner.inputSlots.setInventorySlotContents(1, material);
            } else {
                this.owner.inputSlots.setInventorySlotContents(1, ItemStack.EMPTY);
            }
        } else {
            this.owner.inputSlots.setInventorySlotContents(1, ItemStack.EMPTY);
        }

        // The reset comes after charging, so every cost taken above uses the value that canSpread
        // checked.
        this.owner.maximumCost = 0;
        BlockState state = this.worldIn.getBlockState(this.blockPosIn);

        // Each block kind has its own chance of taking damage.
        if (!player.capabilities.isCreativeMode && !this.worldIn.isRemote
                && (state.getBlock() == Blocks.ANVIL && player.getRNG().nextFloat() < 0.12F
                || state.getBlock() == Blocks.FRAIL_ANVIL && player.getRNG().nextFloat() < 0.6F
                || state.getBlock() == Blocks.BRITTLE_ANVIL && player.getRNG().nextFloat() < 0.4F
                || state.getBlock() == Blocks.WEAK_ANVIL && player.getRNG().nextFloat() < 0.3F
                || state.getBlock() == Blocks.WORN_ANVIL && player.getRNG().nextFloat() < 0.2F)) {
            // Damage 2 rises to 3, which is above 2, so the block is removed; damage 0 or 1 only
            // moves up one step.
            int damage = (Integer) state.getValue(BlockProperties.DAMAGE);
            damage++;
            if (damage > 2) {
                this.worldIn.setBlockToAir(this.blockPosIn);
                this.worldIn.playEvent(1029, this.blockPosIn, 0);
            } else {
                this.worldIn.setBlockState(this.blockPosIn, state.withProperty(BlockProperties.DAMAGE, Integer.valueOf(damage)), 2);
                this.worldIn.playEvent(1030, this.blockPosIn, 0);
            }
            // The stack comes back unchanged either way, and only the world update and played
            // event differ.
            return stack;
        }

        // Remote worlds skip the event, and an undamaged block is left as it is.
        if (!this.worldIn.isRemote) {
            this.worldIn.playEvent(1030, this.blockPosIn, 0);
        }
        return stack;
    }
}
