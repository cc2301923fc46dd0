/*
 * Holds a set of optional display attributes (a ChatFormat modifier, five Boolean flags,
 * annotations, bounds and a name) in which a null field means unset. Each public getter branches
 * on Flags. In its inheriting branch it resolves an unset value by walking the parent chain and
 * finally the shared DEFAULT instance. Setters change the object in place and return this so calls
 * can be chained, while copy keeps the raw fields and parent and snapshot flattens resolved values
 * into a parentless instance. describe turns resolved values into a string of ChatFormat codes,
 * and equals and hashCode both work on resolved rather than raw values. The labels used by
 * toString come from a static table that the class initializer fills and that decode transforms on
 * first use and caches.
 */
package unnamed;

import javax.annotation.Nullable;

public class Declaration {
   /**
    * Next link in the lookup chain; null marks a root, and getParent then falls back to DEFAULT.
    * Being private, it is read only by getParent, describe, toString and copy, and written by
    * setParent and copy.
    */
   private Declaration parent;
   /**
    * The attribute fields are boxed so that null can mean unset, and package-private so they can
    * be read raw, which skips the inheritance that the public getters may apply.
    */
   ChatFormat modifier;
   Boolean exported;
   Boolean nullable;
   Boolean varargs;
   Boolean synthetic;
   Boolean deprecated;
   TaggedValue annotations;
   Bounds bounds;
   String name;
   /**
    * End of every parent chain, returned by getParent when parent is null. It is built once in the
    * static initializer as an AbsentResult, so that type must be assignable to Declaration.
    */
   private static final Declaration DEFAULT;
   /**
    * Nine-entry table produced by the static initializer; decode reads entry i and stores its
    * transformed form in decodedCache[i].
    */
   private static final String[] strings;
   /**
    * Filled one slot at a time by decode, so after the first call for a slot, later calls get the
    * cached interned string.
    */
   private static final String[] decodedCache;

   static {
      // Parts from both decoding phases are stored here in order through the shared count, so
      // together they must fit the nine slots.
      String[] decoded = new String[9];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      // The first part's length is fixed at 9 ('\t'). Each later part's length is the char stored
      // right after the previous part, so the data is read as a run of length-prefixed records.
      char partLength = '\t';
      // Starts at -1 because every read is preceded by offset++, which here lands on 0 and later
      // steps past a length char.
      int offset = -1;
      outer:
      while (true) {
         // The first segment uses key 66. The outer loop restarts for each of its parts, which
         // resets key and stage.
         int key = 66;
         offset++;
         String part = data.substring(offset, offset + partLength);
         // Stage -1 marks the first data segment; once that segment is used up, stage becomes 0
         // for the second one.
         int stage = -1;
         while (true) {
            char[] chars = part.toCharArray();
            int index = 0;
            // each character is xored with the key and a mask chosen by its position
            do {
               int mask;
               // Masks repeat every seven characters. With key 66, index 0 is XORed with 66^81 =
               // 19 and index 1 with 66^84 = 22; with key 2, index 0 uses 2^81 = 83.
               switch (index % 7) {
               case 0:
                  mask = 81;
                  break;
               case 1:
                  mask = 84;
                  break;
               case 2:
                  mask = 86;
                  break;
               case 3:
                  mask = 25;
                  break;
               case 4:
                  mask = 60;
                  break;
               case 5:
                  mask = 41;
                  break;
               default:
                  mask = 126;
                  break;
               }
               chars[index] = (char) (chars[index] ^ (key ^ mask));
               index++;
            } while (index < chars.length);

            // Interning lets equal results share one String instance.
            String value = new String(chars).intern();
            switch (stage) {
            case 0:
               decoded[count++] = value;
               // Same length-prefixed stepping as the first segment, but it stays in the inner
               // loop so the key remains 2 for every part of the second segment.
               if ((offset += partLength) < dataLength) {
                  partLength = data.charAt(offset);
                  break;
               }
               // The static finals are assigned only here, once the second segment is fully read,
               // so strings, decodedCache and DEFAULT become available together.
               strings = decoded;
               decodedCache = new String[9];
               DEFAULT = new AbsentResult();
               break outer;
            default:
               decoded[count++] = value;
               // Steps past the part just read; if data remains, the char at the new offset is the
               // next length. Example: the first part spans 0 to 8, offset becomes 9, the length
               // is read at 9, and the offset++ after continue starts the next part at 10.
               if ((offset += partLength) < dataLength) {
                  partLength = data.charAt(offset);
                  continue outer;
               }
               // When the first segment is used up, this switches to the second one, whose first
               // part has length 13 ('\r'), resets offset to -1 and falls through to the key-2
               // setup below.
               data = "";
               dataLength = data.length();
               partLength = '\r';
               offset = -1;
               break;
            }
            // Reached after a stage-0 part or right after switching segments; the second segment
            // is decoded with key 2 instead of 66.
            key = 2;
            offset++;
            part = data.substring(offset, offset + partLength);
            stage = 0;
         }
      }
   }

