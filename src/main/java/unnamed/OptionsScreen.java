/*
 * Builds a controls options screen that lays out a back button, a reset-keys button and a
 * two-column grid of option buttons, and copies in the buttons of the container it was opened
 * from. Input goes one of two ways: while `selectedKeyBinding` is set, the next mouse click or key
 * press becomes that binding's new code and the selection is cleared; otherwise input goes to the
 * key-binding list, then to the button handlers. `init` must run before `updateScreen`,
 * `mouseReleased` or `drawScreen`, because it creates `keyBindingList` and `resetButton`. Button
 * labels come from a two-entry string table, which the static initializer unpacks and
 * `decryptString` decodes lazily and caches.
 */
package unnamed;

import java.io.IOException;

import net.sylafen.client.gui.Spinner;
import net.sylafen.client.widget.BaseWidget;
import net.sylafen.client.widget.IconButton2;
import net.sylafen.client.widget.ToggleButton;
import net.sylafen.ui.Hud;
import net.sylafen.ui.Listener;
import net.sylafen.ui.WidgetStyle;

public class OptionsScreen extends Screen implements Listener {

    /**
     * Options shown as buttons in the grid; their array order fixes each one's grid cell in
     * `init`.
     */
    private static final GameOption[] CONTROL_OPTIONS;
    /**
     * String table after the static initializer's per-position XOR pass; each entry still needs
     * `decryptString` with its key before use.
     */
    private static final String[] ENCRYPTED_STRINGS;
    /**
     * Per-index cache for `decryptString`; an entry stays null until it is first requested.
     */
    private static final String[] DECRYPTED_STRINGS;
    /**
     * Settings object that the option buttons change and that stores rebound key codes.
     */
    private final GameSettings options;
    /**
     * Screen this one was opened from; it supplies buttons that are copied into this screen, and
     * it receives icon-button clicks through `renderOverlay`.
     */
    private final Spinner container;
    /**
     * Binding waiting for a new key, set outside this class; while it is non-null, `mouseClicked`
     * and `keyPressed` consume the next input as its new code.
     */
    public KeyBinding selectedKeyBinding;
    /**
     * Time of the last keyboard rebind, taken from `GameClient.getSystemTime`; mouse rebinds leave
     * it unchanged.
     */
    public long keyPressTime;
    /**
     * Screen shown when the back action fires; it is not final because `actionPerformed` can
     * switch it to the container.
     */
    private Screen parent;
    private EntryListWidget keyBindingList;
    /**
     * Kept so `drawScreen` can enable it only while some binding differs from its default.
     */
    private Button resetButton;

    /**
     * Only stores references; no widgets exist until `init` runs.
     */
    public OptionsScreen(final Screen parent, final Spinner container, final GameSettings options) {
        this.parent = parent;
        this.options = options;
        this.container = container;
    }

    // Unpacks the string table: the first chunk is 17 chars long, every later one is preceded by its length.
    static {
        // Sized for exactly two entries, so the packed data must hold no more than two chunks or
        // the store into `strings` fails.
        String[] strings = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0011';
        // Starts at -1 so the first `++offset` reads from index 0; on later passes the same
        // increment steps past the length character read at the end of the loop.
        int offset = -1;

        while (true) {
            ++offset;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int i = 0;
            do {
                int mask;
                // The mask repeats every 7 positions and is XORed with 51 before use, e.g.
                // position 0 and position 7 both use 51 ^ 16 = 35.
                switch (i % 7) {
                    case 0:
                        mask = 16;
                        break;
                    case 1:
                        mask = 12;
                        break;
                    case 2:
                        mask = 59;
                        break;
                    case 3:
                        mask = 2;
                        break;
                    case 4:
                        mask = 13;
                        break;
                    case 5:
                        mask = 101;
                        break;
                    default:
                        mask = 107;
                        break;
                }

                chars[i] = (char) (chars[i] ^ (51 ^ mask));
                ++i;
            } while (i < chars.length);

            // Interned so that equal strings share one instance.
            strings[count++] = new String(chars).intern();
            // Moves the offset onto the character right after the chunk, which holds the next
            // chunk's length, or ends the loop once the data is used up.
            offset += chunkLength;
            if (offset >= packedLength) {
                break;
            }

            chunkLength = packed.charAt(offset);
        }

        ENCRYPTED_STRINGS = strings;
        DECRYPTED_STRINGS = new String[2];
        // Four options, which fill two rows of two in `init`.
        CONTROL_OPTIONS = new GameOption[]{GameOption.FIRST_CONTROL, GameOption.SECOND_CONTROL, GameOption.THIRD_CONTROL, GameOption.FOURTH_CONTROL};
    }

