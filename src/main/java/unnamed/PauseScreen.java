/*
 * Shows a screen with a large title, an optional line of text and a name line, with buttons that
 * start disabled and turn on after a short delay. init builds and disables the buttons and resets
 * tickCount, and updateScreen counts ticks and enables the buttons on the twentieth.
 * actionPerformed sends button 0 to shutting down the integrated server, and button 1 to either a
 * ConfirmScreen or a ConfirmDialog whose answer is handled in updateState. drawScreen paints the
 * text and uses getEntryAt to find which part of the optional text lies under the mouse. Every
 * translated label comes from decrypt, which decodes slots of encodedStrings built in the static
 * block and caches them in decodedStrings.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

public class PauseScreen extends Screen {

    /**
     * Counts updateScreen calls since the last init; reaching exactly 20 enables the buttons, so
     * it must be reset whenever the buttons are rebuilt.
     */
    private int tickCount;
    /**
     * Optional text drawn at y 85, which getEntryAt also walks as a sequence of Expression parts;
     * null means no line is drawn and no hover lookup happens.
     */
    private final Expression entries;
    /**
     * Filled once by the static block with one entry for each slot from 0 to 10; decrypt reads it
     * by slot and never changes it.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache parallel to encodedStrings: a slot stays null until decrypt first decodes that
     * index, and after that the interned result is returned directly.
     */
    private static final String[] decodedStrings;

    /**
     * Accepts null, and drawScreen and getEntryAt check for it before touching the text.
     */
    public PauseScreen(@Nullable Expression textToDisplay) {
        this.entries = textToDisplay;
    }

    @Override
    public void init() {
        // Clearing first stops a repeated init from stacking a new set of buttons on top of an
        // earlier one.
        this.buttons.clear();
        // Read before anything else in init, because it decides whether the loop below runs at
        // all.
        boolean flag = Flags.hasFlagQ();
        // Restarting the count here makes the 20-tick delay in updateScreen begin again for each
        // fresh set of disabled buttons.
        tickCount = 0;
        // Reads the world info directly, so init needs a loaded world when it runs.
        boolean hardcore = this.minecraft.world.getWorldInfo().isHardcore();

        if (flag) {
            // This branch keeps adding the same buttons and never returns.
            while (true) {
                // The label key joins one decoded string with one of two others, chosen by whether
                // the integrated server is running, so button id 1 shows different text in the two
                // cases.
                this.buttons.add(new Button(1, this.width / 2 - 100, this.height / 4 + 96, I18n.translate(decrypt(20214, -22924) + (this.minecraft.isIntegratedServerRunning() ? decrypt(20217, 16340) : decrypt(20215, -22090)), new Object[0])));
                this.buttons.add(new Button(0, this.width / 2 - 100, this.height / 4 + 72, I18n.translate(decrypt(20221, -234), new Object[0])));
                this.buttons.add(new Button(1, this.width / 2 - 100, this.height / 4 + 96, I18n.translate(decrypt(20219, -20485), new Object[0])));
            }
        }

        // Hardcore worlds get a separate label on button 0 and the joined label on button 1; other
        // worlds use the pair in the else branch.
        if (hardcore) {
            // Both buttons are centred: x is half the width minus 100, and y sits 72 and 96 below
            // a quarter of the height, so with height 240 they land at 132 and 156.
            this.buttons.add(new Button(0, this.width / 2 - 100, this.height / 4 + 72, I18n.translate(decrypt(20216, -17628), new Object[0])));
            this.buttons.add(new Button(1, this.width / 2 - 100, this.height / 4 + 96, I18n.translate(decrypt(20214, -22924) + (this.minecraft.isIntegratedServerRunning() ? decrypt(20217, 16340) : decrypt(20215, -22090)), new Object[0])));
        } else {
            this.buttons.add(new Button(0, this.width / 2 - 100, this.height / 4 + 72, I18n.translate(decrypt(20221, -234), new Object[0])));
            this.buttons.add(new Button(1, this.width / 2 - 100, this.height / 4 + 96, I18n.translate(decrypt(20219, -20485), new Object[0])));

            // Without a current server entry, list index 1 is marked disabled; that is the button
            // with id 1, because exactly two buttons were added after the clear.
            if (this.minecraft.getCurrentServer() == null) {
                this.buttons.get(1).enabled = false;
            }
        }

        // Every button starts disabled, whatever was decided above; updateScreen turns them on
        // once tickCount reaches 20.
        for (Button button : this.buttons) {
            button.enabled = false;
        }
    }

    @Override
    protected void keyPressed(char typedChar, int keyCode) throws IOException {
        // Key presses are ignored on this screen.
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        // Read once so the switch and the later checks all see the same value.
        boolean flag = Flags.hasFlagQ();
        if (!flag) {
            switch (button.id) {
                // Button 0 shuts down the integrated server and displays null in place of a
                // screen; it never reaches the confirmation steps below.
                case 0:
                    this.minecraft.integratedServer.shutdown();
                    this.minecraft.displayGuiScreen(null);
                    return;
                // Only id 1 falls through to the confirmation logic, and unknown ids return
                // without doing anything.
                case 1:
                    break;
                default:
                    return;
            }
        }

        // In a hardcore world, id 1 goes straight to a new ConfirmScreen and returns, skipping the
        // dialog.
        if (flag || this.minecraft.world.getWorldInfo().isHardcore()) {
            this.minecraft.displayGuiScreen(new ConfirmScreen());
            if (!flag) {
                return;
            }
        }

        // With the flag set, new dialogs keep being shown and this never returns.
        ConfirmDialog confirmExit;
        do {
            // The dialog is built with this screen as parent, an empty second line, two translated
            // labels and id 0, which matches the (confirmed, id) shape that updateState accepts.
            confirmExit = new ConfirmDialog(this, I18n.translate(decrypt(20223, -7471), new Object[0]), "", I18n.translate(decrypt(20219, -20485), new Object[0]), I18n.translate(decrypt(20221, -234), new Object[0]), 0);
            this.minecraft.displayGuiScreen(confirmExit);
        } while (flag);
        // setCountdown(20) is applied to the last dialog created, after it has already been passed
        // to displayGuiScreen.
        confirmExit.setCountdown(20);
    }

    @Override
    public void updateState(boolean confirmed, int id) {
        // Read once per call; the loop below runs only when it is false.
        boolean enabled = Flags.isEnabled();
        if (!enabled) {
            // This branch repeats forever and never returns.
            while (true) {
                this.minecraft.displayGuiScreen(new ConfirmScreen());
                this.minecraft.integratedServer.shutdown();
            }
        }

        // The id argument is never consulted, so every answer is handled by confirmed alone. A
        // confirmed answer unloads the world if one exists, clears it and then shows a
        // ConfirmScreen; the null check lets this run even after the world is gone.
        if (confirmed) {
            if (this.minecraft.world != null) {
                this.minecraft.world.unload();
            }

            // The world is cleared after unload so that unload still has the world to act on.
            this.minecraft.setWorld(null);
            this.minecraft.displayGuiScreen(new ConfirmScreen());
        } else {
            // A declined answer shuts down the integrated server and displays null, the same steps
            // as button 0 in actionPerformed.
            this.minecraft.integratedServer.shutdown();
            this.minecraft.displayGuiScreen(null);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // Here the flag means the world is hardcore, and it only picks which title string is
        // drawn.
        boolean flag = this.minecraft.world.getWorldInfo().isHardcore();

        // Paints a gradient over the full width and height before any text, so all later drawing
        // lands on top of it.
        this.drawGradientRect(0, 0, this.width, this.height, 1615855616, -1602211792);
        boolean enabled = Flags.isEnabled();
        // The title is drawn inside a pushed matrix scaled by 2, so its coordinates are in
        // half-size units: x is width / 2 / 2, and y 30 ends up 60 pixels down. popMatrix restores
        // the scale for the rest of the text.
        GlStateManager.pushMatrix();
        GlStateManager.scale(2.0F, 2.0F, 2.0F);
        this.drawCenteredString(this.fontRenderer, I18n.translate(flag ? decrypt(20222, 27835) : decrypt(20220, 1837), new Object[0]), this.width / 2 / 2, 30, 16777215);
        GlStateManager.popMatrix();

        // When Flags.isEnabled() is false, getEntryAt is called and its result is dropped; the
        // text line, the name line and super.drawScreen are all skipped.
        if (!enabled) {
            this.getEntryAt(mouseX);
            return;
        }

        // The optional text is centred at y 85, the same band the hover check below tests.
        if (this.entries != null) {
            this.drawCenteredString(this.fontRenderer, this.entries.getText(), this.width / 2, 85, 16777215);
        }

        // The line at y 100 joins a translated label, a decoded separator, ChatFormat.HIGHLIGHT
        // and the integrated server's name.
        this.drawCenteredString(this.fontRenderer, I18n.translate(decrypt(20218, 30999), new Object[0]) + decrypt(20213, 14752) + ChatFormat.HIGHLIGHT + this.minecraft.integratedServer.getName(), this.width / 2, 100, 16777215);

        // Hover applies only while the mouse is strictly inside the text row: with y 85 and a font
        // height of 9, that is mouseY from 86 to 93.
        if (this.entries != null && mouseY > 85 && mouseY < 85 + this.fontRenderer.fontHeight) {
            Expression entry = this.getEntryAt(mouseX);
            // drawEntry runs only for a part whose data value is non-null; parts without a value
            // show nothing extra.
            if (entry != null && entry.getData().getValue() != null) {
                this.drawEntry(entry, mouseX, mouseY);
            }
        }

        // super.drawScreen runs last, after all of this screen's own drawing.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Nullable
    public Expression getEntryAt(int mouseX) {
        boolean flag = Flags.hasFlagQ();
        // Without the flag, a null entries leaves nothing to look up, so null is returned before
        // entries is dereferenced.
        if (!flag && this.entries == null) {
            return null;
        }

        int textWidth = this.minecraft.fontRenderer.getStringWidth(this.entries.getText());
        // textWidth is halved with integer division, so for a width of 61 both left and right sit
        // 30 from the centre.
        int left = this.width / 2 - textWidth / 2;
        int right = this.width / 2 + textWidth / 2;
        int position = left;

        // Without the flag, a mouse left of left or right of right misses. With the flag, any
        // mouseX past left misses, and only positions at or before left go on to the search.
        if (flag ? mouseX > left : (mouseX < left || mouseX > right)) {
            return null;
        }

        for (Expression entry : this.entries) {
            // The running edge moves by the width of each part's raw text after
            // TextWrapper.normalizeText, not by the width of getText().
            position += this.minecraft.fontRenderer.getStringWidth(TextWrapper.normalizeText(entry.getRawText(), false));

            // The first part whose right edge passes mouseX is returned; a mouseX exactly on an
            // edge belongs to the next part because the test is strict.
            if (position > mouseX) {
                return entry;
            }

            // With the flag, only the first part is ever tested.
            if (flag) {
                break;
            }
        }

        // Reached when no part's edge passes mouseX, for example when the summed part widths fall
        // short of the whole text width.
        return null;
    }

    @Override
    public boolean isPauseScreen() {
        // Answers false on every call.
        return false;
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
        boolean enabled = Flags.isEnabled();

        // Incremented before the test, so the first call after init sees 1 and the buttons turn on
        // during the twentieth call.
        ++this.tickCount;

        // The test is equality, not >=, so the enabling happens once; after tick 20 the loop is
        // not entered again while the flag stays true, so a button disabled later stays disabled.
        if (!enabled || this.tickCount == 20) {
            for (Button button : this.buttons) {
                button.enabled = true;

                // When Flags.isEnabled() is false, only the first button is enabled on each tick
                // before the loop stops.
                if (!enabled) {
                    break;
                }
            }
        }
    }

    static {
        // Builds 11 strings from packed source text when the class loads: each source holds parts
        // separated by length characters, and each part is XOR-decoded and stored in strings in
        // the order it is read.
        String[] strings = new String[11];
        int count = 0;
        String source = "";
        // The length is cached so the loop can compare offset against it without recomputing.
        int sourceLength = "".length();
        // The first part's length is set here; each later length is read from the character that
        // follows the previous part.
        int partLength = '\u0018';
        // Starts at -1 because the loop increments offset before reading, so the first part begins
        // at 0.
        int offset = -1;
        int key = 79;
        boolean secondPart = false;

        while (true) {
            // Steps past the length character so the part begins right after it; on the first pass
            // this moves offset from -1 to 0.
            offset++;
            // Each part is copied into its own char array, so decoding never changes source.
            char[] chars = source.substring(offset, offset + partLength).toCharArray();
            int position = 0;
            // Each part is decoded at least once.
            do {
                int mask;
                // The mask cycles through seven fixed values by position modulo 7 and is combined
                // with key: position 9 gives 9 % 7 = 2, so that character is XORed with key ^ 88.
                switch (position % 7) {
                    case 0:
                        mask = 40;
                        break;
                    case 1:
                        mask = 70;
                        break;
                    case 2:
                        mask = 88;
                        break;
                    case 3:
                        mask = 81;
                        break;
                    case 4:
                        mask = 22;
                        break;
                    case 5:
                        mask = 64;
                        break;
                    default:
                        mask = 116;
                        break;
                }
                // Applying the same XOR twice restores the input, so this one step serves for both
                // packing and unpacking.
                chars[position] = (char) (chars[position] ^ (key ^ mask));
                position++;
            } while (position < chars.length);
            // Interning lets equal decoded strings share one instance, and count advances so the
            // parts fill the array in the order they are read.
            strings[count++] = new String(chars).intern();

            // Moves offset to the character after the part, which holds the next part's length
            // while the source is not exhausted.
            offset += partLength;
            if (offset < sourceLength) {
                partLength = source.charAt(offset);
                continue;
            }

            // Each source is read once: once the second is exhausted the loop ends, and after the
            // first the state is reset for the second.
            if (secondPart) {
                break;
            }

            secondPart = true;
            source = "";
            sourceLength = "".length();
            // The second source starts with a first part of 12 characters ('\f') and uses key 24,
            // in place of 24 characters and key 79.
            partLength = '\f';
            offset = -1;
            key = 24;
        }

        // encodedStrings receives the results, and decodedStrings starts as 11 nulls that decrypt
        // fills on demand.
        encodedStrings = strings;
        decodedStrings = new String[11];
    }

    /**
     * Returns the string for a scrambled index, decoding and caching it on first use. index is
     * XORed with 20223 and masked to 16 bits, so decrypt(20214, …) reads slot 9 and decrypt(20223,
     * …) reads slot 0; the calls in this class reach slots 0 to 10. key supplies two bytes: its
     * low byte drives the even positions and its second byte the odd ones.
     */
    private static String decrypt(int index, int key) {
        index = index ^ 20223;
        index &= '\uffff';
        // Decoding happens only on the first request for a slot; later calls with the same index
        // return the cached string, whatever key they pass.
        if (decodedStrings[index] == null) {
            String encoded = encodedStrings[index];
            char[] chars = encoded.toCharArray();
            int seed = 38;
            // The low byte of the first encoded character picks a seed from a fixed table; a value
            // of 255 matches no case, so the default of 38 stays.
            switch (chars[0] & 255) {
                case 0:
                    seed = 43;
                    break;
                case 1:
                    seed = 233;
                    break;
                case 2:
                    seed = 79;
                    break;
                case 3:
                    seed = 2;
                    break;
                case 4:
                    seed = 74;
                    break;
                case 5:
                    seed = 182;
                    break;
                case 6:
                    seed = 116;
                    break;
                case 7:
                    seed = 7;
                    break;
                case 8:
                    seed = 241;
                    break;
                case 9:
                    seed = 93;
                    break;
                case 10:
                    seed = 53;
                    break;
                case 11:
                    seed = 115;
                    break;
                case 12:
                    seed = 85;
                    break;
                case 13:
                    seed = 141;
                    break;
                case 14:
                    seed = 160;
                    break;
                case 15:
                    seed = 19;
                    break;
                case 16:
                    seed = 188;
                    break;
                case 17:
                    seed = 21;
                    break;
                case 18:
                    seed = 179;
                    break;
                case 19:
                    seed = 114;
                    break;
                case 20:
                    seed = 92;
                    break;
                case 21:
                    seed = 240;
                    break;
                case 22:
                    seed = 164;
                    break;
                case 23:
                    seed = 56;
                    break;
                case 24:
                    seed = 122;
                    break;
                case 25:
                    seed = 98;
                    break;
                case 26:
                    seed = 147;
                    break;
                case 27:
                    seed = 13;
                    break;
                case 28:
                    seed = 158;
                    break;
                case 29:
                    seed = 59;
                    break;
                case 30:
                    seed = 190;
                    break;
                case 31:
                    seed = 137;
                    break;
                case 32:
                    seed = 211;
                    break;
                case 33:
                    seed = 244;
                    break;
                case 34:
                    seed = 151;
                    break;
                case 35:
                    seed = 230;
                    break;
                case 36:
                    seed = 212;
                    break;
                case 37:
                    seed = 194;
                    break;
                case 38:
                    seed = 9;
                    break;
                case 39:
                    seed = 183;
                    break;
                case 40:
                    seed = 242;
                    break;
                case 41:
                    seed = 249;
                    break;
                case 42:
                    seed = 133;
                    break;
                case 43:
                    seed = 159;
                    break;
                case 44:
                    seed = 199;
                    break;
                case 45:
                    seed = 10;
                    break;
                case 46:
                    seed = 130;
                    break;
                case 47:
                    seed = 68;
                    break;
                case 48:
                    seed = 55;
                    break;
                case 49:
                    seed = 81;
                    break;
                case 50:
                    seed = 80;
                    break;
                case 51:
                    seed = 236;
                    break;
                case 52:
                    seed = 94;
                    break;
                case 53:
                    seed = 131;
                    break;
                case 54:
                    seed = 231;
                    break;
                case 55:
                    seed = 22;
                    break;
                case 56:
                    seed = 28;
                    break;
                case 57:
                    seed = 5;
                    break;
                case 58:
                    seed = 14;
                    break;
                case 59:
                    seed = 117;
                    break;
                case 60:
                    seed = 41;
                    break;
                case 61:
                    seed = 65;
                    break;
                case 62:
                    seed = 205;
                    break;
                case 63:
                    seed = 96;
                    break;
                case 64:
                    seed = 63;
                    break;
                case 65:
                    seed = 127;
                    break;
                case 66:
                    seed = 139;
                    break;
                case 67:
                    seed = 186;
                    break;
                case 68:
                    seed = 61;
                    break;
                case 69:
                    seed = 83;
                    break;
                case 70:
                    seed = 120;
                    break;
                case 71:
                    seed = 201;
                    break;
                case 72:
                    seed = 82;
                    break;
                case 73:
                    seed = 156;
                    break;
                case 74:
                    seed = 154;
                    break;
                case 75:
                    seed = 51;
                    break;
                case 76:
                    seed = 187;
                    break;
                case 77:
                    seed = 40;
                    break;
                case 78:
                    seed = 247;
                    break;
                case 79:
                    seed = 169;
                    break;
                case 80:
                    seed = 102;
                    break;
                case 81:
                    seed = 195;
                    break;
                case 82:
                    seed = 174;
                    break;
                case 83:
                    seed = 219;
                    break;
                case 84:
                    seed = 246;
                    break;
                case 85:
                    seed = 252;
                    break;
                case 86:
                    seed = 64;
                    break;
                case 87:
                    seed = 70;
                    break;
                case 88:
                    seed = 214;
                    break;
                case 89:
                    seed = 221;
                    break;
                case 90:
                    seed = 209;
                    break;
                case 91:
                    seed = 47;
                    break;
                case 92:
                    seed = 27;
                    break;
                case 93:
                    seed = 89;
                    break;
                case 94:
                    seed = 91;
                    break;
                case 95:
                    seed = 108;
                    break;
                case 96:
                    seed = 111;
                    break;
                case 97:
                    seed = 109;
                    break;
                case 98:
                    seed = 181;
                    break;
                case 99:
                    seed = 42;
                    break;
                case 100:
                    seed = 136;
                    break;
                case 101:
                    seed = 224;
                    break;
                case 102:
                    seed = 217;
                    break;
                case 103:
                    seed = 57;
                    break;
                case 104:
                    seed = 44;
                    break;
                case 105:
                    seed = 49;
                    break;
                case 106:
                    seed = 71;
                    break;
                case 107:
                    seed = 4;
                    break;
                case 108:
                    seed = 0;
                    break;
                case 109:
                    seed = 237;
                    break;
                case 110:
                    seed = 26;
                    break;
                case 111:
                    seed = 18;
                    break;
                case 112:
                    seed = 128;
                    break;
                case 113:
                    seed = 166;
                    break;
                case 114:
                    seed = 245;
                    break;
                case 115:
                    seed = 228;
                    break;
                case 116:
                    seed = 113;
                    break;
                case 117:
                    seed = 37;
                    break;
                case 118:
                    seed = 167;
                    break;
                case 119:
                    seed = 77;
                    break;
                case 120:
                    seed = 15;
                    break;
                case 121:
                    seed = 34;
                    break;
                case 122:
                    seed = 103;
                    break;
                case 123:
                    seed = 140;
                    break;
                case 124:
                    seed = 8;
                    break;
                case 125:
                    seed = 253;
                    break;
                case 126:
                    seed = 58;
                    break;
                case 127:
                    seed = 173;
                    break;
                case 128:
                    seed = 143;
                    break;
                case 129:
                    seed = 198;
                    break;
                case 130:
                    seed = 204;
                    break;
                case 131:
                    seed = 134;
                    break;
                case 132:
                    seed = 32;
                    break;
                case 133:
                    seed = 11;
                    break;
                case 134:
                    seed = 172;
                    break;
                case 135:
                    seed = 220;
                    break;
                case 136:
                    seed = 175;
                    break;
                case 137:
                    seed = 163;
                    break;
                case 138:
                    seed = 202;
                    break;
                case 139:
                    seed = 60;
                    break;
                case 140:
                    seed = 191;
                    break;
                case 141:
                    seed = 110;
                    break;
                case 142:
                    seed = 67;
                    break;
                case 143:
                    seed = 227;
                    break;
                case 144:
                    seed = 62;
                    break;
                case 145:
                    seed = 248;
                    break;
                case 146:
                    seed = 104;
                    break;
                case 147:
                    seed = 88;
                    break;
                case 148:
                    seed = 184;
                    break;
                case 149:
                    seed = 66;
                    break;
                case 150:
                    seed = 225;
                    break;
                case 151:
                    seed = 185;
                    break;
                case 152:
                    seed = 135;
                    break;
                case 153:
                    seed = 39;
                    break;
                case 154:
                    seed = 48;
                    break;
                case 155:
                    seed = 30;
                    break;
                case 156:
                    seed = 78;
                    break;
                case 157:
                    seed = 189;
                    break;
                case 158:
                    seed = 152;
                    break;
                case 159:
                    seed = 86;
                    break;
                case 160:
                    seed = 50;
                    break;
                case 161:
                    seed = 121;
                    break;
                case 162:
                    seed = 197;
                    break;
                case 163:
                    seed = 192;
                    break;
                case 164:
                    seed = 229;
                    break;
                case 165:
                    seed = 216;
                    break;
                case 166:
                    seed = 119;
                    break;
                case 167:
                    seed = 1;
                    break;
                case 168:
                    seed = 165;
                    break;
                case 169:
                    seed = 243;
                    break;
                case 170:
                    seed = 90;
                    break;
                case 171:
                    seed = 234;
                    break;
                case 172:
                    seed = 95;
                    break;
                case 173:
                    seed = 25;
                    break;
                case 174:
                    seed = 106;
                    break;
                case 175:
                    seed = 210;
                    break;
                case 176:
                    seed = 107;
                    break;
                case 177:
                    seed = 251;
                    break;
                case 178:
                    seed = 255;
                    break;
                case 179:
                    seed = 149;
                    break;
                case 180:
                    seed = 196;
                    break;
                case 181:
                    seed = 203;
                    break;
                case 182:
                    seed = 16;
                    break;
                case 183:
                    seed = 148;
                    break;
                case 184:
                    seed = 177;
                    break;
                case 185:
                    seed = 69;
                    break;
                case 186:
                    seed = 29;
                    break;
                case 187:
                    seed = 105;
                    break;
                case 188:
                    seed = 118;
                    break;
                case 189:
                    seed = 254;
                    break;
                case 190:
                    seed = 170;
                    break;
                case 191:
                    seed = 178;
                    break;
                case 192:
                    seed = 208;
                    break;
                case 193:
                    seed = 3;
                    break;
                case 194:
                    seed = 33;
                    break;
                case 195:
                    seed = 162;
                    break;
                case 196:
                    seed = 232;
                    break;
                case 197:
                    seed = 222;
                    break;
                case 198:
                    seed = 145;
                    break;
                case 199:
                    seed = 129;
                    break;
                case 200:
                    seed = 213;
                    break;
                case 201:
                    seed = 76;
                    break;
                case 202:
                    seed = 150;
                    break;
                case 203:
                    seed = 155;
                    break;
                case 204:
                    seed = 99;
                    break;
                case 205:
                    seed = 100;
                    break;
                case 206:
                    seed = 23;
                    break;
                case 207:
                    seed = 161;
                    break;
                case 208:
                    seed = 12;
                    break;
                case 209:
                    seed = 250;
                    break;
                case 210:
                    seed = 87;
                    break;
                case 211:
                    seed = 123;
                    break;
                case 212:
                    seed = 125;
                    break;
                case 213:
                    seed = 17;
                    break;
                case 214:
                    seed = 112;
                    break;
                case 215:
                    seed = 36;
                    break;
                case 216:
                    seed = 235;
                    break;
                case 217:
                    seed = 207;
                    break;
                case 218:
                    seed = 206;
                    break;
                case 219:
                    seed = 84;
                    break;
                case 220:
                    seed = 101;
                    break;
                case 221:
                    seed = 24;
                    break;
                case 222:
                    seed = 6;
                    break;
                case 223:
                    seed = 31;
                    break;
                case 224:
                    seed = 52;
                    break;
                case 225:
                    seed = 239;
                    break;
                case 226:
                    seed = 200;
                    break;
                case 227:
                    seed = 180;
                    break;
                case 228:
                    seed = 218;
                    break;
                case 229:
                    seed = 215;
                    break;
                case 230:
                    seed = 171;
                    break;
                case 231:
                    seed = 153;
                    break;
                case 232:
                    seed = 157;
                    break;
                case 233:
                    seed = 223;
                    break;
                case 234:
                    seed = 72;
                    break;
                case 235:
                    seed = 126;
                    break;
                case 236:
                    seed = 75;
                    break;
                case 237:
                    seed = 124;
                    break;
                case 238:
                    seed = 176;
                    break;
                case 239:
                    seed = 73;
                    break;
                case 240:
                    seed = 35;
                    break;
                case 241:
                    seed = 46;
                    break;
                case 242:
                    seed = 168;
                    break;
                case 243:
                    seed = 144;
                    break;
                case 244:
                    seed = 238;
                    break;
                case 245:
                    seed = 20;
                    break;
                case 246:
                    seed = 146;
                    break;
                case 247:
                    seed = 138;
                    break;
                case 248:
                    seed = 132;
                    break;
                case 249:
                    seed = 54;
                    break;
                case 250:
                    seed = 97;
                    break;
                case 251:
                    seed = 45;
                    break;
                case 252:
                    seed = 142;
                    break;
                case 253:
                    seed = 193;
                    break;
                case 254:
                    seed = 226;
            }

            // Subtracting the seed, then adding 256 to a negative result, keeps the key in 0 to
            // 255: a low byte of 10 with seed 38 gives -28, which becomes 228.
            int evenKey = (key & 255) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }

            // Masking to 16 bits and shifting by 8 takes the key's second byte, so the sign bits
            // of a negative key play no part.
            int oddKey = ((key & '\uffff') >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Even and odd positions use separate running keys, so the two interleaved halves
            // decode independently of each other.
            for (int position = 0; position < chars.length; ++position) {
                int parity = position % 2;
                char current = chars[position];
                if (parity == 0) {
                    chars[position] = (char) (current ^ evenKey);
                    // After each character the key is rotated right by 3 within 8 bits and XORed
                    // with the decoded character, so each output depends on the decoded characters
                    // before it in the same half; for a key of 1 the rotation alone yields 32.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 255;
                } else {
                    chars[position] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 255;
                }
            }

            // The decoded string is interned and stored, so later calls for this slot return the
            // same instance.
            decodedStrings[index] = (new String(chars)).intern();
        }

        return decodedStrings[index];
    }
}
