package unnamed;

import com.mojang.authlib.GameProfile;

import org.apache.commons.lang3.StringUtils;

public class ItemSkull extends Item
{
    private static final String[] SUB_NAMES;
    private static final String[] ENCRYPTED_STRINGS;
    private static final String[] DECRYPTED_CACHE;
    
    public ItemSkull() {
        this.setCreativeTab(CreativeTabs.DECORATIONS);
        this.setMaxDamage(0);
        this.setHasSubtypes(true);
    }
    
    @Override
    public ActionResult onItemUse(final EntityPlayer playerIn, final World worldIn, BlockPos2 pos, final EnumHand hand, final Direction2 facing, final float hitX, final float hitY, final float hitZ) {
        // Runtime flag that selects between the two code paths below
        final int flagOne = Flags.isFlagOne() ? 1 : 0;
        if (facing == Direction2.DOWN) {
            return ActionResult.PASS;
        }
        final BlockState state = worldIn.getBlockState(pos);
        final Block block = state.getBlock();
        final boolean replaceable = block.isReplaceable((BlockAccess) worldIn, pos);
        boolean canContinue = replaceable;
        boolean placing = false;
        if (flagOne != 0) {
            if (replaceable) {
                placing = true;
            } else {
                canContinue = worldIn.getBlockState(pos).getMaterial().isSolidBlock();
            }
        }
        while (true) {
            if (placing) {
                final ItemStack stack = playerIn.getHeldItem(hand);
                canContinue = playerIn.canPlayerEdit(pos, facing, stack);
                if (flagOne != 0) {
                    if (!canContinue || !Blocks.SKULL.canPlaceBlockAt(worldIn, pos)) {
                        return ActionResult.PASS;
                    }
                    if (worldIn.isRemote) {
                        return ActionResult.SUCCESS;
                    }
                    worldIn.setBlockState(pos, Blocks.SKULL.getDefaultState().withProperty(SkullBlock.FACING, facing), 11);
                    int rotation = 0;
                    if (facing == Direction2.UP) {
                        rotation = MathUtil2.floor(playerIn.rotationYaw * 16.0f / 360.0f + 0.5) & 0xF;
                    }
                    final TileEntity tileEntity = worldIn.getTileEntity(pos);
                    if (tileEntity instanceof SkullTileEntity) {
                        final SkullTileEntity skullTileEntity = (SkullTileEntity)tileEntity;
                        if (stack.getDamage() == 3) {
                            GameProfile gameProfile = null;
                            if (stack.hasTagCompound()) {
                                final NbtCompound tagCompound = stack.getTagCompound();
                                if (tagCompound.hasKey(decryptString(16382, 11820), 10)) {
                                    gameProfile = ProfileNbt.readGameProfile(tagCompound.getCompound(decryptString(16382, 11820)));
                                } else if (tagCompound.hasKey(decryptString(16382, 11820), 8) && !StringUtils.isBlank(tagCompound.getString(decryptString(16382, 11820)))) {
                                    gameProfile = new GameProfile(null, tagCompound.getString(decryptString(16382, 11820)));
                                }
                            }
                            skullTileEntity.setPlayerProfile(gameProfile);
                        } else {
                            skullTileEntity.setSkullType(stack.getDamage());
                        }
                        skullTileEntity.setRotation(rotation);
                        Blocks.SKULL.onSkullPlaced(worldIn, pos, skullTileEntity);
                    }
                    if (playerIn instanceof Player3) {
                        CriteriaTriggers.PLACED_BLOCK.trigger((Player3)playerIn, pos, stack);
                    }
                    stack.shrink(1);
                    return ActionResult.SUCCESS;
                }
                placing = false;
                continue;
            }
            if (!canContinue) {
                return ActionResult.PASS;
            }
            pos = pos.step(facing);
            placing = true;
        }
    }
    
    @Override
    public void getSubItems(final CreativeTabs creativeTabs, final FilledList filledList) {
        final int flagTwo = Flags.isDisabled() ? 1 : 0;
        int n = this.isInCreativeTab(creativeTabs) ? 1 : 0;
        if (flagTwo == 0) {
            if (n == 0) {
                return;
            }
            n = 0;
        }
        while (n < ItemSkull.SUB_NAMES.length) {
            filledList.add(new ItemStack(this, 1, n));
            ++n;
            if (flagTwo != 0) {
                break;
            }
        }
    }
    
    @Override
    public int getMetadata(final int n) {
        return n;
    }
    
