/*
 * Builds and runs a settings screen. When Flags.isActive() it lays out a two-column grid of option
 * widgets from a fixed list of keys, then six navigation buttons and a done button, after the
 * widgets of a shared panel. onEntryClicked (step 1) and onSlotSelected (step -1, GUI scale only)
 * pass buttons to performAction. performAction changes a value in the OptionStore and relabels the
 * button, lays the screen out again when the GUI scale changes, or saves options and opens a
 * sub-screen that gets this screen, the panel and the store. drawScreen sizes its framed region
 * from scrollOffset, which initButtons sets, and display strings come from a table built in the
 * static initializer and decoded on demand by decodeString.
 */
package unnamed;

import app.geometry.GoalUtil;
import net.sylafen.client.gui.Spinner;
import net.sylafen.client.widget.BaseWidget;
import net.sylafen.client.widget.IconButton2;
import net.sylafen.ui.Hud;
import net.sylafen.ui.Listener;
import net.sylafen.ui.RenderConstants;

import java.io.IOException;

/**
 * All widgets live in the inherited widgets list, which initButtons rebuilds from nothing on each
 * call; the class also registers as a Listener.
 */
public class SlotUtil extends MenuScreen2 implements Listener {
    /**
     * Screen shown when the done action (id 200) is handled; onEntryClicked can replace it with
     * mainPanel, so it is not fixed after construction.
     */
    private Screen parent;
    /**
     * Store whose values the option widgets show and performAction changes; the same instance is
     * handed to every sub-screen this screen opens, so they all share one option state.
     */
    private OptionStore clientContext;
    /**
     * Static and filled once in the static initializer; its order fixes each option's grid cell,
     * and a null entry is skipped but still uses up a cell.
     */
    private static LabelKey[] settingKeys;
    /**
     * Renders the widgets list each frame in drawScreen; it is created together with each
     * instance, wired to this screen and a fresh ScrollListListener.
     */
    private OptionsScrollList buttonManager = new OptionsScrollList(this, new ScrollListListener());
    /**
     * Y coordinate of the last grid row, set by initButtons and used by drawScreen for the bottom
     * of the framed region; the value 100 holds only until initButtons first runs.
     */
    private int scrollOffset = 100;
    /**
     * Shared panel whose widgets are put ahead of this screen's widgets. It is resized in
     * initButtons, sent IconButton2 clicks and passed to each sub-screen, and its runtime type
     * (SliderWidget or ToggleWidget) decides what drawScreen paints.
     */
    private final Spinner mainPanel;

    /**
     * Static helper that reads a field of the given button and uses no state of this screen.
     */
    public static int getLevel(Button button) {
        return button.width;
    }

    public static int getRowIndex(Button button) {
        return button.height;
    }

    /**
     * Follows info.entry to its name, so a null entry throws NullPointerException.
     */
    public static String getLabel(ServerInfo info){
        return info.entry.getName();
    }

    /**
     * Only stores the three collaborators; until initButtons runs, widgets holds nothing from this
     * screen and scrollOffset keeps its default.
     */
    public SlotUtil(Screen screen, Spinner panel, OptionStore store) {
        this.parent = (Screen)screen;
        this.clientContext = store;
        this.mainPanel = panel;
    }

