/*
 * Runs a two-column pack picker: the left column holds entries the save handler knows but has not
 * activated, and the right column holds the active ones. Confirming writes the right column back
 * to the handler and to the game settings, saves them and reloads resources. initGui builds both
 * backing lists in numbered stages and wraps each in a scroll list. onUpdate and drawPanels pass
 * input to those scroll lists, and drawScreen paints them. The entries and selected lists are
 * shared state that entry objects reach through getListFor, getEntries and getSelected, while
 * markDismissed decides whether initGui keeps them and whether confirming commits them.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import net.sylafen.client.gui.Spinner;
import net.sylafen.client.widget.IconButton2;
import net.sylafen.ui.Hud;
import net.sylafen.ui.Listener;
import net.sylafen.ui.WidgetStyle;

/**
 * Screen subclass that also implements Listener; initGui has to run before onUpdate, drawPanels or
 * drawScreen, because those use the scroll lists it creates.
 */
public class PackSelectScreen extends Screen implements Listener {

    /**
     * Screen shown again when button 200 is handled; an IconButton2 with id 3 replaces it with the
     * controller before that happens.
     */
    private Screen previousScreen;
    /**
     * Backing list of the left column, holding AbstractListEntry objects for packs that are known
     * but not active; initGui creates it anew in the stage 0 path unless markDismissed has been
     * called.
     */
    private List entries;
    /**
     * Backing list of the right column; applyChanges reads it from top to bottom and reverses the
     * result, undoing the reversal made when it was filled.
     */
    private List selected;
    /**
     * Left column scroll list, built in stage 1 of initGui and then given input in onUpdate,
     * clicks in drawPanels and drawing in drawScreen.
     */
    private ScrollList leftList;
    private SecondaryScrollList rightList;
    /**
     * Starts false and only markDismissed sets it; once true, initGui reuses the current lists
     * instead of reloading them, and button 200 writes the selection back before leaving.
     */
    private boolean dismissed;
    /**
     * Resized and asked for its buttons on each initGui, handed IconButton2 clicks, and its
     * runtime type picks the extra art drawn in drawScreen.
     */
    private final Spinner controller;

    /**
     * Stores references only; no lists or scroll lists exist until initGui runs.
     */
    public PackSelectScreen(Screen previousScreen, Spinner controller) {
        this.previousScreen = previousScreen;
        this.controller = controller;
    }

