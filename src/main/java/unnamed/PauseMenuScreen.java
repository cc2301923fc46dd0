/*
 * A settings screen that lays out a two-column grid of buttons near the right edge. It reuses the
 * buttons of the host it was opened from and adds one option control, seven navigation buttons and
 * a wide done button. init builds the grid and records the last row's y, which drawScreen uses to
 * size the backing panel. actionPerformed dispatches clicks by button id: ids below 100 change
 * options, 108 and 109 handle the climate and its lock, the other ids save options and open a
 * sub-screen with this screen as parent, and 200 returns to the host. Labels come from a string
 * table that the static block unpacks once and decodeString finishes and caches on demand.
 */
package unnamed;

import java.io.IOException;

import net.sylafen.client.gui.Spinner;
import net.sylafen.client.widget.BaseWidget;
import net.sylafen.client.widget.IconButton2;
import net.sylafen.client.widget.ToggleButton;
import net.sylafen.ui.ChatFormat;
import net.sylafen.ui.Hud;
import net.sylafen.ui.Listener;

public class PauseMenuScreen extends Screen implements Listener {
   /**
    * Option entries laid out ahead of the fixed buttons; the static block fills it with a single
    * entry, so the fixed buttons start at grid slot 1.
    */
   private static final GameOption[] optionEntries;
   /**
    * Holds the same object as host; the done button (id 200) displays it again.
    */
   private final Screen parent;
   /**
    * Source of the buttons copied into this screen on each init and receiver of renderOverlay for
    * icon button clicks; most sub-screens are also given it.
    */
   private final Spinner host;
   private final GameSettings optionStore;
   /**
    * Y of the wide done button's row, written at the end of init; the starting value of 100 only
    * matters if drawing happens before init.
    */
   private int lastRowY = 100;
   /**
    * The host button with id 108, relabelled with the current climate after each cycle and
    * disabled once the climate is locked.
    */
   private Button selectedWidget;
   /**
    * The host toggle with id 109; updateState switches it on and disables it after the lock is
    * confirmed.
    */
   private ToggleButton controller;
   /**
    * Twelve intermediate strings built by the static block; decodeString reads one slot and
    * applies a second keyed pass to it.
    */
   private static final String[] decodedStrings;
   /**
    * Finished strings by slot, filled lazily so each slot's second pass runs at most once.
    */
   private static final String[] decodeCache;


   /**
    * Stores the host both as the screen to return to and as the source of buttons; nothing is
    * built until init runs.
    */
   public PauseMenuScreen(Spinner host, GameSettings optionStore) {
      this.parent = host;
      this.host = host;
      this.optionStore = optionStore;
   }

