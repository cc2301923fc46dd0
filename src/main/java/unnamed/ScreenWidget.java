/*
 * A container screen in which the player picks one effect from three tiered rows of buttons and a
 * second effect from a fourth row, then confirms with an OK button or leaves with a cancel button.
 * Three container values drive it: value 0 decides how many rows are enabled, and values 1 and 2
 * hold the chosen effects. updateScreen rebuilds the effect buttons whenever initGui has set the
 * dirty flag, and it refreshes the OK button on every call. handleSelection reacts to clicks by
 * sending packets and closing, or by recording a choice and rebuilding the buttons. Its text
 * constants are decoded lazily by decodeString from tables the static initializer fills.
 */
package unnamed;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The screen owns its button list through the base class: OK is id -1, cancel is id -2, and effect
 * buttons count up from 100, so handleSelection can tell them apart by id alone.
 */
public class ScreenWidget extends AbstractContainerScreen {

    private static final Logger LOGGER;
    /**
     * Texture identifier bound in drawBackground; it is built in the static block from decoded
     * string index 2.
     */
    static final NamespacedId CONTEXT;
    /**
     * Source of the three values the screen reads by index (0 for the enabled-row limit, 1 and 2
     * for the chosen effects) and the receiver of new choices made in handleSelection.
     */
    private final SelectionListAccess container;
    /**
     * Kept as a field so updateScreen can switch it on and off each tick without searching the
     * button list.
     */
    private OkButton okButton;
    /**
     * Set by initGui and cleared by the first updateScreen that sees container value 0 at zero or
     * above, so the effect buttons are built once per initGui rather than on every tick.
     */
    private boolean dirty;
    /**
     * First-stage table filled by the static block, one entry per decoded chunk; decodeString
     * reads it by index.
     */
    private static final String[] STRINGS;
    /**
     * Second-stage cache, the same size as STRINGS, filled lazily by decodeString so each entry is
     * decoded at most once.
     */
    private static final String[] STRING_CACHE;

    static {
        // Room for four strings; the chunks of both passes are written into this one array, with
        // count carrying on from the first pass into the second.
        final String[] decoded = new String[4];
        int count = 0;
        // Layout of the packed text: a first chunk whose length is given by chunkLength, then
        // chunks each preceded by one character holding their length.
        String packed = "";
        int packedLength = "".length();
        // Length of the first chunk of the first pass, 21; later chunk lengths are read from the
        // packed text itself.
        char chunkLength = '\u0015';
        // Starts at -1 so the pos++ at the top of the loop lands on 0 for the first chunk; after
        // that, pos++ steps past the length character that ended the previous chunk.
        int pos = -1;
        // Seed of the first pass; the second pass uses 38, and reaching 38 is what stops the loop.
        int seed = 37;
        while (true) {
            pos++;
            // Takes the next chunk of chunkLength characters starting at pos; for the first chunk
            // that is characters 0 to 20.
            final char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            int index = 0;
            // every character is xored with the seed and a key chosen by its position
            do {
                int salt;
                // Picks one of seven salts by the character's position modulo 7, so the key
                // repeats every seven characters; for example index 8 gives 8 % 7 = 1, salt 19.
                switch (index % 7) {
                    case 0: {
                        salt = 69;
                        break;
                    }
                    case 1: {
                        salt = 19;
                        break;
                    }
                    case 2: {
                        salt = 107;
                        break;
                    }
                    case 3: {
                        salt = 124;
                        break;
                    }
                    case 4: {
                        salt = 90;
                        break;
                    }
                    case 5: {
                        salt = 88;
                        break;
                    }
                    default: {
                        salt = 28;
                        break;
                    }
                }
                // The key is seed xor salt; for the first pass at index 8 that is 37 ^ 19 = 54.
                // Applying the same xor again would give back the stored character.
                chars[index] = (char) (chars[index] ^ (seed ^ salt));
                index++;
            } while (index < chars.length);
            // Interning makes equal decoded strings share one instance; count advances across both
            // passes, so the total number of chunks must not exceed the four slots.
            decoded[count++] = new String(chars).intern();
            // Moves pos to the character just after the chunk; if the text has more, that
            // character is the next chunk's length.
            if ((pos += chunkLength) < packedLength) {
                // Reads the length prefix; the pos++ at the top of the loop then skips it so the
                // prefix itself is not decoded.
                chunkLength = packed.charAt(pos);
                continue;
            }
            // Stops after the second pass; after the first pass execution falls through to reset
            // the state for the second table.
            if (seed == 38) {
                break;
            }
            // the second table is decoded with its own seed
            packed = "";
            packedLength = "".length();
            // Length of the first chunk of the second pass, 33.
            chunkLength = '!';
            pos = -1;
            seed = 38;
        }
        // STRINGS and STRING_CACHE must be assigned before CONTEXT is built, because decodeString
        // reads both arrays.
        STRINGS = decoded;
        STRING_CACHE = new String[4];
        LOGGER = LogManager.getLogger();
        // Id 28653 maps to slot 2 in decodeString, since 28653 ^ 0x6FEF = 2.
        CONTEXT = new NamespacedId(decodeString(28653, -1056));
    }