    @Override
    public void initButtons() {
        // Clearing first keeps repeated calls from stacking duplicate widgets.
        this.widgets.clear();
        // The panel is sized for the current width and height before its widgets list is copied
        // into this screen's list.
        this.mainPanel.onSize(this.width, this.height);
        boolean bl;
        // The flag is read once per layout, so a change to it only takes effect at the next
        // initButtons call.
        bl = Flags.isActive();
        this.widgets.addAll(this.mainPanel.widgets);
        // i is the cell counter shared by the option loop and the fixed buttons, and its final
        // value sets scrollOffset; it stays 0 when the flag is off.
        int i = 0;
        if (bl) {
            for (; i < settingKeys.length; ++i) {
                LabelKey gameOption = settingKeys[i];
                // A null key leaves its cell empty, but i still advances, so later options keep
                // their positions.
                if (gameOption == null) continue;
                // Two columns 160 pixels apart, anchored 450 from the right edge, with rows 30
                // apart starting at y 36: for i = 3 the cell is x = width - 290, y = 66.
                int x = this.width - 450 + i % 2 * 160;
                int y = 36 + 30 * (i / 2);
                // isSlider() chooses between the two widget types; only the OptionSlider branch is
                // given the store's current display string at construction.
                if (gameOption.isSlider()) {
                    this.widgets.add(new OptionButton2(gameOption.getId(), x, y, gameOption));
                } else {
                    this.widgets.add(new OptionSlider(gameOption.getId(), x, y, gameOption, this.clientContext.getDisplayString(gameOption)));
                }
            }
            // The six fixed buttons continue the grid after the last option cell. With the 11 keys
            // they fill cells 11 to 16, and their ids are all 200 or above, so performAction never
            // treats them as options.
            this.widgets.add(new OptionButton(231, this.width - 450 + i % 2 * 160, 36 + 30 * (i / 2), ValueResolver.resolve(decodeString(-13987, 29074))));
            ++i;
            this.widgets.add(new OptionButton(202, this.width - 450 + i % 2 * 160, 36 + 30 * (i / 2), ValueResolver.resolve(decodeString(-13996, 17953))));
            ++i;
            this.widgets.add(new OptionButton(201, this.width - 450 + i % 2 * 160, 36 + 30 * (i / 2), ValueResolver.resolve(decodeString(-13989, -32528))));
            ++i;
            this.widgets.add(new OptionButton(212, this.width - 450 + i % 2 * 160, 36 + 30 * (i / 2), ValueResolver.resolve(decodeString(-13997, -7162))));
            ++i;
            this.widgets.add(new OptionButton(211, this.width - 450 + i % 2 * 160, 36 + 30 * (i / 2), ValueResolver.resolve(decodeString(-13998, -6800))));
            ++i;
            this.widgets.add(new OptionButton(222, this.width - 450 + i % 2 * 160, 36 + 30 * (i / 2), ValueResolver.resolve(decodeString(-14000, 13916))));
            ++i;
            // the done button starts on a fresh row
            if (i % 2 == 1) {
                ++i;
            }
            // The done button is 200 wide at width - 393, apart from the column positions; i >> 1
            // equals i / 2 since i is never negative. With 11 keys, i is 17 after the six buttons,
            // is raised to 18, and the button lands at y = 36 + 30 * 9 = 306.
            this.widgets.add(new BaseWidget(200, this.width - 393, 36 + 30 * (i >> 1), 200, 20, I18n.translate(decodeString(-13985, -13821), new Object[0])));
        }
        // Outside the if, so with the flag off scrollOffset becomes 36; with the 11 keys it
        // becomes 306, the done button's row.
        this.scrollOffset = (36 + 30 * (i >> 1));
    }

    @Override
    protected void onEntryClicked(Button button) throws IOException {
        // All clicks are ignored while the flag is blocked; performAction checks the same flag
        // again.
        boolean bl = Flags.isBlocked();
        if (bl) return;
        if (button instanceof IconButton2) {
            // An IconButton2 with id 3 becomes a done button. Its id is rewritten to 200 and
            // parent is pointed at mainPanel, so the id 200 branch in performAction saves and
            // shows the panel instead of the original parent. The new id stays on the button
            // object for later clicks.
            if (button.id == 3) {
                button.id = 200;
                this.parent = this.mainPanel;
            }
            // Every IconButton2 click is also passed to the panel, after any id rewrite, so the
            // panel sees id 200 for a rewritten button.
            this.mainPanel.renderOverlay(button);
        }
        // This path always steps an option by 1; onSlotSelected is the only path that steps by -1.
        this.performAction(button, 1);
    }

    @Override
    protected void onSlotSelected(Button button) {
        // Only the GUI scale option reacts here, matched by its enum ordinal against the button
        // id, and it is stepped by -1 so its value can also go down; every other button is
        // ignored.
        if (button.id == LabelKey.GUI_SCALE.ordinal()) {
            this.performAction(button, -1);
        }
    }

