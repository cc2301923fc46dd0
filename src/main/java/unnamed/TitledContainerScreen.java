/*
 * Draws a container screen that pairs the player's inventory with another container view and
 * labels both from their own titles. The constructor builds an InventoryContainer from the two and
 * passes it to the superclass, which is assumed to call the background and foreground hooks while
 * drawing. The background is one texture centred in the window, and the foreground writes the two
 * titles at fixed positions on it.
 */
package unnamed;

public class TitledContainerScreen extends AbstractContainerScreen
{
    private static final NamespacedId backgroundTexture;
    private final PlayerInventory parentSource;
    /**
     * Public and read again on every frame, so replacing it changes the heading shown at the top.
     */
    public ContainerView titleSource;
    
    public TitledContainerScreen(final PlayerInventory playerInventory, final ContainerView chestInventory) {
        super(new InventoryContainer(playerInventory, chestInventory));
        this.parentSource = playerInventory;
        this.titleSource = chestInventory;
    }
    
    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Drawn after the superclass pass so the tooltip lies above the slots and labels.
        this.drawHoveredTooltip(mouseX, mouseY);
    }
    
    @Override
    protected void drawForeground(final int mouseX, final int mouseY) {
        final String title = this.titleSource.getTitle().getText();
        // The title is centred in the panel, for example xSize 176 with a 40-pixel title gives x =
        // 88 - 20 = 68.
        this.textRenderer.drawString(title, this.xSize / 2 - this.textRenderer.getWidth(title) / 2, 6, 4210752);
        // The inventory title is placed 94 pixels above the panel's bottom edge, so ySize 166 puts
        // it at y 72.
        this.textRenderer.drawString(this.parentSource.getTitle().getText(), 8, this.ySize - 96 + 2, 4210752);
    }
    
    @Override
    protected void drawBackground(final float partialTicks, final int mouseX, final int mouseY) {
        // Colour is reset to opaque white so a tint left from earlier drawing does not change the
        // texture.
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.enableBlend();
        this.mc.getTextureManager().bind(TitledContainerScreen.backgroundTexture);
        // The panel is centred in the window, for example width 320 and xSize 176 give a left edge
        // at 72.
        this.drawTexturedModalRect((this.width - this.xSize) / 2, (this.height - this.ySize) / 2, 0, 0, this.xSize, this.ySize);
    }
    
    static {
        // XOR-decoded at class load
        final char[] chars = "".toCharArray();
        int index = 0;
        do {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 8;
                    break;
                case 1:
                    mask = 9;
                    break;
                case 2:
                    mask = 62;
                    break;
                case 3:
                    mask = 83;
                    break;
                case 4:
                    mask = 127;
                    break;
                case 5:
                    mask = 43;
                    break;
                default:
                    mask = 60;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (54 ^ mask));
            index++;
        } while (index < chars.length);
        backgroundTexture = new NamespacedId(new String(chars).intern());
    }
}