   @Nullable
   public ChatFormat getModifier() {
      // When Flags.isEnabled() is true, an unset modifier is looked up through getParent,
      // recursing up the chain to DEFAULT. Otherwise the raw field is returned and may be null.
      if (!Flags.isEnabled()) {
         return this.modifier;
      } else {
         return this.modifier != null ? this.modifier : this.getParent().getModifier();
      }
   }

   public boolean isExported() {
      // Same inheritance rule as getModifier. On the raw branch the Boolean is unboxed, so the
      // field must be set there or a NullPointerException is thrown.
      if (!Flags.isEnabled()) {
         return this.exported;
      } else {
         return this.exported != null ? this.exported : this.getParent().isExported();
      }
   }

   public boolean isNullable() {
      // The inheriting branch here is chosen by !Flags.isDisabled(), as in isSynthetic, isVarargs,
      // getBounds, getName and describe. getModifier, isExported, isDeprecated and getAnnotations
      // use Flags.isEnabled() instead.
      if (!Flags.isDisabled()) {
         return this.nullable != null ? this.nullable : this.getParent().isNullable();
      } else {
         return this.nullable;
      }
   }

   public boolean isSynthetic() {
      if (!Flags.isDisabled()) {
         return this.synthetic != null ? this.synthetic : this.getParent().isSynthetic();
      } else {
         return this.synthetic;
      }
   }

   public boolean isVarargs() {
      if (!Flags.isDisabled()) {
         return this.varargs != null ? this.varargs : this.getParent().isVarargs();
      } else {
         return this.varargs;
      }
   }

   public boolean isDeprecated() {
      if (!Flags.isEnabled()) {
         return this.deprecated;
      } else {
         return this.deprecated != null ? this.deprecated : this.getParent().isDeprecated();
      }
   }

   /**
    * Looks only at this instance's raw fields, never the parent, so an instance that inherits
    * everything still counts as default; describe relies on this to delegate.
    */
   public boolean isDefault() {
      if (Flags.isEnabled()) {
         // With Flags.isEnabled() true, every raw field, the name included at the end, must be
         // null for the result to be true.
         if (this.exported != null) {
            return false;
         }

         if (this.nullable != null) {
            return false;
         }

         if (this.varargs != null) {
            return false;
         }

         if (this.synthetic != null) {
            return false;
         }

         if (this.deprecated != null) {
            return false;
         }

         if (this.modifier != null) {
            return false;
         }

         if (this.annotations != null) {
            return false;
         }

         if (this.bounds != null) {
            return false;
         }
      } else if (this.exported != null) {
         return false;
      }

      // A set name alone is enough to make the declaration non-default.
      return this.name == null;
   }

   @Nullable
   public TaggedValue getAnnotations() {
      if (!Flags.isEnabled()) {
         return this.annotations;
      } else {
         return this.annotations != null ? this.annotations : this.getParent().getAnnotations();
      }
   }

   @Nullable
   public Bounds getBounds() {
      if (!Flags.isDisabled()) {
         return this.bounds != null ? this.bounds : this.getParent().getBounds();
      } else {
         return this.bounds;
      }
   }