    private void performAction(Button button, int n) {
        boolean bl;
        // Returns on a blocked flag or a disabled button, so none of the branches below run for
        // those.
        if ((bl = Flags.isBlocked()) || bl || !button.enabled) return;
        // Read before any value changes so the check further down can detect a GUI scale change
        // caused by this click.
        int oldGuiScale = this.clientContext.guiScale;
        // Ids below 200 belong to option buttons, whose ids come from LabelKey.getId(); the
        // navigation and done buttons all use 200 or above.
        if (button.id < 200 && button instanceof OptionButton) {
            this.clientContext.setOptionValue(((OptionButton)button).getOption(), n);
            // Relabels after the change so the button shows the new value; fromId maps the button
            // id back to a key to fetch its display string.
            button.label = this.clientContext.getDisplayString(LabelKey.fromId(button.id));
        }
        // Saves before leaving so changes persist, then shows parent, which may be mainPanel after
        // the rewrite in onEntryClicked. No branch returns here, so the checks below still run
        // after displayScreen.
        if (button.id == 200) {
            this.minecraft.options.saveOptions();
            this.minecraft.displayScreen(this.parent);
        }
        // lay the screen out again when the GUI scale has changed
        if (this.clientContext.guiScale != oldGuiScale) {
            // The scaled size is recomputed from the client so resize lays this screen out for the
            // new scale rather than for the old width and height.
            ScaledResolution resolution = new ScaledResolution(this.minecraft);
            int scaledWidth = resolution.getScaledWidth();
            int scaledHeight = resolution.getScaledHeight();
            this.resize(this.minecraft, scaledWidth, scaledHeight);
        }
        // Each navigation branch works the same way: it saves the options, then opens a sub-screen
        // built with this screen, the shared panel and the store.
        if (button.id == 201) {
            this.minecraft.options.saveOptions();
            VideoSettingsScreen2 videoSettingsScreen = new VideoSettingsScreen2(this, this.mainPanel, this.clientContext);
            this.minecraft.displayScreen(videoSettingsScreen);
        }
        if (button.id == 202) {
            this.minecraft.options.saveOptions();
            VideoOptionsScreen videoOptionsScreen = new VideoOptionsScreen(this, this.mainPanel, this.clientContext);
            this.minecraft.displayScreen(videoOptionsScreen);
        }
        if (button.id == 211) {
            this.minecraft.options.saveOptions();
            ControlsScreen controlsScreen = new ControlsScreen(this, this.mainPanel, this.clientContext);
            this.minecraft.displayScreen(controlsScreen);
        }
        if (button.id == 212) {
            this.minecraft.options.saveOptions();
            VideoSettingsScreen videoSettingsScreen = new VideoSettingsScreen(this, this.mainPanel, this.clientContext);
            this.minecraft.displayScreen(videoSettingsScreen);
        }
        if (button.id == 222) {
            this.minecraft.options.saveOptions();
            SoundScreen screen = new SoundScreen(this, this.mainPanel, this.clientContext);
            this.minecraft.displayScreen(screen);
        }
        // Four settings are checked in order; the first that is on shows a title and message pair
        // and returns, so nothing is saved and no screen opens. Only when all four are off does it
        // save and open the GoalUtil screen.
        if (button.id == 231) {
            if (Settings.isAntialiasing() || Settings.isAntialiasingConfigured()) {
                Settings.showMessage(ValueResolver.resolve(decodeString(-13990, -27791)), ValueResolver.resolve(decodeString(-13992, 13342)));
                return;
            }
            if (Settings.isAnisotropicFiltering()) {
                Settings.showMessage(ValueResolver.resolve(decodeString(-13995, -32641)), ValueResolver.resolve(decodeString(-13993, -12832)));
                return;
            }
            if (Settings.isFastRender()) {
                Settings.showMessage(ValueResolver.resolve(decodeString(-13991, -6269)), ValueResolver.resolve(decodeString(-13994, 3880)));
                return;
            }
            if (Settings.getOptions().anaglyph) {
                Settings.showMessage(ValueResolver.resolve(decodeString(-13988, -6786)), ValueResolver.resolve(decodeString(-13986, 22470)));
                return;
            }
            this.minecraft.options.saveOptions();
            GoalUtil displayPowerFacts2 = new GoalUtil(this, this.mainPanel, this.clientContext);
            this.minecraft.displayScreen(displayPowerFacts2);
        }
    }