    @Override
    public void initGui() {
        // Clearing first keeps a repeated initGui from adding the controller buttons and buttons 2
        // and 200 a second time.
        buttons.clear();

        // With this flag true, the stage loop below runs from stage 0 or 1 through to stage 2 and
        // returns after that single pass.
        boolean flag = Flags.enabled();

        this.controller.onSize(width, height);
        // Controller buttons are added before this screen's own, so they come first in the button
        // list.
        buttons.addAll(this.controller.buttons);

        // Button 2 opens the save handler's folder and button 200 confirms and leaves; both sit 48
        // pixels above the bottom on either side of centre, so at width 854 and height 480 they
        // start at x 273 and 431, y 432. Labels come from the string table and are translated.
        buttons.add(new Button2(2, width / 2 - 154, height - 48, I18n.translate(lookupString(-22388, 30199), new Object[0])));
        buttons.add(new Button2(200, width / 2 + 4, height - 48, I18n.translate(lookupString(-22387, -7962), new Object[0])));

        // 0 = fill the entry lists, 1 = build the scroll lists, 2 = finish
        int stage;
        if (!flag) {
            stage = 2;
        } else if (dismissed) {
            stage = 1;
        } else {
            // Fresh lists are created only here, so a first initGui starts from what the save
            // handler reports.
            entries = Lists.newArrayList();
            selected = Lists.newArrayList();
            stage = 0;
        }

        // Each pass runs one stage; continue stages re-enters the switch with the new stage value,
        // and the unlabeled continue in case 1 does the same, because continue passes over the
        // switch and targets the enclosing loop.
        stages:
        while (true) {
            fill:
            switch (stage) {
                case 0: {
                    final SaveHandler manager = minecraft.getSaveHandler();
                    manager.refresh();
                    // Known-but-inactive entries are found by copying getAll and removing
                    // everything in getActive, which relies on equals matching between the two;
                    // all = A, B, C, D with active = B, D leaves A and C for the left column.
                    // Guava's newArrayList makes a new list, so removeAll leaves the handler's own
                    // list alone.
                    List list = Lists.newArrayList(manager.getAll());
                    list.removeAll(manager.getActive());

                    // Each inactive entry is wrapped with this screen as its owner and appended in
                    // getAll order.
                    for (SaveEntry2 save1 : (List<SaveEntry2>) list) {
                        this.entries.add(new SettingsBackedEntry(this, save1));
                        if (!flag) {
                            break fill;
                        }
                    }

                    // A non-null server entry makes the loop below put one item wrapping
                    // getServerPack() at the top of the right column before the active entries.
                    final SaveEntry2 currentInstance = manager.getServerEntry();

                    // the server entry goes first, then the active entries in reverse order
                    List list1 = currentInstance == null ? null : this.selected;
                    // addActive starts true when there is no server entry, so the loop goes
                    // straight to the active entries and the null list1 is replaced before any
                    // use.
                    boolean addActive = currentInstance == null;
                    while (true) {
                        if (addActive) {
                            // Lists.reverse gives a reversed view, so with active = B, D the right
                            // column shows D then B; applyChanges reverses again before calling
                            // setActive.
                            list1 = Lists.reverse(manager.getActive());
                            if (flag) {
                                for (SaveEntry2 saveentry : (List<SaveEntry2>) list1) {
                                    selected.add(new SettingsBackedEntry(this, saveentry));
                                }

                                // The NewEntryItem goes in last, below all active entries; setting
                                // stage 1 and re-entering the outer loop is how this inner loop
                                // ends when the flag is true.
                                selected.add(new NewEntryItem(this));
                                stage = 1;
                                continue stages;
                            }
                            addActive = false;
                            continue;
                        }
                        // With a server entry, the first pass gets here with list1 pointing at the
                        // selected list; setting addActive sends the next pass to the active
                        // entries.
                        list1.add(new ListEntryItem(this, manager.getServerPack()));
                        addActive = true;
                    }
                }
                case 1:
                    // Both columns are 200 pixels wide and as tall as the screen, wrapping the
                    // entries and selected lists from stage 0 or kept from an earlier initGui.
                    leftList = new ScrollList(this.minecraft, 200, this.height, entries);
                    // The left column ends 4 pixels left of centre and the right column starts 4
                    // pixels right of it, leaving an 8-pixel gap: at width 854 the columns span
                    // 223 to 423 and 431 to 631.
                    leftList.setLeft(this.width / 2 - 4 - 200);
                    // setScrollButtons receives ids 7 and 8 here, and the right column receives
                    // the same pair in the default case.
                    leftList.setScrollButtons(7, 8);
                    rightList = new SecondaryScrollList(this.minecraft, 200, this.height, selected);
                    rightList.setLeft(this.width / 2 + 4);
                    stage = 2;
                    continue;
                default:
                    // Stage 2 uses rightList, so it relies on stage 1 having run in this or an
                    // earlier initGui.
                    rightList.setScrollButtons(7, 8);
                    break;
            }
            // With the flag true, initGui ends here after the stage 2 pass.
            if (flag) {
                return;
            }
            stage = 0;
        }
    }

    @Override
    public void onUpdate() throws IOException {
        super.onUpdate();
        // Input goes to the right column before the left, after the base class update has run.
        rightList.handleInput();
        leftList.handleInput();
    }

    /**
     * Membership uses contains, so the result follows the entries' equals; an entry held in the
     * left column returns false.
     */
    public boolean isSelected(AbstractListEntry entry) {
        return selected.contains(entry);
    }

    /**
     * Tells an entry which backing list holds it: the selected list if it is there, else entries;
     * when Flags.disabled() is true the answer is entries regardless of membership.
     */
    public List getListFor(AbstractListEntry entry) {
        boolean flag = Flags.disabled();

        return flag ? entries : (isSelected(entry) ? selected : entries);
    }

    public List getEntries() {
        return entries;
    }

    public List getSelected() {
        return selected;
    }

