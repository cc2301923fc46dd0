/*
 * A settings screen that lets the user pick one of the provider's entries from a cycle button,
 * toggle one game option, and return to a parent screen. initScreen sizes the shared Spinner,
 * adopts its buttons and builds this screen's own buttons, filling entriesById and the cycle
 * labels only when Flags.isSet() is true and only for names listed in exemptIds. onAction handles
 * ids 100, 101 and 200 only under that same flag, writing the chosen entry and option into
 * GameSettings and saving them. drawScreen paints the panel and the spinner depending on
 * Flags.isSetAlt() and the renderer's type. Labels come from a five-slot table of encoded strings
 * that decodeString decodes once per slot and caches.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import net.sylafen.client.gui.Spinner;
import net.sylafen.client.widget.CycleButton;
import net.sylafen.client.widget.IconButton2;
import net.sylafen.ui.Hud;
import net.sylafen.ui.Listener;
import net.sylafen.ui.Theme;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Shares the Spinner passed in with its own layout: the Spinner supplies buttons and overlay
 * drawing, and it is sized with this screen's width and height before those buttons are copied.
 */
public class LanguageAction extends Screen implements Listener
{
    /**
     * Target of the id 200 action; onAction swaps it for the renderer when an IconButton2 with id
     * 3 is pressed, so id 200 can lead to the renderer rather than the screen given to the
     * constructor.
     */
    protected Screen parentScreen;
    /**
     * Names of the entries allowed onto the cycle button, set to two decoded names in the static
     * initializer; being static, it is shared by every instance.
     */
    public static List exemptIds;
    /**
     * Maps an entry name to its ResourceKey so onAction can turn the cycle button's selected key
     * back into an entry; initScreen adds to it but never clears it, so a later put with the same
     * name replaces the earlier entry.
     */
    private final Map entriesById;
    private final GameSettings settings;
    private final ClientPlayerRecipes entryProvider;
    private Button2 toggleButton;
    private Button2 cancelButton;
    private final Spinner renderer;

    public LanguageAction(Screen parent, Spinner main, GameSettings gameOptions, ClientPlayerRecipes langManager)
    {
        this.entriesById = Maps.newHashMap();
        this.parentScreen = parent;
        this.settings = gameOptions;
        this.entryProvider = langManager;
        this.renderer = main;
    }

    @Override
    public void initScreen()
    {
        this.buttons.clear();
        // Sizing comes before the copy on the next lines so the adopted buttons carry positions
        // for the current width and height.
        this.renderer.onSize(this.width, this.height);
        int safemode = Flags.isSet() ? 1 : 0;
        this.buttons.addAll(this.renderer.buttons);
        // When the flag is set the loop walks every entry and exits only once the iterator is
        // empty; when it is not set, it takes at most one entry, stores nothing and falls through
        // to build the cycle button with an empty map.
        int localindex = safemode;
        Map map = Maps.newHashMap();
        Iterator it = this.entryProvider.getEntries().iterator();
        while(true)
        {
            if(it.hasNext())
            {
                ResourceKey entry = (ResourceKey) it.next();
                if(localindex != 0 && exemptIds.contains(entry.getName()))
                {
                    this.entriesById.put(entry.getName(), entry);
                    // The label is the translated text with its last three characters cut off,
                    // then a second decoded string, then the entry's toString; substring needs the
                    // translated text to be at least three characters long.
                    map.put(entry.getName(), I18n.translate(decodeString(12747, -11678), new Object[0]).substring(0, I18n.translate(decodeString(12747, - 11678), new Object[0]).length() - 3) + decodeString(12750, -26285) + entry.toString());
                }
                if(localindex != 0)
                    continue;
            }
            // x is width - 450 and the button is 150 wide, so with width 854 it spans 404 to 554,
            // just left of the toggle button at 564; the current entry's name is passed as the
            // initial selection.
            this.buttons.add(new CycleButton(101, this.width - 450, 36, 150, 20, map, this.entryProvider.getCurrent().getName()));
            break;
        }
        this.toggleButton = (Button2) addButton(new Button2(100, this.width - 290, 36, GameOption.key, this.settings.getOptionText(GameOption.key)));
        // Spans width - 393 to width - 193 at y 66; with width 854 that is 461 to 661, inside the
        // panel drawn from width - 470 to width - 120.
        this.cancelButton = (Button2) addButton(new Button2(200, this.width - 393, 66, 200, 20, I18n.translate(decodeString(12748, -30538), new Object[0])));
    }

