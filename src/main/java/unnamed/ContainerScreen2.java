/*
 * Shows a container screen with a container inventory above the player's inventory, drawn on a
 * single background texture. The constructor passes both inventories and the client's player into
 * a ChestContainer2, and keeps the inventories so their titles can be drawn. Each frame the base
 * class draws the screen, then this class adds the hovered tooltip.
 */
package unnamed;

public class ContainerScreen2 extends AbstractContainerScreen
{
    private static final NamespacedId BACKGROUND_TEXTURE;
    private final SelectionListAccess playerInventory;
    private final SelectionListAccess containerInventory;
    
    static {
        // Decodes the obfuscated texture path.
        final char[] chars = "".toCharArray();
        int index = 0;
        // Each character is XORed with 80 ^ key, and the key repeats over a cycle of seven values
        // chosen by index % 7.
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 100;
                    break;
                case 1:
                    key = 89;
                    break;
                case 2:
                    key = 109;
                    break;
                case 3:
                    key = 80;
                    break;
                case 4:
                    key = 26;
                    break;
                case 5:
                    key = 48;
                    break;
                default:
                    key = 17;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (80 ^ key));
            index++;
        } while (index < chars.length);
        BACKGROUND_TEXTURE = new NamespacedId(new String(chars).intern());
    }
    
    public ContainerScreen2(final PlayerInventory playerInventory, final SelectionListAccess containerInventory) {
        super(new ChestContainer2(playerInventory, containerInventory, GameClient.getInstance().player));
        this.playerInventory = playerInventory;
        this.containerInventory = containerInventory;
        this.allowUserInput = false;
        // The titles in drawForeground and the background in drawBackground are placed from this
        // height.
        this.ySize = 133;
    }
    
    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        // The base draw runs first so the tooltip is painted over the slots.
        super.drawScreen(mouseX, mouseY, partialTicks);
        this.drawHoveredTooltip(mouseX, mouseY);
    }
    
    @Override
    protected void drawForeground(final int mouseX, final int mouseY) {
        this.font.drawString(this.containerInventory.getTitle().getText(), 8, 6, 4210752);
        // With ySize 133 the player title sits at y = 133 - 96 + 2 = 39.
        this.font.drawString(this.playerInventory.getTitle().getText(), 8, this.ySize - 96 + 2, 4210752);
    }
    
    @Override
    protected void drawBackground(final float partialTicks, final int mouseX, final int mouseY) {
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.enableBlend();
        this.client.getTextureManager().bindTexture(ContainerScreen2.BACKGROUND_TEXTURE);
        // Centres the panel: for example, width 400 and xSize 176 give left = (400 - 176) / 2 =
        // 112.
        final int left = (this.width - this.xSize) / 2;
        final int top = (this.height - this.ySize) / 2;
        this.drawTexturedModalRect(left, top, 0, 0, this.xSize, this.ySize);
    }
}