    @Override
    public String getTranslationKey(final ItemStack itemStack) {
        int n = itemStack.getDamage();
        final int flagTwo = Flags.isDisabled() ? 1 : 0;
        if (flagTwo == 0 && (n < 0 || n >= ItemSkull.SUB_NAMES.length)) {
            n = 0;
        }
        return super.getTranslationKey() + "" + ItemSkull.SUB_NAMES[n];
    }
    
    @Override
    public String getItemStackDisplayName(final ItemStack itemStack) {
        final int flagTwo = Flags.isDisabled() ? 1 : 0;
        final int damage = itemStack.getDamage();
        boolean lookUpProfile = false;
        if (flagTwo != 0) {
            lookUpProfile = damage != 0;
        } else if (damage == 3 && itemStack.hasTagCompound()) {
            if (itemStack.getTagCompound().hasKey(decryptString(16382, 11820), 8)) {
                return Translations.translateFormat(decryptString(16379, 7069), new Object[]{itemStack.getTagCompound().getString(decryptString(16382, 11820))});
            }
            lookUpProfile = itemStack.getTagCompound().hasKey(decryptString(16382, 11820), 10);
        }
        if (lookUpProfile) {
            final NbtCompound compound = itemStack.getTagCompound().getCompound(decryptString(16382, 11820));
            if (compound.hasKey(decryptString(16378, -17891), 8)) {
                return Translations.translateFormat(decryptString(16379, 7069), new Object[]{compound.getString(decryptString(16378, -17891))});
            }
        }
        return super.getItemStackDisplayName(itemStack);
    }
    
    @Override
    public boolean validateNBT(final NbtCompound compoundTag2) {
        final int flagTwo = Flags.isDisabled() ? 1 : 0;
        super.validateNBT(compoundTag2);
        final boolean hasName = compoundTag2.hasKey(decryptString(16382, 11820), 8);
        if (flagTwo != 0) {
            return hasName;
        }
        if (hasName && !StringUtils.isBlank(compoundTag2.getString(decryptString(16382, 11820)))) {
            GameProfile gameProfile = new GameProfile(null, compoundTag2.getString(decryptString(16382, 11820)));
            gameProfile = SkullTileEntity.updateGameProfile(gameProfile);
            compoundTag2.setTag(decryptString(16382, 11820), ProfileNbt.writeGameProfile(new NbtCompound(), gameProfile));
            return true;
        }
        return false;
    }
    