    /**
     * Wraps the player inventory and the container in a SelectionMenu for the base class and keeps
     * the container for reading and writing the effect values.
     */
    public ScreenWidget(final PlayerInventory inventory, final SelectionListAccess container) {
        super(new SelectionMenu(inventory, container));
        this.container = container;
        // Panel size 230 by 219; drawBackground centers the texture using these values.
        this.imageWidth = 230;
        this.imageHeight = 219;
    }

    /**
     * Called on open and again from handleSelection after the button list is cleared; it adds only
     * OK and cancel, and leaves the effect buttons to updateScreen.
     */
    @Override
    public void initGui() {
        super.initGui();
        // OK sits at x 164 and y 107 relative to the panel (86 + 21); cancel sits 26 pixels to its
        // right on the same line.
        this.okButton = new OkButton(this, -1, this.leftPos + 164, this.topPos + 86 + 21);
        this.buttons.add(this.okButton);
        this.buttons.add(new CancelButton(this, -2, this.leftPos + 190, this.topPos + 86 + 21));
        // Marks the effect buttons for rebuilding on the next updateScreen; without this a rebuilt
        // screen would show only OK and cancel.
        this.dirty = true;
        // OK starts disabled so it cannot be clicked before updateScreen has checked the payment
        // slot and the first effect.
        this.okButton.enabled = false;
    }

