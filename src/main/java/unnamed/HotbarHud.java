/*
 * Draws a nine-slot heads-up bar that shows for a short time and then fades out. tick and
 * ensureInventory create or reselect a Hotbar and restart the timer in startTime, and scroll moves
 * the selection. render, renderHotbar and renderSlot derive an alpha from the time elapsed since
 * startTime and slide the bar with it. renderItemName draws the selected entry's name. All of them
 * share the inventory and startTime fields, and onHotbarClosed resets both.
 */
package unnamed;

public class HotbarHud extends GuiRenderer implements Listener4
{
    private static final NamespacedId BAR_TEXTURE;
    public static final NamespacedId ICONS_TEXTURE;
    
    private final GameClient client;
    private long startTime;
    private Hotbar inventory;
    
    static {
        // Decodes the obfuscated texture paths.
        final String[] paths = new String[2];
        int count = 0;
        final String packed = "";
        final int packedLength = "".length();
        // The packed string holds chunks, and each chunk follows a length character; the value of
        // this char literal is the length of the first chunk.
        char chunkLength = '"';
        int offset = -1;
        while (true) {
            // Starting at -1 and incrementing first steps past each length character to the chunk
            // that follows it.
            offset++;
            final char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 107;
                        break;
                    case 1:
                        key = 61;
                        break;
                    case 2:
                        key = 55;
                        break;
                    case 3:
                        key = 19;
                        break;
                    case 4:
                        key = 43;
                        break;
                    case 5:
                        key = 35;
                        break;
                    default:
                        key = 38;
                        break;
                }
                // Each character is XORed with 61 ^ key, and the key repeats over a cycle of seven
                // values chosen by index % 7.
                chars[index] = (char) (chars[index] ^ (61 ^ key));
                index++;
            } while (index < chars.length);
            paths[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        // The chunks are assigned in reverse: the second decoded path is the bar texture and the
        // first is the icons texture.
        BAR_TEXTURE = new NamespacedId(paths[1]);
        ICONS_TEXTURE = new NamespacedId(paths[0]);
    }
    
    public HotbarHud(final GameClient client) {
        this.client = client;
    }
    
    public void tick(final int slot) {
        // Restarts the fade timer, so any selection change keeps the bar fully visible again.
        this.startTime = GameClient.getSystemTime();
        final boolean flag = Flags.enabled();
        if (flag && this.inventory != null) {
            this.inventory.select(slot);
            return;
        }
        this.inventory = new Hotbar(this);
    }
    
    private float getFadeAlpha() {
        // Time since startTime maps to alpha as (5000 - elapsed) / 2000, clamped to 0..1: elapsed
        // 0 gives 2.5, clamped to 1; 3000 gives 1; 4000 gives 0.5; 5000 or more gives 0. The bar
        // therefore stays opaque for three seconds and then fades over two.
        return MathUtil2.clampFloat((this.startTime - GameClient.getSystemTime() + 5000L) / 2000.0f, 0.0f, 1.0f);
    }
    
    public void render(final TileGrid tileGrid, final float partialTicks) {
        final boolean flag = Flags.enabled();
        if (flag && this.inventory == null) {
            return;
        }
        final float fadeAlpha = this.getFadeAlpha();
        final int centerX;
        if (flag) {
            if (fadeAlpha <= 0.0f) {
                // Once the fade has finished, the hotbar is closed instead of drawn.
                this.inventory.close();
                return;
            }
            centerX = tileGrid.getGridX() / 2;
        }
        else {
            // Without the flag the sign of the alpha is used as the centre.
            centerX = fadeAlpha < 0.0f ? -1 : (fadeAlpha == 0.0f ? 0 : 1);
        }
        final float zLevel = this.zLevel;
        // The bar is drawn at depth -90, and the caller's zLevel is restored afterwards.
        this.zLevel = -90.0f;
        // The bar slides down as it fades: alpha 0.5 places it 11 units above gridY instead of 22.
        final float top = tileGrid.getGridY() - 22.0f * fadeAlpha;
        this.renderHotbar(tileGrid, fadeAlpha, centerX, top, this.inventory.getItems());
        this.zLevel = zLevel;
    }
    