    /**
     * Handles a pressed button: disabled buttons are ignored, IconButton2 clicks go to the
     * controller, button 2 opens the save folder, and button 200 commits the selection if
     * dismissed and then shows previousScreen.
     */
    @Override
    protected void applyChanges(Button button) throws IOException {
        boolean flag1 = Flags.enabled();

        // enabled is read before the id rewrite below touches the button, and a false value stops
        // handling at the later check.
        boolean flag = button.enabled;

        if (!flag1) {
            // this branch never leaves
            while (true) {
                previousScreen = controller;
            }
        }

        if (!flag) {
            return;
        }

        if (button instanceof IconButton2) {
            // Rewriting id 3 to 200 makes the same click fall into the button 200 branch further
            // down, so after the controller handles it this screen commits if dismissed and then
            // shows the controller, which has just become previousScreen.
            if (button.id == 3) {
                button.id = 200;
                previousScreen = controller;
            }
            // The controller sees the button after any id rewrite, so an id 3 click reaches it as
            // id 200.
            controller.handleAction(button);
        }

        if (button.id == 2) {
            File folder = minecraft.getSaveHandler().getDirectory();
            // Opens the directory the save handler reports and leaves this screen in place.
            FolderOpener.open(folder);
        } else if (button.id == 200) {
            // Without markDismissed nothing is written: the handler and settings stay as they were
            // and the screen just closes.
            if (this.dismissed) {
                final List list = Lists.newArrayList();
                Iterator iter = selected.iterator();

                while (iter.hasNext()) {
                    final AbstractListEntry listentry = (AbstractListEntry) iter.next();

                    // Only SettingsBackedEntry items supply settings here; any other entry type in
                    // selected is left out of the new active list.
                    if (listentry instanceof SettingsBackedEntry) {
                        list.add(((SettingsBackedEntry) listentry).getSettings());
                    }
                }

                // selected holds the active entries reversed, so reversing the collected list
                // restores handler order: a right column of D then B gives B, D for setActive.
                Collections.reverse(list);
                minecraft.getSaveHandler().setActive(list);
                // Both name lists are emptied before refilling, so a pack moved out of the right
                // column does not stay recorded.
                this.minecraft.settings.packs.clear();
                this.minecraft.settings.incompatiblePacks.clear();
                iter = list.iterator();

                while (iter.hasNext()) {
                    SaveEntry2 saveentry = (SaveEntry2) iter.next();
                    this.minecraft.settings.packs.add(saveentry.getName());
                    // Each active pack's name goes into packs; one whose getFormat() is not 3 also
                    // goes into incompatiblePacks, so a format 2 pack appears in both lists.
                    if (saveentry.getFormat() != 3) {
                        this.minecraft.settings.incompatiblePacks.add(saveentry.getName());
                    }
                }

                // Settings are saved after both lists are rebuilt and before resources reload.
                this.minecraft.settings.save();
                this.minecraft.reloadResources();
            }

            // Reached on every enabled button 200 press, committed or not, so this button leaves
            // the screen either way.
            minecraft.displayScreen(previousScreen);
        }
    }

    /**
     * The three values reach each scroll list in the order they arrive, left column first, after
     * the base class has handled them.
     */
    @Override
    protected void drawPanels(int mouseY, int mouseX, int dt) throws IOException {
        super.drawPanels(mouseY, mouseX, dt);
        leftList.handleClick(mouseY, mouseX, dt);
        rightList.handleClick(mouseY, mouseX, dt);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int button) {
        super.mouseClicked(mouseX, mouseY, button);
    }

    /**
     * Paints background art chosen by the flag and the controller type, then the optional spinner,
     * then both columns, then the base screen's content.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        boolean flag = Flags.enabled();

        // A ConfirmScreen controller gets the standard widget behind everything when the flag is
        // true, and decides whether the spinner shows when the flag is false.
        boolean flag1 = controller instanceof ConfirmScreen;

        boolean showSpinner;
        if (flag) {
            if (flag1) {
                Hud.drawWidget(this.width, this.height, WidgetStyle.STANDARD);
            }

            Hud.drawBorders(this.width, this.height);

            Hud.drawCheckbox(120, 25, width - 120, height - 18, false);

            // With the flag true, the spinner appears only for a LoginScreen controller.
            showSpinner = this.controller instanceof LoginScreen;
        } else {
            showSpinner = flag1;
        }

        if (showSpinner) {
            // The spinner texture is bound before the loop, and only when the spinner will be
            // drawn.
            minecraft.getTextures().bind(Spinner.font);
        }

        while (true) {
            if (showSpinner) {
                // The spinner sits 15 pixels from the left edge and 80 above the bottom in a 70 by
                // 70 box; at height 480 its top is at y 400.
                Spinner.drawSpinner(15, this.height - 80, 70, 70);
            }

            leftList.draw(mouseX, mouseY, partialTicks);
            rightList.draw(mouseX, mouseY, partialTicks);

            // super.drawScreen runs after both columns, so whatever the base screen paints lands
            // on top of them.
            super.drawScreen(mouseX, mouseY, partialTicks);
            if (flag) {
                return;
            }
            showSpinner = true;
        }
    }

    /**
     * After this call, initGui keeps the current lists and button 200 commits them.
     */
    public void markDismissed() {
        this.dismissed = true;
    }

