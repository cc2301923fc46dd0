/*
 * Shows a container screen that pairs an upper inventory with a lower one, and picks its menu from
 * the types of the two inventories. The constructor sizes the screen from the upper inventory's
 * slot count. The draw methods reuse that row count: the background is stitched together from two
 * texture slices, and the two inventory names are placed relative to the computed height.
 */
package unnamed;

public class DialogScreen extends AbstractContainerScreen {
    private static final NamespacedId backgroundTexture;

    private final SelectionListAccess bottomEntry;
    private final SelectionListAccess topEntry;
    /**
     * Number of full nine-slot rows in the upper inventory. For example, 27 slots give 3 rows, and
     * integer division drops any leftover slots.
     */
    private final int rowCount;

    static {
        backgroundTexture = new NamespacedId(decrypt("").intern());
    }

    public DialogScreen(SelectionListAccess bottom, SelectionListAccess top) {
        // a coloured box has its own menu, whose slots take no other box
        super(top instanceof RenderLayerHolder && bottom instanceof PlayerInventory
                ? new ChestContainer4((PlayerInventory) bottom, top, GameClient.getInstance().player)
                : new ChestContainer(bottom, top, GameClient.getInstance().player));
        this.bottomEntry = bottom;
        this.topEntry = top;
        this.allowUserInput = false;
        int maxHeight = 222;
        int baseHeight = 114;
        this.rowCount = top.getSize() / 9;
        // Each row adds 18 pixels to a 114-pixel base, so 3 rows give a height of 168.
        this.ySize = baseHeight + this.rowCount * 18;
    }

    // Reverses the per-character XOR applied to stored string constants
    private static String decrypt(String encrypted) {
        char[] chars = encrypted.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 127;
                    break;
                case 1:
                    key = 2;
                    break;
                case 2:
                    key = 13;
                    break;
                case 3:
                    key = 83;
                    break;
                case 4:
                    key = 80;
                    break;
                case 5:
                    key = 114;
                    break;
                default:
                    key = 61;
                    break;
            }
            // Each character is XORed with 89 ^ key, and the key cycles every seven positions.
            // Because XOR is its own inverse, the same routine both encodes and decodes.
            chars[i] = (char) (chars[i] ^ (89 ^ key));
        }
        return new String(chars);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Drawn after super so the tooltip sits on top of the slots and items.
        this.drawHoveredTooltip(mouseX, mouseY);
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY) {
        this.fontRenderer.drawString(this.topEntry.getDisplayName().getText(), 8, 6, 0x40_40_40);
        // The lower label sits 94 pixels above the bottom edge, so with a height of 168 it lands
        // at y 74.
        this.fontRenderer.drawString(this.bottomEntry.getDisplayName().getText(), 8, this.ySize - 96 + 2, 0x40_40_40);
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.enableBlend();
        this.client.getTextureManager().bind(backgroundTexture);

        int posX = (this.width - this.xSize) / 2;
        int posY = (this.height - this.ySize) / 2;
        // The upper slice covers the slot rows plus a 17-pixel header, taken from texture y 0. For
        // three rows that is 71 pixels.
        this.drawTexturedModalRect(posX, posY, 0, 0, this.xSize, this.rowCount * 18 + 17);
        // The lower slice always starts at texture y 126 and is 96 pixels tall. It is placed right
        // under the upper slice, so the panel fits any row count.
        this.drawTexturedModalRect(posX, posY + this.rowCount * 18 + 17, 0, 126, this.xSize, 96);
    }
}