   @Override
   public void init() {
      // Clearing first means each init rebuilds the list from scratch instead of appending to the
      // previous one.
      this.buttons.clear();
      // The host is given this screen's width and height before its buttons are copied, so the
      // copied buttons reflect the current size.
      this.host.onSize(this.width, this.height);
      this.buttons.addAll(this.host.buttons);
      // the difficulty (108) and lock (109) buttons come with the host's buttons
      for(Button hostButton : this.host.buttons) {
         // The lookups are redone on every init, so the fields follow the host's current buttons;
         // a field with no matching button keeps its earlier value, which starts as null.
         if(hostButton.id == 108) {
            this.selectedWidget = hostButton;
         } else if(hostButton.id == 109 && hostButton instanceof ToggleButton) {
            this.controller = (ToggleButton)hostButton;
         }
      }

      // i is the grid slot: column i % 2 at x = width - 450 + 160 * column, row i >> 1 at y = 36 +
      // 30 * row; for example slot 3 lands at x = width - 290, y = 66.
      int i = 0;
      GameOption[] entries = optionEntries;
      int entryCount = entries.length;

      for(int index = 0; index < entryCount; ++index) {
         GameOption gameOption = entries[index];
         // Slider options get a slider widget; the others get a button labelled with the option's
         // current text from the store, which actionPerformed refreshes after each click.
         if(gameOption.isSlider()) {
            this.buttons.add(new OptionSlider(gameOption.getId(), this.width - 450 + i % 2 * 160, 36 + 30 * (i >> 1), gameOption));
         } else {
            Button2 optionButton = new Button2(gameOption.getId(), this.width - 450 + i % 2 * 160, 36 + 30 * (i >> 1), gameOption, this.optionStore.getOptionText(gameOption));
            this.buttons.add(optionButton);
         }

         ++i;
      }

      // Seven fixed 150 by 20 buttons take slots 1 to 7 after the single option entry; each label
      // is a translated table string, here slot 8, since (-23731 ^ 0xffffa345) & 0xffff = 8.
      this.buttons.add(new BaseWidget(110, this.width - 450 + i % 2 * 160, 36 + 30 * (i >> 1), 150, 20, I18n.translate(decodeString(-23731, -18116), new Object[0])));
      ++i;
      this.buttons.add(new BaseWidget(106, this.width - 450 + i % 2 * 160, 36 + 30 * (i >> 1), 150, 20, I18n.translate(decodeString(-23732, 5950), new Object[0])));
      ++i;
      this.buttons.add(new BaseWidget(101, this.width - 450 + i % 2 * 160, 36 + 30 * (i >> 1), 150, 20, I18n.translate(decodeString(-23729, -768), new Object[0])));
      ++i;
      this.buttons.add(new BaseWidget(100, this.width - 450 + i % 2 * 160, 36 + 30 * (i >> 1), 150, 20, I18n.translate(decodeString(-23740, 13154), new Object[0])));
      ++i;
      this.buttons.add(new BaseWidget(102, this.width - 450 + i % 2 * 160, 36 + 30 * (i >> 1), 150, 20, I18n.translate(decodeString(-23743, 24839), new Object[0])));
      ++i;
      this.buttons.add(new BaseWidget(103, this.width - 450 + i % 2 * 160, 36 + 30 * (i >> 1), 150, 20, I18n.translate(decodeString(-23739, 28802), new Object[0])));
      ++i;
      this.buttons.add(new BaseWidget(105, this.width - 450 + i % 2 * 160, 36 + 30 * (i >> 1), 150, 20, I18n.translate(decodeString(-23741, -29833), new Object[0])));
      ++i;
      // the wide button always starts on a fresh row
      if(i % 2 == 1) {
         ++i;
      }

      // With one option and seven fixed buttons i reaches 8, which is even, so no slot is skipped
      // and the 200-wide button sits on row 4 at y = 156; x = width - 393 puts it near the middle
      // of the 310 px the two columns span.
      this.buttons.add(new BaseWidget(200, this.width - 393, 36 + 30 * (i >> 1), 200, 20, I18n.translate(decodeString(-23737, 29081), new Object[0])));
      // drawScreen sizes the panel from this value, so it is set only once the final slot is
      // known.
      this.lastRowY = 36 + 30 * (i >> 1);
   }

   /**
    * Starts from an empty component, appends a translated table string, a literal table string and
    * the climate's translated name, and returns the combined plain text; used as the label of the
    * id 108 button.
    */
   public String buildTooltip(Climate climate) {
      Packet2 tooltip = new ErrorWithMessage("");
      tooltip.append(new TranslatedText(decodeString(-23742, 18183), new Object[0]));
      tooltip.appendText(decodeString(-23738, -10728));
      tooltip.append(new TranslatedText(climate.getTranslationKey(), new Object[0]));
      return tooltip.getText();
   }

   @Override
   public void updateState(boolean changed, int button) {
      // Callback for the confirm dialog opened by button 109, whose id is passed as the dialog's
      // last argument; this screen is shown again first, whatever the answer.
      this.minecraft.displayScreen(this);
      // Only a confirmed answer for id 109 with a loaded world locks it: the world info is marked
      // locked, the toggle shows its on state, and both the toggle and the climate button are
      // disabled so the climate can no longer be cycled.
      if(button == 109 && changed && this.minecraft.world != null) {
         this.minecraft.world.getInfo().setLocked(true);
         this.controller.setEnabled(true);
         this.controller.enabled = false;
         this.selectedWidget.enabled = false;
      }

      super.updateState(changed, button);
   }