    /**
     * Encoded strings unpacked by the static block, one per slot, and read by lookupString by
     * index.
     */
    private static final String[] encodedStrings;
    /**
     * Decoded cache the same size as the encoded table; a slot stays null until lookupString first
     * decodes it, then holds the interned result.
     */
    private static final String[] decodedStrings;

    static {
        // unpacks the string table; each segment is XOR-masked with a seven-step key
        String[] strings = new String[2];
        int count = 0;
        String packed = "";
        // packedLength bounds the walk over packed below.
        int packedLength = ""
                .length();
        // The first segment's length is fixed at 23; each later length is read from the packed
        // data itself.
        char segmentLength = '\u0017';
        int index = -1;
        while (true) {
            // index starts at -1 so the first ++index lands on 0; on later passes ++index steps
            // over the length character just read.
            char[] chars = packed.substring(++index, index + segmentLength).toCharArray();
            int pos = 0;
            do {
                int mask;
                // The mask cycles by position through seven values, so position 7 reuses position
                // 0's value.
                switch (pos % 7) {
                    case 0:
                        mask = 111;
                        break;
                    case 1:
                        mask = 4;
                        break;
                    case 2:
                        mask = 77;
                        break;
                    case 3:
                        mask = 12;
                        break;
                    case 4:
                        mask = 125;
                        break;
                    case 5:
                        mask = 79;
                        break;
                    default:
                        mask = 52;
                        break;
                }
                // Each character is XORed with 45 ^ mask, which is 66 at position 0 and 41 at
                // position 1; the do-while handles at least one character per segment.
                chars[pos] = (char) (chars[pos] ^ (45 ^ mask));
                pos++;
            } while (pos < chars.length);
            // count fills strings in order, and strings has two slots.
            strings[count++] = new String(chars).intern();
            // A first segment at 0 to 22 puts the next length character at 23 and the next segment
            // at 24.
            if ((index += segmentLength) < packedLength) {
                segmentLength = packed.charAt(index);
                continue;
            }
            break;
        }
        encodedStrings = strings;
        decodedStrings = new String[2];
    }

