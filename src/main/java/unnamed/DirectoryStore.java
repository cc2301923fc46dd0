/*
 * Manages a directory of saved entries, one per subdirectory: it lists the entries and converts
 * one to the current storage version. listEntries and the is*Entry checks read each entry's
 * PlayerSettings through getSettings and compare its scale with 19132, 19133 or getTargetVersion.
 * saveEntry collects chunk files from the entry directory and two subdirectories, then rewrites
 * each into a sibling file chunk by chunk while reporting percent progress to a MessageSink. After
 * that it stamps the settings with the new version and renames a data file. Every path and message
 * text comes from a string table filled once in the static initializer and decoded lazily by
 * decodeString.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Works on the inherited baseDirectory, registry, cache and getSettings; a subclass can change
 * which version counts as current by overriding getTargetVersion.
 */
public class DirectoryStore extends BaseStore {
	private static final Logger logger = LogManager.getLogger();

	public DirectoryStore(File directory, Registry2 registry) {
		super(directory, registry);
	}

	@Override
	public String getName() {
		// The key selects table slot 2; the decoded text is cached after the first call, so later
		// calls return the same interned string.
		return decodeString(-22915, -14516);
	}

	@Override
	public List<FileEntry> listEntries() throws LoadException {
		try {
			// A null, missing or non-directory base fails the whole listing with a translated
			// LoadException instead of returning an empty list.
			if (baseDirectory == null || !baseDirectory.exists() || !baseDirectory.isDirectory()) {
				throw new LoadException(Translations.translate(decodeString(-22918, -5174)));
			} else {
				List<FileEntry> list = Lists.newArrayList();

				// Only subdirectories are considered, and only those whose settings load and carry
				// one of the two version values become entries.
				for (File file_ : baseDirectory.listFiles()) {
					if (file_.isDirectory()) {
						String s = file_.getName();
						PlayerSettings playersettings = getSettings(s);

						// only the two known storage versions are listed
						if (playersettings != null && (playersettings.getScale() == 19132 || playersettings.getScale() == 19133)) {
							// The flag is true when the entry needs conversion: with the default
							// target 19133, an entry at 19132 is flagged and one at 19133 is not.
							boolean flag = playersettings.getScale() != getTargetVersion();
							String s1 = playersettings.getName();

							// A missing or empty display name falls back to the directory name, so
							// every entry has a non-empty label.
							if (StringUtils.isEmpty(s1)) {
								s1 = s;
							}

							long l = 0L;
							// The size field is always passed as 0 here.
							list.add(new FileEntry(playersettings, s, s1, 0L, flag));
						}
					}
				}

				return list;
			}
		} catch (LoadException exception) {
			// wrapException returns the same object, so the cast back to LoadException cannot
			// fail.
			throw (LoadException) wrapException(exception);
		}
	}

	/**
	 * Read by listEntries and isCustomEntry; saveEntry writes the literal 19133 rather than
	 * calling this method.
	 */
	protected int getTargetVersion() {
		return 19133;
	}

	@Override
	public void flush() {
		cache.flush();
	}

	@Override
	public WorldAccess openFile(String s, boolean flag) {
		// Each call builds a new access object over the base directory for the named entry;
		// nothing is cached here.
		return new FileResource2(baseDirectory, s, flag, registry);
	}

	@Override
	public boolean isDirectoryEntry(String s) {
		// True only for the older version 19132; a directory without readable settings gives
		// false.
		PlayerSettings settings = getSettings(s);
		return settings != null && settings.getScale() == 19132;
	}

	@Override
	public boolean isCustomEntry(String s) {
		// True for any loadable entry whose version differs from getTargetVersion, including
		// values other than 19132 and 19133.
		PlayerSettings settings = getSettings(s);
		return settings != null
				&& settings.getScale() != getTargetVersion();
	}

