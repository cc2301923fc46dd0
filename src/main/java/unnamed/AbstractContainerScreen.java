package unnamed;

import java.io.IOException;

/**
 * A screen that shows a menu (a chest, a furnace, the player's inventory): the panel its subclass draws,
 * the stacks in the menu's slots, the stack the mouse carries, and the clicks that move stacks between
 * the slots and the mouse.
 */
public abstract class AbstractContainerScreen extends Screen
{
    /** The menu shown. */
    public AbstractController inventorySlots;
    /** The panel's size and its top left corner on the screen. */
    protected int xSize = 176;
    protected int ySize = 166;
    protected int leftPos;
    protected int topPos;
    /** Whether keys other than those of the screen still reach the game. */
    protected boolean allowUserInput;
    /** The slot under the mouse at the last drawing, or null. */
    protected Slot hoveredSlot;

    public AbstractContainerScreen(final AbstractController inventorySlots)
    {
        this.inventorySlots = inventorySlots;
    }

    @Override
    public void init()
    {
        super.init();
        // Centres the panel: a screen 427 wide with xSize 176 gives leftPos 125.
        this.leftPos = (this.width - this.xSize) / 2;
        this.topPos = (this.height - this.ySize) / 2;
    }

    /** Draws the panel behind the slots, in screen coordinates. */
    protected abstract void drawBackground(float partialTicks, int mouseX, int mouseY);

    /** Draws the labels over the panel, in the panel's coordinates. */
    protected void drawForeground(final int mouseX, final int mouseY)
    {
    }

    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks)
    {
        // Recomputed every frame, so the panel follows any change of width or height.
        this.leftPos = (this.width - this.xSize) / 2;
        this.topPos = (this.height - this.ySize) / 2;
        // The background draws first, in screen coordinates, before the translate below.
        this.drawBackground(partialTicks, mouseX, mouseY);
        GlStateManager.disableLighting();
        // With depth testing off, later drawing covers earlier: slots, then labels, then the
        // carried stack.
        GlStateManager.disableDepthTest();
        // The base screen's widgets draw over the background and under the slots.
        super.drawScreen(mouseX, mouseY, partialTicks);
        GlStateManager.pushMatrix();
        // From here on, coordinates are the panel's.
        GlStateManager.translate((float) this.leftPos, (float) this.topPos, 0.0F);
        // Cleared so that it names only a slot under the mouse in this frame.
        this.hoveredSlot = null;
        for (final Slot slot : this.inventorySlots.children)
        {
            this.drawStack(slot.getStack(), slot.x, slot.y);
            // Slots are 16 by 16; if two match, the later slot wins.
            if (this.isHovering(slot.x, slot.y, 16, 16, mouseX, mouseY))
            {
                this.hoveredSlot = slot;
                // The same colour at both ends gives a flat translucent white.
                this.drawGradientRect(slot.x, slot.y, slot.x + 16, slot.y + 16, 0x80FFFFFF, 0x80FFFFFF);
            }
        }
        this.drawForeground(mouseX, mouseY);
        final ItemStack carried = this.getCarried();
        if (!carried.isEmpty())
        {
            // The -8 centres the 16-pixel stack on the mouse; subtracting leftPos and topPos
            // undoes the translate.
            this.drawStack(carried, mouseX - this.leftPos - 8, mouseY - this.topPos - 8);
        }
        // Pops the matrix pushed above before depth testing comes back on.
        GlStateManager.popMatrix();
        GlStateManager.enableDepthTest();
    }

    /** Draws the stack's item with its count; the item is left out while the client has no item renderer. */
    private void drawStack(final ItemStack stack, final int x, final int y)
    {
        if (stack.isEmpty())
        {
            return;
        }
        final IconRenderer itemRenderer = this.minecraft.getItemRenderer();
        // Without an item renderer, only the count is drawn.
        if (itemRenderer != null)
        {
            itemRenderer.renderItemIntoGui(stack, x, y);
        }
        if (stack.getCount() > 1)
        {
            final String count = String.valueOf(stack.getCount());
            // x + 17 - width right-aligns the count at the slot's right edge; y + 9 puts it at the
            // bottom.
            this.fontRenderer.drawStringWithShadow(count, (float) (x + 17 - this.fontRenderer.getStringWidth(count)), (float) (y + 9), 0xFFFFFF);
        }
    }

    /** Names the stack of the slot under the mouse, while the mouse carries nothing. */
    protected void drawHoveredTooltip(final int mouseX, final int mouseY)
    {
        // Nothing is shown while the mouse carries a stack.
        if (this.getCarried().isEmpty() && this.hoveredSlot != null && this.hoveredSlot.hasStack())
        {
            final String name = this.hoveredSlot.getStack().getDisplayName();
            final int x = mouseX + 12;
            final int y = mouseY - 12;
            // The box runs 3 pixels around the text, which is 8 pixels high.
            this.drawGradientRect(x - 3, y - 3, x + this.fontRenderer.getStringWidth(name) + 3, y + 8 + 3, 0xF0100010, 0xF0100010);
            this.fontRenderer.drawStringWithShadow(name, (float) x, (float) y, 0xFFFFFF);
        }
    }

    /** Whether the point lies in the rectangle given in the panel's coordinates. */
    protected boolean isHovering(final int x, final int y, final int width, final int height, int mouseX, int mouseY)
    {
        mouseX -= this.leftPos;
        mouseY -= this.topPos;
        // One pixel of slack on each side: a 16-pixel slot at x answers from x - 1 through x + 16.
        return mouseX >= x - 1 && mouseX < x + width + 1 && mouseY >= y - 1 && mouseY < y + height + 1;
    }

    @Override
    protected void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) throws IOException
    {
        // The base screen handles widgets first, and the same click can still reach a slot.
        super.mouseClicked(mouseX, mouseY, mouseButton);
        // Only the first slot under the mouse gets the click.
        for (final Slot slot : this.inventorySlots.children)
        {
            if (this.isHovering(slot.x, slot.y, 16, 16, mouseX, mouseY))
            {
                this.handleMouseClick(slot, slot.slotNumber, mouseButton, isShiftKeyDown());
                return;
            }
        }
    }

    /**
     * A click on the slot: with shift, its stack moves to the menu's other part; else the left button takes
     * the whole stack up, puts all that the mouse carries down or swaps the two, the right button takes
     * half or puts one.
     */
    protected void handleMouseClick(final Slot slot, final int slotId, final int mouseButton, final boolean quickMove)
    {
        final EntityPlayer player = this.minecraft.player;
        // Only the left (0) and right (1) buttons act on slots.
        if (player == null || mouseButton > 1)
        {
            return;
        }
        this.inventorySlots.slotClick(slotId, mouseButton, quickMove ? ClickType.QUICK_MOVE : ClickType.PICKUP, player);
    }

    /** The stack the mouse carries: the player's, or none without a player. */
    private ItemStack getCarried()
    {
        return this.minecraft.player == null ? ItemStack.EMPTY : this.minecraft.player.inventory.getItemStack();
    }

    @Override
    public void onClosed()
    {
        // Without a player, the menu is not told that it closed.
        if (this.minecraft.player != null)
        {
            this.inventorySlots.onClosed(this.minecraft.player);
        }
    }

    @Override
    public boolean isPauseScreen()
    {
        // The game keeps running while this screen is open.
        return false;
    }
}