    @Override
    protected void onAction(Button button) throws IOException
    {
        int safemode = Flags.isSet() ? 1 : 0;
        int enableMouse = button.enabled ? 1 : 0;
        // Unless Flags.isSet() is true, enableMouse holds only 0 or 1, which matches no case in
        // the switch, so every click is ignored.
        if(safemode != 0)
        {
            if(enableMouse == 0)
                return;
            if(button instanceof IconButton2)
            {
                // The button's id is rewritten to 200 for good and the parent becomes the
                // renderer, so this click falls into case 200 and shows the renderer, and later
                // clicks on the same button do too.
                if(button.id == 3)
                {
                    button.id = 200;
                    this.parentScreen = this.renderer;
                }
                // Every enabled IconButton2 is handed to the renderer before its id is dispatched.
                this.renderer.renderOverlay(button);
            }
            enableMouse = button.id;
        }
        switch(enableMouse)
        {
            case 100:
                if(!(button instanceof Button2))
                    return;
                // The label is reread after the value is set so the button shows the stored option
                // text.
                this.settings.setOptionValue(((Button2) button).getValue(), 1);
                button.label = this.settings.getOptionText(GameOption.key);
                // A fresh TileGrid supplies the grid size used to redraw the background after the
                // option changes.
                TileGrid sr = new TileGrid(this.mc);
                int i = sr.getGridX();
                int j = sr.getGridY();
                drawBackground(this.mc, i, j);
                return;

            case 101:
                if(!(button instanceof CycleButton))
                    return;
                CycleButton button1 = (CycleButton) button;
                // Relies on initScreen having stored the selected key in entriesById; a key
                // missing from the map gives null here.
                ResourceKey resourcekey = (ResourceKey) this.entriesById.get(button1.getSelectedKey());
                this.entryProvider.setCurrent(resourcekey);
                this.settings.language = resourcekey.getName();
                // Resources are refreshed before the labels below are retranslated, so the button
                // text appears in the newly chosen language.
                this.mc.refreshResources();
                // Unicode rendering is on if either the chosen entry asks for it or the user
                // forces it; bidi follows the entry alone.
                this.textRenderer.setUnicodeFlag(this.entryProvider.isUnicode() || this.settings.forceUnicode);
                this.textRenderer.setBidiFlag(this.entryProvider.isBidirectional());
                this.cancelButton.label = I18n.translate(decodeString(12748, -30538), new Object[0]);
                this.toggleButton.label = this.settings.getOptionText(GameOption.key);
                // Saving comes last, so an exception in any earlier step leaves the options
                // unsaved.
                this.settings.saveOptions();
                return;

            case 200:
                this.mc.displayScreen(this.parentScreen);
                return;

            default:
                return;
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTick)
    {
        int safemode = Flags.isSetAlt() ? 1 : 0;
        // With the alternate flag unset, this ConfirmScreen check only decides the dark overlay
        // and is then replaced by a LoginScreen check for the spinner; with the flag set, the
        // ConfirmScreen check alone decides the spinner.
        boolean flag = this.renderer instanceof ConfirmScreen;
        if(safemode == 0)
        {
            if(flag)
                Hud.drawOverlay(this.width, this.height, Theme.overlay);
            Hud.drawBorders(this.width, this.height);
            // The panel spans x from width - 470 to width - 120 and y from 25 to 96, enclosing all
            // three buttons laid out in initScreen.
            Hud.drawCheckbox(this.width - 470, 25, this.width - 120, 96, false);
            flag = this.renderer instanceof LoginScreen;
        }
        if(flag)
        {
            this.mc.getSoundManager().play(Spinner.font);
            // A 70 by 70 spinner in the bottom-left corner, 80 pixels above the bottom edge.
            Spinner.drawSpinner(15, this.height - 80, 70, 70);
        }
        // Buttons are drawn by the parent class after the panel, so they appear on top of it.
        super.drawScreen(mouseX, mouseY, partialTick);
        // with the alternate flag set, the spinner and the screen are redrawn without end
        while(safemode != 0)
        {
            Spinner.drawSpinner(15, this.height - 80, 70, 70);
            super.drawScreen(mouseX, mouseY, partialTick);
        }
    }


/**
 * Encoded strings, one per slot, filled by the static initializer.
 */
private static final String[] stringTable;
/**
 * Decoded strings, filled lazily by decodeString in the same slots as stringTable.
 */
private static final String[] stringCache;
private static String decodeString(int idx, int salt) {
  // XOR with 12751 maps the five idx values used in this class, 12747 through 12751, to slots 4
  // through 0.
  int vidx = (idx ^ 12751) & 0xffff;
  // Decoding happens only on the first call for a slot; later calls return the cached string
  // whatever salt they pass, so the salt of the first call decides the result.
  if (stringCache[vidx] == null) {
    char[] chars = stringTable[vidx].toCharArray();
    int k;
    // The base key k is picked by the low byte of the first encoded character; each byte from 0 to
    // 254 has its own case and 255 falls to the default.
    switch (chars[0] & 255) {
      case 0: k =  57; break;
      case 1: k = 145; break;
      case 2: k =  25; break;
      case 3: k = 237; break;
      case 4: k = 199; break;
      case 5: k =  40; break;
      case 6: k = 200; break;
      case 7: k = 164; break;
      case 8: k =  17; break;
      case 9: k = 194; break;
      case 10: k = 177; break;
      case 11: k = 214; break;
      case 12: k = 159; break;
      case 13: k = 157; break;
      case 14: k = 160; break;
      case 15: k =  30; break;
      case 16: k =  81; break;
      case 17: k =  33; break;
      case 18: k = 121; break;
      case 19: k =  55; break;
      case 20: k =  67; break;
      case 21: k = 246; break;
      case 22: k = 154; break;
      case 23: k =  42; break;
      case 24: k = 136; break;
      case 25: k =  63; break;
      case 26: k =  93; break;
      case 27: k = 140; break;
      case 28: k = 125; break;
      case 29: k = 114; break;
      case 30: k = 186; break;
      case 31: k = 152; break;
      case 32: k =  19; break;
      case 33: k = 228; break;
      case 34: k =  28; break;
      case 35: k =  79; break;
      case 36: k =   5; break;
      case 37: k = 170; break;
      case 38: k =  22; break;
      case 39: k = 111; break;
      case 40: k = 100; break;
      case 41: k =  82; break;
      case 42: k = 138; break;
      case 43: k = 179; break;
      case 44: k = 202; break;
      case 45: k = 210; break;
      case 46: k =  15; break;
      case 47: k = 231; break;
      case 48: k =  43; break;
      case 49: k =  87; break;
      case 50: k =  89; break;
      case 51: k = 248; break;
      case 52: k = 104; break;
      case 53: k =  18; break;
      case 54: k = 222; break;
      case 55: k = 122; break;
      case 56: k = 156; break;
      case 57: k = 182; break;
      case 58: k = 169; break;
      case 59: k = 133; break;
      case 60: k = 249; break;
      case 61: k =  23; break;
      case 62: k = 227; break;
      case 63: k =  14; break;
      case 64: k = 211; break;
      case 65: k = 239; break;
      case 66: k =  94; break;
      case 67: k =  84; break;
      case 68: k =  80; break;
      case 69: k = 185; break;
      case 70: k = 189; break;
      case 71: k =  91; break;
      case 72: k =  11; break;
      case 73: k = 163; break;
      case 74: k =  49; break;
      case 75: k = 208; break;
      case 76: k = 115; break;
      case 77: k = 155; break;
      case 78: k = 223; break;
      case 79: k =  46; break;
      case 80: k = 135; break;
      case 81: k = 230; break;
      case 82: k = 123; break;
      case 83: k =  64; break;
      case 84: k = 254; break;
      case 85: k = 141; break;
      case 86: k = 117; break;
      case 87: k = 129; break;
      case 88: k = 255; break;
      case 89: k =  61; break;
      case 90: k =  36; break;
      case 91: k = 244; break;
      case 92: k =  52; break;
      case 93: k = 184; break;
      case 94: k =  95; break;
      case 95: k =  12; break;
      case 96: k =   0; break;
      case 97: k = 206; break;
      case 98: k =   1; break;
      case 99: k = 119; break;
      case 100: k = 213; break;
      case 101: k = 224; break;
      case 102: k =  21; break;
      case 103: k = 190; break;
      case 104: k = 218; break;
      case 105: k =  78; break;
      case 106: k =  59; break;
      case 107: k = 174; break;
      case 108: k = 146; break;
      case 109: k = 128; break;
      case 110: k = 162; break;
      case 111: k =  53; break;
      case 112: k =  24; break;
      case 113: k = 236; break;
      case 114: k =  73; break;
      case 115: k =  68; break;
      case 116: k = 175; break;
      case 117: k = 101; break;
      case 118: k = 225; break;
      case 119: k = 216; break;
      case 120: k = 151; break;
      case 121: k =   2; break;
      case 122: k =   4; break;
      case 123: k =   9; break;
      case 124: k =   3; break;
      case 125: k =  66; break;
      case 126: k =  34; break;
      case 127: k = 217; break;
      case 128: k = 233; break;
      case 129: k =  83; break;
      case 130: k =  54; break;
      case 131: k = 229; break;
      case 132: k = 201; break;
      case 133: k = 176; break;
      case 134: k =  45; break;
      case 135: k =  26; break;
      case 136: k = 251; break;
      case 137: k = 165; break;
      case 138: k = 132; break;
      case 139: k =  47; break;
      case 140: k =  10; break;
      case 141: k = 167; break;
      case 142: k = 240; break;
      case 143: k = 103; break;
      case 144: k = 207; break;
      case 145: k =  60; break;
      case 146: k = 235; break;
      case 147: k = 110; break;
      case 148: k =  41; break;
      case 149: k =  44; break;
      case 150: k = 188; break;
      case 151: k = 198; break;
      case 152: k =  75; break;
      case 153: k = 253; break;
      case 154: k =   6; break;
      case 155: k = 102; break;
      case 156: k =  76; break;
      case 157: k = 183; break;
      case 158: k = 142; break;
      case 159: k =  71; break;
      case 160: k = 209; break;
      case 161: k = 197; break;
      case 162: k = 245; break;
      case 163: k = 112; break;
      case 164: k = 149; break;
      case 165: k = 172; break;
      case 166: k =  96; break;
      case 167: k = 148; break;
      case 168: k = 203; break;
      case 169: k = 134; break;
      case 170: k = 139; break;
      case 171: k =  20; break;
      case 172: k = 127; break;
      case 173: k = 168; break;
      case 174: k =  90; break;
      case 175: k = 187; break;
      case 176: k = 178; break;
      case 177: k = 195; break;
      case 178: k =  39; break;
      case 179: k =  35; break;
      case 180: k =  50; break;
      case 181: k =  56; break;
      case 182: k = 192; break;
      case 183: k = 241; break;
      case 184: k =  88; break;
      case 185: k = 238; break;
      case 186: k = 226; break;
      case 187: k =  48; break;
      case 188: k = 143; break;
      case 189: k =  16; break;
      case 190: k = 120; break;
      case 191: k =  62; break;
      case 192: k =   8; break;
      case 193: k =   7; break;
      case 194: k = 153; break;
      case 195: k = 150; break;
      case 196: k = 221; break;
      case 197: k = 109; break;
      case 198: k =  31; break;
      case 199: k = 250; break;
      case 200: k = 137; break;
      case 201: k = 252; break;
      case 202: k = 131; break;
      case 203: k = 242; break;
      case 204: k =  70; break;
      case 205: k =  77; break;
      case 206: k = 106; break;
      case 207: k = 212; break;
      case 208: k = 219; break;
      case 209: k =  32; break;
      case 210: k = 181; break;
      case 211: k =  86; break;
      case 212: k = 243; break;
      case 213: k = 126; break;
      case 214: k = 130; break;
      case 215: k = 234; break;
      case 216: k =  72; break;
      case 217: k = 166; break;
      case 218: k = 158; break;
      case 219: k = 113; break;
      case 220: k =  37; break;
      case 221: k =  74; break;
      case 222: k =  85; break;
      case 223: k = 118; break;
      case 224: k =  92; break;
      case 225: k = 193; break;
      case 226: k = 107; break;
      case 227: k =  69; break;
      case 228: k = 220; break;
      case 229: k = 191; break;
      case 230: k = 173; break;
      case 231: k =  97; break;
      case 232: k =  98; break;
      case 233: k = 161; break;
      case 234: k =  27; break;
      case 235: k =  99; break;
      case 236: k =  13; break;
      case 237: k =  58; break;
      case 238: k = 204; break;
      case 239: k = 215; break;
      case 240: k = 105; break;
      case 241: k = 180; break;
      case 242: k = 116; break;
      case 243: k = 124; break;
      case 244: k =  65; break;
      case 245: k = 205; break;
      case 246: k = 147; break;
      case 247: k = 232; break;
      case 248: k = 108; break;
      case 249: k =  29; break;
      case 250: k = 171; break;
      case 251: k =  38; break;
      case 252: k = 196; break;
      case 253: k =  51; break;
      case 254: k = 144; break;
      default: k = 247; break;
    }
    // Two lane keys come from the salt's low and high bytes minus k, wrapped into 0 to 255; for
    // example a low byte of 10 with k of 20 gives -10, which becomes 246.
    int m = (salt & 255) - k;
    if (m < 0) m += 256;
    int n = ((salt & 65535) >>> 8) - k;
    if (n < 0) n += 256;
    // Even positions use key m and odd positions key n; after each character the lane's key
    // becomes the decoded character XOR the key rotated within eight bits, so every character
    // depends on all earlier ones in its lane.
    for (int i1 = 0; i1 < chars.length; i1++) {
      if (i1 % 2 == 0) {
        chars[i1] = (char) (chars[i1] ^ m);
        m = (chars[i1] ^ ((m << 5) | (m >>> 3))) & 255;
      } else {
        chars[i1] = (char) (chars[i1] ^ n);
        n = (chars[i1] ^ ((n << 5) | (n >>> 3))) & 255;
      }
    }
    // Interning lets equal decoded strings share one instance.
    stringCache[vidx] = new String(chars).intern();
  }
  return stringCache[vidx];
}

static {
        // the table is stored in two encoded parts; each chunk is preceded by its length
        String[] table = new String[5];
        // Index of the next free slot; the two parts together must yield no more than five chunks
        // or the store overflows the table.
        int count = 0;
        String data = "";
        int dataLength = data.length();
        int chunkLength = 5;
        int key = 122;
        boolean secondPart = false;
        // Starting at -1 makes the first pos++ land on 0; after each chunk, pos += chunkLength
        // lands on the character holding the next chunk's length, which the next pos++ steps over,
        // so a length-5 chunk at 0 to 4 puts the next length at 5 and the next chunk at 6.
        int pos = -1;
        while (true) {
            pos++;
            char[] chunk = data.substring(pos, pos + chunkLength).toCharArray();
            int i = 0;
            do {
                int mask;
                // The mask repeats every seven characters and is combined with the part's key, so
                // positions 0 and 7 of a chunk are XORed with the same value.
                switch (i % 7) {
                    case 0: mask = 118; break;
                    case 1: mask = 98; break;
                    case 2: mask = 5; break;
                    case 3: mask = 49; break;
                    case 4: mask = 12; break;
                    case 5: mask = 119; break;
                    default: mask = 99; break;
                }
                chunk[i] = (char) (chunk[i] ^ (key ^ mask));
                i++;
            } while (i < chunk.length);
            table[count++] = new String(chunk).intern();
            pos += chunkLength;
            if (pos < dataLength) {
                // The next chunk's length is the raw numeric value of this character.
                chunkLength = data.charAt(pos);
                continue;
            }
            // After the first part runs out, the second part is loaded once with chunk length 8
            // and key 75; the secondPart flag ends the loop when that part runs out too.
            if (secondPart)
                break;
            data = "";
            dataLength = data.length();
            chunkLength = 8;
            key = 75;
            secondPart = true;
            pos = -1;
        }
        // Both arrays must be assigned before the next lines call decodeString, which reads them.
        stringTable = table;
        stringCache = new String[5];
        // These two calls resolve to slots 2 and 0, so decoding those slots happens during class
        // initialization.
        exemptIds = Lists.newArrayList(decodeString(12749, 24552), decodeString(12751, -12164));
}


}