   @Nullable
   public String getName() {
      if (!Flags.isDisabled()) {
         return this.name != null ? this.name : this.getParent().getName();
      } else {
         return this.name;
      }
   }

   /**
    * Setters store the value as given. Null is allowed and clears the attribute, so the getters
    * fall back to the parent again.
    */
   public Declaration setModifier(ChatFormat modifier) {
      this.modifier = modifier;
      return this;
   }

   public Declaration setExported(Boolean exported) {
      this.exported = exported;
      return this;
   }

   public Declaration setNullable(Boolean nullable) {
      this.nullable = nullable;
      return this;
   }

   public Declaration setSynthetic(Boolean synthetic) {
      this.synthetic = synthetic;
      return this;
   }

   public Declaration setVarargs(Boolean varargs) {
      this.varargs = varargs;
      return this;
   }

   public Declaration setDeprecated(Boolean deprecated) {
      this.deprecated = deprecated;
      return this;
   }

   public Declaration setAnnotations(TaggedValue annotations) {
      this.annotations = annotations;
      return this;
   }

   public Declaration setBounds(Bounds bounds) {
      this.bounds = bounds;
      return this;
   }

   public Declaration setName(String name) {
      this.name = name;
      return this;
   }

   /**
    * Passing null makes getParent fall back to DEFAULT.
    */
   public Declaration setParent(Declaration parent) {
      this.parent = parent;
      return this;
   }

   public String describe() {
      if (!Flags.isDisabled()) {
         // A default instance adds nothing itself, so the result is the parent's description, or
         // an empty string at a root.
         if (this.isDefault()) {
            return this.parent != null ? this.parent.describe() : "";
         } else {
            StringBuilder builder = new StringBuilder();
            if (this.getModifier() != null) {
               builder.append(this.getModifier());
            }

            if (this.isExported()) {
               builder.append(ChatFormat.BOLD);
            }

            if (this.isNullable()) {
               builder.append(ChatFormat.ITALIC);
            }

            if (this.isVarargs()) {
               builder.append(ChatFormat.UNDERLINE);
            }

            if (this.isDeprecated()) {
               builder.append(ChatFormat.OBFUSCATED);
            }

            if (this.isSynthetic()) {
               builder.append(ChatFormat.STRIKETHROUGH);
            }

            return builder.toString();
         }
      } else {
         return this.describe();
      }
   }

   // falls back to the shared default when no parent is set
   private Declaration getParent() {
      if (!Flags.isEnabled()) {
         return this.parent.parent;
      } else {
         return this.parent != null ? this.parent : DEFAULT;
      }
   }

   @Override
   public String toString() {
      // Each decode id picks a table slot: 25669 ^ 0x6440 = 5, and the nine ids here cover slots 0
      // to 8 once each. Parent shows only as present or not, and the modifier and flags are
      // printed raw (null when unset). Annotations, bounds and name go through getters, so they
      // may show inherited values.
      return decode(25669, 28024) + (this.parent != null) + decode(25665, -24835) + this.modifier + decode(25670, -22582) + this.exported + decode(25664, 3659) + this.nullable + decode(25666, 10719) + this.varargs + decode(25672, 19271) + this.deprecated + decode(25667, 32652) + this.getAnnotations() + decode(25671, -3510) + this.getBounds() + decode(25668, 31508) + this.getName() + '}';
   }

