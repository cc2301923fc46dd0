/*
 * Implements a server command, at permission level 2, that reads and changes the world border of
 * the server's first world. execute dispatches on the first argument to one of six branches: set
 * the diameter, add to it, move the centre, set damage buffer or amount, set warning time or
 * distance, or report the diameter. Each changing branch reads the old value first, so the
 * feedback message can show new and old. Command words, usage text and message keys all come from
 * decryptString. It lazily decodes and caches entries from a table that the static initializer
 * fills. getTabCompletions reads the same slots as execute, so suggestions match accepted words.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class WorldBorderCommand extends CommandBase {
	public WorldBorderCommand() {
		super();
	}

	@Override
	public String getName() {
		// The name comes from slot 8: -4744 is 0xFFFFED78, and XOR with 0xffffed70 leaves 0x08 in
		// the low 16 bits.
		return decryptString(-4744, -4828);
	}

	@Override
	public int getRequiredPermissionLevel() {
		return 2;
	}

	@Override
	public String getUsage(final ICommandSender sender) {
		// Slot 31 is also the text execute throws for an empty argument list and for an unmatched
		// first argument.
		return decryptString(-4753, 27519);
	}

	@Override
	public void execute(final MinecraftServer server, final ICommandSender sender, final String[] args_1) throws FormattedException {
		// Rejected before the border is fetched, so args_1[0] below is always present.
		if (args_1.length < 1) {
			throw new FormattedException(decryptString(-4753, 27519), new Object[0]);
		}
		// Fetched once; every branch works on this same object.
		final Animator worldBorder_1 = getWorldBorder(server);
		if (decryptString(-4767, -10319).equals(args_1[0])) {
			if (args_1.length != 2 && args_1.length != 3) {
				throw new FormattedException(decryptString(-4757, 647), new Object[0]);
			}
			// Unlike the add branch, which reads getDiameter, this reads getTargetDiameter. The
			// value is both the start passed to setDiameterOverTime and the old value shown in
			// messages.
			final double double_1 = worldBorder_1.getTargetDiameter();
			// Parsed with bounds 1.0 and 6.0E7.
			final double double_2 = parseBoundedDouble(args_1[1], 1.0D, 6.0E7D);
			// The optional third argument is in seconds and is converted to milliseconds. The
			// upper bound times 1000 is 9223372036854775000, still below Long.MAX_VALUE, so the
			// product cannot overflow. For example "30" gives 30000; an absent argument gives 0.
			final long long_2 = args_1.length > 2 ? parseBoundedLong(args_1[2], 0L, 9223372036854775L) * 1000L : 0L;
			// A zero or absent time skips the transition and applies the diameter at once.
			if (long_2 > 0L) {
				worldBorder_1.setDiameterOverTime(double_1, double_2, long_2);
				// The message depends on direction; equal values fall to the else message.
				if (double_1 > double_2) {
					// The seconds shown are recovered by dividing by 1000, so "30" is reported as
					// 30.
					notifyCommandListener(sender, this, decryptString(-4761, -32127), new Object[] { String.format(decryptString(-4755, 28784), double_2), String.format(decryptString(-4755, 28784), double_1), Long.toString(long_2 / 1000L) });
				} else {
					notifyCommandListener(sender, this, decryptString(-4766, 18636), new Object[] { String.format(decryptString(-4755, 28784), double_2), String.format(decryptString(-4755, 28784), double_1), Long.toString(long_2 / 1000L) });
				}
			} else {
				worldBorder_1.setDiameter(double_2);
				// This message takes only new and old diameter, with no time.
				notifyCommandListener(sender, this, decryptString(-4746, 2540), new Object[] { String.format(decryptString(-4755, 28784), double_2), String.format(decryptString(-4755, 28784), double_1) });
			}
			return;
		}
		// The relative branch adds a signed amount to the current diameter and can also extend any
		// running transition.
		if (decryptString(-4738, 10383).equals(args_1[0])) {
			if (args_1.length != 2 && args_1.length != 3) {
				throw new FormattedException(decryptString(-4748, 10939), new Object[0]);
			}
			final double double_3 = worldBorder_1.getDiameter();
			// The delta bounds keep the result between 0 and 6.0E7. With a current diameter of 100
			// the delta must lie in [-100, 59999900], and "50" yields 150.
			final double double_4 = double_3 + parseBoundedDouble(args_1[1], -double_3, 6.0E7D - double_3);
			// Remaining time of the current transition is carried over. For example, 5000 ms left
			// plus "10" seconds gives 15000 ms.
			final long long_3 = worldBorder_1.getTimeUntilTarget();
			final long long_5 = args_1.length > 2 ? parseBoundedLong(args_1[2], 0L, 9223372036854775L) * 1000L : 0L;
			final long long_9 = long_3 + long_5;
			// The change is instant only when no transition was running and no time was given.
			if (long_9 > 0L) {
				// The transition restarts from the current diameter, not from the old target.
				worldBorder_1.setDiameterOverTime(double_3, double_4, long_9);
				if (double_3 > double_4) {
					notifyCommandListener(sender, this, decryptString(-4761, -32127), new Object[] { String.format(decryptString(-4755, 28784), double_4), String.format(decryptString(-4755, 28784), double_3), Long.toString(long_9 / 1000L) });
				} else {
					notifyCommandListener(sender, this, decryptString(-4766, 18636), new Object[] { String.format(decryptString(-4755, 28784), double_4), String.format(decryptString(-4755, 28784), double_3), Long.toString(long_9 / 1000L) });
				}
			} else {
				worldBorder_1.setDiameter(double_4);
				notifyCommandListener(sender, this, decryptString(-4746, 2540), new Object[] { String.format(decryptString(-4755, 28784), double_4), String.format(decryptString(-4755, 28784), double_3) });
			}
			return;
		}
		// The centre branch needs exactly two coordinates, X then Z.
		if (decryptString(-4749, -20022).equals(args_1[0])) {
			if (args_1.length != 3) {
				throw new FormattedException(decryptString(-4750, -27777), new Object[0]);
			}
			// The base for each coordinate is the middle of the sender's block: block X 10 gives
			// base 10.5.
			final BlockPos dt_1 = sender.getPosition();
			final double double_5 = parseCoordinate(dt_1.getX() + 0.5D, args_1[1], true);
			final double double_6 = parseCoordinate(dt_1.getZ() + 0.5D, args_1[2], true);
			worldBorder_1.setCenter(double_5, double_6);
			// Coordinates are passed as raw doubles here, unlike the formatted strings in the
			// other messages.
			notifyCommandListener(sender, this, decryptString(-4745, -8313), new Object[] { double_5, double_6 });
			return;
		}
		if (decryptString(-4737, -2857).equals(args_1[0])) {
			// At least a second word is needed to pick buffer or amount.
			if (args_1.length < 2) {
				throw new FormattedException(decryptString(-4752, 8579), new Object[0]);
			}
			if (decryptString(-4768, 28869).equals(args_1[1])) {
				if (args_1.length != 3) {
					throw new FormattedException(decryptString(-4739, 11433), new Object[0]);
				}
				// Lower bound 0 with no upper bound.
				final double double_7 = parseMinDouble(args_1[2], 0.0D);
				// The old value is read before the set, so the message can report both.
				final double double_8 = worldBorder_1.getDamageBuffer();
				worldBorder_1.setDamageBuffer(double_7);
				notifyCommandListener(sender, this, decryptString(-4747, 22409), new Object[] { String.format(decryptString(-4755, 28784), double_7), String.format(decryptString(-4755, 28784), double_8) });
			} else if (decryptString(-4762, -1039).equals(args_1[1])) {
				if (args_1.length != 3) {
					throw new FormattedException(decryptString(-4742, -46), new Object[0]);
				}
				final double double_7 = parseMinDouble(args_1[2], 0.0D);
				final double double_8 = worldBorder_1.getDamageAmount();
				worldBorder_1.setDamageAmount(double_7);
				// Formatting uses slot 23 (-4754), not slot 31 (-4755) as the buffer message does.
				notifyCommandListener(sender, this, decryptString(-4758, -12795), new Object[] { String.format(decryptString(-4754, 7805), double_7), String.format(decryptString(-4754, 7805), double_8) });
			}
			// A second word that matches neither option falls through to here, returning with no
			// change and no message.
			return;
		}
		// The warning branch works in ints, not doubles, and otherwise mirrors the damage branch.
		if (decryptString(-4740, -6737).equals(args_1[0])) {
			if (args_1.length < 2) {
				throw new FormattedException(decryptString(-4763, 32627), new Object[0]);
			}
			if (decryptString(-4743, 18830).equals(args_1[1])) {
				if (args_1.length != 3) {
					throw new FormattedException(decryptString(-4759, 13373), new Object[0]);
				}
				// Lower bound 0 with no upper bound.
				final int int_2 = parseMinInt(args_1[2], 0);
				final int int_3 = worldBorder_1.getWarningTime();
				worldBorder_1.setWarningTime(int_2);
				// New and old values are passed as plain ints, without String.format.
				notifyCommandListener(sender, this, decryptString(-4765, -6040), new Object[] { int_2, int_3 });
			} else if (decryptString(-4756, 3464).equals(args_1[1])) {
				if (args_1.length != 3) {
					throw new FormattedException(decryptString(-4764, 12585), new Object[0]);
				}
				final int int_1 = parseMinInt(args_1[2], 0);
				final int int_3 = worldBorder_1.getWarningDistance();
				worldBorder_1.setWarningDistance(int_1);
				notifyCommandListener(sender, this, decryptString(-4741, -26307), new Object[] { int_1, int_3 });
			}
			return;
		}
		// The query branch does no argument-count check, so extra arguments are ignored.
		if (decryptString(-4751, -16025).equals(args_1[0])) {
			final double double_1 = worldBorder_1.getDiameter();
			// Adding 0.5 before floor rounds to nearest, so 100.4 stores 100 and 100.5 stores 101
			// as the query result.
			sender.setCommandStat(ChatType.QUERY_RESULT, MathUtil2.floor(double_1 + 0.5D));
			// Sent only to the sender through sendMessage rather than notifyCommandListener,
			// formatted with slot 32.
			sender.sendMessage(new ChatComponentTranslation(decryptString(-4760, 1872), new Object[] { String.format(decryptString(-4784, 11473), double_1) }));
			return;
		}
		// Any first argument matching none of the six words ends here.
		throw new FormattedException(decryptString(-4753, 27519), new Object[0]);
	}

	/**
	 * Always uses the first entry of server.worlds; being protected, a subclass can override this
	 * to pick another border.
	 */
	protected Animator getWorldBorder(final MinecraftServer server) {
		return server.worlds[0].getWorldBorder();
	}

	@Override
	public List getTabCompletions(final MinecraftServer server, final ICommandSender sender, final String[] args, @Nullable final BlockPos blockPos) {
		// For the first argument, all six subcommand words are offered, read from the same slots
		// execute compares against.
		if (args.length == 1) {
			return getMatchingCompletions(args, new String[] { decryptString(-4767, -10319), decryptString(-4749, -20022), decryptString(-4737, -2857), decryptString(-4740, -6737), decryptString(-4738, 10383), decryptString(-4751, -16025) });
		}
		if (args.length == 2 && decryptString(-4737, -2857).equals(args[0])) {
			return getMatchingCompletions(args, new String[] { decryptString(-4768, 28869), decryptString(-4762, -1039) });
		}
		// Only the centre branch completes positions, for its second and third arguments, with
		// completion starting at index 1.
		if (args.length >= 2 && args.length <= 3 && decryptString(-4749, -20022).equals(args[0])) {
			return getPositionCompletions(args, 1, blockPos);
		}
		if (args.length == 2 && decryptString(-4740, -6737).equals(args[0])) {
			return getMatchingCompletions(args, new String[] { decryptString(-4743, 18830), decryptString(-4756, 3464) });
		}
		// Any other argument position gets no suggestions.
		return Collections.emptyList();
	}

	/**
	 * Holds 33 encoded entries, indexed by the slot that decryptString derives; filled once by the
	 * static initializer.
	 */
	private static final String[] encodedStrings;

	/**
	 * Cache parallel to encodedStrings; a null entry means that slot has not been decoded yet.
	 */
	private static final String[] decodedStrings;

	/**
	 * Maps encodedIndex to a slot, then decodes that slot with two 8-bit keys derived from key and
	 * a per-string base, caching the result so later calls skip decoding.
	 */
	private static String decryptString(final int encodedIndex, final int key) {
		// The XOR clears the shared upper bits. For example, -4753 (0xFFFFED6F) gives 0x1F, slot
		// 31.
		final int slot = (encodedIndex ^ 0xffffed70) & 0xFFFF;
		if (decodedStrings[slot] == null) {
			final char[] chars = encodedStrings[slot].toCharArray();
			int keyA;
			// The base is picked from the low byte of the first encoded char. It is read here,
			// before the loop below overwrites chars[0].
			switch (chars[0] & 255) {
			case 0:
				keyA = 174;
				break;

			case 1:
				keyA = 251;
				break;

			case 2:
				keyA = 131;
				break;

			case 3:
				keyA = 217;
				break;

			case 4:
				keyA = 159;
				break;

			case 5:
				keyA = 242;
				break;

			case 6:
				keyA = 156;
				break;

			case 7:
				keyA = 26;
				break;

			case 8:
				keyA = 1;
				break;

			case 9:
				keyA = 53;
				break;

			case 10:
				keyA = 62;
				break;

			case 11:
				keyA = 148;
				break;

			case 12:
				keyA = 66;
				break;

			case 13:
				keyA = 109;
				break;

			case 14:
				keyA = 3;
				break;

			case 15:
				keyA = 79;
				break;

			case 16:
				keyA = 226;
				break;

			case 17:
				keyA = 65;
				break;

			case 18:
				keyA = 155;
				break;

			case 19:
				keyA = 158;
				break;

			case 20:
				keyA = 228;
				break;

			case 21:
				keyA = 192;
				break;

			case 22:
				keyA = 10;
				break;

			case 23:
				keyA = 80;
				break;

			case 24:
				keyA = 90;
				break;

			case 25:
				keyA = 121;
				break;

			case 26:
				keyA = 227;
				break;

			case 27:
				keyA = 15;
				break;

			case 28:
				keyA = 93;
				break;

			case 29:
				keyA = 195;
				break;

			case 30:
				keyA = 237;
				break;

			case 31:
				keyA = 165;
				break;

			case 32:
				keyA = 181;
				break;

			case 33:
				keyA = 146;
				break;

			case 34:
				keyA = 22;
				break;

			case 35:
				keyA = 197;
				break;

			case 36:
				keyA = 218;
				break;

			case 37:
				keyA = 157;
				break;

			case 38:
				keyA = 130;
				break;

			case 39:
				keyA = 253;
				break;

			case 40:
				keyA = 238;
				break;

			case 41:
				keyA = 41;
				break;

			case 42:
				keyA = 154;
				break;

			case 43:
				keyA = 245;
				break;

			case 44:
				keyA = 50;
				break;

			case 45:
				keyA = 142;
				break;

			case 46:
				keyA = 35;
				break;

			case 47:
				keyA = 84;
				break;

			case 48:
				keyA = 104;
				break;

			case 49:
				keyA = 149;
				break;

			case 50:
				keyA = 250;
				break;

			case 51:
				keyA = 153;
				break;

			case 52:
				keyA = 39;
				break;

			case 53:
				keyA = 23;
				break;

			case 54:
				keyA = 28;
				break;

			case 55:
				keyA = 31;
				break;

			case 56:
				keyA = 43;
				break;

			case 57:
				keyA = 113;
				break;

			case 58:
				keyA = 16;
				break;

			case 59:
				keyA = 214;
				break;

			case 60:
				keyA = 52;
				break;

			case 61:
				keyA = 224;
				break;

			case 62:
				keyA = 171;
				break;

			case 63:
				keyA = 86;
				break;

			case 64:
				keyA = 187;
				break;

			case 65:
				keyA = 32;
				break;

			case 66:
				keyA = 40;
				break;

			case 67:
				keyA = 85;
				break;

			case 68:
				keyA = 70;
				break;

			case 69:
				keyA = 4;
				break;

			case 70:
				keyA = 170;
				break;

			case 71:
				keyA = 112;
				break;

			case 72:
				keyA = 198;
				break;

			case 73:
				keyA = 145;
				break;

			case 74:
				keyA = 183;
				break;

			case 75:
				keyA = 129;
				break;

			case 76:
				keyA = 60;
				break;

			case 77:
				keyA = 141;
				break;

			case 78:
				keyA = 18;
				break;

			case 79:
				keyA = 236;
				break;

			case 80:
				keyA = 126;
				break;

			case 81:
				keyA = 222;
				break;

			case 82:
				keyA = 82;
				break;

			case 83:
				keyA = 182;
				break;

			case 84:
				keyA = 137;
				break;

			case 85:
				keyA = 150;
				break;

			case 86:
				keyA = 9;
				break;

			case 87:
				keyA = 252;
				break;

			case 88:
				keyA = 92;
				break;

			case 89:
				keyA = 97;
				break;

			case 90:
				keyA = 103;
				break;

			case 91:
				keyA = 29;
				break;

			case 92:
				keyA = 21;
				break;

			case 93:
				keyA = 48;
				break;

			case 94:
				keyA = 231;
				break;

			case 95:
				keyA = 100;
				break;

			case 96:
				keyA = 101;
				break;

			case 97:
				keyA = 249;
				break;

			case 98:
				keyA = 201;
				break;

			case 99:
				keyA = 72;
				break;

			case 100:
				keyA = 87;
				break;

			case 101:
				keyA = 25;
				break;

			case 102:
				keyA = 30;
				break;

			case 103:
				keyA = 138;
				break;

			case 104:
				keyA = 179;
				break;

			case 105:
				keyA = 17;
				break;

			case 106:
				keyA = 221;
				break;

			case 107:
				keyA = 202;
				break;

			case 108:
				keyA = 136;
				break;

			case 109:
				keyA = 247;
				break;

			case 110:
				keyA = 54;
				break;

			case 111:
				keyA = 8;
				break;

			case 112:
				keyA = 27;
				break;

			case 113:
				keyA = 134;
				break;

			case 114:
				keyA = 166;
				break;

			case 115:
				keyA = 42;
				break;

			case 116:
				keyA = 49;
				break;

			case 117:
				keyA = 232;
				break;

			case 118:
				keyA = 108;
				break;

			case 119:
				keyA = 204;
				break;

			case 120:
				keyA = 47;
				break;

			case 121:
				keyA = 140;
				break;

			case 122:
				keyA = 51;
				break;

			case 123:
				keyA = 45;
				break;

			case 124:
				keyA = 20;
				break;

			case 125:
				keyA = 11;
				break;

			case 126:
				keyA = 177;
				break;

			case 127:
				keyA = 94;
				break;

			case 128:
				keyA = 241;
				break;

			case 129:
				keyA = 210;
				break;

			case 130:
				keyA = 211;
				break;

			case 131:
				keyA = 248;
				break;

			case 132:
				keyA = 213;
				break;

			case 133:
				keyA = 208;
				break;

			case 134:
				keyA = 107;
				break;

			case 135:
				keyA = 67;
				break;

			case 136:
				keyA = 124;
				break;

			case 137:
				keyA = 223;
				break;

			case 138:
				keyA = 98;
				break;

			case 139:
				keyA = 7;
				break;

			case 140:
				keyA = 24;
				break;

			case 141:
				keyA = 193;
				break;

			case 142:
				keyA = 243;
				break;

			case 143:
				keyA = 6;
				break;

			case 144:
				keyA = 199;
				break;

			case 145:
				keyA = 33;
				break;

			case 146:
				keyA = 254;
				break;

			case 147:
				keyA = 209;
				break;

			case 148:
				keyA = 123;
				break;

			case 149:
				keyA = 162;
				break;

			case 150:
				keyA = 120;
				break;

			case 151:
				keyA = 230;
				break;

			case 152:
				keyA = 55;
				break;

			case 153:
				keyA = 68;
				break;

			case 154:
				keyA = 115;
				break;

			case 155:
				keyA = 194;
				break;

			case 156:
				keyA = 144;
				break;

			case 157:
				keyA = 5;
				break;

			case 158:
				keyA = 203;
				break;

			case 159:
				keyA = 2;
				break;

			case 160:
				keyA = 173;
				break;

			case 161:
				keyA = 185;
				break;

			case 162:
				keyA = 200;
				break;

			case 163:
				keyA = 191;
				break;

			case 164:
				keyA = 190;
				break;

			case 165:
				keyA = 180;
				break;

			case 166:
				keyA = 122;
				break;

			case 167:
				keyA = 229;
				break;

			case 168:
				keyA = 133;
				break;

			case 169:
				keyA = 75;
				break;

			case 170:
				keyA = 74;
				break;

			case 171:
				keyA = 117;
				break;

			case 172:
				keyA = 96;
				break;

			case 173:
				keyA = 59;
				break;

			case 174:
				keyA = 56;
				break;

			case 175:
				keyA = 81;
				break;

			case 176:
				keyA = 119;
				break;

			case 177:
				keyA = 152;
				break;

			case 178:
				keyA = 186;
				break;

			case 179:
				keyA = 69;
				break;

			case 180:
				keyA = 212;
				break;

			case 181:
				keyA = 106;
				break;

			case 182:
				keyA = 37;
				break;

			case 183:
				keyA = 63;
				break;

			case 184:
				keyA = 0;
				break;

			case 185:
				keyA = 205;
				break;

			case 186:
				keyA = 46;
				break;

			case 187:
				keyA = 184;
				break;

			case 188:
				keyA = 114;
				break;

			case 189:
				keyA = 19;
				break;

			case 190:
				keyA = 160;
				break;

			case 191:
				keyA = 169;
				break;

			case 192:
				keyA = 175;
				break;

			case 193:
				keyA = 12;
				break;

			case 194:
				keyA = 111;
				break;

			case 195:
				keyA = 189;
				break;

			case 196:
				keyA = 76;
				break;

			case 197:
				keyA = 110;
				break;

			case 198:
				keyA = 91;
				break;

			case 199:
				keyA = 168;
				break;

			case 200:
				keyA = 14;
				break;

			case 201:
				keyA = 206;
				break;

			case 202:
				keyA = 234;
				break;

			case 203:
				keyA = 128;
				break;

			case 204:
				keyA = 61;
				break;

			case 205:
				keyA = 178;
				break;

			case 206:
				keyA = 147;
				break;

			case 207:
				keyA = 36;
				break;

			case 208:
				keyA = 125;
				break;

			case 209:
				keyA = 118;
				break;

			case 210:
				keyA = 176;
				break;

			case 211:
				keyA = 77;
				break;

			case 212:
				keyA = 105;
				break;

			case 213:
				keyA = 57;
				break;

			case 214:
				keyA = 172;
				break;

			case 215:
				keyA = 73;
				break;

			case 216:
				keyA = 167;
				break;

			case 217:
				keyA = 83;
				break;

			case 218:
				keyA = 102;
				break;

			case 219:
				keyA = 233;
				break;

			case 220:
				keyA = 127;
				break;

			case 221:
				keyA = 71;
				break;

			case 222:
				keyA = 99;
				break;

			case 223:
				keyA = 215;
				break;

			case 224:
				keyA = 34;
				break;

			case 225:
				keyA = 13;
				break;

			case 226:
				keyA = 139;
				break;

			case 227:
				keyA = 225;
				break;

			case 228:
				keyA = 240;
				break;

			case 229:
				keyA = 89;
				break;

			case 230:
				keyA = 207;
				break;

			case 231:
				keyA = 132;
				break;

			case 232:
				keyA = 64;
				break;

			case 233:
				keyA = 44;
				break;

			case 234:
				keyA = 220;
				break;

			case 235:
				keyA = 246;
				break;

			case 236:
				keyA = 58;
				break;

			case 237:
				keyA = 239;
				break;

			case 238:
				keyA = 143;
				break;

			case 239:
				keyA = 235;
				break;

			case 240:
				keyA = 188;
				break;

			case 241:
				keyA = 164;
				break;

			case 242:
				keyA = 116;
				break;

			case 243:
				keyA = 196;
				break;

			case 244:
				keyA = 161;
				break;

			case 245:
				keyA = 88;
				break;

			case 246:
				keyA = 216;
				break;

			case 247:
				keyA = 151;
				break;

			case 248:
				keyA = 255;
				break;

			case 249:
				keyA = 163;
				break;

			case 250:
				keyA = 244;
				break;

			case 251:
				keyA = 95;
				break;

			case 252:
				keyA = 219;
				break;

			case 253:
				keyA = 135;
				break;

			case 254:
				keyA = 38;
				break;

			// Masking with 255 yields 0 to 255, and cases 0 to 254 are listed, so only 255 reaches
			// this default.
			default:
				keyA = 78;
				break;
			}
			final int base = keyA;
			// Both keys are bytes of key minus the base, wrapped into 0 to 255. With key 600
			// (0x258) and base 100, the low byte 88 gives 244 and the next byte 2 gives 158.
			int keyA_2 = (key & 255) - base;
			if (keyA_2 < 0) {
				keyA_2 += 256;
			}
			int keyB = ((key & 65535) >>> 8) - base;
			if (keyB < 0) {
				keyB += 256;
			}
			// Even positions use one key, odd positions the other. Each key is updated from the
			// char just decoded, so decoding must go in order from index 0.
			for (int i = 0; i < chars.length; ++i) {
				if (i % 2 == 0) {
					chars[i] = (char) (chars[i] ^ keyA_2);
					// keyA_2 never exceeds 255, so shifting by 3 and 5 then masking is an 8-bit
					// rotation.
					keyA_2 = ((keyA_2 >>> 3 | keyA_2 << 5) ^ chars[i]) & 255; // Rotate Right and XOR (key management)
				} else {
					chars[i] = (char) (chars[i] ^ keyB);
					keyB = ((keyB >>> 3 | keyB << 5) ^ chars[i]) & 255; // Rotate Right and XOR (key management)
				}
			}
			// The decoded string is interned before caching, so repeated calls return the same
			// instance.
			decodedStrings[slot] = new String(chars).intern();
		}
		return decodedStrings[slot];
	}

	static {
		// Fills 33 slots from two blocks. In each block a segment's length is the char just before
		// it, except the first, whose length is preset in c.
		final String[] strings = new String[33];
		int index = 0;
		String string = "";
		int i = string.length();
		// offset starts at -1 so that the pre-increment in substring lands on 0 for the first
		// segment.
		char c = '!';
		int offset = -1;
		// XOR salt: 74 for the first packed block, 72 for the second
		int salt = 74;
		boolean secondBlock = false;
		while (true) {
			// After ++offset, offset points past the length char, and the segment spans c chars
			// from there.
			final char[] array = string.substring(++offset, offset + c).toCharArray();
			int pos = 0;
			do {
				int mask;
				// The mask cycles through seven values by position within the segment, restarting
				// at each new segment.
				switch (pos % 7) {
				case 0:
					mask = 107;
					break;

				case 1:
					mask = 84;
					break;

				case 2:
					mask = 116;
					break;

				case 3:
					mask = 75;
					break;

				case 4:
					mask = 70;
					break;

				case 5:
					mask = 22;
					break;

				default:
					mask = 37;
					break;
				}
				// Each char is XORed with both the block salt and the position mask.
				array[pos] = (char) (array[pos] ^ (salt ^ mask));
				pos++;
			} while (pos < array.length);
			strings[index++] = new String(array).intern();
			// Moves to the next length char; while it lies inside the block, that char becomes the
			// next segment's length.
			if ((offset += c) < i) {
				c = string.charAt(offset);
				continue;
			}
			// The second block ending ends the whole fill.
			if (secondBlock) {
				break;
			}
			string = "";
			i = string.length();
			// The second block's first segment has a preset length of 26 and uses salt 72.
			c = 26;
			offset = -1;
			salt = 72;
			secondBlock = true;
		}
		// The decode cache is sized to match the 33 slots, so both arrays share one index.
		encodedStrings = strings;
		decodedStrings = new String[33];
	}
}