	@Override
	public boolean saveEntry(String unnamedName, MessageSink progresslistener) {
		progresslistener.onIndex(0);
		List<File> list = Lists.newArrayList();
		List<File> list1 = Lists.newArrayList();
		List<File> list2 = Lists.newArrayList();
		File file = new File(baseDirectory, unnamedName);
		File file1 = new File(file, decodeString(-22926, 27139));
		File file2 = new File(file, decodeString(-22917, 15978));
		logger.info(decodeString(-22923, -28371));
		// The base directory is always scanned, but the two subdirectories are scanned only when
		// they exist, so their lists may stay empty.
		collectFiles(file, list);

		if (file1.exists()) {
			collectFiles(file1, list1);
		}

		if (file2.exists()) {
			collectFiles(file2, list2);
		}

		// The total file count is the shared denominator for all progress values reported below.
		int i = list.size() + list1.size() + list2.size();
		logger.info(decodeString(-22921, -1376), i);
		// Settings are read only after the file scan, so a missing settings file still costs one
		// directory listing before returning false.
		PlayerSettings playersettings = getSettings(unnamedName);
		BiomeSource worldchunkmanager;

		// without settings nothing can be converted or marked with the new version
		if (playersettings == null) {
			return false;
		}

		// Entries whose visibility is FLAT convert with a single fixed biome; all others get a
		// BiomeSource built from their settings.
		if (playersettings == null || playersettings.getVisibility() != ChatVisibility.FLAT) {
			worldchunkmanager = new BiomeSource(playersettings);
		} else {
			worldchunkmanager = new BlockFillFeature(Biomes.FLAT);
		}

		// Each call gets the number of files already done as its start offset; with list sizes 3,
		// 2 and 1 the offsets are 0, 3 and 5 out of a total of 6.
		writeEntries(new File(file, decodeString(-22914, -13411)), list, worldchunkmanager, 0, i, progresslistener);
		writeEntries(new File(file1, decodeString(-22914, -13411)), list1, new BlockFillFeature(Biomes.FIRST_DIMENSION), list.size(), i, progresslistener);
		writeEntries(new File(file2, decodeString(-22914, -13411)), list2, new BlockFillFeature(Biomes.SECOND_DIMENSION), list.size() + list1.size(), i, progresslistener);
		// The version is raised only after all three groups are written, so an entry interrupted
		// mid-conversion still reports its old version.
		playersettings.setScale(19133);
		if (playersettings.getVisibility() == ChatVisibility.LEGACY) {
			playersettings.setVisibility(ChatVisibility.DEFAULT);
		}

		// Renaming the data file precedes opening a fresh access object, which receives the
		// updated settings through remove.
		renameDataFile(unnamedName);
		WorldAccess isettingsadapter = openFile(unnamedName, false);
		isettingsadapter.remove(playersettings);
		return true;
	}

	/**
	 * Renames one fixed file inside the entry directory; a missing directory, a missing file and a
	 * failed rename all log the same warning and leave the files as they are.
	 */
	private void renameDataFile(String s) {
		File file = new File(baseDirectory, s);

		if (!file.exists()) {
			logger.warn(decodeString(-22924, 24476));
		} else {
			File file1 = new File(file, decodeString(-22925, -1874));

			if (!file1.exists()) {
				logger.warn(decodeString(-22924, 24476));
			} else {
				File file2 = new File(file, decodeString(-22919, -27597));

				// File.renameTo reports failure by returning false rather than throwing, so the
				// result must be checked here.
				if (!file1.renameTo(file2)) {
					logger.warn(decodeString(-22924, 24476));
				}
			}
		}
	}

	/**
	 * Converts files in iteration order; i starts as the count of files already done in earlier
	 * groups and j is the overall total.
	 */
	private void writeEntries(File file, Iterable<File> iterable, BiomeSource worldchunkmanager, int i, int j, MessageSink progresslistener) {
		for (Iterator<File> iterator = iterable.iterator(); iterator.hasNext(); ) {
			File file1 = iterator.next();
			writeEntry(file, file1, worldchunkmanager, i, j, progresslistener);
			i++;
			// Progress after each file is the share of all files done, for example 4 of 6 files
			// gives round(66.67) = 67.
			int k = (int) Math.round(100.0D * (double) i / (double) j);
			progresslistener.onIndex(k);
		}
	}

