package unnamed;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class CommandClone extends CommandBase {
	@Override
	public String getName() {
		return decode(6894,-25958);
	}

	@Override
	public int getRequiredPermissionLevel() {
		return 2;
	}

	@Override
	public String getUsage(ICommandSender commandSender) {
		return decode(6893,-5696);
	}

	@Override
	public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws FormattedException {
		if (args.length < 9)
			throw new FormattedException(decode(6893,-5696));

		sender.setCommandStat(ChatType.AFFECTED_BLOCKS, 0);

		BlockPos2 blockPos = parseBlockPos(sender, args, 0, false);
		BlockPos2 blockPos2 = parseBlockPos(sender, args, 3, false);
		BlockPos2 blockPos3 = parseBlockPos(sender, args, 6, false);
		BlockBounds structureBoundingBox = new BlockBounds(blockPos, blockPos2);
		BlockBounds structureBoundingBox2 = new BlockBounds(blockPos3, blockPos3.add2(structureBoundingBox.getSize()));
		int l = structureBoundingBox.getXSize() * structureBoundingBox.getYSize() * structureBoundingBox.getZSize();
		if (l > 524288)
			throw new FormattedException(decode(6889,26877), l, 524288);
		if (structureBoundingBox.minY < 0 || structureBoundingBox.maxY >= 256)
			throw new FormattedException(decode(6892,4331));
		if (structureBoundingBox2.minY < 0 || structureBoundingBox2.maxY >= 256)
			throw new FormattedException(decode(6892,4331));
		World world = sender.getEntityWorld();
		if (!world.isAreaLoaded(structureBoundingBox))
		{
			throw new FormattedException(decode(6892,4331));
		}
		else if (world.isAreaLoaded(structureBoundingBox2))
		{
			boolean flag1 = false;

			if (args.length > 9)
			{
				flag1 = decode(6888,5241).equals(args[9]);
			}

			// from here on l counts the compared blocks
			l = 0;

			BlockPos2 blockPos4 = new BlockPos2(structureBoundingBox2.minX - structureBoundingBox.minX, structureBoundingBox2.minY - structureBoundingBox.minY, structureBoundingBox2.minZ - structureBoundingBox.minZ);
			MutableBlockPos blockPos5 = new MutableBlockPos();
			MutableBlockPos blockPos6 = new MutableBlockPos();

			for (int k = structureBoundingBox.minZ; k <= structureBoundingBox.maxZ; ++k)
			{
				for (int i1 = structureBoundingBox.minY; i1 <= structureBoundingBox.maxY; ++i1)
				{
					for (int j2 = structureBoundingBox.minX; j2 <= structureBoundingBox.maxX; ++j2)
					{
						blockPos5.setXyz(j2, i1, k);
						blockPos6.setXyz(j2 + blockPos4.getX(), i1 + blockPos4.getY(), k + blockPos4.getZ());
						boolean flag3 = false;
						BlockState iblockstate = world.getBlockState(blockPos5);

						// in the optional mode, air in the source area is neither compared nor counted
						if (flag1 && iblockstate.getBlock() == Blocks.AIR)
						{
							continue;
						}

						if (iblockstate == world.getBlockState(blockPos6))
						{
							TileEntity tileentity = world.getTileEntity(blockPos5);
							TileEntity tileentity1 = world.getTileEntity(blockPos6);

							if (tileentity != null && tileentity1 != null)
							{
								NbtCompound compoundNBT = tileentity.writeToNbt(new NbtCompound());
								compoundNBT.removeTag("");
								compoundNBT.removeTag("");
								compoundNBT.removeTag("");
								NbtCompound compoundnbt2 = tileentity1.writeToNbt(new NbtCompound());
								compoundnbt2.removeTag("");
								compoundnbt2.removeTag("");
								compoundnbt2.removeTag("");
								if (!compoundNBT.equals(compoundnbt2))
								{
									flag3 = true;
								}
							}
							else if (tileentity != null)
							{
								flag3 = true;
							}
						}
						else
						{
							flag3 = true;
						}

						++l;

						if (flag3)
						{
							throw new FormattedException(decode(6890,-15216));
						}
					}
				}
			}

			sender.setCommandStat(ChatType.AFFECTED_BLOCKS, l);
			notifyCommandListener(sender, this, decode(6895,-27584), l);
		}
		else
			throw new FormattedException(decode(6892,4331));
	}

	@Override
	public List getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
		int length = args.length;
		String[] sreq = new String[]{decode(6888,5241), decode(6891,-11716)};
		return args.length > 0 ? (length <= 3 ? getBlockPosCompletions(args, 0, targetPos) : (length <= 6 ? getBlockPosCompletions(args, 3, targetPos) : (length <= 9 ? getBlockPosCompletions(args, 6, targetPos) : (length == 10 ? getMatchingCompletions(args, sreq) : Collections.emptyList())))) : Collections.emptyList();
	}
	// decodes the string at the given slot once and caches it
	private static String decode(int id, int val)
	{
		final int MAX=65536;
		if (decodedStrings7[(id^6888)&(MAX-1)] != null)
			return decodedStrings7[(id^6888)&(MAX-1)];
		String k = encryptedStrings[(id^6888)&(MAX-1)];
		char[] stringChars = k.toCharArray();
		int mix = ( stringChars[0]&255 );
		int key1, key2;
		switch(mix)
		{
			case 0:key1=22;break;
			case 1:key1=202;break;
			case 2:key1=25;break;
			case 3:key1=119;break;
			case 4:key1=79;break;
			case 5:key1=234;break;
			case 6:key1=69;break;
			case 7:key1=106;break;
			case 8:key1=117;break;
			case 9:key1=15;break;
			case 10:key1=53;break;
			case 11:key1=193;break;
			case 12:key1=155;break;
			case 13:key1=80;break;
			case 14:key1=70;break;
			case 15:key1=209;break;
			case 16:key1=35;break;
			case 17:key1=77;break;
			case 18:key1=2;break;
			case 19:key1=220;break;
			case 20:key1=186;break;
			case 21:key1=195;break;
			case 22:key1=17;break;
			case 23:key1=127;break;
			case 24:key1=231;break;
			case 25:key1=148;break;
			case 26:key1=44;break;
			case 27:key1=226;break;
			case 28:key1=99;break;
			case 29:key1=190;break;
			case 30:key1=19;break;
			case 31:key1=20;break;
			case 32:key1=101;break;
			case 33:key1=187;break;
			case 34:key1=62;break;
			case 35:key1=166;break;
			case 36:key1=89;break;
			case 37:key1=133;break;
			case 38:key1=130;break;
			case 39:key1=126;break;
			case 40:key1=34;break;
			case 41:key1=115;break;
			case 42:key1=124;break;
			case 43:key1=1;break;
			case 44:key1=112;break;
			case 45:key1=40;break;
			case 46:key1=31;break;
			case 47:key1=170;break;
			case 48:key1=93;break;
			case 49:key1=205;break;
			case 50:key1=158;break;
			case 51:key1=49;break;
			case 52:key1=87;break;
			case 53:key1=38;break;
			case 54:key1=51;break;
			case 55:key1=171;break;
			case 56:key1=90;break;
			case 57:key1=247;break;
			case 58:key1=242;break;
			case 59:key1=172;break;
			case 60:key1=84;break;
			case 61:key1=181;break;
			case 62:key1=218;break;
			case 63:key1=103;break;
			case 64:key1=58;break;
			case 65:key1=78;break;
			case 66:key1=180;break;
			case 67:key1=64;break;
			case 68:key1=182;break;
			case 69:key1=254;break;
			case 70:key1=122;break;
			case 71:key1=210;break;
			case 72:key1=140;break;
			case 73:key1=65;break;
			case 74:key1=206;break;
			case 75:key1=156;break;
			case 76:key1=208;break;
			case 77:key1=11;break;
			case 78:key1=150;break;
			case 79:key1=212;break;
			case 80:key1=63;break;
			case 81:key1=97;break;
			case 82:key1=194;break;
			case 83:key1=91;break;
			case 84:key1=213;break;
			case 85:key1=244;break;
			case 86:key1=128;break;
			case 87:key1=43;break;
			case 88:key1=21;break;
			case 89:key1=188;break;
			case 90:key1=60;break;
			case 91:key1=241;break;
			case 92:key1=169;break;
			case 93:key1=167;break;
			case 94:key1=207;break;
			case 95:key1=174;break;
			case 96:key1=105;break;
			case 97:key1=94;break;
			case 98:key1=0;break;
			case 99:key1=59;break;
			case 100:key1=240;break;
			case 101:key1=83;break;
			case 102:key1=145;break;
			case 103:key1=138;break;
			case 104:key1=18;break;
			case 105:key1=159;break;
			case 106:key1=239;break;
			case 107:key1=237;break;
			case 108:key1=50;break;
			case 109:key1=134;break;
			case 110:key1=85;break;
			case 111:key1=228;break;
			case 112:key1=14;break;
			case 113:key1=27;break;
			case 114:key1=114;break;
			case 115:key1=3;break;
			case 116:key1=39;break;
			case 117:key1=55;break;
			case 118:key1=236;break;
			case 119:key1=107;break;
			case 120:key1=142;break;
			case 121:key1=199;break;
			case 122:key1=221;break;
			case 123:key1=211;break;
			case 124:key1=88;break;
			case 125:key1=235;break;
			case 126:key1=147;break;
			case 127:key1=120;break;
			case 128:key1=154;break;
			case 129:key1=26;break;
			case 130:key1=175;break;
			case 131:key1=179;break;
			case 132:key1=32;break;
			case 133:key1=129;break;
			case 134:key1=9;break;
			case 135:key1=250;break;
			case 136:key1=165;break;
			case 137:key1=183;break;
			case 138:key1=125;break;
			case 139:key1=216;break;
			case 140:key1=29;break;
			case 141:key1=249;break;
			case 142:key1=184;break;
			case 143:key1=46;break;
			case 144:key1=152;break;
			case 145:key1=219;break;
			case 146:key1=16;break;
			case 147:key1=113;break;
			case 148:key1=238;break;
			case 149:key1=139;break;
			case 150:key1=116;break;
			case 151:key1=5;break;
			case 152:key1=192;break;
			case 153:key1=251;break;
			case 154:key1=66;break;
			case 155:key1=72;break;
			case 156:key1=74;break;
			case 157:key1=229;break;
			case 158:key1=7;break;
			case 159:key1=157;break;
			case 160:key1=146;break;
			case 161:key1=111;break;
			case 162:key1=185;break;
			case 163:key1=144;break;
			case 164:key1=135;break;
			case 165:key1=164;break;
			case 166:key1=191;break;
			case 167:key1=123;break;
			case 168:key1=222;break;
			case 169:key1=6;break;
			case 170:key1=178;break;
			case 171:key1=98;break;
			case 172:key1=28;break;
			case 173:key1=246;break;
			case 174:key1=245;break;
			case 175:key1=95;break;
			case 176:key1=52;break;
			case 177:key1=33;break;
			case 178:key1=108;break;
			case 179:key1=132;break;
			case 180:key1=104;break;
			case 181:key1=109;break;
			case 182:key1=121;break;
			case 183:key1=227;break;
			case 184:key1=217;break;
			case 185:key1=136;break;
			case 186:key1=61;break;
			case 187:key1=232;break;
			case 188:key1=75;break;
			case 189:key1=189;break;
			case 190:key1=118;break;
			case 191:key1=92;break;
			case 192:key1=56;break;
			case 193:key1=151;break;
			case 194:key1=225;break;
			case 195:key1=45;break;
			case 196:key1=137;break;
			case 197:key1=96;break;
			case 198:key1=204;break;
			case 199:key1=197;break;
			case 200:key1=196;break;
			case 201:key1=168;break;
			case 202:key1=160;break;
			case 203:key1=198;break;
			case 204:key1=230;break;
			case 205:key1=57;break;
			case 206:key1=37;break;
			case 207:key1=223;break;
			case 208:key1=68;break;
			case 209:key1=248;break;
			case 210:key1=252;break;
			case 211:key1=23;break;
			case 212:key1=143;break;
			case 213:key1=203;break;
			case 214:key1=200;break;
			case 215:key1=13;break;
			case 216:key1=201;break;
			case 217:key1=54;break;
			case 218:key1=41;break;
			case 219:key1=176;break;
			case 220:key1=255;break;
			case 221:key1=48;break;
			case 222:key1=153;break;
			case 223:key1=24;break;
			case 224:key1=30;break;
			case 225:key1=243;break;
			case 226:key1=224;break;
			case 227:key1=12;break;
			case 228:key1=102;break;
			case 229:key1=214;break;
			case 230:key1=71;break;
			case 231:key1=47;break;
			case 232:key1=215;break;
			case 233:key1=110;break;
			case 234:key1=149;break;
			case 235:key1=4;break;
			case 236:key1=82;break;
			case 237:key1=8;break;
			case 238:key1=173;break;
			case 239:key1=162;break;
			case 240:key1=73;break;
			case 241:key1=36;break;
			case 242:key1=161;break;
			case 243:key1=233;break;
			case 244:key1=76;break;
			case 245:key1=67;break;
			case 246:key1=141;break;
			case 247:key1=163;break;
			case 248:key1=253;break;
			case 249:key1=86;break;
			case 250:key1=100;break;
			case 251:key1=42;break;
			case 252:key1=131;break;
			case 253:key1=177;break;
			case 254:key1=81;break;
			default:key1=10;
		}
		int mixHash=key1;

		key1=( val&MAX/256-1 )-(mixHash);
		if (key1<0) key1+=MAX/256;
		key2=( (((val&MAX-1)>>>8) )-(mixHash));
		if (key2<0) key2+=MAX/256;
		for (int i = 0; i<stringChars.length; i++)
		{
			if (i%2==0)
			{
				stringChars[i]^=key1;
				key1=( (key1>>>3|key1<<5)^stringChars[i] )&MAX/256-1;
			}
			else
			{
				stringChars[i]^=key2;
				key2=( (key2>>>3|key2<<5)^stringChars[i])&MAX/256-1;
			}
		}
		k=new String(stringChars).intern();
		decodedStrings7[(id^6888)&(MAX-1)]=k;
		return decodedStrings7[(id^6888)&(MAX-1)];
	}
	private static final String[] encryptedStrings;
	private static final String[] decodedStrings7;
	static {
		String[] stringsLocal=new String[8];
		int stringsoff=0;
		String smod="";
		int smaxoff=smod.length();
		char scmod='\u0006';
		int mask=112;
		boolean secondBlock=false;
		// each block holds length-prefixed entries, unmasked with a 7-step key xored with the block's mask
		for(int i=-1;;){
			String tmp=smod.substring(++i, i+scmod);
			char[] chars = tmp.toCharArray();
			int k=0;
			do {
				int salt;
				switch(k%7){
					case 0:salt=90;break;
					case 1:salt=54;break;
					case 2:salt=68;break;
					case 3:salt=61;break;
					case 4:salt=70;break;
					case 5:salt=23;break;
					default:salt=94;
				}
				chars[k]=(char)(chars[k]^(mask^salt));
				k++;
			} while(k<chars.length);
			stringsLocal[stringsoff++]=new String(chars).intern();
			i+=scmod;
			if (i<smaxoff)
			{
				scmod=smod.charAt(i);
				continue;
			}
			if (secondBlock)
				break;
			secondBlock=true;
			smod="";
			smaxoff=smod.length();
			scmod='\r';
			i=-1;
			mask=76;
		}
		encryptedStrings=stringsLocal;
		decodedStrings7=new String[8];
	}
}