    /**
     * Returns the string-table entry chosen by A, decoding it with keys derived from B on first
     * use and serving the cached copy after that.
     */
    private static String lookupString(int A, int B) {
        // XOR with 0xffffa88c and a 16-bit mask maps A to a slot: -22388 is 0xFFFFA88C as an int,
        // so it gives 0, and -22387 gives 1, which are the two calls in initGui.
        int index = (A ^ 0xffffa88c) & 0xFFFF;
        // Decoding happens once per slot; later calls go straight to the return.
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int seed;
            // The seed comes from a 256-entry table indexed by the low byte of the first
            // character, read before the loop below overwrites that character; the default case
            // covers 255.
            switch (chars[0] & 0xFF) {
                case 0:
                    seed = 212;
                    break;
                case 1:
                    seed = 225;
                    break;
                case 2:
                    seed = 22;
                    break;
                case 3:
                    seed = 74;
                    break;
                case 4:
                    seed = 63;
                    break;
                case 5:
                    seed = 195;
                    break;
                case 6:
                    seed = 250;
                    break;
                case 7:
                    seed = 69;
                    break;
                case 8:
                    seed = 198;
                    break;
                case 9:
                    seed = 223;
                    break;
                case 10:
                    seed = 8;
                    break;
                case 11:
                    seed = 97;
                    break;
                case 12:
                    seed = 207;
                    break;
                case 13:
                    seed = 42;
                    break;
                case 14:
                    seed = 154;
                    break;
                case 15:
                    seed = 143;
                    break;
                case 16:
                    seed = 37;
                    break;
                case 17:
                    seed = 197;
                    break;
                case 18:
                    seed = 110;
                    break;
                case 19:
                    seed = 160;
                    break;
                case 20:
                    seed = 119;
                    break;
                case 21:
                    seed = 23;
                    break;
                case 22:
                    seed = 200;
                    break;
                case 23:
                    seed = 122;
                    break;
                case 24:
                    seed = 136;
                    break;
                case 25:
                    seed = 5;
                    break;
                case 26:
                    seed = 142;
                    break;
                case 27:
                    seed = 183;
                    break;
                case 28:
                    seed = 228;
                    break;
                case 29:
                    seed = 159;
                    break;
                case 30:
                    seed = 29;
                    break;
                case 31:
                    seed = 33;
                    break;
                case 32:
                    seed = 156;
                    break;
                case 33:
                    seed = 138;
                    break;
                case 34:
                    seed = 118;
                    break;
                case 35:
                    seed = 27;
                    break;
                case 36:
                    seed = 184;
                    break;
                case 37:
                    seed = 194;
                    break;
                case 38:
                    seed = 85;
                    break;
                case 39:
                    seed = 17;
                    break;
                case 40:
                    seed = 147;
                    break;
                case 41:
                    seed = 80;
                    break;
                case 42:
                    seed = 7;
                    break;
                case 43:
                    seed = 94;
                    break;
                case 44:
                    seed = 158;
                    break;
                case 45:
                    seed = 126;
                    break;
                case 46:
                    seed = 177;
                    break;
                case 47:
                    seed = 28;
                    break;
                case 48:
                    seed = 196;
                    break;
                case 49:
                    seed = 237;
                    break;
                case 50:
                    seed = 16;
                    break;
                case 51:
                    seed = 72;
                    break;
                case 52:
                    seed = 133;
                    break;
                case 53:
                    seed = 217;
                    break;
                case 54:
                    seed = 15;
                    break;
                case 55:
                    seed = 117;
                    break;
                case 56:
                    seed = 188;
                    break;
                case 57:
                    seed = 231;
                    break;
                case 58:
                    seed = 100;
                    break;
                case 59:
                    seed = 165;
                    break;
                case 60:
                    seed = 171;
                    break;
                case 61:
                    seed = 181;
                    break;
                case 62:
                    seed = 125;
                    break;
                case 63:
                    seed = 79;
                    break;
                case 64:
                    seed = 186;
                    break;
                case 65:
                    seed = 161;
                    break;
                case 66:
                    seed = 249;
                    break;
                case 67:
                    seed = 40;
                    break;
                case 68:
                    seed = 67;
                    break;
                case 69:
                    seed = 213;
                    break;
                case 70:
                    seed = 70;
                    break;
                case 71:
                    seed = 127;
                    break;
                case 72:
                    seed = 112;
                    break;
                case 73:
                    seed = 224;
                    break;
                case 74:
                    seed = 201;
                    break;
                case 75:
                    seed = 246;
                    break;
                case 76:
                    seed = 35;
                    break;
                case 77:
                    seed = 105;
                    break;
                case 78:
                    seed = 211;
                    break;
                case 79:
                    seed = 238;
                    break;
                case 80:
                    seed = 61;
                    break;
                case 81:
                    seed = 60;
                    break;
                case 82:
                    seed = 83;
                    break;
                case 83:
                    seed = 170;
                    break;
                case 84:
                    seed = 99;
                    break;
                case 85:
                    seed = 241;
                    break;
                case 86:
                    seed = 64;
                    break;
                case 87:
                    seed = 0;
                    break;
                case 88:
                    seed = 75;
                    break;
                case 89:
                    seed = 244;
                    break;
                case 90:
                    seed = 44;
                    break;
                case 91:
                    seed = 185;
                    break;
                case 92:
                    seed = 149;
                    break;
                case 93:
                    seed = 1;
                    break;
                case 94:
                    seed = 93;
                    break;
                case 95:
                    seed = 123;
                    break;
                case 96:
                    seed = 204;
                    break;
                case 97:
                    seed = 176;
                    break;
                case 98:
                    seed = 252;
                    break;
                case 99:
                    seed = 162;
                    break;
                case 100:
                    seed = 235;
                    break;
                case 101:
                    seed = 239;
                    break;
                case 102:
                    seed = 229;
                    break;
                case 103:
                    seed = 56;
                    break;
                case 104:
                    seed = 174;
                    break;
                case 105:
                    seed = 54;
                    break;
                case 106:
                    seed = 55;
                    break;
                case 107:
                    seed = 46;
                    break;
                case 108:
                    seed = 90;
                    break;
                case 109:
                    seed = 113;
                    break;
                case 110:
                    seed = 12;
                    break;
                case 111:
                    seed = 38;
                    break;
                case 112:
                    seed = 245;
                    break;
                case 113:
                    seed = 199;
                    break;
                case 114:
                    seed = 39;
                    break;
                case 115:
                    seed = 232;
                    break;
                case 116:
                    seed = 137;
                    break;
                case 117:
                    seed = 52;
                    break;
                case 118:
                    seed = 150;
                    break;
                case 119:
                    seed = 210;
                    break;
                case 120:
                    seed = 21;
                    break;
                case 121:
                    seed = 59;
                    break;
                case 122:
                    seed = 109;
                    break;
                case 123:
                    seed = 151;
                    break;
                case 124:
                    seed = 77;
                    break;
                case 125:
                    seed = 175;
                    break;
                case 126:
                    seed = 214;
                    break;
                case 127:
                    seed = 24;
                    break;
                case 128:
                    seed = 227;
                    break;
                case 129:
                    seed = 220;
                    break;
                case 130:
                    seed = 163;
                    break;
                case 131:
                    seed = 30;
                    break;
                case 132:
                    seed = 155;
                    break;
                case 133:
                    seed = 25;
                    break;
                case 134:
                    seed = 102;
                    break;
                case 135:
                    seed = 251;
                    break;
                case 136:
                    seed = 95;
                    break;
                case 137:
                    seed = 152;
                    break;
                case 138:
                    seed = 87;
                    break;
                case 139:
                    seed = 96;
                    break;
                case 140:
                    seed = 146;
                    break;
                case 141:
                    seed = 62;
                    break;
                case 142:
                    seed = 73;
                    break;
                case 143:
                    seed = 20;
                    break;
                case 144:
                    seed = 157;
                    break;
                case 145:
                    seed = 10;
                    break;
                case 146:
                    seed = 71;
                    break;
                case 147:
                    seed = 140;
                    break;
                case 148:
                    seed = 168;
                    break;
                case 149:
                    seed = 144;
                    break;
                case 150:
                    seed = 53;
                    break;
                case 151:
                    seed = 209;
                    break;
                case 152:
                    seed = 36;
                    break;
                case 153:
                    seed = 189;
                    break;
                case 154:
                    seed = 108;
                    break;
                case 155:
                    seed = 34;
                    break;
                case 156:
                    seed = 103;
                    break;
                case 157:
                    seed = 242;
                    break;
                case 158:
                    seed = 216;
                    break;
                case 159:
                    seed = 101;
                    break;
                case 160:
                    seed = 255;
                    break;
                case 161:
                    seed = 104;
                    break;
                case 162:
                    seed = 50;
                    break;
                case 163:
                    seed = 92;
                    break;
                case 164:
                    seed = 247;
                    break;
                case 165:
                    seed = 18;
                    break;
                case 166:
                    seed = 131;
                    break;
                case 167:
                    seed = 206;
                    break;
                case 168:
                    seed = 132;
                    break;
                case 169:
                    seed = 153;
                    break;
                case 170:
                    seed = 182;
                    break;
                case 171:
                    seed = 190;
                    break;
                case 172:
                    seed = 98;
                    break;
                case 173:
                    seed = 89;
                    break;
                case 174:
                    seed = 187;
                    break;
                case 175:
                    seed = 222;
                    break;
                case 176:
                    seed = 65;
                    break;
                case 177:
                    seed = 76;
                    break;
                case 178:
                    seed = 31;
                    break;
                case 179:
                    seed = 66;
                    break;
                case 180:
                    seed = 243;
                    break;
                case 181:
                    seed = 106;
                    break;
                case 182:
                    seed = 120;
                    break;
                case 183:
                    seed = 130;
                    break;
                case 184:
                    seed = 107;
                    break;
                case 185:
                    seed = 230;
                    break;
                case 186:
                    seed = 51;
                    break;
                case 187:
                    seed = 180;
                    break;
                case 188:
                    seed = 135;
                    break;
                case 189:
                    seed = 57;
                    break;
                case 190:
                    seed = 68;
                    break;
                case 191:
                    seed = 14;
                    break;
                case 192:
                    seed = 9;
                    break;
                case 193:
                    seed = 218;
                    break;
                case 194:
                    seed = 32;
                    break;
                case 195:
                    seed = 13;
                    break;
                case 196:
                    seed = 173;
                    break;
                case 197:
                    seed = 58;
                    break;
                case 198:
                    seed = 215;
                    break;
                case 199:
                    seed = 11;
                    break;
                case 200:
                    seed = 236;
                    break;
                case 201:
                    seed = 233;
                    break;
                case 202:
                    seed = 111;
                    break;
                case 203:
                    seed = 221;
                    break;
                case 204:
                    seed = 49;
                    break;
                case 205:
                    seed = 48;
                    break;
                case 206:
                    seed = 226;
                    break;
                case 207:
                    seed = 141;
                    break;
                case 208:
                    seed = 139;
                    break;
                case 209:
                    seed = 3;
                    break;
                case 210:
                    seed = 248;
                    break;
                case 211:
                    seed = 164;
                    break;
                case 212:
                    seed = 82;
                    break;
                case 213:
                    seed = 129;
                    break;
                case 214:
                    seed = 148;
                    break;
                case 215:
                    seed = 240;
                    break;
                case 216:
                    seed = 205;
                    break;
                case 217:
                    seed = 202;
                    break;
                case 218:
                    seed = 6;
                    break;
                case 219:
                    seed = 114;
                    break;
                case 220:
                    seed = 91;
                    break;
                case 221:
                    seed = 84;
                    break;
                case 222:
                    seed = 179;
                    break;
                case 223:
                    seed = 2;
                    break;
                case 224:
                    seed = 192;
                    break;
                case 225:
                    seed = 169;
                    break;
                case 226:
                    seed = 86;
                    break;
                case 227:
                    seed = 203;
                    break;
                case 228:
                    seed = 88;
                    break;
                case 229:
                    seed = 219;
                    break;
                case 230:
                    seed = 19;
                    break;
                case 231:
                    seed = 81;
                    break;
                case 232:
                    seed = 47;
                    break;
                case 233:
                    seed = 115;
                    break;
                case 234:
                    seed = 45;
                    break;
                case 235:
                    seed = 145;
                    break;
                case 236:
                    seed = 121;
                    break;
                case 237:
                    seed = 172;
                    break;
                case 238:
                    seed = 234;
                    break;
                case 239:
                    seed = 208;
                    break;
                case 240:
                    seed = 116;
                    break;
                case 241:
                    seed = 26;
                    break;
                case 242:
                    seed = 254;
                    break;
                case 243:
                    seed = 134;
                    break;
                case 244:
                    seed = 193;
                    break;
                case 245:
                    seed = 124;
                    break;
                case 246:
                    seed = 41;
                    break;
                case 247:
                    seed = 166;
                    break;
                case 248:
                    seed = 4;
                    break;
                case 249:
                    seed = 253;
                    break;
                case 250:
                    seed = 178;
                    break;
                case 251:
                    seed = 78;
                    break;
                case 252:
                    seed = 167;
                    break;
                case 253:
                    seed = 191;
                    break;
                case 254:
                    seed = 128;
                    break;
                default:
                    seed = 43;
                    break;
            }
            // evenKey is B's low byte minus the seed, wrapped into 0 to 255: a low byte of 10 with
            // seed 212 gives -202, then 54.
            int evenKey = (B & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // oddKey does the same with bits 8 to 15 of B.
            int oddKey = ((B & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions keep separate running keys, so each key chain depends only on
            // the characters at its own parity.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // The key is rotated right by 3 within 8 bits and XORed with the character
                    // just produced (9 rotates to 33 before the XOR), so characters have to be
                    // decoded in order.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }

            // Interning makes the cached value the canonical String instance for its content.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }
}