    // Decodes the stored string at the given slot once and caches the result
    private static String decryptString(final int id, final int seed) {
        final int index = (id ^ 0x3ffa) & 0xffff;
        if (DECRYPTED_CACHE[index] == null) {
            final char[] chars = ENCRYPTED_STRINGS[index].toCharArray();
            int offset;
            switch (chars[0] & 0xff) {
                case 0: offset = 161; break;
                case 1: offset = 233; break;
                case 2: offset = 138; break;
                case 3: offset = 241; break;
                case 4: offset = 228; break;
                case 5: offset = 45; break;
                case 6: offset = 12; break;
                case 7: offset = 216; break;
                case 8: offset = 118; break;
                case 9: offset = 82; break;
                case 10: offset = 206; break;
                case 11: offset = 129; break;
                case 12: offset = 227; break;
                case 13: offset = 162; break;
                case 14: offset = 49; break;
                case 15: offset = 80; break;
                case 16: offset = 184; break;
                case 17: offset = 143; break;
                case 18: offset = 106; break;
                case 19: offset = 242; break;
                case 20: offset = 121; break;
                case 21: offset = 183; break;
                case 22: offset = 18; break;
                case 23: offset = 95; break;
                case 24: offset = 255; break;
                case 25: offset = 87; break;
                case 26: offset = 238; break;
                case 27: offset = 3; break;
                case 28: offset = 103; break;
                case 29: offset = 29; break;
                case 30: offset = 156; break;
                case 31: offset = 195; break;
                case 32: offset = 205; break;
                case 33: offset = 94; break;
                case 34: offset = 104; break;
                case 35: offset = 132; break;
                case 36: offset = 40; break;
                case 37: offset = 8; break;
                case 38: offset = 53; break;
                case 39: offset = 16; break;
                case 40: offset = 178; break;
                case 41: offset = 31; break;
                case 42: offset = 119; break;
                case 43: offset = 253; break;
                case 44: offset = 217; break;
                case 45: offset = 252; break;
                case 46: offset = 46; break;
                case 47: offset = 76; break;
                case 48: offset = 36; break;
                case 49: offset = 198; break;
                case 50: offset = 122; break;
                case 51: offset = 115; break;
                case 52: offset = 11; break;
                case 53: offset = 199; break;
                case 54: offset = 202; break;
                case 55: offset = 203; break;
                case 56: offset = 148; break;
                case 57: offset = 108; break;
                case 58: offset = 61; break;
                case 59: offset = 145; break;
                case 60: offset = 235; break;
                case 61: offset = 34; break;
                case 62: offset = 140; break;
                case 63: offset = 215; break;
                case 64: offset = 101; break;
                case 65: offset = 239; break;
                case 66: offset = 114; break;
                case 67: offset = 165; break;
                case 68: offset = 21; break;
                case 69: offset = 51; break;
                case 70: offset = 135; break;
                case 71: offset = 222; break;
                case 72: offset = 194; break;
                case 73: offset = 237; break;
                case 74: offset = 86; break;
                case 75: offset = 209; break;
                case 76: offset = 20; break;
                case 77: offset = 174; break;
                case 78: offset = 223; break;
                case 79: offset = 35; break;
                case 80: offset = 64; break;
                case 81: offset = 152; break;
                case 82: offset = 2; break;
                case 83: offset = 28; break;
                case 84: offset = 243; break;
                case 85: offset = 85; break;
                case 86: offset = 55; break;
                case 87: offset = 208; break;
                case 88: offset = 19; break;
                case 89: offset = 213; break;
                case 90: offset = 196; break;
                case 91: offset = 81; break;
                case 92: offset = 231; break;
                case 93: offset = 77; break;
                case 94: offset = 211; break;
                case 95: offset = 168; break;
                case 96: offset = 189; break;
                case 97: offset = 66; break;
                case 98: offset = 125; break;
                case 99: offset = 79; break;
                case 100: offset = 24; break;
                case 101: offset = 48; break;
                case 102: offset = 159; break;
                case 103: offset = 146; break;
                case 104: offset = 192; break;
                case 105: offset = 99; break;
                case 106: offset = 181; break;
                case 107: offset = 0; break;
                case 108: offset = 210; break;
                case 109: offset = 52; break;
                case 110: offset = 44; break;
                case 111: offset = 15; break;
                case 112: offset = 142; break;
                case 113: offset = 177; break;
                case 114: offset = 92; break;
                case 115: offset = 38; break;
                case 116: offset = 120; break;
                case 117: offset = 116; break;
                case 118: offset = 220; break;
                case 119: offset = 117; break;
                case 120: offset = 78; break;
                case 121: offset = 180; break;
                case 122: offset = 67; break;
                case 123: offset = 179; break;
                case 124: offset = 158; break;
                case 125: offset = 248; break;
                case 126: offset = 112; break;
                case 127: offset = 236; break;
                case 128: offset = 50; break;
                case 129: offset = 7; break;
                case 130: offset = 91; break;
                case 131: offset = 133; break;
                case 132: offset = 72; break;
                case 133: offset = 249; break;
                case 134: offset = 27; break;
                case 135: offset = 187; break;
                case 136: offset = 110; break;
                case 137: offset = 188; break;
                case 138: offset = 83; break;
                case 139: offset = 254; break;
                case 140: offset = 229; break;
                case 141: offset = 163; break;
                case 142: offset = 84; break;
                case 143: offset = 191; break;
                case 144: offset = 93; break;
                case 145: offset = 47; break;
                case 146: offset = 166; break;
                case 147: offset = 190; break;
                case 148: offset = 144; break;
                case 149: offset = 250; break;
                case 150: offset = 14; break;
                case 151: offset = 214; break;
                case 152: offset = 147; break;
                case 153: offset = 25; break;
                case 154: offset = 102; break;
                case 155: offset = 141; break;
                case 156: offset = 226; break;
                case 157: offset = 13; break;
                case 158: offset = 212; break;
                case 159: offset = 200; break;
                case 160: offset = 43; break;
                case 161: offset = 127; break;
                case 162: offset = 175; break;
                case 163: offset = 224; break;
                case 164: offset = 98; break;
                case 165: offset = 62; break;
                case 166: offset = 193; break;
                case 167: offset = 247; break;
                case 168: offset = 154; break;
                case 169: offset = 88; break;
                case 170: offset = 134; break;
                case 171: offset = 157; break;
                case 172: offset = 30; break;
                case 173: offset = 58; break;
                case 174: offset = 89; break;
                case 175: offset = 1; break;
                case 176: offset = 107; break;
                case 177: offset = 176; break;
                case 178: offset = 37; break;
                case 179: offset = 232; break;
                case 180: offset = 41; break;
                case 181: offset = 105; break;
                case 182: offset = 54; break;
                case 183: offset = 9; break;
                case 184: offset = 100; break;
                case 185: offset = 96; break;
                case 186: offset = 172; break;
                case 187: offset = 167; break;
                case 188: offset = 5; break;
                case 189: offset = 155; break;
                case 190: offset = 136; break;
                case 191: offset = 69; break;
                case 192: offset = 219; break;
                case 193: offset = 130; break;
                case 194: offset = 10; break;
                case 195: offset = 6; break;
                case 196: offset = 90; break;
                case 197: offset = 56; break;
                case 198: offset = 240; break;
                case 199: offset = 124; break;
                case 200: offset = 150; break;
                case 201: offset = 151; break;
                case 202: offset = 182; break;
                case 203: offset = 149; break;
                case 204: offset = 128; break;
                case 205: offset = 139; break;
                case 206: offset = 131; break;
                case 207: offset = 111; break;
                case 208: offset = 17; break;
                case 209: offset = 164; break;
                case 210: offset = 170; break;
                case 211: offset = 169; break;
                case 212: offset = 251; break;
                case 213: offset = 225; break;
                case 214: offset = 244; break;
                case 215: offset = 160; break;
                case 216: offset = 59; break;
                case 217: offset = 113; break;
                case 218: offset = 207; break;
                case 219: offset = 23; break;
                case 220: offset = 185; break;
                case 221: offset = 33; break;
                case 222: offset = 245; break;
                case 223: offset = 109; break;
                case 224: offset = 73; break;
                case 225: offset = 42; break;
                case 226: offset = 186; break;
                case 227: offset = 60; break;
                case 228: offset = 63; break;
                case 229: offset = 234; break;
                case 230: offset = 201; break;
                case 231: offset = 123; break;
                case 232: offset = 173; break;
                case 233: offset = 204; break;
                case 234: offset = 65; break;
                case 235: offset = 4; break;
                case 236: offset = 74; break;
                case 237: offset = 221; break;
                case 238: offset = 218; break;
                case 239: offset = 75; break;
                case 240: offset = 197; break;
                case 241: offset = 70; break;
                case 242: offset = 97; break;
                case 243: offset = 57; break;
                case 244: offset = 39; break;
                case 245: offset = 32; break;
                case 246: offset = 126; break;
                case 247: offset = 137; break;
                case 248: offset = 22; break;
                case 249: offset = 153; break;
                case 250: offset = 171; break;
                case 251: offset = 26; break;
                case 252: offset = 68; break;
                case 253: offset = 71; break;
                case 254: offset = 246; break;
                default: offset = 230; break;
            }
            int evenKey = (seed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                final char c = chars[i];
                if (i % 2 == 0) {
                    chars[i] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            DECRYPTED_CACHE[index] = new String(chars).intern();
        }
        return DECRYPTED_CACHE[index];
    }
    
    static {
        // Splits the two length-prefixed blobs into segments and unmasks each one
        final String[] strings = new String[9];
        int count = 0;
        String blob = "";
        int blobLength = "".length();
        char segmentLength = '\u0004';
        int index = -1;
        int key = 105;
        boolean lastBlob = false;
        while (true) {
            index++;
            final char[] chars = blob.substring(index, index + segmentLength).toCharArray();
            int position = 0;
            do {
                int mask;
                switch (position % 7) {
                    case 0: mask = 69; break;
                    case 1: mask = 53; break;
                    case 2: mask = 47; break;
                    case 3: mask = 77; break;
                    case 4: mask = 9; break;
                    case 5: mask = 64; break;
                    default: mask = 48; break;
                }
                chars[position] = (char) (chars[position] ^ (key ^ mask));
                position++;
            } while (position < chars.length);
            strings[count++] = new String(chars).intern();
            if ((index += segmentLength) < blobLength) {
                segmentLength = blob.charAt(index);
                continue;
            }
            if (lastBlob) {
                break;
            }
            blob = "";
            blobLength = "".length();
            segmentLength = '\u0006';
            index = -1;
            key = 104;
            lastBlob = true;
        }
        ENCRYPTED_STRINGS = strings;
        DECRYPTED_CACHE = new String[9];
        SUB_NAMES = new String[] { decryptString(16370, -28416), decryptString(16381, 31658), decryptString(16383, -17934),
                decryptString(16376, 11204), decryptString(16377, -18460), decryptString(16380, -10000) };
    }
}