    /**
     * Builds the effect buttons once after initGui when possible, and on every call sets OK to
     * enabled only when it can be used.
     */
    @Override
    public void updateScreen() {
        super.updateScreen();
        // Container value 0: a row of tier t is enabled only when t is below it, so 0 disables all
        // rows and 4 or more enables all four.
        final int slotIndex = this.container.findSlotIndex(0);
        // The two chosen effects are looked up from their stored ids; firstEffect is tested
        // against null below, which marks no choice for value 1.
        final StatusEffect firstEffect = StatusEffect.getById(this.container.findSlotIndex(1));
        final StatusEffect secondEffect = StatusEffect.getById(this.container.findSlotIndex(2));
        // Rebuilding waits until value 0 is zero or above, so the dirty flag stays set and the
        // buttons are built on a later tick if the value starts negative.
        if (this.dirty && slotIndex >= 0) {
            this.dirty = false;
            // Ids start at 100, clear of -1 and -2, and rise by one per button in row order.
            int buttonId = 100;
            // one row of effect buttons for each of the first three tiers
            for (int tier = 0; tier <= 2; ++tier) {
                // The alternate table is used when the client option is on; the same test is
                // repeated for each button, so both tables must have the same row lengths for a
                // given tier.
                final int count = (this.minecraft.useAlternateEffects() ? EffectTable.ALT_TIERS[tier] : EffectTable.TIERS[tier]).length;
                // Buttons are 22 wide with a 2 pixel gap, so a row of count buttons spans count*22
                // + (count-1)*2; for count 2 that is 46.
                final int rowWidth = count * 22 + (count - 1) * 2;
                for (int i = 0; i < count; ++i) {
                    final StatusEffect effect = (this.minecraft.useAlternateEffects() ? EffectTable.ALT_TIERS[tier] : EffectTable.TIERS[tier])[i];
                    // Centers the row on x 76: with count 2 the buttons start at 76 + 0 - 23 = 53
                    // and 76 + 24 - 23 = 77, spanning 53 to 99. Rows sit 25 pixels apart, at y 22,
                    // 47 and 72.
                    final ButtonSlot buttonSlot = new ButtonSlot(this, buttonId++, this.leftPos + 76 + i * 24 - rowWidth / 2, this.topPos + 22 + tier * 25, effect, tier);
                    this.buttons.add(buttonSlot);
                    // Locked rows are disabled and never marked selected; in open rows only the
                    // button matching value 1 is shown as selected.
                    if (tier >= slotIndex) {
                        buttonSlot.enabled = false;
                    } else if (effect == firstEffect) {
                        buttonSlot.setSelected(true);
                    }
                }
            }
            // the last row also offers the first chosen effect again
            final int size = EffectTable.TIERS[3].length + 1;
            // size counts one extra slot for the button that repeats the first effect, so the row
            // is centered as if that button were present even when it is not added.
            final int rowWidth = size * 22 + (size - 1) * 2;
            for (int i = 0; i < size - 1; ++i) {
                // This row always uses the regular table, not the alternate one.
                final StatusEffect status = EffectTable.TIERS[3][i];
                // Centered on x 167 at y 47; for example, with one effect in the table, size is 2,
                // rowWidth is 46, the effect sits at 167 - 23 = 144 and the extra button at 168.
                final ButtonSlot buttonSlot = new ButtonSlot(this, buttonId++, this.leftPos + 167 + i * 24 - rowWidth / 2, this.topPos + 47, status, 3);
                this.buttons.add(buttonSlot);
                // The fourth row needs value 0 of 4 or more; otherwise every button in it is
                // disabled.
                if (3 >= slotIndex) {
                    buttonSlot.enabled = false;
                } else if (status == secondEffect) {
                    buttonSlot.setSelected(true);
                }
            }
            // Only added once a first effect exists, since it repeats that effect as a choice for
            // the second slot.
            if (firstEffect != null) {
                // Placed in the last slot of the row, (size - 1) * 24 past the row start; its tier
                // 3 sends a click to container value 2.
                final ButtonSlot buttonSlot = new ButtonSlot(this, buttonId++, this.leftPos + 167 + (size - 1) * 24 - rowWidth / 2, this.topPos + 47, firstEffect, 3);
                this.buttons.add(buttonSlot);
                if (3 >= slotIndex) {
                    buttonSlot.enabled = false;
                } else if (firstEffect == secondEffect) {
                    buttonSlot.setSelected(true);
                }
            }
        }
        // Checked on every call, even when no rebuild happens: OK is usable only with a non-empty
        // payment slot 0 and a chosen first effect.
        this.okButton.enabled = (!this.container.getSlot(0).isEmpty() && firstEffect != null);
    }

    /**
     * Handles clicks: cancel and OK send packets and close the screen, and an effect button
     * records a choice and rebuilds the buttons.
     */
    @Override
    protected void handleSelection(final Button button) throws IOException {
        // Cancel sends a packet carrying the open container's window id and then closes without
        // sending any choice.
        if (button.id == -2) {
            this.minecraft.player.connection.sendPacket(new BytePacket(this.minecraft.player.openContainer.windowId));
            this.minecraft.displayScreen((Screen) null);
            return;
        }
        if (button.id == -1) {
            // The payload is the two effect values as ints, first then second, in that order.
            final PacketBuffer packetBuffer = new PacketBuffer(Unpooled.buffer());
            packetBuffer.writeInt(this.container.findSlotIndex(1));
            packetBuffer.writeInt(this.container.findSlotIndex(2));
            // Sent on a named channel whose name is decoded string slot 1 (28654 ^ 0x6FEF = 1).
            this.minecraft.getConnection().sendPacket(new BufferedStringPacket(decodeString(28654, 22787), packetBuffer));
            // After the choice packet, OK sends the same window-id packet as cancel before
            // closing, so the choice goes out before the close.
            this.minecraft.player.connection.sendPacket(new BytePacket(this.minecraft.player.openContainer.windowId));
            this.minecraft.displayScreen((Screen) null);
            return;
        }
        // Clicks on any other button are ignored.
        if (!(button instanceof ButtonSlot)) {
            return;
        }
        final ButtonSlot buttonSlot = (ButtonSlot) button;
        // Clicking an effect that is already selected changes nothing, and the buttons are not
        // rebuilt.
        if (buttonSlot.isSelected()) {
            return;
        }
        // Turns the button's effect back into the id form that updateScreen reads through
        // StatusEffect.getById.
        final int effectId = StatusEffect.getId(ButtonSlot.getStoredItem(buttonSlot));
        // Tier 3 buttons, including the extra one in the last row, go to index 2, the value
        // updateScreen reads as the second effect; tiers 0 to 2 go to index 1, the first effect.
        if (ButtonSlot.getTier(buttonSlot) >= 3) {
            this.container.swapSlots(2, effectId);
        } else {
            this.container.swapSlots(1, effectId);
        }
        // Clearing first stops initGui from adding a second OK and cancel next to the old buttons.
        this.buttons.clear();
        // initGui sets the dirty flag, so the updateScreen call right after it rebuilds the rows
        // with the new selection before the next frame is drawn.
        this.initGui();
        this.updateScreen();
    }