    @Override
    public void drawScreen(int n, int n2, float f) {
        // With the flag active the background, borders and a region sized by scrollOffset are
        // drawn, and the spinner shows for a ToggleWidget panel; with it inactive only a
        // SliderWidget panel gets the spinner.
        boolean bl = Flags.isActive();
        boolean showSpinner;
        if (bl) {
            // The background call is made only for a SliderWidget panel; other panel types get
            // borders without it.
            if (mainPanel instanceof SliderWidget) {
                Hud.drawWidget(width, height, RenderConstants.BACKGROUND);
            }
            Hud.drawBorders(width, height);
            // The bottom edge is scrollOffset + 30, 30 below the last grid row: 336 with the 11
            // keys. It only matches the grid after initButtons has set scrollOffset.
            Hud.drawCheckbox(width - 470, 25, width -120, scrollOffset + 30, false);
            showSpinner = mainPanel instanceof ToggleWidget;
        } else {
            showSpinner = mainPanel instanceof SliderWidget;
        }
        if (showSpinner) {
            // The spinner texture is bound only when the spinner will be drawn, before the block
            // that draws it.
            this.minecraft.getTextureManager().bindTexture(Spinner.font);
        }
        // runs once
        do {
            if (showSpinner) {
                // Drawn 15 from the left and 80 above the bottom edge, 70 by 70 pixels.
                Spinner.drawSpinner(15, this.height - 80, 70, 70);
            }
            // The base screen is drawn after the spinner, and buttonManager renders this screen's
            // widgets after both.
            super.drawScreen(n, n2, f);
            this.buttonManager.render(n, n2, this.widgets);
            showSpinner = true;
        } while (false);
    }

    /**
     * Holds the 15 entries built by the static initializer; decodeString turns one entry into a
     * display string, chosen by index.
     */
    private static final String[] stringTable;
    /**
     * Filled on demand, one slot per stringTable entry; a null slot means that entry has not been
     * decoded yet.
     */
    private static final String[] decodedCache;

    // Builds the encoded string table and the option list.
    static {
        // Fifteen slots, filled in order through n2 across two passes that use different keys.
        final String[] array = new String[15];
        int n2 = 0;
        String s = "";
        int length = "".length();
        // c is the length of the next segment. n starts at -1 and is raised before each substring,
        // so after a segment it steps past the char that held the next length.
        char c = '\u0016';
        int n = -1;
        int key = 119;
        boolean secondPart = false;
        while (true) {
            n++;
            final String substring = s.substring(n, n + c);
            final char[] charArray = substring.toCharArray();
            int j = 0;
            // Each char is XORed with the pass key combined with one of seven values chosen by
            // position mod 7, so the mask repeats every seven chars; positions 0 and 7 share one
            // mask.
            do {
                int n6;
                switch (j % 7) {
                    case 0: {
                        n6 = 113;
                        break;
                    }
                    case 1: {
                        n6 = 39;
                        break;
                    }
                    case 2: {
                        n6 = 93;
                        break;
                    }
                    case 3: {
                        n6 = 110;
                        break;
                    }
                    case 4: {
                        n6 = 107;
                        break;
                    }
                    case 5: {
                        n6 = 66;
                        break;
                    }
                    default: {
                        n6 = 120;
                        break;
                    }
                }
                charArray[j] = (char) (charArray[j] ^ (key ^ n6));
                j++;
            } while (j < charArray.length);
            // Interned so equal strings share one instance; n2 is never reset, so the second pass
            // keeps filling after the first pass's last slot.
            array[n2++] = new String(charArray).intern();
            // Moves past the segment; if data remains, the char there is the next length and the
            // loop goes on in the same pass.
            if ((n += c) < length) {
                c = s.charAt(n);
                continue;
            }
            // At the end of the data the loop stops after the second pass; after the first pass
            // the state is reset for the second pass with key 104.
            if (secondPart) {
                break;
            }
            secondPart = true;
            s = "";
            length = "".length();
            c = '\u0016';
            n = -1;
            key = 104;
        }
        stringTable = array;
        // Same size as stringTable, so each index has exactly one cache slot.
        decodedCache = new String[15];
        // Eleven keys, which the two-column layout in initButtons puts in rows 0 to 5 in this
        // order.
        settingKeys = new LabelKey[] { LabelKey.GRAPHICS, LabelKey.RENDER_DISTANCE, LabelKey.AMBIENT_OCCLUSION, LabelKey.FRAMERATE_LIMIT, LabelKey.AO_LEVEL, LabelKey.VIEW_BOBBING, LabelKey.GUI_SCALE, LabelKey.USE_VBO, LabelKey.GAMMA, LabelKey.DYNAMIC_LIGHTS, LabelKey.DYNAMIC_FOV };
    }