	/**
	 * Copies every chunk of one source file into a new file in the target directory, converting
	 * each chunk's data with the given biome source.
	 */
	private void writeEntry(File file, File file1, BiomeSource worldchunkmanager, int i, int j, MessageSink progresslistener) {
		try {
			String s = file1.getName();
			ChunkFile regionfile = new ChunkFile(file1);
			// The output name is the source name with a fixed-length suffix removed and a
			// different suffix appended.
			ChunkFile regionfile1 = new ChunkFile(new File(file, s.substring(0, s.length() - decodeString(-22922, -460).length()) + decodeString(-22920, -30394)));
			int k_ = 0;

			while (true) {
				// Chunk coordinates cover a 32 by 32 grid, 1024 slots per file, visited row by
				// row.
				if (k_ < 32) {
					for (int i1 = 0; i1 < 32; i1++) {
						// Slots already present in the output are skipped, so rerunning a
						// conversion does not overwrite chunks written earlier.
						if (regionfile.hasChunk(k_, i1) && !regionfile1.hasChunk(k_, i1)) {
							DataInputStream datainputstream = regionfile.getInputStream(k_, i1);

							// A stored chunk whose stream cannot be opened is logged and skipped,
							// and the remaining slots are still processed.
							if (datainputstream == null) {
								logger.warn(decodeString(-22913, -17911));
							} else {
								NbtCompound nbttagcompound = TagIO.read(datainputstream);
								datainputstream.close();
								// The chunk data sits in a nested compound; it is loaded into a
								// SaveEntry, converted, and written back under the same key in a
								// new root compound.
								NbtCompound nbttagcompound1 = nbttagcompound.getCompound(decodeString(-22916, 24365));
								SaveEntry chunk = TagUtil.load(nbttagcompound1);
								NbtCompound nbttagcompound2 = new NbtCompound();
								NbtCompound nbttagcompound3 = new NbtCompound();
								nbttagcompound2.setTag(decodeString(-22916, 24365), nbttagcompound3);
								TagUtil.convert(chunk, nbttagcompound3, worldchunkmanager);
								DataOutputStream dataoutputstream = regionfile1.getOutputStream(k_, i1);
								TagIO.write(nbttagcompound2, (DataOutput) dataoutputstream);
								dataoutputstream.close();
							}
						}
					}

					// l_ is the percentage at the start of this file and i1_ includes the rows
					// finished so far; with i=1 and j=4 the first row gives 25 and round(25.78) =
					// 26, so 26 is reported.
					int l_ = (int) Math.round(100.0D * (double) (i * 1024) / (double) (j * 1024));
					int i1_ = (int) Math.round(100.0D * (double) ((k_ + 1) * 32 + i * 1024) / (double) (j * 1024));

					// Only rises above the start value are reported, which avoids repeating the
					// value writeEntries sent before this file.
					if (i1_ > l_) {
						progresslistener.onIndex(i1_);
					}

					k_++;
					continue;
				}

				// Both files are closed only after all 32 rows are done.
				regionfile.close();
				regionfile1.close();
				break;
			}
		} catch (IOException ioexception) {
			// An I/O error ends work on this file only; writeEntries still counts it and moves on
			// to the next file.
			ioexception.printStackTrace();
		}
	}

	/**
	 * Adds the files accepted by SuffixFilenameFilter from one fixed subdirectory of base to the
	 * target collection.
	 */
	private void collectFiles(File base, Collection<File> target) {
		File region = new File(base, decodeString(-22914, -13411));
		File[] files = region.listFiles(new SuffixFilenameFilter(this));

		// listFiles returns null when the directory is missing or unreadable, in which case
		// nothing is added.
		if (files != null) {
			Collections.addAll(target, files);
		}
	}

	/**
	 * Returns its argument unchanged.
	 */
	private static Exception wrapException(Exception exception) {
		return exception;
	}

	/**
	 * Decoded results, one slot per table entry; null means not decoded yet.
	 */
	private static final String[] decodedStrings = new String[14];

