package app.geometry;

import java.util.Iterator;

import unnamed.Button;
import unnamed.ErrorWrapper;
import unnamed.FontRenderer;
import unnamed.GameSettings;
import unnamed.I18n;
import unnamed.Log;
import unnamed.MathUtil2;
import unnamed.PopupTextSource;
import unnamed.Screen;
import unnamed.SlotContainer;
import unnamed.TextPopupRenderer;
import unnamed.ValueResolver;

public class ResourceListScreen extends SlotContainer {
   private Screen parentScreen;
   protected String title;
   private GameSettings config;
   private TextPopupRenderer listRenderer = new TextPopupRenderer(this, new PopupTextSource());
   private String entryPath = null;
   private String pendingPath = null;
   private boolean dirty = false;
   private static final String[] encryptedStrings;
   private static final String[] decryptedStrings;

   static {
      // Decodes the packed string table
      String[] strings = new String[7];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char segmentLength = '\u0002';
      int position = -1;
      int key = 29;
      boolean lastBlock = false;
      while (true) {
         ++position;
         char[] chars = packed.substring(position, position + segmentLength).toCharArray();
         int charIndex = 0;
         do {
            int mask;
            switch (charIndex % 7) {
               case 0: mask = 83; break;
               case 1: mask = 11; break;
               case 2: mask = 52; break;
               case 3: mask = 105; break;
               case 4: mask = 17; break;
               case 5: mask = 13; break;
               default: mask = 75;
            }
            chars[charIndex] = (char)(chars[charIndex] ^ (key ^ mask));
            ++charIndex;
         } while (charIndex < chars.length);
         strings[count++] = new String(chars).intern();
         if ((position += segmentLength) < packedLength) {
            segmentLength = packed.charAt(position);
         } else if (!lastBlock) {
            packed = "";
            packedLength = "".length();
            segmentLength = '\u0003';
            position = -1;
            key = 114;
            lastBlock = true;
         } else {
            break;
         }
      }
      encryptedStrings = strings;
      decryptedStrings = new String[7];
   }

   public ResourceListScreen(Screen parentScreen, GameSettings config) {
      this.title = decrypt(13397, 27002);
      this.parentScreen = parentScreen;
      this.config = config;
   }

   public ResourceListScreen(Screen parentScreen, GameSettings config, String path) {
      this(parentScreen, config);

      try {
         this.entryPath = path;
         if (path != null) {
            this.pendingPath = Guard.getTranslation(decrypt(13399, -12810) + path, path);
         }

      } catch (ErrorWrapper ex) {
         throw rethrow(ex);
      }
   }

   @Override
   public void init() {
      try {
         this.title = I18n.translate(decrypt(13392, -11779), new Object[0]);
         int baseId = 100;
         int offsetX = 0;
         int top = 30;
         int rowHeight = 20;
         int buttonWidth = 120;
         int buttonHeight = 20;
         int columns = Guard.getColumns(this.entryPath, 2);
         BaseEntry[] entries = Guard.getEntries(this.entryPath);
         if (entries != null) {
            // At most nine rows per column
            int minColumns = MathUtil2.ceilDouble((double)entries.length / 9.0);
            if (columns < minColumns) {
               columns = minColumns;
            }

            for(int index = 0; index < entries.length; ++index) {
               BaseEntry entry = entries[index];
               if (entry != null && entry.isVisible()) {
                  int column = index % columns;
                  int row = index / columns;
                  int columnWidth = Math.min(this.width / columns, 200);
                  offsetX = (this.width - columnWidth * columns) / 2;
                  int x = column * columnWidth + 5 + offsetX;
                  int y = top + row * rowHeight;
                  int entryWidth = columnWidth - 10;
                  String label = formatEntryLabel(entry, entryWidth);
                  EntryButton button = !Guard.isSpecialEntry(entry.getName()) ? new EntryButton(baseId + index, x, y, entryWidth, buttonHeight, entry, label) : new SpecialEntryButton(baseId + index, x, y, entryWidth, buttonHeight, entry, label);
                  button.enabled = entry.isEnabled();
                  this.buttonList.add(button);
               }
            }
         }

         this.buttonList.add(new Button(201, this.width / 2 - buttonWidth - 20, this.height / 6 + 168 + 11, buttonWidth, buttonHeight, I18n.translate(decrypt(13394, -15555), new Object[0])));
         this.buttonList.add(new Button(200, this.width / 2 + 20, this.height / 6 + 168 + 11, buttonWidth, buttonHeight, I18n.translate(decrypt(13395, -363), new Object[0])));
      } catch (ErrorWrapper ex) {
         throw rethrow(ex);
      }
   }