    /**
     * Decodes an entry of the string table and caches the result.
     */
    private static String decodeString(int a, int b) {
        // Only the first argument picks the table index, after an XOR with a fixed mask and
        // truncation to 16 bits; the result must lie in 0 to 14 or the array access throws. The
        // second argument only feeds the decoding keys.
        int key = (a ^ 0xffffc95e) & 0xffff;
        if (decodedCache[key] == null) {
            // Works on a copy of the chars, so the stored table entry is left unchanged.
            char[] iStrtemp = stringTable[key].toCharArray();
            int n1;

            // The low byte of the first char selects a base value from this table; a char above
            // 255 still selects by its low byte, and a byte without its own case falls to the
            // default.
            switch (iStrtemp[0] & 0xff) {
                case 0: {
                    n1 = 20;
                    break;
                }
                case 2: {
                    n1 = 162;
                    break;
                }
                case 1: {
                    n1 = 203;
                    break;
                }
                case 4: {
                    n1 = 194;
                    break;
                }
                case 3: {
                    n1 = 5;
                    break;
                }
                case 6: {
                    n1 = 43;
                    break;
                }
                case 5: {
                    n1 = 181;
                    break;
                }
                case 8: {
                    n1 = 182;
                    break;
                }
                case 7: {
                    n1 = 122;
                    break;
                }
                case 10: {
                    n1 = 57;
                    break;
                }
                case 9: {
                    n1 = 239;
                    break;
                }
                case 12: {
                    n1 = 73;
                    break;
                }
                case 11: {
                    n1 = 31;
                    break;
                }
                case 14: {
                    n1 = 251;
                    break;
                }
                case 13: {
                    n1 = 169;
                    break;
                }
                case 16: {
                    n1 = 216;
                    break;
                }
                case 15: {
                    n1 = 222;
                    break;
                }
                case 18: {
                    n1 = 48;
                    break;
                }
                case 17: {
                    n1 = 232;
                    break;
                }
                case 20: {
                    n1 = 119;
                    break;
                }
                case 19: {
                    n1 = 240;
                    break;
                }
                case 22: {
                    n1 = 109;
                    break;
                }
                case 21: {
                    n1 = 3;
                    break;
                }
                case 24: {
                    n1 = 38;
                    break;
                }
                case 23: {
                    n1 = 96;
                    break;
                }
                case 26: {
                    n1 = 94;
                    break;
                }
                case 25: {
                    n1 = 124;
                    break;
                }
                case 28: {
                    n1 = 215;
                    break;
                }
                case 27: {
                    n1 = 11;
                    break;
                }
                case 30: {
                    n1 = 0;
                    break;
                }
                case 29: {
                    n1 = 152;
                    break;
                }
                case 32: {
                    n1 = 126;
                    break;
                }
                case 31: {
                    n1 = 49;
                    break;
                }
                case 34: {
                    n1 = 224;
                    break;
                }
                case 33: {
                    n1 = 84;
                    break;
                }
                case 36: {
                    n1 = 246;
                    break;
                }
                case 35: {
                    n1 = 58;
                    break;
                }
                case 38: {
                    n1 = 53;
                    break;
                }
                case 37: {
                    n1 = 34;
                    break;
                }
                case 40: {
                    n1 = 154;
                    break;
                }
                case 39: {
                    n1 = 221;
                    break;
                }
                case 42: {
                    n1 = 158;
                    break;
                }
                case 41: {
                    n1 = 208;
                    break;
                }
                case 44: {
                    n1 = 118;
                    break;
                }
                case 43: {
                    n1 = 78;
                    break;
                }
                case 46: {
                    n1 = 148;
                    break;
                }
                case 45: {
                    n1 = 50;
                    break;
                }
                case 48: {
                    n1 = 188;
                    break;
                }
                case 47: {
                    n1 = 207;
                    break;
                }
                case 50: {
                    n1 = 71;
                    break;
                }
                case 49: {
                    n1 = 92;
                    break;
                }
                case 52: {
                    n1 = 12;
                    break;
                }
                case 51: {
                    n1 = 234;
                    break;
                }
                case 54: {
                    n1 = 89;
                    break;
                }
                case 53: {
                    n1 = 167;
                    break;
                }
                case 56: {
                    n1 = 28;
                    break;
                }
                case 55: {
                    n1 = 227;
                    break;
                }
                case 58: {
                    n1 = 200;
                    break;
                }
                case 57: {
                    n1 = 65;
                    break;
                }
                case 60: {
                    n1 = 202;
                    break;
                }
                case 59: {
                    n1 = 102;
                    break;
                }
                case 62: {
                    n1 = 231;
                    break;
                }
                case 61: {
                    n1 = 45;
                    break;
                }
                case 64: {
                    n1 = 153;
                    break;
                }
                case 63: {
                    n1 = 112;
                    break;
                }
                case 66: {
                    n1 = 229;
                    break;
                }
                case 65: {
                    n1 = 23;
                    break;
                }
                case 68: {
                    n1 = 134;
                    break;
                }
                case 67: {
                    n1 = 61;
                    break;
                }
                case 70: {
                    n1 = 211;
                    break;
                }
                case 69: {
                    n1 = 226;
                    break;
                }
                case 72: {
                    n1 = 230;
                    break;
                }
                case 71: {
                    n1 = 79;
                    break;
                }
                case 74: {
                    n1 = 225;
                    break;
                }
                case 73: {
                    n1 = 135;
                    break;
                }
                case 76: {
                    n1 = 189;
                    break;
                }
                case 75: {
                    n1 = 7;
                    break;
                }
                case 78: {
                    n1 = 13;
                    break;
                }
                case 77: {
                    n1 = 111;
                    break;
                }
                case 80: {
                    n1 = 170;
                    break;
                }
                case 79: {
                    n1 = 105;
                    break;
                }
                case 82: {
                    n1 = 156;
                    break;
                }
                case 81: {
                    n1 = 83;
                    break;
                }
                case 84: {
                    n1 = 139;
                    break;
                }
                case 83: {
                    n1 = 243;
                    break;
                }
                case 86: {
                    n1 = 113;
                    break;
                }
                case 85: {
                    n1 = 209;
                    break;
                }
                case 88: {
                    n1 = 33;
                    break;
                }
                case 87: {
                    n1 = 46;
                    break;
                }
                case 90: {
                    n1 = 244;
                    break;
                }
                case 89: {
                    n1 = 10;
                    break;
                }
                case 92: {
                    n1 = 21;
                    break;
                }
                case 91: {
                    n1 = 177;
                    break;
                }
                case 94: {
                    n1 = 214;
                    break;
                }
                case 93: {
                    n1 = 129;
                    break;
                }
                case 96: {
                    n1 = 36;
                    break;
                }
                case 95: {
                    n1 = 136;
                    break;
                }
                case 98: {
                    n1 = 32;
                    break;
                }
                case 97: {
                    n1 = 173;
                    break;
                }
                case 100: {
                    n1 = 199;
                    break;
                }
                case 99: {
                    n1 = 242;
                    break;
                }
                case 102: {
                    n1 = 98;
                    break;
                }
                case 101: {
                    n1 = 142;
                    break;
                }
                case 104: {
                    n1 = 254;
                    break;
                }
                case 103: {
                    n1 = 132;
                    break;
                }
                case 106: {
                    n1 = 81;
                    break;
                }
                case 105: {
                    n1 = 75;
                    break;
                }
                case 108: {
                    n1 = 99;
                    break;
                }
                case 107: {
                    n1 = 29;
                    break;
                }
                case 110: {
                    n1 = 24;
                    break;
                }
                case 109: {
                    n1 = 62;
                    break;
                }
                case 112: {
                    n1 = 68;
                    break;
                }
                case 111: {
                    n1 = 9;
                    break;
                }
                case 114: {
                    n1 = 47;
                    break;
                }
                case 113: {
                    n1 = 157;
                    break;
                }
                case 116: {
                    n1 = 19;
                    break;
                }
                case 115: {
                    n1 = 116;
                    break;
                }
                case 118: {
                    n1 = 145;
                    break;
                }
                case 117: {
                    n1 = 131;
                    break;
                }
                case 120: {
                    n1 = 249;
                    break;
                }
                case 119: {
                    n1 = 178;
                    break;
                }
                case 122: {
                    n1 = 17;
                    break;
                }
                case 121: {
                    n1 = 184;
                    break;
                }
                case 124: {
                    n1 = 44;
                    break;
                }
                case 123: {
                    n1 = 27;
                    break;
                }
                case 126: {
                    n1 = 40;
                    break;
                }
                case 125: {
                    n1 = 196;
                    break;
                }
                case 128: {
                    n1 = 74;
                    break;
                }
                case 127: {
                    n1 = 30;
                    break;
                }
                case 130: {
                    n1 = 67;
                    break;
                }
                case 129: {
                    n1 = 141;
                    break;
                }
                case 132: {
                    n1 = 241;
                    break;
                }
                case 131: {
                    n1 = 212;
                    break;
                }
                case 134: {
                    n1 = 25;
                    break;
                }
                case 133: {
                    n1 = 16;
                    break;
                }
                case 136: {
                    n1 = 69;
                    break;
                }
                case 135: {
                    n1 = 127;
                    break;
                }
                case 138: {
                    n1 = 138;
                    break;
                }
                case 137: {
                    n1 = 193;
                    break;
                }
                case 140: {
                    n1 = 35;
                    break;
                }
                case 139: {
                    n1 = 108;
                    break;
                }
                case 142: {
                    n1 = 114;
                    break;
                }
                case 141: {
                    n1 = 218;
                    break;
                }
                case 144: {
                    n1 = 14;
                    break;
                }
                case 143: {
                    n1 = 255;
                    break;
                }
                case 146: {
                    n1 = 41;
                    break;
                }
                case 145: {
                    n1 = 168;
                    break;
                }
                case 148: {
                    n1 = 198;
                    break;
                }
                case 147: {
                    n1 = 26;
                    break;
                }
                case 150: {
                    n1 = 37;
                    break;
                }
                case 149: {
                    n1 = 110;
                    break;
                }
                case 152: {
                    n1 = 237;
                    break;
                }
                case 151: {
                    n1 = 204;
                    break;
                }
                case 154: {
                    n1 = 123;
                    break;
                }
                case 153: {
                    n1 = 190;
                    break;
                }
                case 156: {
                    n1 = 125;
                    break;
                }
                case 155: {
                    n1 = 220;
                    break;
                }
                case 158: {
                    n1 = 205;
                    break;
                }
                case 157: {
                    n1 = 18;
                    break;
                }
                case 160: {
                    n1 = 60;
                    break;
                }
                case 159: {
                    n1 = 144;
                    break;
                }
                case 162: {
                    n1 = 117;
                    break;
                }
                case 161: {
                    n1 = 174;
                    break;
                }
                case 164: {
                    n1 = 201;
                    break;
                }
                case 163: {
                    n1 = 191;
                    break;
                }
                case 166: {
                    n1 = 100;
                    break;
                }
                case 165: {
                    n1 = 55;
                    break;
                }
                case 168: {
                    n1 = 97;
                    break;
                }
                case 167: {
                    n1 = 56;
                    break;
                }
                case 170: {
                    n1 = 166;
                    break;
                }
                case 169: {
                    n1 = 128;
                    break;
                }
                case 172: {
                    n1 = 210;
                    break;
                }
                case 171: {
                    n1 = 91;
                    break;
                }
                case 174: {
                    n1 = 22;
                    break;
                }
                case 173: {
                    n1 = 4;
                    break;
                }
                case 176: {
                    n1 = 59;
                    break;
                }
                case 175: {
                    n1 = 206;
                    break;
                }
                case 178: {
                    n1 = 247;
                    break;
                }
                case 177: {
                    n1 = 195;
                    break;
                }
                case 180: {
                    n1 = 187;
                    break;
                }
                case 179: {
                    n1 = 233;
                    break;
                }
                case 182: {
                    n1 = 160;
                    break;
                }
                case 181: {
                    n1 = 165;
                    break;
                }
                case 184: {
                    n1 = 163;
                    break;
                }
                case 183: {
                    n1 = 15;
                    break;
                }
                case 186: {
                    n1 = 175;
                    break;
                }
                case 185: {
                    n1 = 52;
                    break;
                }
                case 188: {
                    n1 = 51;
                    break;
                }
                case 187: {
                    n1 = 140;
                    break;
                }
                case 190: {
                    n1 = 185;
                    break;
                }
                case 189: {
                    n1 = 8;
                    break;
                }
                case 192: {
                    n1 = 147;
                    break;
                }
                case 191: {
                    n1 = 236;
                    break;
                }
                case 194: {
                    n1 = 150;
                    break;
                }
                case 193: {
                    n1 = 70;
                    break;
                }
                case 196: {
                    n1 = 82;
                    break;
                }
                case 195: {
                    n1 = 197;
                    break;
                }
                case 198: {
                    n1 = 133;
                    break;
                }
                case 197: {
                    n1 = 228;
                    break;
                }
                case 200: {
                    n1 = 219;
                    break;
                }
                case 199: {
                    n1 = 223;
                    break;
                }
                case 202: {
                    n1 = 161;
                    break;
                }
                case 201: {
                    n1 = 93;
                    break;
                }
                case 204: {
                    n1 = 179;
                    break;
                }
                case 203: {
                    n1 = 2;
                    break;
                }
                case 206: {
                    n1 = 252;
                    break;
                }
                case 205: {
                    n1 = 186;
                    break;
                }
                case 208: {
                    n1 = 180;
                    break;
                }
                case 207: {
                    n1 = 146;
                    break;
                }
                case 210: {
                    n1 = 90;
                    break;
                }
                case 209: {
                    n1 = 155;
                    break;
                }
                case 212: {
                    n1 = 39;
                    break;
                }
                case 211: {
                    n1 = 54;
                    break;
                }
                case 214: {
                    n1 = 172;
                    break;
                }
                case 213: {
                    n1 = 42;
                    break;
                }
                case 216: {
                    n1 = 85;
                    break;
                }
                case 215: {
                    n1 = 80;
                    break;
                }
                case 218: {
                    n1 = 72;
                    break;
                }
                case 217: {
                    n1 = 106;
                    break;
                }
                case 220: {
                    n1 = 238;
                    break;
                }
                case 219: {
                    n1 = 88;
                    break;
                }
                case 222: {
                    n1 = 103;
                    break;
                }
                case 221: {
                    n1 = 63;
                    break;
                }
                case 224: {
                    n1 = 248;
                    break;
                }
                case 223: {
                    n1 = 66;
                    break;
                }
                case 226: {
                    n1 = 143;
                    break;
                }
                case 225: {
                    n1 = 6;
                    break;
                }
                case 228: {
                    n1 = 245;
                    break;
                }
                case 227: {
                    n1 = 76;
                    break;
                }
                case 230: {
                    n1 = 64;
                    break;
                }
                case 229: {
                    n1 = 192;
                    break;
                }
                case 232: {
                    n1 = 104;
                    break;
                }
                case 231: {
                    n1 = 137;
                    break;
                }
                case 234: {
                    n1 = 87;
                    break;
                }
                case 233: {
                    n1 = 164;
                    break;
                }
                case 236: {
                    n1 = 217;
                    break;
                }
                case 235: {
                    n1 = 149;
                    break;
                }
                case 238: {
                    n1 = 151;
                    break;
                }
                case 237: {
                    n1 = 77;
                    break;
                }
                case 240: {
                    n1 = 107;
                    break;
                }
                case 239: {
                    n1 = 120;
                    break;
                }
                case 242: {
                    n1 = 1;
                    break;
                }
                case 241: {
                    n1 = 176;
                    break;
                }
                case 244: {
                    n1 = 171;
                    break;
                }
                case 243: {
                    n1 = 253;
                    break;
                }
                case 246: {
                    n1 = 101;
                    break;
                }
                case 245: {
                    n1 = 250;
                    break;
                }
                case 248: {
                    n1 = 130;
                    break;
                }
                case 247: {
                    n1 = 235;
                    break;
                }
                case 250: {
                    n1 = 159;
                    break;
                }
                case 249: {
                    n1 = 213;
                    break;
                }
                case 252: {
                    n1 = 121;
                    break;
                }
                case 251: {
                    n1 = 86;
                    break;
                }
                case 254: {
                    n1 = 95;
                    break;
                }
                case 253: {
                    n1 = 115;
                    break;
                }
                default: {
                    n1 = 183;
                }
            }

            int n2 = n1;

            // Two running keys come from the low and high bytes of b, each reduced by the base
            // value modulo 256 with the correction below: a byte of 10 with base 20 gives 10 - 20
            // + 256 = 246.
            int n3 = (b & 0xff) - n2;
            if (n3 < 0) {
                n3 += 256;
            }

            int n4 = ((b & 0xffff) >>> 8) - n2;
            if (n4 < 0) {
                n4 += 256;
            }

            // Even positions use the first key and odd positions the second, so the string is
            // decoded as two interleaved streams.
            for (int i = 0; i < iStrtemp.length; i++) {
                if (i % 2 == 0) {
                    iStrtemp[i] ^= n3;
                    // The key is rotated right by 3 within 8 bits and XORed with the char just
                    // decoded, so each char's key depends on all earlier chars of its stream;
                    // rotating 0x01 this way gives 0x20.
                    n3 = ((n3 >>> 3 | n3 << 5) ^ iStrtemp[i]) & 0xff;
                } else {
                    iStrtemp[i] ^= n4;
                    n4 = ((n4 >>> 3 | n4 << 5) ^ iStrtemp[i]) & 0xff;
                }
            }

            // Stored so later calls for the same index return this string without decoding again.
            decodedCache[key] = new String(iStrtemp).intern();
        }

        // Both paths return from the cache; the stored text depends on the b given on the first
        // call for that index, since later calls never read b.
        return decodedCache[key];
    }


}