    /**
     * Draws the base screen and then the tooltip for the hovered slot, so the tooltip ends up
     * above everything else.
     */
    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        super.drawScreen(mouseX, mouseY, partialTicks);
        this.drawHoveredTooltip(mouseX, mouseY);
    }

    /**
     * Coordinates here are relative to the panel's top-left corner, which is why hover text gets
     * the mouse position minus leftPos and topPos.
     */
    @Override
    protected void drawForeground(final int mouseX, final int mouseY) {
        // Lighting is off while text and hover text are drawn and is switched back on before
        // returning, so item rendering later in the frame sees the state it expects.
        RenderHelper.disableLighting();
        // Two labels, translated from decoded string slots 3 and 0, are drawn at (62, 10) and
        // (169, 10); the last argument is the text color.
        this.drawString(this.font, I18n.translate(decodeString(28652, 24135), new Object[0]), 99 - 39 + 2, 6 + 3 + 1, 14737632);
        this.drawString(this.font, I18n.translate(decodeString(28655, -19492), new Object[0]), 141 + 23 + 2 + 3, 6 + 3 + 1, 14737632);
        // only the first hovered button draws its hover text
        for (final Button button : (List<Button>) this.buttons) {
            // Stops at the first hovered button in list order, so overlapping buttons never draw
            // two hover texts.
            if (button.isMouseOver()) {
                button.drawHoverText(mouseX - this.leftPos, mouseY - this.topPos);
                break;
            }
        }
        RenderHelper.enableLighting();
    }

    /**
     * Draws the panel texture centered in the window and four payment items on top of it.
     */
    @Override
    protected void drawBackground(final float partialTicks, final int mouseX, final int mouseY) {
        // Resets the tint to opaque white so the texture is drawn with its own colors, whatever
        // color was set before.
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.enableBlend();
        // The texture must be bound before drawTexture, which samples the region (0, 0) to (230,
        // 219) from it.
        this.minecraft.getTextureManager().bindTexture(ScreenWidget.CONTEXT);
        // Centers the panel; for example a window 430 wide gives (430 - 230) / 2 = 100.
        final int left = (this.width - this.imageWidth) / 2;
        final int top = (this.height - this.imageHeight) / 2;
        this.drawTexture(left, top, 0, 0, this.imageWidth, this.imageHeight);
        // Raising zLevel to 100 puts the item icons in front of the panel; it is put back to 0
        // afterwards so later item rendering is not lifted.
        this.itemRenderer.zLevel = 100.0f;
        // The four items sit on one line at y 109, with x offsets 42, 64, 86 and 108, 22 pixels
        // apart.
        this.itemRenderer.renderItem(new ItemStack(Items.FIRST_PAYMENT), left + 42, top + 109);
        this.itemRenderer.renderItem(new ItemStack(Items.SECOND_PAYMENT), left + 42 + 21 + 1, top + 109);
        this.itemRenderer.renderItem(new ItemStack(Items.THIRD_PAYMENT), left + 42 + 2 * 21 + 2, top + 109);
        this.itemRenderer.renderItem(new ItemStack(Items.FOURTH_PAYMENT), left + 42 + 3 * 21 + 3, top + 109);
        this.itemRenderer.zLevel = 0.0f;
    }

    /**
     * Returns the cached string for a slot, decoding it on first use. The slot is the id xor
     * 0x6FEF, and the key supplies two starting bytes: its low byte for even positions and bits 8
     * to 15 for odd positions.
     */
    private static String decodeString(final int id, final int key) {
        // Maps the ids used in this class to slots 0 to 3: 28655 gives 0, 28654 gives 1, 28653
        // gives 2 and 28652 gives 3. Any other id would index outside the four-slot arrays.
        final int index = (id ^ 0x6FEF) & 0xFFFF;
        // Decodes a slot only on its first request; later calls return the cached instance.
        if (ScreenWidget.STRING_CACHE[index] == null) {
            final char[] charArray = ScreenWidget.STRINGS[index].toCharArray();
            // Only the low byte of the first character chooses the shift, so the same stored text
            // always gets the same shift whatever key is passed.
            final char c = charArray[0];
            int shift = 0;
            // Looks up a fixed per-byte shift that is subtracted from both key bytes below.
            switch (c & 0xFF) {
                case 0: {
                    shift = 139;
                    break;
                }
                case 1: {
                    shift = 12;
                    break;
                }
                case 2: {
                    shift = 94;
                    break;
                }
                case 3: {
                    shift = 31;
                    break;
                }
                case 4: {
                    shift = 70;
                    break;
                }
                case 5: {
                    shift = 157;
                    break;
                }
                case 6: {
                    shift = 30;
                    break;
                }
                case 7: {
                    shift = 66;
                    break;
                }
                case 8: {
                    shift = 23;
                    break;
                }
                case 9: {
                    shift = 8;
                    break;
                }
                case 10: {
                    shift = 88;
                    break;
                }
                case 11: {
                    shift = 11;
                    break;
                }
                case 12: {
                    shift = 42;
                    break;
                }
                case 13: {
                    shift = 144;
                    break;
                }
                case 14: {
                    shift = 218;
                    break;
                }
                case 15: {
                    shift = 233;
                    break;
                }
                case 16: {
                    shift = 101;
                    break;
                }
                case 17: {
                    shift = 62;
                    break;
                }
                case 18: {
                    shift = 133;
                    break;
                }
                case 19: {
                    shift = 98;
                    break;
                }
                case 20: {
                    shift = 54;
                    break;
                }
                case 21: {
                    shift = 151;
                    break;
                }
                case 22: {
                    shift = 17;
                    break;
                }
                case 23: {
                    shift = 35;
                    break;
                }
                case 24: {
                    shift = 127;
                    break;
                }
                case 25: {
                    shift = 65;
                    break;
                }
                case 26: {
                    shift = 183;
                    break;
                }
                case 27: {
                    shift = 137;
                    break;
                }
                case 28: {
                    shift = 206;
                    break;
                }
                case 29: {
                    shift = 251;
                    break;
                }
                case 30: {
                    shift = 254;
                    break;
                }
                case 31: {
                    shift = 79;
                    break;
                }
                case 32: {
                    shift = 122;
                    break;
                }
                case 33: {
                    shift = 86;
                    break;
                }
                case 34: {
                    shift = 189;
                    break;
                }
                case 35: {
                    shift = 219;
                    break;
                }
                case 36: {
                    shift = 45;
                    break;
                }
                case 37: {
                    shift = 212;
                    break;
                }
                case 38: {
                    shift = 196;
                    break;
                }
                case 39: {
                    shift = 192;
                    break;
                }
                case 40: {
                    shift = 68;
                    break;
                }
                case 41: {
                    shift = 234;
                    break;
                }
                case 42: {
                    shift = 128;
                    break;
                }
                case 43: {
                    shift = 193;
                    break;
                }
                case 44: {
                    shift = 210;
                    break;
                }
                case 45: {
                    shift = 134;
                    break;
                }
                case 46: {
                    shift = 100;
                    break;
                }
                case 47: {
                    shift = 241;
                    break;
                }
                case 48: {
                    shift = 164;
                    break;
                }
                case 49: {
                    shift = 197;
                    break;
                }
                case 50: {
                    shift = 227;
                    break;
                }
                case 51: {
                    shift = 217;
                    break;
                }
                case 52: {
                    shift = 109;
                    break;
                }
                case 53: {
                    shift = 84;
                    break;
                }
                case 54: {
                    shift = 162;
                    break;
                }
                case 55: {
                    shift = 171;
                    break;
                }
                case 56: {
                    shift = 248;
                    break;
                }
                case 57: {
                    shift = 177;
                    break;
                }
                case 58: {
                    shift = 236;
                    break;
                }
                case 59: {
                    shift = 81;
                    break;
                }
                case 60: {
                    shift = 52;
                    break;
                }
                case 61: {
                    shift = 170;
                    break;
                }
                case 62: {
                    shift = 226;
                    break;
                }
                case 63: {
                    shift = 148;
                    break;
                }
                case 64: {
                    shift = 231;
                    break;
                }
                case 65: {
                    shift = 78;
                    break;
                }
                case 66: {
                    shift = 36;
                    break;
                }
                case 67: {
                    shift = 69;
                    break;
                }
                case 68: {
                    shift = 239;
                    break;
                }
                case 69: {
                    shift = 153;
                    break;
                }
                case 70: {
                    shift = 200;
                    break;
                }
                case 71: {
                    shift = 165;
                    break;
                }
                case 72: {
                    shift = 43;
                    break;
                }
                case 73: {
                    shift = 111;
                    break;
                }
                case 74: {
                    shift = 37;
                    break;
                }
                case 75: {
                    shift = 33;
                    break;
                }
                case 76: {
                    shift = 26;
                    break;
                }
                case 77: {
                    shift = 178;
                    break;
                }
                case 78: {
                    shift = 156;
                    break;
                }
                case 79: {
                    shift = 194;
                    break;
                }
                case 80: {
                    shift = 145;
                    break;
                }
                case 81: {
                    shift = 216;
                    break;
                }
                case 82: {
                    shift = 213;
                    break;
                }
                case 83: {
                    shift = 76;
                    break;
                }
                case 84: {
                    shift = 182;
                    break;
                }
                case 85: {
                    shift = 243;
                    break;
                }
                case 86: {
                    shift = 46;
                    break;
                }
                case 87: {
                    shift = 136;
                    break;
                }
                case 88: {
                    shift = 53;
                    break;
                }
                case 89: {
                    shift = 87;
                    break;
                }
                case 90: {
                    shift = 250;
                    break;
                }
                case 91: {
                    shift = 5;
                    break;
                }
                case 92: {
                    shift = 32;
                    break;
                }
                case 93: {
                    shift = 14;
                    break;
                }
                case 94: {
                    shift = 119;
                    break;
                }
                case 95: {
                    shift = 198;
                    break;
                }
                case 96: {
                    shift = 245;
                    break;
                }
                case 97: {
                    shift = 74;
                    break;
                }
                case 98: {
                    shift = 247;
                    break;
                }
                case 99: {
                    shift = 102;
                    break;
                }
                case 100: {
                    shift = 99;
                    break;
                }
                case 101: {
                    shift = 22;
                    break;
                }
                case 102: {
                    shift = 75;
                    break;
                }
                case 103: {
                    shift = 103;
                    break;
                }
                case 104: {
                    shift = 141;
                    break;
                }
                case 105: {
                    shift = 38;
                    break;
                }
                case 106: {
                    shift = 117;
                    break;
                }
                case 107: {
                    shift = 61;
                    break;
                }
                case 108: {
                    shift = 146;
                    break;
                }
                case 109: {
                    shift = 97;
                    break;
                }
                case 110: {
                    shift = 181;
                    break;
                }
                case 111: {
                    shift = 172;
                    break;
                }
                case 112: {
                    shift = 223;
                    break;
                }
                case 113: {
                    shift = 123;
                    break;
                }
                case 114: {
                    shift = 89;
                    break;
                }
                case 115: {
                    shift = 240;
                    break;
                }
                case 116: {
                    shift = 230;
                    break;
                }
                case 117: {
                    shift = 64;
                    break;
                }
                case 118: {
                    shift = 222;
                    break;
                }
                case 119: {
                    shift = 85;
                    break;
                }
                case 120: {
                    shift = 199;
                    break;
                }
                case 121: {
                    shift = 108;
                    break;
                }
                case 122: {
                    shift = 120;
                    break;
                }
                case 123: {
                    shift = 29;
                    break;
                }
                case 124: {
                    shift = 238;
                    break;
                }
                case 125: {
                    shift = 72;
                    break;
                }
                case 126: {
                    shift = 131;
                    break;
                }
                case 127: {
                    shift = 80;
                    break;
                }
                case 128: {
                    shift = 3;
                    break;
                }
                case 129: {
                    shift = 176;
                    break;
                }
                case 130: {
                    shift = 224;
                    break;
                }
                case 131: {
                    shift = 13;
                    break;
                }
                case 132: {
                    shift = 58;
                    break;
                }
                case 133: {
                    shift = 44;
                    break;
                }
                case 134: {
                    shift = 204;
                    break;
                }
                case 135: {
                    shift = 188;
                    break;
                }
                case 136: {
                    shift = 71;
                    break;
                }
                case 137: {
                    shift = 115;
                    break;
                }
                case 138: {
                    shift = 124;
                    break;
                }
                case 139: {
                    shift = 203;
                    break;
                }
                case 140: {
                    shift = 0;
                    break;
                }
                case 141: {
                    shift = 91;
                    break;
                }
                case 142: {
                    shift = 20;
                    break;
                }
                case 143: {
                    shift = 59;
                    break;
                }
                case 144: {
                    shift = 232;
                    break;
                }
                case 145: {
                    shift = 160;
                    break;
                }
                case 146: {
                    shift = 179;
                    break;
                }
                case 147: {
                    shift = 249;
                    break;
                }
                case 148: {
                    shift = 121;
                    break;
                }
                case 149: {
                    shift = 150;
                    break;
                }
                case 150: {
                    shift = 118;
                    break;
                }
                case 151: {
                    shift = 158;
                    break;
                }
                case 152: {
                    shift = 215;
                    break;
                }
                case 153: {
                    shift = 152;
                    break;
                }
                case 154: {
                    shift = 252;
                    break;
                }
                case 155: {
                    shift = 161;
                    break;
                }
                case 156: {
                    shift = 155;
                    break;
                }
                case 157: {
                    shift = 19;
                    break;
                }
                case 158: {
                    shift = 242;
                    break;
                }
                case 159: {
                    shift = 214;
                    break;
                }
                case 160: {
                    shift = 175;
                    break;
                }
                case 161: {
                    shift = 142;
                    break;
                }
                case 162: {
                    shift = 126;
                    break;
                }
                case 163: {
                    shift = 135;
                    break;
                }
                case 164: {
                    shift = 105;
                    break;
                }
                case 165: {
                    shift = 211;
                    break;
                }
                case 166: {
                    shift = 10;
                    break;
                }
                case 167: {
                    shift = 174;
                    break;
                }
                case 168: {
                    shift = 92;
                    break;
                }
                case 169: {
                    shift = 221;
                    break;
                }
                case 170: {
                    shift = 237;
                    break;
                }
                case 171: {
                    shift = 106;
                    break;
                }
                case 172: {
                    shift = 25;
                    break;
                }
                case 173: {
                    shift = 60;
                    break;
                }
                case 174: {
                    shift = 166;
                    break;
                }
                case 175: {
                    shift = 163;
                    break;
                }
                case 176: {
                    shift = 207;
                    break;
                }
                case 177: {
                    shift = 116;
                    break;
                }
                case 178: {
                    shift = 168;
                    break;
                }
                case 179: {
                    shift = 1;
                    break;
                }
                case 180: {
                    shift = 27;
                    break;
                }
                case 181: {
                    shift = 154;
                    break;
                }
                case 182: {
                    shift = 129;
                    break;
                }
                case 183: {
                    shift = 107;
                    break;
                }
                case 184: {
                    shift = 225;
                    break;
                }
                case 185: {
                    shift = 180;
                    break;
                }
                case 186: {
                    shift = 96;
                    break;
                }
                case 187: {
                    shift = 73;
                    break;
                }
                case 188: {
                    shift = 18;
                    break;
                }
                case 189: {
                    shift = 235;
                    break;
                }
                case 190: {
                    shift = 2;
                    break;
                }
                case 191: {
                    shift = 220;
                    break;
                }
                case 192: {
                    shift = 195;
                    break;
                }
                case 193: {
                    shift = 112;
                    break;
                }
                case 194: {
                    shift = 205;
                    break;
                }
                case 195: {
                    shift = 253;
                    break;
                }
                case 196: {
                    shift = 16;
                    break;
                }
                case 197: {
                    shift = 6;
                    break;
                }
                case 198: {
                    shift = 140;
                    break;
                }
                case 199: {
                    shift = 125;
                    break;
                }
                case 200: {
                    shift = 50;
                    break;
                }
                case 201: {
                    shift = 21;
                    break;
                }
                case 202: {
                    shift = 39;
                    break;
                }
                case 203: {
                    shift = 48;
                    break;
                }
                case 204: {
                    shift = 113;
                    break;
                }
                case 205: {
                    shift = 159;
                    break;
                }
                case 206: {
                    shift = 95;
                    break;
                }
                case 207: {
                    shift = 191;
                    break;
                }
                case 208: {
                    shift = 149;
                    break;
                }
                case 209: {
                    shift = 93;
                    break;
                }
                case 210: {
                    shift = 202;
                    break;
                }
                case 211: {
                    shift = 114;
                    break;
                }
                case 212: {
                    shift = 110;
                    break;
                }
                case 213: {
                    shift = 4;
                    break;
                }
                case 214: {
                    shift = 190;
                    break;
                }
                case 215: {
                    shift = 90;
                    break;
                }
                case 216: {
                    shift = 34;
                    break;
                }
                case 217: {
                    shift = 63;
                    break;
                }
                case 218: {
                    shift = 49;
                    break;
                }
                case 219: {
                    shift = 40;
                    break;
                }
                case 220: {
                    shift = 244;
                    break;
                }
                case 221: {
                    shift = 51;
                    break;
                }
                case 222: {
                    shift = 55;
                    break;
                }
                case 223: {
                    shift = 24;
                    break;
                }
                case 224: {
                    shift = 186;
                    break;
                }
                case 225: {
                    shift = 138;
                    break;
                }
                case 226: {
                    shift = 184;
                    break;
                }
                case 227: {
                    shift = 246;
                    break;
                }
                case 228: {
                    shift = 67;
                    break;
                }
                case 229: {
                    shift = 143;
                    break;
                }
                case 230: {
                    shift = 28;
                    break;
                }
                case 231: {
                    shift = 147;
                    break;
                }
                case 232: {
                    shift = 208;
                    break;
                }
                case 233: {
                    shift = 187;
                    break;
                }
                case 234: {
                    shift = 7;
                    break;
                }
                case 235: {
                    shift = 229;
                    break;
                }
                case 236: {
                    shift = 57;
                    break;
                }
                case 237: {
                    shift = 130;
                    break;
                }
                case 238: {
                    shift = 173;
                    break;
                }
                case 239: {
                    shift = 9;
                    break;
                }
                case 240: {
                    shift = 169;
                    break;
                }
                case 241: {
                    shift = 56;
                    break;
                }
                case 242: {
                    shift = 77;
                    break;
                }
                case 243: {
                    shift = 82;
                    break;
                }
                case 244: {
                    shift = 209;
                    break;
                }
                case 245: {
                    shift = 132;
                    break;
                }
                case 246: {
                    shift = 104;
                    break;
                }
                case 247: {
                    shift = 15;
                    break;
                }
                case 248: {
                    shift = 83;
                    break;
                }
                case 249: {
                    shift = 47;
                    break;
                }
                case 250: {
                    shift = 167;
                    break;
                }
                case 251: {
                    shift = 185;
                    break;
                }
                case 252: {
                    shift = 228;
                    break;
                }
                case 253: {
                    shift = 255;
                    break;
                }
                case 254: {
                    shift = 201;
                    break;
                }
                default: {
                    shift = 41;
                    break;
                }
            }
            // Wraps the result into 0 to 255; for key -1056 the low byte is 224, so a shift of 30
            // would give 194.
            int evenKey = (key & 0xFF) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Masking to 16 bits before the unsigned shift takes bits 8 to 15 even for a negative
            // key: -1056 & 0xFFFF is 64480, and 64480 >>> 8 is 251.
            int oddKey = (key & 0xFFFF) >>> 8;
            oddKey -= shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions are handled by two separate key streams, and each step
            // depends on the previous output of the same stream, so the characters must be
            // processed in order from index 0.
            for (int j = 0; j < charArray.length; ++j) {
                final int parity = j % 2;
                final char c2 = charArray[j];
                if (parity == 0) {
                    charArray[j] = (char)(c2 ^ evenKey);
                    // Rotates the key right by 3 within a byte and mixes in the just-decoded
                    // character, then masks back to 0 to 255; for example key 1 rotates to 32
                    // before the xor.
                    evenKey = (((evenKey >>> 3) | evenKey << 5) ^ charArray[j]) & 0xFF;
                }
                else {
                    charArray[j] = (char)(c2 ^ oddKey);
                    oddKey = (((oddKey >>> 3) | oddKey << 5) ^ charArray[j]) & 0xFF;
                }
            }
            // Interning lets repeated lookups of the same slot return one shared instance, which
            // is also what later calls read from the cache.
            ScreenWidget.STRING_CACHE[index] = new String(charArray).intern();
        }
        return ScreenWidget.STRING_CACHE[index];
    }
}
