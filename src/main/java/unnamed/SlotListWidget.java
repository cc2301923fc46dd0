/*
 * Scrolling list over the parent screen's shared bindings list. Each row draws a bordered 32×32
 * texture from the binding's settings, followed by its name. Clicking a row stores its index,
 * calls the parent's updateSelection, and copies the selected binding's entry text into the
 * parent's name field. selectedIndex starts at -1, which matches no row index.
 */
package unnamed;

class SlotListWidget extends Scrollbar
{
    public int selectedIndex;
    final ParentScreen parent;

    public SlotListWidget(final ParentScreen screen) {
        // Left, top and width come from the parent screen's list area.
        super(screen.listLeft, screen.listTop, screen.listWidth, 80, screen.listWidth - 32, 38);
        selectedIndex = -1;
        parent = screen;
    }

    @Override
    protected int getItemCount() {
        // The row count always reflects the current size of the shared bindings list.
        return ParentScreen.bindings.size();
    }

    @Override
    protected void clickRow(final int row, final boolean doubleClick, final int mouseX, final int mouseY) {
        selectedIndex = row;
        // The index is assigned before updateSelection runs, so the parent can read the new value.
        parent.updateSelection();
        // The binding is fetched through parent.slotList.selectedIndex. The cast requires that
        // element to be a Binding.
        parent.nameField.setText(((Binding) ParentScreen.bindings.get(parent.slotList.selectedIndex)).entry.toString());
    }

    @Override
    protected boolean isRowSelected(final int slotIndex) {
        final boolean flagSet = Flags.isFlagSet();
        boolean flag;
        if (flagSet) {
            flag = ((slotIndex & 0x1) != 0x0);
        }
        else {
            // When the flag is clear, only the clicked row is highlighted.
            flag = (slotIndex == this.selectedIndex);
        }
        return (flag ? 1 : 0) != 0;
    }

    @Override
    protected void refresh() {
    }

    private void drawSlot(final int slotIndex, final int yPos, final NamespacedId texture) {
        // renderItem passes the row's x coordinate here. For x = 100, the image spans 105–137 and
        // the border spans 104–137.
        int aoffset = slotIndex + 5;

        // Border
        parent.drawHorizontalLine(aoffset - 1, aoffset + 32, yPos - 1, 0xFFE0E0E0);
        // The top and left border lines use a lighter opaque gray, and the bottom and right lines
        // use a darker one.
        parent.drawHorizontalLine(aoffset - 1, aoffset + 32, yPos + 32, 0xFFA0A0A0);
        parent.drawVerticalLine(aoffset - 1, yPos - 1, yPos + 32, 0xFFE0E0E0);
        parent.drawVerticalLine(aoffset + 32, yPos - 1, yPos + 32, 0xFFA0A0A0);

        // The tint is reset to opaque white so the texture draws in its own colors.
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f);
        Textures.getManager().bindTexture(texture);

        int width = 32;
        int height = 32;

        BufferHolder tessellator = BufferHolder.getShared();
        BufferBuilder buffer = tessellator.getBuffer();
        buffer.begin(7, DrawMode.POSITION_TEX);
        // The four corners map texture coordinates 0–1 across the full 32×32 square.
        buffer.pos(aoffset + 0, yPos + height, 0.0D).tex(0.0D, 1.0D).endVertex();
        buffer.pos(aoffset + width, yPos + height, 0.0D).tex(1.0D, 1.0D).endVertex();
        buffer.pos(aoffset + width, yPos + 0, 0.0D).tex(1.0D, 0.0D).endVertex();
        buffer.pos(aoffset + 0, yPos + 0, 0.0D).tex(0.0D, 0.0D).endVertex();
        tessellator.release();
    }

    @Override
    protected void renderItem(final int id, final int x, final int y, final int rowHeight, final int mouseX, final int mouseY, final float partialTicks) {
        final Binding binding = (Binding) ParentScreen.bindings.get(id);
        this.drawSlot(x, y, binding.settings);
        // The name starts 42 pixels right of x, which is the 32-pixel icon plus a 10-pixel gap,
        // and 14 pixels down. The value 16777215 equals 0xFFFFFF.
        parent.fontRenderer.drawString(binding.name, x + 32 + 10, y + 14, 16777215);
    }
}