   @Override
   protected void keyPressed(char character, int keyCode) throws IOException {
      // Key code 1 saves the options before the base class acts on the key.
      if(keyCode == 1) {
         this.minecraft.options.save();
      }

      super.keyPressed(character, keyCode);
   }

   @Override
   protected void actionPerformed(Button button) throws IOException {
      // Disabled buttons are ignored, which is how the locked toggle and climate button stop
      // reacting after updateState disables them.
      if(!button.enabled) {
         return;
      }

      if(button instanceof IconButton2) {
         // an icon button with id 3 acts as the done button
         if(button.id == 3) {
            // The id is rewritten on the button itself before the id checks below, so this click
            // reaches the id 200 branch instead of the below-100 branch, and later clicks on the
            // same button already carry 200.
            button.id = 200;
         }

         // The host is told about every icon button click, including a rewritten one, before this
         // screen dispatches it.
         this.host.renderOverlay(button);
      }

      // Ids below 100 are option controls; the branches below are independent ifs, but each id
      // matches at most one of them, so one action runs per click.
      if(button.id < 100) {
         if(button instanceof Button2) {
            GameOption option = ((Button2)button).getOption();
            // Steps the option by one and rebuilds the label from the store so the button shows
            // the new value; controls in this range that are not Button2 only trigger a save.
            this.optionStore.setOptionValue(option, 1);
            button.label = this.optionStore.getOptionText(GameOption.byId(button.id));
         } else {
            this.minecraft.options.save();
         }
      }

      if(button.id == 108) {
         // Moves to the climate whose id is one past the current one, then rewrites the climate
         // button's label from the new climate.
         this.minecraft.world.getInfo().setClimate(Climate.byId(this.minecraft.world.getClimate().getId() + 1));
         this.selectedWidget.label = this.buildTooltip(this.minecraft.world.getClimate());
      }

      if(button.id == 109) {
         // Opens a confirm dialog whose title and message are table strings, the message taking
         // the current climate's translated name as its argument; the answer comes back through
         // updateState with id 109.
         this.minecraft.displayScreen(new ConfirmDialog(this, (new TranslatedText(decodeString(-23730, -31983), new Object[0])).getText(), (new TranslatedText(decodeString(-23744, 8805), new Object[]{new TranslatedText(this.minecraft.world.getInfo().getClimate().getTranslationKey(), new Object[0])})).getText(), 109));
      }

      // Each navigation branch saves options first and passes this screen as parent to the new
      // screen, so changes are written before the switch.
      if(button.id == 110) {
         this.minecraft.options.save();
         this.minecraft.displayScreen(new SoundAction(this, this.host));
      }

      if(button.id == 101) {
         this.minecraft.options.save();
         this.minecraft.displayScreen(new SlotUtil(this, this.host, this.optionStore));
      }

      if(button.id == 100) {
         this.minecraft.options.save();
         this.minecraft.displayScreen(new OptionsScreen(this, this.host, this.optionStore));
      }

      if(button.id == 102) {
         this.minecraft.options.save();
         this.minecraft.displayScreen(new LanguageAction(this, this.host, this.optionStore, this.minecraft.getLanguageManager()));
      }

      if(button.id == 103) {
         this.minecraft.options.save();
         this.minecraft.displayScreen(new ChatAction(this, this.host, this.optionStore));
      }

      if(button.id == 104) {
         this.minecraft.options.save();
         this.minecraft.displayScreen(new AccessibilityAction(this, this.optionStore));
      }

      // The done button saves and then shows the host given to the constructor.
      if(button.id == 200) {
         this.minecraft.options.save();
         this.minecraft.displayScreen(this.parent);
      }

      if(button.id == 105) {
         this.minecraft.options.save();
         this.minecraft.displayScreen(new PackSelectScreen(this, this.host));
      }

      if(button.id == 106) {
         this.minecraft.options.save();
         this.minecraft.displayScreen(new ExitAction(this, this.host, this.optionStore));
      }
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      // The dark fill is drawn only when the host is a ConfirmScreen, beneath everything else.
      if(this.host instanceof ConfirmScreen) {
         Hud.fillScreen(this.width, this.height, ChatFormat.DARK);
      }

      Hud.drawBackground(this.width, this.height);
      // The panel runs from width - 470 to width - 120, 20 px outside the grid columns (width -
      // 450 to width - 140), and from y = 25 to 30 below the last row; with lastRowY at 156 it
      // ends at 186.
      Hud.drawPanel(this.width - 470, 25, this.width - 120, this.lastRowY + 30, false);
      // With a LoginScreen host, the font texture is bound and a spinner is drawn at the lower
      // left.
      if(this.host instanceof LoginScreen) {
         this.minecraft.getTextureManager().bind(Spinner.font);
         Spinner.drawSpinner(15, this.height - 80, 70, 70);
      }

      // The base class draws the buttons last, on top of the panel.
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   // unpacks the length-prefixed string table; the second block uses its own first length and key
   static {
      // Twelve slots, matching the twelve slots decodeString can request.
      String[] strings = new String[12];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // Each chunk after the first is preceded by a length char; the first chunk's length, 18, is
      // given here, and offset starts at -1 because the loop steps past a length char before every
      // read.
      char chunkLength = 18;
      int offset = -1;
      int key = 68;
      boolean secondBlock = false;

      while(true) {
         ++offset;
         String chunk = packed.substring(offset, offset + chunkLength);
         char[] chars = chunk.toCharArray();
         int pos = 0;

         do {
            int mask;
            // Each char is XORed with the block key combined with one of seven masks picked by its
            // position mod 7, so position 8 in the first block uses 68 ^ 125.
            switch(pos % 7) {
            case 0:
               mask = 18;
               break;
            case 1:
               mask = 125;
               break;
            case 2:
               mask = 69;
               break;
            case 3:
               mask = 84;
               break;
            case 4:
               mask = 46;
               break;
            case 5:
               mask = 60;
               break;
            default:
               mask = 12;
            }

            chars[pos] = (char)(chars[pos] ^ (key ^ mask));
            ++pos;
         } while(pos < chars.length);

         // Interned so equal strings share one instance.
         strings[count++] = (new String(chars)).intern();
         // offset now points at the next chunk's length char; while that lies inside the packed
         // text, the loop reads it as the next length and continues.
         if((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue;
         }

         // When the first block runs out, the state is reset for a second block with its own text,
         // first length 13 and key 22; running out of the second block ends the loop.
         if(secondBlock) {
            break;
         }

         packed = "";
         packedLength = "".length();
         chunkLength = 13;
         offset = -1;
         key = 22;
         secondBlock = true;
      }

      decodedStrings = strings;
      decodeCache = new String[12];
      // A single entry, so init builds exactly one option control before the fixed buttons.
      optionEntries = new GameOption[]{GameOption.MAIN_OPTION};
   }

   private static String decodeString(int seedA, int seedB) {
      // The seed's low 16 bits XORed with 0xa345 give the slot; the twelve seeds used in this
      // class map to twelve distinct slots from 0 to 11, for example -23740 (0xffffa344) gives 1
      // and -23739 gives 0.
      int slot = (seedA ^ 0xffffa345) & '\uffff';
      if(decodeCache[slot] == null) {
         char[] chars = decodedStrings[slot].toCharArray();
         int shift = 16;
         // The low byte of the first intermediate char selects a shift from this table; a byte of
         // 255 has no case and keeps the default of 16.
         switch(chars[0] & 255) {
         case 0:
            shift = 222;
            break;
         case 1:
            shift = 206;
            break;
         case 2:
            shift = 228;
            break;
         case 3:
            shift = 214;
            break;
         case 4:
            shift = 198;
            break;
         case 5:
            shift = 235;
            break;
         case 6:
            shift = 60;
            break;
         case 7:
            shift = 46;
            break;
         case 8:
            shift = 170;
            break;
         case 9:
            shift = 253;
            break;
         case 10:
            shift = 179;
            break;
         case 11:
            shift = 219;
            break;
         case 12:
            shift = 101;
            break;
         case 13:
            shift = 153;
            break;
         case 14:
            shift = 76;
            break;
         case 15:
            shift = 217;
            break;
         case 16:
            shift = 231;
            break;
         case 17:
            shift = 62;
            break;
         case 18:
            shift = 213;
            break;
         case 19:
            shift = 86;
            break;
         case 20:
            shift = 161;
            break;
         case 21:
            shift = 36;
            break;
         case 22:
            shift = 4;
            break;
         case 23:
            shift = 8;
            break;
         case 24:
            shift = 227;
            break;
         case 25:
            shift = 98;
            break;
         case 26:
            shift = 218;
            break;
         case 27:
            shift = 26;
            break;
         case 28:
            shift = 185;
            break;
         case 29:
            shift = 163;
            break;
         case 30:
            shift = 116;
            break;
         case 31:
            shift = 238;
            break;
         case 32:
            shift = 92;
            break;
         case 33:
            shift = 164;
            break;
         case 34:
            shift = 114;
            break;
         case 35:
            shift = 152;
            break;
         case 36:
            shift = 208;
            break;
         case 37:
            shift = 115;
            break;
         case 38:
            shift = 245;
            break;
         case 39:
            shift = 172;
            break;
         case 40:
            shift = 74;
            break;
         case 41:
            shift = 132;
            break;
         case 42:
            shift = 118;
            break;
         case 43:
            shift = 133;
            break;
         case 44:
            shift = 186;
            break;
         case 45:
            shift = 117;
            break;
         case 46:
            shift = 22;
            break;
         case 47:
            shift = 88;
            break;
         case 48:
            shift = 202;
            break;
         case 49:
            shift = 94;
            break;
         case 50:
            shift = 180;
            break;
         case 51:
            shift = 61;
            break;
         case 52:
            shift = 252;
            break;
         case 53:
            shift = 205;
            break;
         case 54:
            shift = 17;
            break;
         case 55:
            shift = 239;
            break;
         case 56:
            shift = 64;
            break;
         case 57:
            shift = 144;
            break;
         case 58:
            shift = 178;
            break;
         case 59:
            shift = 160;
            break;
         case 60:
            shift = 0;
            break;
         case 61:
            shift = 83;
            break;
         case 62:
            shift = 124;
            break;
         case 63:
            shift = 127;
            break;
         case 64:
            shift = 66;
            break;
         case 65:
            shift = 148;
            break;
         case 66:
            shift = 244;
            break;
         case 67:
            shift = 173;
            break;
         case 68:
            shift = 58;
            break;
         case 69:
            shift = 224;
            break;
         case 70:
            shift = 190;
            break;
         case 71:
            shift = 223;
            break;
         case 72:
            shift = 134;
            break;
         case 73:
            shift = 201;
            break;
         case 74:
            shift = 93;
            break;
         case 75:
            shift = 50;
            break;
         case 76:
            shift = 139;
            break;
         case 77:
            shift = 203;
            break;
         case 78:
            shift = 221;
            break;
         case 79:
            shift = 99;
            break;
         case 80:
            shift = 87;
            break;
         case 81:
            shift = 110;
            break;
         case 82:
            shift = 175;
            break;
         case 83:
            shift = 79;
            break;
         case 84:
            shift = 2;
            break;
         case 85:
            shift = 220;
            break;
         case 86:
            shift = 97;
            break;
         case 87:
            shift = 196;
            break;
         case 88:
            shift = 78;
            break;
         case 89:
            shift = 45;
            break;
         case 90:
            shift = 73;
            break;
         case 91:
            shift = 195;
            break;
         case 92:
            shift = 255;
            break;
         case 93:
            shift = 80;
            break;
         case 94:
            shift = 1;
            break;
         case 95:
            shift = 65;
            break;
         case 96:
            shift = 44;
            break;
         case 97:
            shift = 177;
            break;
         case 98:
            shift = 215;
            break;
         case 99:
            shift = 191;
            break;
         case 100:
            shift = 129;
            break;
         case 101:
            shift = 155;
            break;
         case 102:
            shift = 141;
            break;
         case 103:
            shift = 226;
            break;
         case 104:
            shift = 85;
            break;
         case 105:
            shift = 52;
            break;
         case 106:
            shift = 51;
            break;
         case 107:
            shift = 249;
            break;
         case 108:
            shift = 27;
            break;
         case 109:
            shift = 225;
            break;
         case 110:
            shift = 146;
            break;
         case 111:
            shift = 174;
            break;
         case 112:
            shift = 31;
            break;
         case 113:
            shift = 233;
            break;
         case 114:
            shift = 236;
            break;
         case 115:
            shift = 19;
            break;
         case 116:
            shift = 237;
            break;
         case 117:
            shift = 136;
            break;
         case 118:
            shift = 119;
            break;
         case 119:
            shift = 56;
            break;
         case 120:
            shift = 59;
            break;
         case 121:
            shift = 68;
            break;
         case 122:
            shift = 55;
            break;
         case 123:
            shift = 49;
            break;
         case 124:
            shift = 67;
            break;
         case 125:
            shift = 184;
            break;
         case 126:
            shift = 18;
            break;
         case 127:
            shift = 82;
            break;
         case 128:
            shift = 250;
            break;
         case 129:
            shift = 204;
            break;
         case 130:
            shift = 140;
            break;
         case 131:
            shift = 35;
            break;
         case 132:
            shift = 242;
            break;
         case 133:
            shift = 6;
            break;
         case 134:
            shift = 247;
            break;
         case 135:
            shift = 77;
            break;
         case 136:
            shift = 57;
            break;
         case 137:
            shift = 158;
            break;
         case 138:
            shift = 156;
            break;
         case 139:
            shift = 90;
            break;
         case 140:
            shift = 75;
            break;
         case 141:
            shift = 5;
            break;
         case 142:
            shift = 169;
            break;
         case 143:
            shift = 176;
            break;
         case 144:
            shift = 181;
            break;
         case 145:
            shift = 168;
            break;
         case 146:
            shift = 243;
            break;
         case 147:
            shift = 162;
            break;
         case 148:
            shift = 71;
            break;
         case 149:
            shift = 151;
            break;
         case 150:
            shift = 63;
            break;
         case 151:
            shift = 113;
            break;
         case 152:
            shift = 183;
            break;
         case 153:
            shift = 209;
            break;
         case 154:
            shift = 3;
            break;
         case 155:
            shift = 159;
            break;
         case 156:
            shift = 20;
            break;
         case 157:
            shift = 128;
            break;
         case 158:
            shift = 199;
            break;
         case 159:
            shift = 103;
            break;
         case 160:
            shift = 251;
            break;
         case 161:
            shift = 120;
            break;
         case 162:
            shift = 91;
            break;
         case 163:
            shift = 200;
            break;
         case 164:
            shift = 137;
            break;
         case 165:
            shift = 54;
            break;
         case 166:
            shift = 246;
            break;
         case 167:
            shift = 111;
            break;
         case 168:
            shift = 210;
            break;
         case 169:
            shift = 95;
            break;
         case 170:
            shift = 135;
            break;
         case 171:
            shift = 104;
            break;
         case 172:
            shift = 216;
            break;
         case 173:
            shift = 41;
            break;
         case 174:
            shift = 182;
            break;
         case 175:
            shift = 47;
            break;
         case 176:
            shift = 142;
            break;
         case 177:
            shift = 37;
            break;
         case 178:
            shift = 154;
            break;
         case 179:
            shift = 121;
            break;
         case 180:
            shift = 122;
            break;
         case 181:
            shift = 131;
            break;
         case 182:
            shift = 15;
            break;
         case 183:
            shift = 241;
            break;
         case 184:
            shift = 187;
            break;
         case 185:
            shift = 69;
            break;
         case 186:
            shift = 72;
            break;
         case 187:
            shift = 165;
            break;
         case 188:
            shift = 25;
            break;
         case 189:
            shift = 240;
            break;
         case 190:
            shift = 150;
            break;
         case 191:
            shift = 107;
            break;
         case 192:
            shift = 193;
            break;
         case 193:
            shift = 232;
            break;
         case 194:
            shift = 254;
            break;
         case 195:
            shift = 14;
            break;
         case 196:
            shift = 108;
            break;
         case 197:
            shift = 157;
            break;
         case 198:
            shift = 9;
            break;
         case 199:
            shift = 192;
            break;
         case 200:
            shift = 188;
            break;
         case 201:
            shift = 105;
            break;
         case 202:
            shift = 12;
            break;
         case 203:
            shift = 33;
            break;
         case 204:
            shift = 112;
            break;
         case 205:
            shift = 138;
            break;
         case 206:
            shift = 145;
            break;
         case 207:
            shift = 189;
            break;
         case 208:
            shift = 230;
            break;
         case 209:
            shift = 39;
            break;
         case 210:
            shift = 106;
            break;
         case 211:
            shift = 7;
            break;
         case 212:
            shift = 24;
            break;
         case 213:
            shift = 125;
            break;
         case 214:
            shift = 30;
            break;
         case 215:
            shift = 81;
            break;
         case 216:
            shift = 23;
            break;
         case 217:
            shift = 42;
            break;
         case 218:
            shift = 197;
            break;
         case 219:
            shift = 207;
            break;
         case 220:
            shift = 29;
            break;
         case 221:
            shift = 109;
            break;
         case 222:
            shift = 34;
            break;
         case 223:
            shift = 171;
            break;
         case 224:
            shift = 147;
            break;
         case 225:
            shift = 53;
            break;
         case 226:
            shift = 194;
            break;
         case 227:
            shift = 89;
            break;
         case 228:
            shift = 149;
            break;
         case 229:
            shift = 100;
            break;
         case 230:
            shift = 10;
            break;
         case 231:
            shift = 211;
            break;
         case 232:
            shift = 38;
            break;
         case 233:
            shift = 40;
            break;
         case 234:
            shift = 70;
            break;
         case 235:
            shift = 96;
            break;
         case 236:
            shift = 13;
            break;
         case 237:
            shift = 48;
            break;
         case 238:
            shift = 84;
            break;
         case 239:
            shift = 229;
            break;
         case 240:
            shift = 11;
            break;
         case 241:
            shift = 123;
            break;
         case 242:
            shift = 143;
            break;
         case 243:
            shift = 43;
            break;
         case 244:
            shift = 248;
            break;
         case 245:
            shift = 126;
            break;
         case 246:
            shift = 28;
            break;
         case 247:
            shift = 32;
            break;
         case 248:
            shift = 234;
            break;
         case 249:
            shift = 21;
            break;
         case 250:
            shift = 130;
            break;
         case 251:
            shift = 166;
            break;
         case 252:
            shift = 167;
            break;
         case 253:
            shift = 212;
            break;
         case 254:
            shift = 102;
         }

         // The two starting keys come from seedB's low and high bytes minus the shift, wrapped
         // into 0 to 255; for seedB = -18116 the masked value is 0xb93c, giving bytes 60 and 185,
         // and with a shift of 100 the even key would be 60 - 100 + 256 = 216.
         int evenKey = (seedB & 255) - shift;
         if(evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((seedB & '\uffff') >>> 8) - shift;
         if(oddKey < 0) {
            oddKey += 256;
         }

         // even and odd positions each run their own rolling key
         for(int pos = 0; pos < chars.length; ++pos) {
            if(pos % 2 == 0) {
               chars[pos] = (char)(chars[pos] ^ evenKey);
               // The key is rotated right by 3 within 8 bits and mixed with the char just
               // produced, so each output depends on the earlier ones in its half; for example a
               // key of 1 rotates to 32 before that XOR.
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 255;
            } else {
               chars[pos] = (char)(chars[pos] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 255;
            }
         }

         // The result is cached and interned, so every call for this slot returns the same
         // instance.
         decodeCache[slot] = (new String(chars)).intern();
      }

      return decodeCache[slot];
   }
}