    protected void renderHotbar(final TileGrid tileGrid, final float alpha, final int centerX, final float top, final HotbarItems hotbarItems) {
        GlStateManager.enableRescaleNormal();
        final boolean flag = Flags.enabled();
        GlStateManager.enableBlend();
        GlStateManager.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, alpha);
        this.client.getTextureManager().bindTexture(HotbarHud.BAR_TEXTURE);
        // The 182-wide bar is centred by starting 91 to the left of centerX.
        this.drawTexturedRect(centerX - 91, top, 0, 0, 182, 22);
        if (flag && hotbarItems.getSelectedIndex() >= 0) {
            // The 24x22 highlight comes from v = 22 in the same texture and is shifted 20 per
            // slot, less one: index 3 gives centerX - 92 + 60 = centerX - 32.
            this.drawTexturedRect(centerX - 91 - 1 + hotbarItems.getSelectedIndex() * 20, top - 1.0f, 0, 22, 24, 22);
        }
        LightingSetup.setupView();
        for (int slot = 0; slot < 9; ++slot) {
            // Slots are spaced 20 apart starting at gridX / 2 - 88 for slot 0, and top + 3 lines
            // them up inside the bar.
            this.renderSlot(slot, tileGrid.getGridX() / 2 - 90 + slot * 20 + 2, top + 3.0f, alpha, hotbarItems.get(slot));
            if (!flag) {
                return;
            }
        }
        LightingSetup.enableLights();
        GlStateManager.disableRescaleNormal();
        GlStateManager.disableBlend();
    }
    
    private void renderSlot(final int slot, final int x, final float y, final float alpha, final Controller controller) {
        final boolean flag = Flags.enabled();
        this.client.getTextureManager().bindTexture(HotbarHud.ICONS_TEXTURE);
        // Hotbar.DEFAULT marks an empty slot, so nothing is drawn for it.
        if (controller != Hotbar.DEFAULT) {
            final int alphaByte = (int)(alpha * 255.0f);
            GlStateManager.pushMatrix();
            float brightness = x;
            if (flag) {
                GlStateManager.translate(brightness, y, 0.0f);
                // Active entries are drawn at full brightness and inactive ones are dimmed to a
                // quarter.
                brightness = controller.isActive() ? 1.0f : 0.25f;
            }
            GlStateManager.color4f(brightness, brightness, brightness, alpha);
            controller.setSpeed(brightness, alphaByte);
            GlStateManager.popMatrix();
            final String keyName = String.valueOf(GameSettings.getKeyName(this.client.options.hotbarKeys[slot].getKeyCode()));
            if (flag && alphaByte > 3 && controller.isActive()) {
                // The key label is right-aligned to end at x + 17, and its alpha is packed into
                // the top byte above the 24 low colour bits.
                this.client.fontRenderer.drawStringWithShadow(keyName, x + 19 - 2 - this.client.fontRenderer.getStringWidth(keyName), y + 6.0f + 3.0f, 16777215 + (alphaByte << 24));
            }
        }
    }
    
    public void renderItemName(final TileGrid tileGrid) {
        final boolean flag = Flags.enabled();
        final int alpha = (int)(this.getFadeAlpha() * 255.0f);
        // Below this alpha the name is not drawn at all, matching the key-label cutoff in
        // renderSlot.
        if (alpha <= 3) {
            return;
        }
        if (flag && this.inventory == null) {
            return;
        }
        final Controller selected = this.inventory.getSelectedItem();
        // An empty selection shows the category's prompt instead of an item name.
        final String text = (flag && selected == Hotbar.DEFAULT ? this.inventory.getCategory().getPrompt() : selected.getName()).getFormattedText();
        if (text != null) {
            // The text is centred on the grid, and y = gridY - 35 puts it above the bar.
            final int x = (tileGrid.getGridX() - this.client.fontRenderer.getStringWidth(text)) / 2;
            final int y = tileGrid.getGridY() - 35;
            GlStateManager.pushMatrix();
            GlStateManager.enableBlend();
            GlStateManager.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
            this.client.fontRenderer.drawStringWithShadow(text, (float)x, (float)y, 16777215 + (alpha << 24));
            GlStateManager.disableBlend();
            GlStateManager.popMatrix();
        }
    }
    
    @Override
    public void onHotbarClosed(final Hotbar hotbar) {
        // Clearing both fields makes the next tick or ensureInventory build a fresh Hotbar.
        this.inventory = null;
        this.startTime = 0L;
    }
    
    public boolean hasInventory() {
        try {
            return this.inventory != null;
        }
        catch (ErrorWrapper errorWrapper) {
            throw passThrough(errorWrapper);
        }
    }
    
    public void scroll(final int amount) {
        final boolean flag = Flags.alternate();
        int slot = this.inventory.getSelectedSlot() + amount;
        if (flag) {
            while (slot < 0) {
                // never left once the slot is negative
            }
        }
        else {
            // Skip empty and inactive entries in the scroll direction.
            while (slot >= 0 && slot <= 8 && (this.inventory.getItem(slot) == Hotbar.DEFAULT || !this.inventory.getItem(slot).isActive())) {
                slot += amount;
            }
            if (slot < 0) {
                return;
            }
        }
        // Running past slot 8 leaves the selection and timer unchanged.
        if (slot <= 8) {
            this.inventory.select(slot);
            this.startTime = GameClient.getSystemTime();
        }
    }
    
    public void ensureInventory() {
        final boolean flag = Flags.enabled();
        this.startTime = GameClient.getSystemTime();
        if (flag && this.hasInventory()) {
            final int selectedSlot = this.inventory.getSelectedSlot();
            // A selected slot of -1 means nothing is selected, so there is nothing to reapply.
            if (selectedSlot != -1) {
                this.inventory.select(selectedSlot);
            }
            return;
        }
        // When no hotbar exists, a new one is created with this object passed to it.
        this.inventory = new Hotbar(this);
    }
    
    private static ErrorWrapper passThrough(final ErrorWrapper errorWrapper) {
        return errorWrapper;
    }
}