   public static String formatEntryLabel(BaseEntry entry, int maxWidth) {
      String name;
      try {
         name = entry.getDisplayName();
         if (entry instanceof SeparatorEntry) {
            return name + decrypt(13396, -32206);
         }
      } catch (ErrorWrapper ex) {
         throw rethrow(ex);
      }

      FontRenderer font = Log.getInstance().fontRenderer;
      // Room kept free for the separator and the value text
      int reserved = font.getStringWidth(decrypt(13393, 25864) + ValueResolver.getSampleValue()) + 5;
      while (font.getStringWidth(name) + reserved >= maxWidth && name.length() > 0) {
         name = name.substring(0, name.length() - 1);
      }

      String valueText = entry.isValueVisible() ? entry.getValueText(entry.getValue()) : "";
      String valueColor = entry.getValueColor(entry.getValue());
      return name + decrypt(13393, 25864) + valueText + valueColor;
   }

   @Override
   protected void actionPerformed(Button button) {
      try {
         if (!button.enabled) {
            return;
         }
      } catch (ErrorWrapper ex) {
         throw rethrow(ex);
      }

      try {
         if (button.id < 200) {
            if (!(button instanceof EntryButton)) {
               return;
            }

            EntryButton entryButton = (EntryButton)button;
            BaseEntry entry = entryButton.getSetting();
            if (!(entry instanceof SeparatorEntry)) {
               // Shift resets the entry, otherwise it moves on to the next value
               if (isShiftKeyDown()) {
                  entry.resetValue();
               } else {
                  entry.nextValue();
               }

               this.refreshEntries();
               this.dirty = true;
            } else {
               String name = entry.getName();
               ResourceListScreen subScreen = new ResourceListScreen(this, this.config, name);
               this.minecraft.displayScreen(subScreen);
               return;
            }
         }
      } catch (ErrorWrapper ex) {
         throw rethrow(ex);
      }

      try {
         if (button.id == 201) {
            BaseEntry[] changed = Guard.getChangedEntries(Guard.getAllEntries());
            for (int index = 0; index < changed.length; ++index) {
               BaseEntry entry = changed[index];
               entry.resetValue();
               this.dirty = true;
            }

            this.refreshEntries();
         }
      } catch (ErrorWrapper ex) {
         throw rethrow(ex);
      }

      try {
         if (button.id != 200) {
            return;
         }

         if (this.dirty) {
            Guard.saveChanges();
            this.dirty = false;
            Guard.applyChanges();
         }
      } catch (ErrorWrapper ex) {
         throw rethrow(ex);
      }

      this.minecraft.displayScreen(this.parentScreen);
   }

   @Override
   protected void onSlotSelected(Button button) {
      try {
         if (!(button instanceof EntryButton)) {
            return;
         }
      } catch (ErrorWrapper ex) {
         throw rethrow(ex);
      }

      EntryButton entryButton = (EntryButton)button;
      BaseEntry entry = entryButton.getSetting();

      try {
         // Shift resets the entry, otherwise it moves back to the previous value
         if (isShiftKeyDown()) {
            entry.resetValue();
         } else {
            entry.previousValue();
         }
      } catch (ErrorWrapper ex) {
         throw rethrow(ex);
      }

      this.refreshEntries();
      this.dirty = true;
   }

   @Override
   public void onClosed() {
      try {
         super.onClosed();
         if (!this.dirty) {
            return;
         }

         Guard.saveChanges();
         this.dirty = false;
         Guard.applyChanges();
      } catch (ErrorWrapper ex) {
         throw rethrow(ex);
      }
   }

   private void refreshEntries() {
      Iterator iterator = this.buttonList.iterator();

      while(iterator.hasNext()) {
         Button button;
         try {
            button = (Button)iterator.next();
            if (!(button instanceof EntryButton)) {
               continue;
            }
         } catch (ErrorWrapper ex) {
            throw rethrow(ex);
         }

         EntryButton entryButton = (EntryButton)button;
         BaseEntry entry = entryButton.getSetting();
         if (entry instanceof EditableEntry) {
            ((EditableEntry)entry).update();
         }

         entryButton.label = formatEntryLabel(entry, entryButton.getWidth());
         entryButton.onPress();
      }
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      try {
         this.drawDefaultBackground();
      } catch (ErrorWrapper ex) {
         throw rethrow(ex);
      }

      if (this.pendingPath != null) {
         this.drawCenteredString(this.fontRenderer, this.pendingPath, this.width / 2, 15, 16777215);
      } else {
         this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 15, 16777215);
      }