    @Override
    public void init() {
        // Cleared first because `init` can run more than once for the same screen, and each run
        // would otherwise add every button again.
        this.buttonList.clear();
        // The container is sized to this screen before its `buttonList` is copied, so the copied
        // buttons match the current width and height.
        this.container.onSize(this.width, this.height);
        this.buttonList.addAll(this.container.buttonList);
        // A new list is built on each `init`, so the list's own state does not carry over between
        // runs.
        this.keyBindingList = new EntryListWidget(this, this.client);
        // Back button, id 200, in the right-hand column (x = width / 2 + 5), 48 pixels above the
        // bottom edge.
        this.buttonList.add(new BaseWidget(200, this.width / 2 - 155 + 160, this.height - 48, 150, 20, I18n
                .translate(decryptString(14820, 30536), new Object[0])));
        // Reset button, id 201, in the left-hand column on the same row; it goes through
        // `addButton` so the returned widget can be kept.
        this.resetButton = this.addButton(new BaseWidget(201, this.width / 2 - 155, this.height - 48, 150, 20, I18n
                .translate(decryptString(14821, 21615), new Object[0])));
        // Grid position counter: `index % 2` picks the column 160 pixels apart and `index / 2`
        // picks the row 30 pixels apart, so indices 0 to 3 land at (width/2-155, 36), (width/2+5,
        // 36), (width/2-155, 66) and (width/2+5, 66).
        int index = 0;

        for (GameOption option : CONTROL_OPTIONS) {
            // Slider options get a `ToggleButton`; all other options get a `Button2` labelled with
            // the option's current text from the settings.
            if (option.isSlider()) {
                this.buttonList.add(new ToggleButton(option.getId(), this.width / 2 - 155 + index % 2 * 160, 36 + 30 * (index / 2), option));
            } else {
                this.buttonList.add(new Button2(option.getId(), this.width / 2 - 155 + index % 2 * 160, 36 + 30 * (index / 2), option, this.options.getOptionText(option)));
            }

            ++index;
        }
    }

    @Override
    public void updateScreen() throws IOException {
        super.updateScreen();
        // Gives the key-binding list its per-tick update after the base screen's update.
        this.keyBindingList.update();
    }

    @Override
    protected void actionPerformed(final Button button) throws IOException {
        // Icon buttons are handed to the container's `renderOverlay` before the id checks below
        // run.
        if (button instanceof IconButton2) {
            // Button 3 of the container closes this screen back to the container.
            if (button.id == 3) {
                // Rewriting the id sends this click into the id-200 branch below. The change is
                // made on the button object itself, so later clicks on it also count as 200.
                button.id = 200;
                this.parent = this.container;
            }

            this.container.renderOverlay(button);
        }

        // Shows `parent`, which is the container when the icon-button branch above has just
        // redirected it.
        if (button.id == 200) {
            this.client.displayScreen(this.parent);
        } else if (button.id == 201) {
            // Sets each binding in the client's settings back to its default code, then refreshes
            // the binding lookup so the new codes take effect.
            for (KeyBinding keyBinding : this.client.gameSettings.keyBindings) {
                keyBinding.setKeyCode(keyBinding.getDefaultKeyCode());
            }

            KeyBinding.resetKeyBindings();
        } else if (button.id < 100 && button instanceof Button2) {
            this.options.setOptionValue(((Button2) button).getOption(), 1);
            button.label = this.options.getOptionText(GameOption.byId(button.id));
        }
    }

    @Override
    protected void mouseClicked(final int x, final int y, final int mouseEvent) throws IOException {
        // A pending rebind takes the click: mouse buttons are stored as -100 plus the button
        // number, so left (0) becomes -100 and right (1) becomes -99. Returning early keeps the
        // click away from the list and the buttons.
        if (this.selectedKeyBinding != null) {
            this.options.setKeyCode(this.selectedKeyBinding, -100 + mouseEvent);
            this.selectedKeyBinding = null;
            KeyBinding.resetKeyBindings();
            return;
        }

        // Only the left button goes to the list; if the list handled the click, the buttons never
        // see it.
        if (mouseEvent == 0 && this.keyBindingList.mouseClicked(x, y, mouseEvent)) {
            return;
        }

        super.mouseClicked(x, y, mouseEvent);
    }

