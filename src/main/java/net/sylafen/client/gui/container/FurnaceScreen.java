/*
 * Shows a furnace-style screen over a ContainerView and chooses one of five background textures by
 * the view's slot count. On each frame the background binds that texture and draws the panel. It
 * then overlays a flame that shrinks as the fuel values fall and an arrow that grows with cooking
 * progress, both scaled from integers read at indices 0 to 3 of the view. The foreground centers
 * the container title and places the player inventory title above the lower panel. The static
 * initializer builds the five texture ids once for all instances.
 */
package net.sylafen.client.gui.container;

import net.sylafen.container2.PlayerInventoryMenu;

import unnamed.AbstractContainerScreen;
import unnamed.GlStateManager;
import unnamed.ContainerView;
import unnamed.FuelRegistry;
import unnamed.NamespacedId;
import unnamed.PlayerInventory;
import unnamed.SelectionListAccess;

public class FurnaceScreen extends AbstractContainerScreen {
    /**
     * Fixed per instance: 4, 5, 6 and 8 slots map to dedicated textures, and any other count maps
     * to fuelTexture.
     */
    private final NamespacedId texture;
    private static final NamespacedId baseTexture;
    private static final NamespacedId bottomTexture;
    private static final NamespacedId topTexture;
    private static final NamespacedId midTexture;
    private static final NamespacedId fuelTexture;
    private final PlayerInventory playerInventory;
    /**
     * The same object as the constructor's ContainerView, held as SelectionListAccess for the
     * title and the progress values.
     */
    private final SelectionListAccess inventory;

    public FurnaceScreen(final PlayerInventory playerInventory, final ContainerView inventory) {
        super(new PlayerInventoryMenu(playerInventory, inventory));
        this.playerInventory = playerInventory;
        this.inventory = inventory;
        final int slotCount = inventory.getSlotCount();
        switch (slotCount) {
            case 4: {
                this.texture = FurnaceScreen.baseTexture;
                break;
            }
            case 5: {
                this.texture = FurnaceScreen.bottomTexture;
                break;
            }
            case 6: {
                this.texture = FurnaceScreen.topTexture;
                break;
            }
            case 8: {
                this.texture = FurnaceScreen.midTexture;
                break;
            }
            default: {
                this.texture = FurnaceScreen.fuelTexture;
                break;
            }
        }
    }
    
    @Override
    public void drawScreen(final int x, final int y, final float partialTicks) {
        // The hovered-slot tooltip is drawn after the base screen so it lands on top.
        super.drawScreen(x, y, partialTicks);
        this.drawHoveredTooltip(x, y);
    }
    
    @Override
    protected void drawForeground(final int x, final int y) {
        final String title = this.inventory.getTitle().getText();
        // Centers the title on the panel: with xSize 176 and a 40-pixel title, it starts at x 68.
        this.font.drawString(title, this.xSize / 2 - this.font.getStringWidth(title) / 2, 6, 4210752);
        this.font.drawString(this.playerInventory.getTitle().getText(), 8, this.ySize - 96 + 2, 4210752);
    }
    
    @Override
    protected void drawBackground(final float partialTicks, final int mouseX, final int mouseY) {
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.enableBlend();
        this.minecraft.getTextureManager().bindTexture(this.texture);
        final int x = (this.width - this.xSize) / 2;
        final int y = (this.height - this.ySize) / 2;
        this.drawTexturedModalRect(x, y, 0, 0, this.xSize, this.ySize);
        // The flame is drawn only while FuelRegistry reports the view as burning.
        if (FuelRegistry.isBurning(this.inventory)) {
            final int fuelHeight = this.getFuelProgress(13);
            // Draws the flame from the bottom up: its top edge and its source row both move down
            // as fuelHeight drops, and the extra row keeps one line visible at 0. With fuelHeight
            // 6 it copies 7 rows from v 6 to y+42.
            this.drawTexturedModalRect(x + 56, y + 36 + 12 - fuelHeight, 176, 12 - fuelHeight, 14, fuelHeight + 1);
        }
        final int cookWidth = this.getCookProgress(24);
        // The arrow is cookWidth+1 wide, so one column shows even with no progress.
        this.drawTexturedModalRect(x + 79, y + 34 + 1, 176, 14, cookWidth + 1, 16);
    }
    
    private int getCookProgress(final int progressWidth) {
        final int cookProgress = this.inventory.findSlotIndex(2);
        final int cookTime = this.inventory.findSlotIndex(3);
        // Returns 0 when either value is 0, which also avoids dividing by zero. A progress of 100
        // out of 200 with width 24 gives 12.
        if (cookTime != 0 && cookProgress != 0) {
            return cookProgress * progressWidth / cookTime;
        }
        return 0;
    }
    
    private int getFuelProgress(final int progressHeight) {
        int totalBurnTime = this.inventory.findSlotIndex(1);
        // A zero total falls back to 200 so the division stays defined. A remaining value of 100
        // over that default at height 13 gives 6.
        if (totalBurnTime == 0) {
            totalBurnTime = 200;
        }
        return this.inventory.findSlotIndex(0) * progressHeight / totalBurnTime;
    }
    
    // decodes the obfuscated string table, stored in two parts with different masks
    static {
        String[] array$ = new String[5];
        int count = 0;
        String string = "";
        int n = string.length();
        char char1 = '1';
        int i = -1;
        int mask = 2;
        boolean secondPart = false;
        while (true) {
            ++i;
            // Each run starts at i and is char1 characters long, and the character after it gives
            // the length of the next run.
            final char[] charArray = string.substring(i, i + char1).toCharArray();
            int pos = 0;
            do {
                char c;
                switch (pos % 7) {
                    case 0: {
                        c = 'n';
                        break;
                    }
                    case 1: {
                        c = '\f';
                        break;
                    }
                    case 2: {
                        c = '/';
                        break;
                    }
                    case 3: {
                        c = '&';
                        break;
                    }
                    case 4: {
                        c = '%';
                        break;
                    }
                    case 5: {
                        c = '!';
                        break;
                    }
                    default: {
                        c = 'i';
                        break;
                    }
                }
                // Each character is XORed with the current mask combined with a key character
                // chosen by its position modulo 7.
                charArray[pos] = (char)(charArray[pos] ^ (mask ^ c));
                ++pos;
            } while (pos < charArray.length);
            array$[count++] = new String(charArray).intern();
            // When the first string is used up, the loop restarts on a second string with mask 16
            // and fills the same array; using up the second string ends the loop.
            if ((i += char1) < n) {
                char1 = string.charAt(i);
                continue;
            }
            if (secondPart) {
                break;
            }
            string = "";
            n = string.length();
            char1 = '1';
            i = -1;
            mask = 16;
            secondPart = true;
        }
        // Indices follow run order across both strings, so the runs of the first string take the
        // lowest indices.
        baseTexture = new NamespacedId(array$[0]);
        bottomTexture = new NamespacedId(array$[3]);
        topTexture = new NamespacedId(array$[1]);
        midTexture = new NamespacedId(array$[2]);
        fuelTexture = new NamespacedId(array$[4]);
    }
}