      super.drawScreen(mouseX, mouseY, partialTicks);
      this.listRenderer.render(mouseX, mouseY, this.buttonList);
   }

   private static ErrorWrapper rethrow(ErrorWrapper error) {
      return error;
   }

   // Decodes one entry of the string table and caches it
   private static String decrypt(int id, int seed) {
      int index = (id ^ 13393) & (1 << 16) - 1;
      String value = decryptedStrings[index];
      if (value != null) {
         return value;
      } else {
         char[] chars = encryptedStrings[index].toCharArray();
         int base;
         switch (chars[0] & 255) {
            case 0: base = 93; break;
            case 1: base = 40; break;
            case 2: base = 243; break;
            case 3: base = 26; break;
            case 4: base = 224; break;
            case 5: base = 149; break;
            case 6: base = 240; break;
            case 7: base = 17; break;
            case 8: base = 235; break;
            case 9: base = 67; break;
            case 10: base = 202; break;
            case 11: base = 145; break;
            case 12: base = 99; break;
            case 13: base = 229; break;
            case 14: base = 25; break;
            case 15: base = 172; break;
            case 16: base = 86; break;
            case 17: base = 205; break;
            case 18: base = 84; break;
            case 19: base = 28; break;
            case 20: base = 92; break;
            case 21: base = 9; break;
            case 22: base = 188; break;
            case 23: base = 54; break;
            case 24: base = 43; break;
            case 25: base = 255; break;
            case 26: base = 171; break;
            case 27: base = 52; break;
            case 28: base = 241; break;
            case 29: base = 74; break;
            case 30: base = 140; break;
            case 31: base = 158; break;
            case 32: base = 239; break;
            case 33: base = 247; break;
            case 34: base = 246; break;
            case 35: base = 70; break;
            case 36: base = 192; break;
            case 37: base = 124; break;
            case 38: base = 155; break;
            case 39: base = 217; break;
            case 40: base = 1; break;
            case 41: base = 137; break;
            case 42: base = 62; break;
            case 43: base = 208; break;
            case 44: base = 182; break;
            case 45: base = 234; break;
            case 46: base = 56; break;
            case 47: base = 230; break;
            case 48: base = 104; break;
            case 49: base = 122; break;
            case 50: base = 177; break;
            case 51: base = 142; break;
            case 52: base = 75; break;
            case 53: base = 6; break;
            case 54: base = 126; break;
            case 55: base = 212; break;
            case 56: base = 91; break;
            case 57: base = 159; break;
            case 58: base = 215; break;
            case 59: base = 30; break;
            case 60: base = 179; break;
            case 61: base = 211; break;
            case 62: base = 157; break;
            case 63: base = 64; break;
            case 64: base = 116; break;
            case 65: base = 71; break;
            case 66: base = 5; break;
            case 67: base = 22; break;
            case 68: base = 252; break;
            case 69: base = 108; break;
            case 70: base = 2; break;
            case 71: base = 156; break;
            case 72: base = 237; break;
            case 73: base = 242; break;
            case 74: base = 45; break;
            case 75: base = 131; break;
            case 76: base = 139; break;
            case 77: base = 254; break;
            case 78: base = 244; break;
            case 79: base = 209; break;
            case 80: base = 12; break;
            case 81: base = 134; break;
            case 82: base = 248; break;
            case 83: base = 51; break;
            case 84: base = 58; break;
            case 85: base = 154; break;
            case 86: base = 105; break;
            case 87: base = 180; break;
            case 88: base = 38; break;
            case 89: base = 110; break;
            case 90: base = 88; break;
            case 91: base = 164; break;
            case 92: base = 42; break;
            case 93: base = 23; break;
            case 94: base = 36; break;
            case 95: base = 114; break;
            case 96: base = 4; break;
            case 97: base = 250; break;
            case 98: base = 73; break;
            case 99: base = 196; break;
            case 100: base = 144; break;
            case 101: base = 101; break;
            case 102: base = 245; break;
            case 103: base = 47; break;
            case 104: base = 66; break;
            case 105: base = 3; break;
            case 106: base = 141; break;
            case 107: base = 190; break;
            case 108: base = 198; break;
            case 109: base = 82; break;
            case 110: base = 162; break;
            case 111: base = 15; break;
            case 112: base = 118; break;
            case 113: base = 186; break;
            case 114: base = 170; break;
            case 115: base = 218; break;
            case 116: base = 14; break;
            case 117: base = 231; break;
            case 118: base = 117; break;
            case 119: base = 11; break;
            case 120: base = 168; break;
            case 121: base = 90; break;
            case 122: base = 214; break;
            case 123: base = 79; break;
            case 124: base = 184; break;
            case 125: base = 111; break;
            case 126: base = 97; break;
            case 127: base = 163; break;
            case 128: base = 236; break;
            case 129: base = 143; break;
            case 130: base = 29; break;
            case 131: base = 216; break;
            case 132: base = 203; break;
            case 133: base = 48; break;
            case 134: base = 121; break;
            case 135: base = 34; break;
            case 136: base = 96; break;
            case 137: base = 85; break;
            case 138: base = 238; break;
            case 139: base = 253; break;
            case 140: base = 41; break;
            case 141: base = 109; break;
            case 142: base = 106; break;
            case 143: base = 125; break;
            case 144: base = 98; break;
            case 145: base = 68; break;
            case 146: base = 103; break;
            case 147: base = 119; break;
            case 148: base = 147; break;
            case 149: base = 80; break;
            case 150: base = 61; break;
            case 151: base = 161; break;
            case 152: base = 228; break;
            case 153: base = 33; break;
            case 154: base = 199; break;
            case 155: base = 20; break;
            case 156: base = 183; break;
            case 157: base = 44; break;
            case 158: base = 59; break;
            case 159: base = 49; break;
            case 160: base = 225; break;
            case 161: base = 35; break;
            case 162: base = 194; break;
            case 163: base = 210; break;
            case 164: base = 130; break;
            case 165: base = 249; break;
            case 166: base = 226; break;
            case 167: base = 233; break;
            case 168: base = 8; break;
            case 169: base = 83; break;
            case 170: base = 166; break;
            case 171: base = 24; break;
            case 172: base = 223; break;
            case 173: base = 152; break;
            case 174: base = 31; break;
            case 175: base = 115; break;
            case 176: base = 219; break;
            case 177: base = 138; break;
            case 178: base = 197; break;
            case 179: base = 7; break;
            case 180: base = 191; break;
            case 181: base = 148; break;
            case 182: base = 81; break;
            case 183: base = 50; break;
            case 184: base = 207; break;
            case 185: base = 189; break;
            case 186: base = 222; break;
            case 187: base = 37; break;
            case 188: base = 77; break;
            case 189: base = 150; break;
            case 190: base = 102; break;
            case 191: base = 178; break;
            case 192: base = 195; break;
            case 193: base = 167; break;
            case 194: base = 113; break;
            case 195: base = 65; break;
            case 196: base = 160; break;
            case 197: base = 39; break;
            case 198: base = 21; break;
            case 199: base = 112; break;
            case 200: base = 72; break;
            case 201: base = 60; break;
            case 202: base = 135; break;
            case 203: base = 13; break;
            case 204: base = 175; break;
            case 205: base = 94; break;
            case 206: base = 27; break;
            case 207: base = 173; break;
            case 208: base = 176; break;
            case 209: base = 174; break;
            case 210: base = 32; break;
            case 211: base = 227; break;
            case 212: base = 220; break;
            case 213: base = 55; break;
            case 214: base = 132; break;
            case 215: base = 46; break;
            case 216: base = 53; break;
            case 217: base = 76; break;
            case 218: base = 151; break;
            case 219: base = 133; break;
            case 220: base = 78; break;
            case 221: base = 69; break;
            case 222: base = 181; break;
            case 223: base = 165; break;
            case 224: base = 107; break;
            case 225: base = 16; break;
            case 226: base = 87; break;
            case 227: base = 128; break;
            case 228: base = 206; break;
            case 229: base = 187; break;
            case 230: base = 129; break;
            case 231: base = 204; break;
            case 232: base = 127; break;
            case 233: base = 185; break;
            case 234: base = 232; break;
            case 235: base = 63; break;
            case 236: base = 10; break;
            case 237: base = 221; break;
            case 238: base = 95; break;
            case 239: base = 251; break;
            case 240: base = 200; break;
            case 241: base = 0; break;
            case 242: base = 153; break;
            case 243: base = 57; break;
            case 244: base = 89; break;
            case 245: base = 19; break;
            case 246: base = 100; break;
            case 247: base = 201; break;
            case 248: base = 123; break;
            case 249: base = 146; break;
            case 250: base = 193; break;
            case 251: base = 169; break;
            case 252: base = 18; break;
            case 253: base = 120; break;
            case 254: base = 213; break;
            default: base = 136;
         }

         int evenKey = (seed & 255) - base;
         if (evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((seed & 65535) >>> 8) - base;
         if (oddKey < 0) {
            oddKey += 256;
         }

         for(int i = 0; i < chars.length; ++i) {
            char current = chars[i];
            if (i % 2 == 0) {
               chars[i] = (char)(current ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
            } else {
               chars[i] = (char)(current ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
            }
         }

         value = new String(chars).intern();
         decryptedStrings[index] = value;
         return value;
      }
   }
}