    @Override
    protected void mouseReleased(final int x, final int y, final int mouseButton) throws IOException {
        // Mirrors `mouseClicked`: a left-button release goes to the list first, and the base
        // handler runs only when the list did not take it.
        if (mouseButton == 0 && this.keyBindingList.mouseReleased(x, y, mouseButton)) {
            return;
        }

        super.mouseReleased(x, y, mouseButton);
    }

    @Override
    protected void keyPressed(final char character, final int keyCode) throws IOException {
        if (this.selectedKeyBinding != null) {
            // Key code 1 clears the binding to 0. Any other nonzero code is stored as is. A press
            // with code 0 but a positive character is stored as character + 256, e.g. 'a' (97)
            // becomes 353. When both are zero, the binding keeps its old code.
            if (keyCode == 1) {
                this.options.setKeyCode(this.selectedKeyBinding, 0);
            } else if (keyCode != 0) {
                this.options.setKeyCode(this.selectedKeyBinding, keyCode);
            } else if (character > 0) {
                this.options.setKeyCode(this.selectedKeyBinding, character + 256);
            }

            // The selection is cleared in every case above, so each pending rebind consumes
            // exactly one key press.
            this.selectedKeyBinding = null;
            this.keyPressTime = GameClient.getSystemTime();
            // Refreshes the binding lookup after the code change; the early return keeps the key
            // press away from the base handler.
            KeyBinding.resetKeyBindings();
            return;
        }

        super.keyPressed(character, keyCode);
    }

    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        // The full background widget is drawn only when the container is a `ConfirmScreen`.
        if (this.container instanceof ConfirmScreen) {
            Hud.drawWidget(this.width, this.height, WidgetStyle.STANDARD);
        }

        Hud.drawBorders(this.width, this.height);
        Hud.drawCheckbox(120, 25, this.width - 120, this.height - 18, false);
        // The spinner is drawn only for a `LoginScreen` container: 70 by 70 pixels at x 15, 80
        // pixels above the bottom edge, after its texture is bound.
        if (this.container instanceof LoginScreen) {
            this.client.getTextureManager().bindTexture(Spinner.font);
            Spinner.drawSpinner(15, this.height - 80, 70, 70);
        }

        // The list is drawn before `super.drawScreen`, so the buttons appear on top of it.
        this.keyBindingList.drawScrollbar(mouseX, mouseY, partialTicks);

        // The reset button is only enabled once a key differs from its default.
        boolean modified = false;
        // Scans until the first binding whose code differs from its default; one such binding is
        // enough to enable the reset button.
        for (KeyBinding keyBinding : this.options.keyBindings) {
            if (keyBinding.getKeyCode() != keyBinding.getDefaultKeyCode()) {
                modified = true;
                break;
            }
        }