   @Override
   public boolean equals(Object other) {
      if (!Flags.isEnabled()) {
         return true;
      } else if (this == other) {
         return true;
      } else if (!(other instanceof Declaration)) {
         return false;
      } else {
         // Compares resolved values through the getters, so two instances with different raw
         // fields are equal when inheritance yields the same results.
         Declaration that = (Declaration)other;
         if (this.isExported() != that.isExported()) {
            return false;
         } else if (this.getModifier() != that.getModifier()) {
            return false;
         } else if (this.isNullable() != that.isNullable()) {
            return false;
         } else if (this.isDeprecated() != that.isDeprecated()) {
            return false;
         } else if (this.isSynthetic() != that.isSynthetic()) {
            return false;
         } else if (this.isVarargs() != that.isVarargs()) {
            return false;
         } else {
            // Annotations, bounds and name are compared null-safely: both must be null, or equal
            // by equals.
            if (this.getAnnotations() != null) {
               if (!this.getAnnotations().equals(that.getAnnotations())) {
                  return false;
               }
            } else if (that.getAnnotations() != null) {
               return false;
            }

            if (this.getBounds() != null) {
               if (!this.getBounds().equals(that.getBounds())) {
                  return false;
               }
            } else if (that.getBounds() != null) {
               return false;
            }

            if (this.getName() != null) {
               if (!this.getName().equals(that.getName())) {
                  return false;
               }
            } else if (that.getName() != null) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Mixes the same resolved values that equals compares, using the usual 31 multiplier with
      // null counting as 0, and overflow wraps. With no modifier and exported and nullable both
      // false, the first steps give 0, then 1237, then 31*1237+1237 = 39584.
      int hash = this.getModifier() == null ? 0 : this.getModifier().hashCode();
      hash = 31 * hash + Boolean.hashCode(this.isExported());
      hash = 31 * hash + Boolean.hashCode(this.isNullable());
      hash = 31 * hash + Boolean.hashCode(this.isVarargs());
      hash = 31 * hash + Boolean.hashCode(this.isSynthetic());
      hash = 31 * hash + Boolean.hashCode(this.isDeprecated());
      hash = 31 * hash + (this.getAnnotations() == null ? 0 : this.getAnnotations().hashCode());
      hash = 31 * hash + (this.getBounds() == null ? 0 : this.getBounds().hashCode());
      hash = 31 * hash + (this.getName() == null ? 0 : this.getName().hashCode());
      return hash;
   }

   /**
    * Shallow copy of the raw fields and the parent link, so the copy inherits exactly as the
    * original does; the annotations and bounds objects are shared rather than duplicated.
    */
   public Declaration copy() {
      Declaration copy = new Declaration();
      copy.exported = this.exported;
      copy.nullable = this.nullable;
      copy.synthetic = this.synthetic;
      copy.varargs = this.varargs;
      copy.deprecated = this.deprecated;
      copy.modifier = this.modifier;
      copy.annotations = this.annotations;
      copy.bounds = this.bounds;
      copy.parent = this.parent;
      copy.name = this.name;
      return copy;
   }

   /**
    * Flattens resolution: each getter's result is stored and no parent is set, so later changes to
    * the original's chain do not reach it. Because exported always gets a non-null Boolean,
    * isDefault on the snapshot is false. Object attributes that resolved to null stay unset.
    */
   public Declaration snapshot() {
      Declaration snapshot = new Declaration();
      snapshot.setExported(this.isExported());
      snapshot.setNullable(this.isNullable());
      snapshot.setSynthetic(this.isSynthetic());
      snapshot.setVarargs(this.isVarargs());
      snapshot.setDeprecated(this.isDeprecated());
      snapshot.setModifier(this.getModifier());
      snapshot.setAnnotations(this.getAnnotations());
      snapshot.setBounds(this.getBounds());
      snapshot.setName(this.getName());
      return snapshot;
   }

   private static ErrorWrapper rethrow(ErrorWrapper error) {
      return error;
   }

   /**
    * Returns the string for a table slot. The first time, it transforms strings[index] with a
    * two-byte key; later calls are served from decodedCache.
    */
   private static String decode(int id, int key) {
      // id XOR 0x6440 picks the slot; for example 25672 gives 8. The result must fall in 0 to 8,
      // or the array access throws.
      int index = (id ^ '\u6440') & '\uffff';
      if(decodedCache[index] == null) {
         char[] chars = strings[index].toCharArray();
         int n;
         // The low byte of the stored string's first char selects an offset from this table, which
         // is subtracted from both key bytes below.
         switch(chars[0] & 255) {
         case 0:
            n = 106;
            break;
         case 1:
            n = 14;
            break;
         case 2:
            n = 253;
            break;
         case 3:
            n = 70;
            break;
         case 4:
            n = 199;
            break;
         case 5:
            n = 251;
            break;
         case 6:
            n = 248;
            break;
         case 7:
            n = 143;
            break;
         case 8:
            n = 210;
            break;
         case 9:
            n = 92;
            break;
         case 10:
            n = 75;
            break;
         case 11:
            n = 30;
            break;
         case 12:
            n = 163;
            break;
         case 13:
            n = 252;
            break;
         case 14:
            n = 148;
            break;
         case 15:
            n = 202;
            break;
         case 16:
            n = 68;
            break;
         case 17:
            n = 151;
            break;
         case 18:
            n = 83;
            break;
         case 19:
            n = 246;
            break;
         case 20:
            n = 13;
            break;
         case 21:
            n = 156;
            break;
         case 22:
            n = 51;
            break;
         case 23:
            n = 5;
            break;
         case 24:
            n = 241;
            break;
         case 25:
            n = 107;
            break;
         case 26:
            n = 48;
            break;
         case 27:
            n = 45;
            break;
         case 28:
            n = 1;
            break;
         case 29:
            n = 201;
            break;
         case 30:
            n = 22;
            break;
         case 31:
            n = 138;
            break;
         case 32:
            n = 0;
            break;
         case 33:
            n = 10;
            break;
         case 34:
            n = 116;
            break;
         case 35:
            n = 35;
            break;
         case 36:
            n = 99;
            break;
         case 37:
            n = 47;
            break;
         case 38:
            n = 190;
            break;
         case 39:
            n = 11;
            break;
         case 40:
            n = 182;
            break;
         case 41:
            n = 244;
            break;
         case 42:
            n = 52;
            break;
         case 43:
            n = 228;
            break;
         case 44:
            n = 139;
            break;
         case 45:
            n = 207;
            break;
         case 46:
            n = 121;
            break;
         case 47:
            n = 37;
            break;
         case 48:
            n = 214;
            break;
         case 49:
            n = 237;
            break;
         case 50:
            n = 126;
            break;
         case 51:
            n = 90;
            break;
         case 52:
            n = 247;
            break;
         case 53:
            n = 58;
            break;
         case 54:
            n = 155;
            break;
         case 55:
            n = 218;
            break;
         case 56:
            n = 134;
            break;
         case 57:
            n = 69;
            break;
         case 58:
            n = 110;
            break;
         case 59:
            n = 187;
            break;
         case 60:
            n = 136;
            break;
         case 61:
            n = 167;
            break;
         case 62:
            n = 236;
            break;
         case 63:
            n = 162;
            break;
         case 64:
            n = 184;
            break;
         case 65:
            n = 34;
            break;
         case 66:
            n = 104;
            break;
         case 67:
            n = 111;
            break;
         case 68:
            n = 231;
            break;
         case 69:
            n = 195;
            break;
         case 70:
            n = 220;
            break;
         case 71:
            n = 203;
            break;
         case 72:
            n = 216;
            break;
         case 73:
            n = 41;
            break;
         case 74:
            n = 230;
            break;
         case 75:
            n = 32;
            break;
         case 76:
            n = 176;
            break;
         case 77:
            n = 234;
            break;
         case 78:
            n = 60;
            break;
         case 79:
            n = 74;
            break;
         case 80:
            n = 221;
            break;
         case 81:
            n = 55;
            break;
         case 82:
            n = 113;
            break;
         case 83:
            n = 198;
            break;
         case 84:
            n = 8;
            break;
         case 85:
            n = 137;
            break;
         case 86:
            n = 250;
            break;
         case 87:
            n = 204;
            break;
         case 88:
            n = 222;
            break;
         case 89:
            n = 50;
            break;
         case 90:
            n = 61;
            break;
         case 91:
            n = 26;
            break;
         case 92:
            n = 164;
            break;
         case 93:
            n = 98;
            break;
         case 94:
            n = 132;
            break;
         case 95:
            n = 56;
            break;
         case 96:
            n = 133;
            break;
         case 97:
            n = 120;
            break;
         case 98:
            n = 135;
            break;
         case 99:
            n = 114;
            break;
         case 100:
            n = 123;
            break;
         case 101:
            n = 225;
            break;
         case 102:
            n = 125;
            break;
         case 103:
            n = 112;
            break;
         case 104:
            n = 21;
            break;
         case 105:
            n = 169;
            break;
         case 106:
            n = 4;
            break;
         case 107:
            n = 245;
            break;
         case 108:
            n = 86;
            break;
         case 109:
            n = 42;
            break;
         case 110:
            n = 28;
            break;
         case 111:
            n = 144;
            break;
         case 112:
            n = 40;
            break;
         case 113:
            n = 213;
            break;
         case 114:
            n = 219;
            break;
         case 115:
            n = 54;
            break;
         case 116:
            n = 15;
            break;
         case 117:
            n = 192;
            break;
         case 118:
            n = 188;
            break;
         case 119:
            n = 217;
            break;
         case 120:
            n = 145;
            break;
         case 121:
            n = 95;
            break;
         case 122:
            n = 223;
            break;
         case 123:
            n = 211;
            break;
         case 124:
            n = 173;
            break;
         case 125:
            n = 153;
            break;
         case 126:
            n = 19;
            break;
         case 127:
            n = 87;
            break;
         case 128:
            n = 36;
            break;
         case 129:
            n = 242;
            break;
         case 130:
            n = 29;
            break;
         case 131:
            n = 232;
            break;
         case 132:
            n = 161;
            break;
         case 133:
            n = 117;
            break;
         case 134:
            n = 191;
            break;
         case 135:
            n = 67;
            break;
         case 136:
            n = 226;
            break;
         case 137:
            n = 23;
            break;
         case 138:
            n = 179;
            break;
         case 139:
            n = 33;
            break;
         case 140:
            n = 59;
            break;
         case 141:
            n = 94;
            break;
         case 142:
            n = 96;
            break;
         case 143:
            n = 166;
            break;
         case 144:
            n = 243;
            break;
         case 145:
            n = 16;
            break;
         case 146:
            n = 196;
            break;
         case 147:
            n = 238;
            break;
         case 148:
            n = 146;
            break;
         case 149:
            n = 44;
            break;
         case 150:
            n = 235;
            break;
         case 151:
            n = 150;
            break;
         case 152:
            n = 193;
            break;
         case 153:
            n = 63;
            break;
         case 154:
            n = 154;
            break;
         case 155:
            n = 142;
            break;
         case 156:
            n = 233;
            break;
         case 157:
            n = 25;
            break;
         case 158:
            n = 27;
            break;
         case 159:
            n = 6;
            break;
         case 160:
            n = 108;
            break;
         case 161:
            n = 89;
            break;
         case 162:
            n = 157;
            break;
         case 163:
            n = 53;
            break;
         case 164:
            n = 171;
            break;
         case 165:
            n = 20;
            break;
         case 166:
            n = 141;
            break;
         case 167:
            n = 39;
            break;
         case 168:
            n = 254;
            break;
         case 169:
            n = 79;
            break;
         case 170:
            n = 212;
            break;
         case 171:
            n = 115;
            break;
         case 172:
            n = 24;
            break;
         case 173:
            n = 65;
            break;
         case 174:
            n = 118;
            break;
         case 175:
            n = 84;
            break;
         case 176:
            n = 131;
            break;
         case 177:
            n = 103;
            break;
         case 178:
            n = 255;
            break;
         case 179:
            n = 64;
            break;
         case 180:
            n = 71;
            break;
         case 181:
            n = 62;
            break;
         case 182:
            n = 12;
            break;
         case 183:
            n = 189;
            break;
         case 184:
            n = 2;
            break;
         case 185:
            n = 208;
            break;
         case 186:
            n = 177;
            break;
         case 187:
            n = 185;
            break;
         case 188:
            n = 81;
            break;
         case 189:
            n = 172;
            break;
         case 190:
            n = 77;
            break;
         case 191:
            n = 31;
            break;
         case 192:
            n = 72;
            break;
         case 193:
            n = 93;
            break;
         case 194:
            n = 149;
            break;
         case 195:
            n = 3;
            break;
         case 196:
            n = 101;
            break;
         case 197:
            n = 18;
            break;
         case 198:
            n = 174;
            break;
         case 199:
            n = 102;
            break;
         case 200:
            n = 66;
            break;
         case 201:
            n = 128;
            break;
         case 202:
            n = 140;
            break;
         case 203:
            n = 49;
            break;
         case 204:
            n = 17;
            break;
         case 205:
            n = 127;
            break;
         case 206:
            n = 130;
            break;
         case 207:
            n = 206;
            break;
         case 208:
            n = 119;
            break;
         case 209:
            n = 43;
            break;
         case 210:
            n = 158;
            break;
         case 211:
            n = 97;
            break;
         case 212:
            n = 229;
            break;
         case 213:
            n = 215;
            break;
         case 214:
            n = 180;
            break;
         case 215:
            n = 224;
            break;
         case 216:
            n = 239;
            break;
         case 217:
            n = 205;
            break;
         case 218:
            n = 91;
            break;
         case 219:
            n = 197;
            break;
         case 220:
            n = 183;
            break;
         case 221:
            n = 168;
            break;
         case 222:
            n = 170;
            break;
         case 223:
            n = 73;
            break;
         case 224:
            n = 109;
            break;
         case 225:
            n = 175;
            break;
         case 226:
            n = 9;
            break;
         case 227:
            n = 178;
            break;
         case 228:
            n = 82;
            break;
         case 229:
            n = 80;
            break;
         case 230:
            n = 194;
            break;
         case 231:
            n = 249;
            break;
         case 232:
            n = 209;
            break;
         case 233:
            n = 159;
            break;
         case 234:
            n = 57;
            break;
         case 235:
            n = 7;
            break;
         case 236:
            n = 240;
            break;
         case 237:
            n = 105;
            break;
         case 238:
            n = 85;
            break;
         case 239:
            n = 88;
            break;
         case 240:
            n = 78;
            break;
         case 241:
            n = 100;
            break;
         case 242:
            n = 46;
            break;
         case 243:
            n = 129;
            break;
         case 244:
            n = 165;
            break;
         case 245:
            n = 186;
            break;
         case 246:
            n = 124;
            break;
         case 247:
            n = 227;
            break;
         case 248:
            n = 122;
            break;
         case 249:
            n = 38;
            break;
         case 250:
            n = 76;
            break;
         case 251:
            n = 147;
            break;
         case 252:
            n = 160;
            break;
         case 253:
            n = 200;
            break;
         case 254:
            n = 181;
            break;
         default:
            n = 152;
         }

         char offset = (char)n;
         // Each key byte has the offset subtracted and is wrapped into 0 to 255. For key 28024
         // (0x6D78), the even key starts at 120 - offset and the odd key at 109 - offset, each
         // plus 256 if negative.
         int evenKey = (key & 255) - offset;
         if(evenKey < 0) {
            evenKey += 256;
         }

         // The key is masked to 16 bits first, so a negative key still works: -24835 becomes 40701
         // (0x9EFD), giving 253 for the even byte and 158 for the odd one.
         int oddKey = ((key & '\uffff') >>> 8) - offset;
         if(oddKey < 0) {
            oddKey += 256;
         }

         // n is reused as the loop index once its table value has been copied into offset. Even
         // and odd positions use separate running keys, so each parity forms its own chain.
         for(n = 0; n < chars.length; ++n) {
            if(n % 2 == 0) {
               chars[n] = (char)(chars[n] ^ evenKey);
               // After the XOR, the key is rotated right by three bits within a byte and mixed
               // with the char just produced, so each output depends on all earlier outputs of the
               // same parity.
               evenKey = (evenKey >>> 3 | evenKey << 5) ^ chars[n];
               evenKey &= 255;
            } else {
               chars[n] = (char)(chars[n] ^ oddKey);
               oddKey = (oddKey >>> 3 | oddKey << 5) ^ chars[n];
               oddKey &= 255;
            }
         }

         // Cached so the transform runs once per slot; on later calls for that slot the key
         // argument has no effect.
         decodedCache[index] = (new String(chars)).intern();
      }

      return decodedCache[index];
   }
}