	// decodes an entry of the string table on first use and caches it
	private static String decodeString(int key, int salt) {
		// The key maps to a table slot, for example -22913 is 0xFFFFA67F, which XORs to slot 0,
		// and -22926 gives slot 13.
		int index = (key ^ 0xFFFFA67F) & 0xFFFF;
		if (decodedStrings[index] == null) {
			char[] chars = encodedStrings[index].toCharArray();
			int seed;
			// The low byte of the first character selects one of 256 seed values, with 255 falling
			// to the default.
			switch (chars[0] & 0xFF) {
			case 0:
				seed = 135;
				break;
			case 1:
				seed = 10;
				break;
			case 2:
				seed = 69;
				break;
			case 3:
				seed = 39;
				break;
			case 4:
				seed = 243;
				break;
			case 5:
				seed = 134;
				break;
			case 6:
				seed = 57;
				break;
			case 7:
				seed = 24;
				break;
			case 8:
				seed = 44;
				break;
			case 9:
				seed = 101;
				break;
			case 10:
				seed = 154;
				break;
			case 11:
				seed = 224;
				break;
			case 12:
				seed = 149;
				break;
			case 13:
				seed = 136;
				break;
			case 14:
				seed = 5;
				break;
			case 15:
				seed = 43;
				break;
			case 16:
				seed = 222;
				break;
			case 17:
				seed = 56;
				break;
			case 18:
				seed = 68;
				break;
			case 19:
				seed = 88;
				break;
			case 20:
				seed = 47;
				break;
			case 21:
				seed = 52;
				break;
			case 22:
				seed = 78;
				break;
			case 23:
				seed = 208;
				break;
			case 24:
				seed = 27;
				break;
			case 25:
				seed = 197;
				break;
			case 26:
				seed = 187;
				break;
			case 27:
				seed = 162;
				break;
			case 28:
				seed = 110;
				break;
			case 29:
				seed = 41;
				break;
			case 30:
				seed = 54;
				break;
			case 31:
				seed = 7;
				break;
			case 32:
				seed = 21;
				break;
			case 33:
				seed = 120;
				break;
			case 34:
				seed = 100;
				break;
			case 35:
				seed = 169;
				break;
			case 36:
				seed = 48;
				break;
			case 37:
				seed = 19;
				break;
			case 38:
				seed = 46;
				break;
			case 39:
				seed = 229;
				break;
			case 40:
				seed = 201;
				break;
			case 41:
				seed = 235;
				break;
			case 42:
				seed = 62;
				break;
			case 43:
				seed = 108;
				break;
			case 44:
				seed = 137;
				break;
			case 45:
				seed = 121;
				break;
			case 46:
				seed = 119;
				break;
			case 47:
				seed = 219;
				break;
			case 48:
				seed = 143;
				break;
			case 49:
				seed = 245;
				break;
			case 50:
				seed = 131;
				break;
			case 51:
				seed = 74;
				break;
			case 52:
				seed = 73;
				break;
			case 53:
				seed = 177;
				break;
			case 54:
				seed = 200;
				break;
			case 55:
				seed = 238;
				break;
			case 56:
				seed = 75;
				break;
			case 57:
				seed = 91;
				break;
			case 58:
				seed = 176;
				break;
			case 59:
				seed = 166;
				break;
			case 60:
				seed = 168;
				break;
			case 61:
				seed = 66;
				break;
			case 62:
				seed = 234;
				break;
			case 63:
				seed = 232;
				break;
			case 64:
				seed = 139;
				break;
			case 65:
				seed = 247;
				break;
			case 66:
				seed = 29;
				break;
			case 67:
				seed = 18;
				break;
			case 68:
				seed = 153;
				break;
			case 69:
				seed = 170;
				break;
			case 70:
				seed = 126;
				break;
			case 71:
				seed = 230;
				break;
			case 72:
				seed = 9;
				break;
			case 73:
				seed = 105;
				break;
			case 74:
				seed = 184;
				break;
			case 75:
				seed = 122;
				break;
			case 76:
				seed = 1;
				break;
			case 77:
				seed = 152;
				break;
			case 78:
				seed = 213;
				break;
			case 79:
				seed = 181;
				break;
			case 80:
				seed = 204;
				break;
			case 81:
				seed = 12;
				break;
			case 82:
				seed = 198;
				break;
			case 83:
				seed = 220;
				break;
			case 84:
				seed = 185;
				break;
			case 85:
				seed = 221;
				break;
			case 86:
				seed = 205;
				break;
			case 87:
				seed = 95;
				break;
			case 88:
				seed = 228;
				break;
			case 89:
				seed = 70;
				break;
			case 90:
				seed = 175;
				break;
			case 91:
				seed = 206;
				break;
			case 92:
				seed = 147;
				break;
			case 93:
				seed = 210;
				break;
			case 94:
				seed = 202;
				break;
			case 95:
				seed = 129;
				break;
			case 96:
				seed = 99;
				break;
			case 97:
				seed = 86;
				break;
			case 98:
				seed = 36;
				break;
			case 99:
				seed = 159;
				break;
			case 100:
				seed = 17;
				break;
			case 101:
				seed = 84;
				break;
			case 102:
				seed = 253;
				break;
			case 103:
				seed = 71;
				break;
			case 104:
				seed = 64;
				break;
			case 105:
				seed = 103;
				break;
			case 106:
				seed = 2;
				break;
			case 107:
				seed = 146;
				break;
			case 108:
				seed = 158;
				break;
			case 109:
				seed = 189;
				break;
			case 110:
				seed = 157;
				break;
			case 111:
				seed = 193;
				break;
			case 112:
				seed = 211;
				break;
			case 113:
				seed = 239;
				break;
			case 114:
				seed = 25;
				break;
			case 115:
				seed = 123;
				break;
			case 116:
				seed = 250;
				break;
			case 117:
				seed = 51;
				break;
			case 118:
				seed = 252;
				break;
			case 119:
				seed = 82;
				break;
			case 120:
				seed = 23;
				break;
			case 121:
				seed = 203;
				break;
			case 122:
				seed = 115;
				break;
			case 123:
				seed = 244;
				break;
			case 124:
				seed = 15;
				break;
			case 125:
				seed = 0;
				break;
			case 126:
				seed = 225;
				break;
			case 127:
				seed = 192;
				break;
			case 128:
				seed = 113;
				break;
			case 129:
				seed = 53;
				break;
			case 130:
				seed = 194;
				break;
			case 131:
				seed = 246;
				break;
			case 132:
				seed = 117;
				break;
			case 133:
				seed = 60;
				break;
			case 134:
				seed = 195;
				break;
			case 135:
				seed = 97;
				break;
			case 136:
				seed = 45;
				break;
			case 137:
				seed = 125;
				break;
			case 138:
				seed = 150;
				break;
			case 139:
				seed = 183;
				break;
			case 140:
				seed = 255;
				break;
			case 141:
				seed = 182;
				break;
			case 142:
				seed = 161;
				break;
			case 143:
				seed = 37;
				break;
			case 144:
				seed = 178;
				break;
			case 145:
				seed = 55;
				break;
			case 146:
				seed = 107;
				break;
			case 147:
				seed = 156;
				break;
			case 148:
				seed = 165;
				break;
			case 149:
				seed = 163;
				break;
			case 150:
				seed = 141;
				break;
			case 151:
				seed = 34;
				break;
			case 152:
				seed = 87;
				break;
			case 153:
				seed = 217;
				break;
			case 154:
				seed = 111;
				break;
			case 155:
				seed = 167;
				break;
			case 156:
				seed = 6;
				break;
			case 157:
				seed = 42;
				break;
			case 158:
				seed = 132;
				break;
			case 159:
				seed = 80;
				break;
			case 160:
				seed = 30;
				break;
			case 161:
				seed = 72;
				break;
			case 162:
				seed = 116;
				break;
			case 163:
				seed = 212;
				break;
			case 164:
				seed = 22;
				break;
			case 165:
				seed = 16;
				break;
			case 166:
				seed = 40;
				break;
			case 167:
				seed = 76;
				break;
			case 168:
				seed = 85;
				break;
			case 169:
				seed = 145;
				break;
			case 170:
				seed = 199;
				break;
			case 171:
				seed = 240;
				break;
			case 172:
				seed = 227;
				break;
			case 173:
				seed = 248;
				break;
			case 174:
				seed = 251;
				break;
			case 175:
				seed = 179;
				break;
			case 176:
				seed = 242;
				break;
			case 177:
				seed = 3;
				break;
			case 178:
				seed = 14;
				break;
			case 179:
				seed = 114;
				break;
			case 180:
				seed = 144;
				break;
			case 181:
				seed = 124;
				break;
			case 182:
				seed = 127;
				break;
			case 183:
				seed = 140;
				break;
			case 184:
				seed = 26;
				break;
			case 185:
				seed = 223;
				break;
			case 186:
				seed = 186;
				break;
			case 187:
				seed = 13;
				break;
			case 188:
				seed = 180;
				break;
			case 189:
				seed = 35;
				break;
			case 190:
				seed = 61;
				break;
			case 191:
				seed = 96;
				break;
			case 192:
				seed = 28;
				break;
			case 193:
				seed = 109;
				break;
			case 194:
				seed = 231;
				break;
			case 195:
				seed = 138;
				break;
			case 196:
				seed = 233;
				break;
			case 197:
				seed = 67;
				break;
			case 198:
				seed = 32;
				break;
			case 199:
				seed = 38;
				break;
			case 200:
				seed = 254;
				break;
			case 201:
				seed = 81;
				break;
			case 202:
				seed = 93;
				break;
			case 203:
				seed = 11;
				break;
			case 204:
				seed = 173;
				break;
			case 205:
				seed = 65;
				break;
			case 206:
				seed = 207;
				break;
			case 207:
				seed = 128;
				break;
			case 208:
				seed = 151;
				break;
			case 209:
				seed = 215;
				break;
			case 210:
				seed = 90;
				break;
			case 211:
				seed = 58;
				break;
			case 212:
				seed = 118;
				break;
			case 213:
				seed = 130;
				break;
			case 214:
				seed = 148;
				break;
			case 215:
				seed = 49;
				break;
			case 216:
				seed = 241;
				break;
			case 217:
				seed = 196;
				break;
			case 218:
				seed = 33;
				break;
			case 219:
				seed = 160;
				break;
			case 220:
				seed = 236;
				break;
			case 221:
				seed = 188;
				break;
			case 222:
				seed = 59;
				break;
			case 223:
				seed = 249;
				break;
			case 224:
				seed = 77;
				break;
			case 225:
				seed = 142;
				break;
			case 226:
				seed = 98;
				break;
			case 227:
				seed = 155;
				break;
			case 228:
				seed = 92;
				break;
			case 229:
				seed = 20;
				break;
			case 230:
				seed = 190;
				break;
			case 231:
				seed = 171;
				break;
			case 232:
				seed = 191;
				break;
			case 233:
				seed = 31;
				break;
			case 234:
				seed = 63;
				break;
			case 235:
				seed = 237;
				break;
			case 236:
				seed = 50;
				break;
			case 237:
				seed = 133;
				break;
			case 238:
				seed = 218;
				break;
			case 239:
				seed = 172;
				break;
			case 240:
				seed = 214;
				break;
			case 241:
				seed = 174;
				break;
			case 242:
				seed = 89;
				break;
			case 243:
				seed = 164;
				break;
			case 244:
				seed = 209;
				break;
			case 245:
				seed = 94;
				break;
			case 246:
				seed = 106;
				break;
			case 247:
				seed = 8;
				break;
			case 248:
				seed = 104;
				break;
			case 249:
				seed = 216;
				break;
			case 250:
				seed = 226;
				break;
			case 251:
				seed = 4;
				break;
			case 252:
				seed = 79;
				break;
			case 253:
				seed = 83;
				break;
			case 254:
				seed = 112;
				break;
			default:
				seed = 102;
			}
			// Each half of the salt minus the seed gives a key, wrapped into 0 to 255; a salt of
			// 0x1234 with seed 0x20 gives evenKey 0x14 and oddKey 0xF2.
			int evenKey = (salt & 0xFF) - seed;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((salt & 0xFFFF) >>> 8) - seed;
			if (oddKey < 0) {
				oddKey += 256;
			}
			// Even and odd positions use separate running keys, and each key is rotated right by 3
			// within 8 bits and mixed with the character just decoded, so each output depends on
			// all earlier characters of the same parity.
			for (int i = 0; i < chars.length; i++) {
				if (i % 2 == 0) {
					chars[i] = (char) (chars[i] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
				} else {
					chars[i] = (char) (chars[i] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
				}
			}
			// The result is interned and stored so later calls skip the decoding loop.
			decodedStrings[index] = new String(chars).intern();
		}
		return decodedStrings[index];
	}

	/**
	 * Filled by the static initializer in order, first-block entries first, then second-block
	 * entries.
	 */
	private static final String[] encodedStrings = new String[14];

	// fills the string table from two length-prefixed blocks
	static {
		String data = "";
		int dataLength = data.length();
		// The first chunk's length is given here; every later length is read from the character
		// after the previous chunk.
		int chunkLength = 28;
		int offset = -1;
		int seed = 109;
		int count = 0;
		boolean secondPart = false;
		while (true) {
			// Starting at -1 and incrementing first makes the first chunk begin at 0, and later
			// increments step over the length character.
			offset++;
			char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int mask;
				// Each character is XORed with the block seed combined with one of seven masks
				// chosen by its position within the chunk.
				switch (i % 7) {
				case 0:
					mask = 42;
					break;
				case 1:
					mask = 36;
					break;
				case 2:
					mask = 123;
					break;
				case 3:
					mask = 106;
					break;
				case 4:
					mask = 120;
					break;
				case 5:
					mask = 52;
					break;
				default:
					mask = 20;
				}
				chars[i] = (char) (chars[i] ^ (seed ^ mask));
			}
			// Entries are stored in the order their chunks appear.
			encodedStrings[count++] = new String(chars).intern();
			offset += chunkLength;
			if (offset < dataLength) {
				// The character right after a chunk is read as the next chunk's length, not as
				// text.
				chunkLength = data.charAt(offset);
				continue;
			}
			// Once the second block runs out, the table is complete and the loop stops.
			if (secondPart) {
				break;
			}
			data = "";
			dataLength = data.length();
			// The second block starts with its own first-chunk length and seed.
			chunkLength = 9;
			offset = -1;
			seed = 78;
			secondPart = true;
		}
	}
}