        // Set before the base screen draws the buttons, so the reset button shows the state of
        // this frame.
        this.resetButton.enabled = modified;
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    // Decrypts an entry of the string table once and caches it.
    private static String decryptString(int id, int key) {
        // Maps the id to a table index with XOR, e.g. 14820 gives 1 and 14821 gives 0; an id that
        // maps past the table's two entries fails on the array access.
        int index = (id ^ 14821) & '\uffff';
        if (DECRYPTED_STRINGS[index] == null) {
            char[] chars = ENCRYPTED_STRINGS[index].toCharArray();
            int seed;
            // The seed comes from a 256-entry table indexed by the low byte of the entry's first
            // character; the `default` branch covers only 255.
            switch (chars[0] & 255) {
                case 0:
                    seed = 12;
                    break;
                case 1:
                    seed = 226;
                    break;
                case 2:
                    seed = 239;
                    break;
                case 3:
                    seed = 78;
                    break;
                case 4:
                    seed = 54;
                    break;
                case 5:
                    seed = 224;
                    break;
                case 6:
                    seed = 223;
                    break;
                case 7:
                    seed = 125;
                    break;
                case 8:
                    seed = 138;
                    break;
                case 9:
                    seed = 171;
                    break;
                case 10:
                    seed = 41;
                    break;
                case 11:
                    seed = 6;
                    break;
                case 12:
                    seed = 118;
                    break;
                case 13:
                    seed = 24;
                    break;
                case 14:
                    seed = 40;
                    break;
                case 15:
                    seed = 8;
                    break;
                case 16:
                    seed = 169;
                    break;
                case 17:
                    seed = 236;
                    break;
                case 18:
                    seed = 146;
                    break;
                case 19:
                    seed = 42;
                    break;
                case 20:
                    seed = 60;
                    break;
                case 21:
                    seed = 246;
                    break;
                case 22:
                    seed = 18;
                    break;
                case 23:
                    seed = 94;
                    break;
                case 24:
                    seed = 176;
                    break;
                case 25:
                    seed = 80;
                    break;
                case 26:
                    seed = 82;
                    break;
                case 27:
                    seed = 70;
                    break;
                case 28:
                    seed = 61;
                    break;
                case 29:
                    seed = 86;
                    break;
                case 30:
                    seed = 28;
                    break;
                case 31:
                    seed = 110;
                    break;
                case 32:
                    seed = 227;
                    break;
                case 33:
                    seed = 35;
                    break;
                case 34:
                    seed = 255;
                    break;
                case 35:
                    seed = 10;
                    break;
                case 36:
                    seed = 165;
                    break;
                case 37:
                    seed = 140;
                    break;
                case 38:
                    seed = 72;
                    break;
                case 39:
                    seed = 124;
                    break;
                case 40:
                    seed = 16;
                    break;
                case 41:
                    seed = 58;
                    break;
                case 42:
                    seed = 79;
                    break;
                case 43:
                    seed = 218;
                    break;
                case 44:
                    seed = 204;
                    break;
                case 45:
                    seed = 149;
                    break;
                case 46:
                    seed = 128;
                    break;
                case 47:
                    seed = 235;
                    break;
                case 48:
                    seed = 130;
                    break;
                case 49:
                    seed = 142;
                    break;
                case 50:
                    seed = 156;
                    break;
                case 51:
                    seed = 74;
                    break;
                case 52:
                    seed = 15;
                    break;
                case 53:
                    seed = 194;
                    break;
                case 54:
                    seed = 183;
                    break;
                case 55:
                    seed = 181;
                    break;
                case 56:
                    seed = 234;
                    break;
                case 57:
                    seed = 95;
                    break;
                case 58:
                    seed = 152;
                    break;
                case 59:
                    seed = 21;
                    break;
                case 60:
                    seed = 119;
                    break;
                case 61:
                    seed = 144;
                    break;
                case 62:
                    seed = 37;
                    break;
                case 63:
                    seed = 3;
                    break;
                case 64:
                    seed = 117;
                    break;
                case 65:
                    seed = 0;
                    break;
                case 66:
                    seed = 96;
                    break;
                case 67:
                    seed = 1;
                    break;
                case 68:
                    seed = 99;
                    break;
                case 69:
                    seed = 89;
                    break;
                case 70:
                    seed = 133;
                    break;
                case 71:
                    seed = 160;
                    break;
                case 72:
                    seed = 208;
                    break;
                case 73:
                    seed = 187;
                    break;
                case 74:
                    seed = 186;
                    break;
                case 75:
                    seed = 5;
                    break;
                case 76:
                    seed = 214;
                    break;
                case 77:
                    seed = 65;
                    break;
                case 78:
                    seed = 145;
                    break;
                case 79:
                    seed = 159;
                    break;
                case 80:
                    seed = 202;
                    break;
                case 81:
                    seed = 168;
                    break;
                case 82:
                    seed = 164;
                    break;
                case 83:
                    seed = 251;
                    break;
                case 84:
                    seed = 180;
                    break;
                case 85:
                    seed = 155;
                    break;
                case 86:
                    seed = 52;
                    break;
                case 87:
                    seed = 166;
                    break;
                case 88:
                    seed = 105;
                    break;
                case 89:
                    seed = 34;
                    break;
                case 90:
                    seed = 253;
                    break;
                case 91:
                    seed = 4;
                    break;
                case 92:
                    seed = 137;
                    break;
                case 93:
                    seed = 201;
                    break;
                case 94:
                    seed = 247;
                    break;
                case 95:
                    seed = 211;
                    break;
                case 96:
                    seed = 207;
                    break;
                case 97:
                    seed = 103;
                    break;
                case 98:
                    seed = 56;
                    break;
                case 99:
                    seed = 217;
                    break;
                case 100:
                    seed = 129;
                    break;
                case 101:
                    seed = 245;
                    break;
                case 102:
                    seed = 92;
                    break;
                case 103:
                    seed = 221;
                    break;
                case 104:
                    seed = 112;
                    break;
                case 105:
                    seed = 153;
                    break;
                case 106:
                    seed = 192;
                    break;
                case 107:
                    seed = 158;
                    break;
                case 108:
                    seed = 67;
                    break;
                case 109:
                    seed = 250;
                    break;
                case 110:
                    seed = 161;
                    break;
                case 111:
                    seed = 109;
                    break;
                case 112:
                    seed = 2;
                    break;
                case 113:
                    seed = 178;
                    break;
                case 114:
                    seed = 71;
                    break;
                case 115:
                    seed = 73;
                    break;
                case 116:
                    seed = 19;
                    break;
                case 117:
                    seed = 191;
                    break;
                case 118:
                    seed = 50;
                    break;
                case 119:
                    seed = 114;
                    break;
                case 120:
                    seed = 57;
                    break;
                case 121:
                    seed = 31;
                    break;
                case 122:
                    seed = 33;
                    break;
                case 123:
                    seed = 63;
                    break;
                case 124:
                    seed = 229;
                    break;
                case 125:
                    seed = 148;
                    break;
                case 126:
                    seed = 203;
                    break;
                case 127:
                    seed = 170;
                    break;
                case 128:
                    seed = 97;
                    break;
                case 129:
                    seed = 231;
                    break;
                case 130:
                    seed = 248;
                    break;
                case 131:
                    seed = 126;
                    break;
                case 132:
                    seed = 51;
                    break;
                case 133:
                    seed = 123;
                    break;
                case 134:
                    seed = 46;
                    break;
                case 135:
                    seed = 39;
                    break;
                case 136:
                    seed = 20;
                    break;
                case 137:
                    seed = 197;
                    break;
                case 138:
                    seed = 167;
                    break;
                case 139:
                    seed = 172;
                    break;
                case 140:
                    seed = 101;
                    break;
                case 141:
                    seed = 106;
                    break;
                case 142:
                    seed = 213;
                    break;
                case 143:
                    seed = 87;
                    break;
                case 144:
                    seed = 182;
                    break;
                case 145:
                    seed = 66;
                    break;
                case 146:
                    seed = 252;
                    break;
                case 147:
                    seed = 121;
                    break;
                case 148:
                    seed = 225;
                    break;
                case 149:
                    seed = 107;
                    break;
                case 150:
                    seed = 83;
                    break;
                case 151:
                    seed = 25;
                    break;
                case 152:
                    seed = 7;
                    break;
                case 153:
                    seed = 209;
                    break;
                case 154:
                    seed = 174;
                    break;
                case 155:
                    seed = 157;
                    break;
                case 156:
                    seed = 220;
                    break;
                case 157:
                    seed = 219;
                    break;
                case 158:
                    seed = 26;
                    break;
                case 159:
                    seed = 132;
                    break;
                case 160:
                    seed = 189;
                    break;
                case 161:
                    seed = 11;
                    break;
                case 162:
                    seed = 143;
                    break;
                case 163:
                    seed = 163;
                    break;
                case 164:
                    seed = 100;
                    break;
                case 165:
                    seed = 241;
                    break;
                case 166:
                    seed = 139;
                    break;
                case 167:
                    seed = 240;
                    break;
                case 168:
                    seed = 77;
                    break;
                case 169:
                    seed = 228;
                    break;
                case 170:
                    seed = 193;
                    break;
                case 171:
                    seed = 205;
                    break;
                case 172:
                    seed = 210;
                    break;
                case 173:
                    seed = 81;
                    break;
                case 174:
                    seed = 238;
                    break;
                case 175:
                    seed = 45;
                    break;
                case 176:
                    seed = 88;
                    break;
                case 177:
                    seed = 215;
                    break;
                case 178:
                    seed = 48;
                    break;
                case 179:
                    seed = 185;
                    break;
                case 180:
                    seed = 120;
                    break;
                case 181:
                    seed = 102;
                    break;
                case 182:
                    seed = 47;
                    break;
                case 183:
                    seed = 151;
                    break;
                case 184:
                    seed = 64;
                    break;
                case 185:
                    seed = 230;
                    break;
                case 186:
                    seed = 59;
                    break;
                case 187:
                    seed = 90;
                    break;
                case 188:
                    seed = 237;
                    break;
                case 189:
                    seed = 195;
                    break;
                case 190:
                    seed = 116;
                    break;
                case 191:
                    seed = 113;
                    break;
                case 192:
                    seed = 62;
                    break;
                case 193:
                    seed = 98;
                    break;
                case 194:
                    seed = 69;
                    break;
                case 195:
                    seed = 222;
                    break;
                case 196:
                    seed = 198;
                    break;
                case 197:
                    seed = 9;
                    break;
                case 198:
                    seed = 244;
                    break;
                case 199:
                    seed = 14;
                    break;
                case 200:
                    seed = 115;
                    break;
                case 201:
                    seed = 49;
                    break;
                case 202:
                    seed = 136;
                    break;
                case 203:
                    seed = 173;
                    break;
                case 204:
                    seed = 242;
                    break;
                case 205:
                    seed = 32;
                    break;
                case 206:
                    seed = 243;
                    break;
                case 207:
                    seed = 233;
                    break;
                case 208:
                    seed = 36;
                    break;
                case 209:
                    seed = 249;
                    break;
                case 210:
                    seed = 212;
                    break;
                case 211:
                    seed = 53;
                    break;
                case 212:
                    seed = 22;
                    break;
                case 213:
                    seed = 147;
                    break;
                case 214:
                    seed = 200;
                    break;
                case 215:
                    seed = 111;
                    break;
                case 216:
                    seed = 134;
                    break;
                case 217:
                    seed = 68;
                    break;
                case 218:
                    seed = 84;
                    break;
                case 219:
                    seed = 206;
                    break;
                case 220:
                    seed = 254;
                    break;
                case 221:
                    seed = 75;
                    break;
                case 222:
                    seed = 44;
                    break;
                case 223:
                    seed = 27;
                    break;
                case 224:
                    seed = 179;
                    break;
                case 225:
                    seed = 135;
                    break;
                case 226:
                    seed = 13;
                    break;
                case 227:
                    seed = 216;
                    break;
                case 228:
                    seed = 85;
                    break;
                case 229:
                    seed = 38;
                    break;
                case 230:
                    seed = 199;
                    break;
                case 231:
                    seed = 177;
                    break;
                case 232:
                    seed = 131;
                    break;
                case 233:
                    seed = 43;
                    break;
                case 234:
                    seed = 93;
                    break;
                case 235:
                    seed = 175;
                    break;
                case 236:
                    seed = 162;
                    break;
                case 237:
                    seed = 55;
                    break;
                case 238:
                    seed = 127;
                    break;
                case 239:
                    seed = 141;
                    break;
                case 240:
                    seed = 190;
                    break;
                case 241:
                    seed = 122;
                    break;
                case 242:
                    seed = 76;
                    break;
                case 243:
                    seed = 154;
                    break;
                case 244:
                    seed = 91;
                    break;
                case 245:
                    seed = 150;
                    break;
                case 246:
                    seed = 108;
                    break;
                case 247:
                    seed = 23;
                    break;
                case 248:
                    seed = 17;
                    break;
                case 249:
                    seed = 196;
                    break;
                case 250:
                    seed = 29;
                    break;
                case 251:
                    seed = 30;
                    break;
                case 252:
                    seed = 232;
                    break;
                case 253:
                    seed = 188;
                    break;
                case 254:
                    seed = 184;
                    break;
                default:
                    seed = 104;
            }

            // The even-position key starts as the low byte of `key` minus the seed, wrapped into 0
            // to 255, e.g. low byte 5 with seed 12 gives -7 + 256 = 249.
            int evenKey = (key & 255) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }

            // The odd-position key starts the same way from bits 8 to 15 of `key`.
            int oddKey = ((key & '\uffff') >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Even and odd positions use separate keys. After each character, its key is rotated
            // right by 3 within 8 bits and XORed with the character just produced (rotating 1
            // gives 32, rotating 8 gives 1). Each output therefore depends on every earlier one at
            // the same parity, so the characters must be processed in order.
            for (int i = 0; i < chars.length; ++i) {
                char current = chars[i];
                if (i % 2 == 0) {
                    chars[i] = (char) (current ^ evenKey);
                    evenKey = (evenKey >>> 3 | evenKey << 5) ^ chars[i];
                    evenKey &= 255;
                } else {
                    chars[i] = (char) (current ^ oddKey);
                    oddKey = (oddKey >>> 3 | oddKey << 5) ^ chars[i];
                    oddKey &= 255;
                }
            }

            // Interned and cached, so later calls for the same id return the stored string without
            // decoding it again.
            DECRYPTED_STRINGS[index] = new String(chars).intern();
        }

        return DECRYPTED_STRINGS[index];
    }
}
