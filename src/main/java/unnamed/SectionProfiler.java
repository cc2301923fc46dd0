/*
 * Times nested, named sections of work with System.nanoTime and keeps a running total for each
 * section path. beginSection pushes the path and its start time onto two parallel lists.
 * endSection pops both, adds the elapsed time to the timings map and restores the enclosing path,
 * so calls must be paired in nesting order. getResults turns those totals into percentage rows for
 * one section and then scales every stored total down by five percent. A few section names,
 * matched by hash and then by their decoded text, also start or stop hooks held by ColorCheck or
 * switch the enabled flag.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Has no locking; the lists and the map are changed in place by each begin and end call.
 */
public class SectionProfiler
{
	private static final Logger logger = LogManager.getLogger();
	
	/**
	 * Full paths of the open sections, innermost last; index i here belongs with index i of
	 * startTimes.
	 */
	private final List sectionStack = Lists.newArrayList();
	/**
	 * nanoTime start stamps, pushed and popped together with sectionStack; removing from an empty
	 * list throws IndexOutOfBoundsException, so an endSection without a matching begin fails.
	 */
	private final List startTimes = Lists.newArrayList();
	/**
	 * Must be true, together with enabled, for beginSection to push anything.
	 */
	public boolean recording;
	/**
	 * Path of the innermost open section, or empty when none is open; endSection uses it as the
	 * timings key.
	 */
	private String currentSection = "";
	/**
	 * Accumulated nanoseconds per section path; totals grow on each endSection and shrink by five
	 * percent on each getResults.
	 */
	private final Map timings = Maps.newHashMap();
	/**
	 * Value that the constructor and reset copy into enabled.
	 */
	public boolean defaultRecording = true;
	/**
	 * Can be cleared or set mid-run by the two toggle names checked in beginSection.
	 */
	private boolean enabled;
	
	public SectionProfiler()
	{
		this.enabled = this.defaultRecording;
	}
	
	/**
	 * Empties the totals and the path stack and puts enabled back to defaultRecording; recording
	 * keeps its current value.
	 */
	public void reset()
	{
		this.timings.clear();
		this.currentSection = "";
		this.sectionStack.clear();
		this.enabled = this.defaultRecording;
	}
	
	public void beginSection(String name)
	{
		// Nothing happens at all, including the hook checks and toggles, unless Flags.isEnabled()
		// is true.
		boolean flag = Flags.isEnabled();
		boolean hooksEnabled = ColorCheck.isEnabled();
		if (!flag) return;
		if (hooksEnabled)
		{
			// The int hash compare rejects most names cheaply before the decoded string is fetched
			// for the exact equals check.
			int hash = name.hashCode();
			if (hash == primaryBeginHash && name.equals(decode(17963, 29384)))
			{
				ColorCheck.primaryHook.begin();
			}
			else if (hash == primaryEndHash && name.equals(decode(17958, 2146)) && Log.isAvailable())
			{
				// The middle name closes the primary hook and opens the secondary one, and it only
				// matches when Log.isAvailable() is true.
				ColorCheck.primaryHook.end();
				ColorCheck.secondaryHook.begin();
			}
			else if (hash == secondaryEndHash && name.equals(decode(17965, 4123)))
			{
				ColorCheck.secondaryHook.end();
			}
		}
		// Toggles run before the enabled check below, so a name that re-enables profiling is
		// itself recorded, while a name that disables it is not.
		if (Log.isEnabled())
		{
			int hash = name.hashCode();
			if (hash == disableHash && name.equals(decode(17962, -544)))
			{
				this.enabled = false;
			}
			else if (hash == enableHash && name.equals(decode(17961, 5619)))
			{
				this.enabled = true;
			}
		}
		if (!this.enabled || !this.recording) return;
		if (!this.currentSection.isEmpty())
		{
			// The joiner appended here is empty, so a child path is the parent path followed by
			// the name: beginning "a" then "b" gives the paths "a" and "ab".
			this.currentSection = this.currentSection + "";
		}
		this.currentSection = this.currentSection + name;
		// Pushes the full path, not the bare name, so endSection can restore the parent path by
		// reading the new top.
		this.sectionStack.add(this.currentSection);
		this.startTimes.add(Long.valueOf(System.nanoTime()));
	}
	
	/**
	 * Takes the name lazily: get() is not called when enabled is false, or when Flags.isSet() is
	 * true and recording is false; otherwise the string goes to beginSection(String), which
	 * repeats its own checks.
	 */
	public void beginSection(Supplier name)
	{
		boolean flag = Flags.isSet();
		if (!this.enabled) return;
		if (flag && !this.recording) return;
		this.beginSection((String) name.get());
	}
	
	/**
	 * Closes the innermost open section. When Flags.isClear() is false it does nothing unless both
	 * enabled and recording are true; when it is true only enabled is checked.
	 */
	public void endSection()
	{
		boolean flag = Flags.isClear();
		boolean active = this.enabled;
		if (!flag)
		{
			if (!active) return;
			active = this.recording;
		}
		if (active)
		{
			long now = System.nanoTime();
			// Pops in the same order they were pushed, so each end pairs with the latest unmatched
			// begin.
			long start = (Long) this.startTimes.remove(this.startTimes.size() - 1);
			this.sectionStack.remove(this.sectionStack.size() - 1);
			long elapsed = now - start;
			if (flag)
			{
				// with this flag set the entry is rewritten without end
				while (true)
				{
					this.timings.put(this.currentSection, elapsed);
				}
			}
			// Repeated runs of the same path add up: runs of 3 ms and 5 ms under "ab" leave
			// 8,000,000 ns stored.
			if (this.timings.containsKey(this.currentSection))
			{
				this.timings.put(this.currentSection, (Long) this.timings.get(this.currentSection) + elapsed);
			}
			else
			{
				this.timings.put(this.currentSection, elapsed);
			}
			// The threshold is 100,000,000 ns, i.e. 100 ms; the value logged is in milliseconds,
			// so 150,000,000 ns is logged as 150.0.
			if (elapsed > 100000000L) logger.warn(decode(17960, -32553), this.currentSection, Double.valueOf(elapsed / 1E06));
			// Restores the enclosing path from the new top of the stack, or the empty path at the
			// outermost level.
			this.currentSection = !this.sectionStack.isEmpty() ? (String) this.sectionStack.get(this.sectionStack.size() - 1) : "";
		}
	}
	
	/**
	 * Builds report rows for section, each with a label, its share of the section total and its
	 * share of the root total, with the section itself first at 100 percent. Returns an empty list
	 * when Flags.isEnabled() is true and recording is off. As a side effect every stored total is
	 * scaled by 950/1000, so later reports see decayed figures rather than lifetime sums.
	 */
	public List getResults(String section)
	{
		boolean flag = Flags.isEnabled();
		boolean hasRoot = this.recording;
		if (flag)
		{
			if (!hasRoot) return Collections.emptyList();
			hasRoot = this.timings.containsKey(decode(17967, 28617));
		}
		// The root total is 0 when the root key is missing; the clamps below lift it.
		long rootTime = hasRoot ? (Long) this.timings.get(decode(17967, 28617)) : 0L;
		// Under the flag a missing section yields -1, which loses to any non-negative child sum in
		// the clamp below.
		long sectionTime = !flag || this.timings.containsKey(section) ? (Long) this.timings.get(section) : -1L;
		List results = Lists.newArrayList();
		if (flag && !section.isEmpty())
		{
			section = section + "";
		}
		long childTotal = 0L;
		for (String key : (Set<String>) this.timings.keySet())
		{
			if (flag && key.length() > section.length() && key.startsWith(section) && key.indexOf("", section.length() + 1) < 0)
			{
				childTotal += (Long) this.timings.get(key);
			}
			if (!flag) break;
		}
		float childTotalFloat = childTotal;
		if (flag)
		{
			// The clamps keep childTotal at least the section's own time and rootTime at least
			// childTotal; with a section time of 100 and children summing to 80, childTotal
			// becomes 100 and rootTime at least 100.
			if (childTotal < sectionTime) childTotal = sectionTime;
			if (rootTime < childTotal) rootTime = childTotal;
		}
		else if (childTotal < sectionTime)
		{
			rootTime = childTotal;
		}
		if (!flag)
		{
			Iterator keys = this.timings.keySet().iterator();
			boolean withRest = keys.hasNext() && !((String) keys.next()).isEmpty();
			if (withRest)
			{
				String key = (String) keys.next();
				this.timings.put(key, (Long) this.timings.get(key) * 950L / 1000L);
			}
			while (true)
			{
				if (withRest)
				{
					results.add(new WeightedLabel(decode(17966, -21309), (childTotal - childTotalFloat) * 100.0 / childTotal, (childTotal - childTotalFloat) * 100.0 / rootTime));
				}
				withRest = true;
				Collections.sort(results);
				results.add(0, new WeightedLabel(section, 100.0, childTotal * 100.0 / rootTime));
			}
		}
		Iterator iterator = this.timings.keySet().iterator();
		while (iterator.hasNext())
		{
			String key = (String) iterator.next();
			if (key.length() > section.length() && key.startsWith(section) && key.indexOf("", section.length() + 1) < 0)
			{
				long time = (Long) this.timings.get(key);
				// Divisions are done in double, so a zero childTotal or rootTime gives NaN or
				// infinity instead of throwing.
				double percent = time * 100.0 / childTotal;
				double totalPercent = time * 100.0 / rootTime;
				// The label is the key with the section prefix cut off.
				String label = key.substring(section.length());
				results.add(new WeightedLabel(label, percent, totalPercent));
			}
		}
		iterator = this.timings.keySet().iterator();
		while (iterator.hasNext())
		{
			String key = (String) iterator.next();
			// Integer scaling by 950/1000 rounds down: 1000 becomes 950 and 15 becomes 14, so
			// small totals reach 0 after repeated reports.
			this.timings.put(key, (Long) this.timings.get(key) * 950L / 1000L);
		}
		// Time in the section not covered by its children gets its own row: a section of 100 ns
		// with children of 80 ns leaves 20, which is 20 percent of the section.
		if (childTotal > childTotalFloat)
		{
			results.add(new WeightedLabel(decode(17966, -21309), (childTotal - childTotalFloat) * 100.0 / childTotal, (childTotal - childTotalFloat) * 100.0 / rootTime));
		}
		// Rows are sorted before the section's own row is put at index 0, so that header stays
		// first whatever order WeightedLabel sorts in.
		Collections.sort(results);
		results.add(0, new WeightedLabel(section, 100.0, childTotal * 100.0 / rootTime));
		return results;
	}
	
	/**
	 * Under Flags.isEnabled() it closes the current section and opens name at the same depth,
	 * skipping both when enabled is false; otherwise it only begins name.
	 */
	public void switchSection(String name)
	{
		boolean flag = Flags.isEnabled();
		if (flag)
		{
			if (!this.enabled) return;
			this.endSection();
		}
		this.beginSection(name);
	}
	
	/**
	 * Returns the innermost open path, or a decoded default when no section is open.
	 */
	public String getCurrentSection()
	{
		boolean flag = Flags.isEnabled();
		if (!flag)
		{
			return (String) (Object) this.sectionStack;
		}
		return this.sectionStack.isEmpty() ? decode(17964, -29086) : (String) this.sectionStack.get(this.sectionStack.size() - 1);
	}
	
	/**
	 * Returns the string at slot (key ^ 0x462E) & 0xFFFF, decoding it once and caching the
	 * interned result in decodedStrings. The first char picks a shift from the table. The low and
	 * high bytes of arg, each minus that shift, seed two running keys. Chars at even and odd
	 * positions are XORed with their own key, and that key is then rotated right by three bits
	 * within a byte and mixed with the char just decoded.
	 */
	private static String decode(int key, int arg)
	{
		int index = (key ^ 0x462E) & 0xFFFF;
		if (decodedStrings[index] == null)
		{
			char[] value = encodedStrings[index].toCharArray();
			int shift;
			switch (value[0] & 0xFF)
			{
			case 0: shift = 183; break;
			case 1: shift = 45; break;
			case 2: shift = 38; break;
			case 3: shift = 217; break;
			case 4: shift = 82; break;
			case 5: shift = 7; break;
			case 6: shift = 189; break;
			case 7: shift = 75; break;
			case 8: shift = 140; break;
			case 9: shift = 31; break;
			case 10: shift = 219; break;
			case 11: shift = 227; break;
			case 12: shift = 137; break;
			case 13: shift = 225; break;
			case 14: shift = 22; break;
			case 15: shift = 249; break;
			case 16: shift = 161; break;
			case 17: shift = 135; break;
			case 18: shift = 122; break;
			case 19: shift = 123; break;
			case 20: shift = 206; break;
			case 21: shift = 182; break;
			case 22: shift = 40; break;
			case 23: shift = 77; break;
			case 24: shift = 246; break;
			case 25: shift = 106; break;
			case 26: shift = 47; break;
			case 27: shift = 37; break;
			case 28: shift = 172; break;
			case 29: shift = 232; break;
			case 30: shift = 13; break;
			case 31: shift = 107; break;
			case 32: shift = 171; break;
			case 33: shift = 97; break;
			case 34: shift = 59; break;
			case 35: shift = 196; break;
			case 36: shift = 5; break;
			case 37: shift = 180; break;
			case 38: shift = 110; break;
			case 39: shift = 230; break;
			case 40: shift = 24; break;
			case 41: shift = 143; break;
			case 42: shift = 85; break;
			case 43: shift = 56; break;
			case 44: shift = 152; break;
			case 45: shift = 23; break;
			case 46: shift = 2; break;
			case 47: shift = 30; break;
			case 48: shift = 128; break;
			case 49: shift = 163; break;
			case 50: shift = 84; break;
			case 51: shift = 14; break;
			case 52: shift = 83; break;
			case 53: shift = 164; break;
			case 54: shift = 166; break;
			case 55: shift = 112; break;
			case 56: shift = 238; break;
			case 57: shift = 41; break;
			case 58: shift = 221; break;
			case 59: shift = 181; break;
			case 60: shift = 79; break;
			case 61: shift = 4; break;
			case 62: shift = 80; break;
			case 63: shift = 19; break;
			case 64: shift = 3; break;
			case 65: shift = 50; break;
			case 66: shift = 69; break;
			case 67: shift = 179; break;
			case 68: shift = 42; break;
			case 69: shift = 61; break;
			case 70: shift = 118; break;
			case 71: shift = 195; break;
			case 72: shift = 216; break;
			case 73: shift = 27; break;
			case 74: shift = 29; break;
			case 75: shift = 121; break;
			case 76: shift = 154; break;
			case 77: shift = 233; break;
			case 78: shift = 212; break;
			case 79: shift = 93; break;
			case 80: shift = 133; break;
			case 81: shift = 130; break;
			case 82: shift = 68; break;
			case 83: shift = 229; break;
			case 84: shift = 95; break;
			case 85: shift = 254; break;
			case 86: shift = 73; break;
			case 87: shift = 204; break;
			case 88: shift = 131; break;
			case 89: shift = 116; break;
			case 90: shift = 114; break;
			case 91: shift = 245; break;
			case 92: shift = 235; break;
			case 93: shift = 92; break;
			case 94: shift = 125; break;
			case 95: shift = 205; break;
			case 96: shift = 218; break;
			case 97: shift = 252; break;
			case 98: shift = 90; break;
			case 99: shift = 57; break;
			case 100: shift = 138; break;
			case 101: shift = 101; break;
			case 102: shift = 10; break;
			case 103: shift = 192; break;
			case 104: shift = 239; break;
			case 105: shift = 108; break;
			case 106: shift = 240; break;
			case 107: shift = 21; break;
			case 108: shift = 194; break;
			case 109: shift = 153; break;
			case 110: shift = 174; break;
			case 111: shift = 96; break;
			case 112: shift = 215; break;
			case 113: shift = 208; break;
			case 114: shift = 250; break;
			case 115: shift = 25; break;
			case 116: shift = 142; break;
			case 117: shift = 109; break;
			case 118: shift = 88; break;
			case 119: shift = 223; break;
			case 120: shift = 222; break;
			case 121: shift = 67; break;
			case 122: shift = 155; break;
			case 123: shift = 147; break;
			case 124: shift = 54; break;
			case 125: shift = 220; break;
			case 126: shift = 53; break;
			case 127: shift = 170; break;
			case 128: shift = 144; break;
			case 129: shift = 199; break;
			case 130: shift = 70; break;
			case 131: shift = 39; break;
			case 132: shift = 214; break;
			case 133: shift = 44; break;
			case 134: shift = 99; break;
			case 135: shift = 126; break;
			case 136: shift = 17; break;
			case 137: shift = 103; break;
			case 138: shift = 134; break;
			case 139: shift = 62; break;
			case 140: shift = 127; break;
			case 141: shift = 72; break;
			case 142: shift = 169; break;
			case 143: shift = 175; break;
			case 144: shift = 104; break;
			case 145: shift = 15; break;
			case 146: shift = 52; break;
			case 147: shift = 234; break;
			case 148: shift = 253; break;
			case 149: shift = 226; break;
			case 150: shift = 184; break;
			case 151: shift = 9; break;
			case 152: shift = 141; break;
			case 153: shift = 65; break;
			case 154: shift = 203; break;
			case 155: shift = 187; break;
			case 156: shift = 210; break;
			case 157: shift = 26; break;
			case 158: shift = 76; break;
			case 159: shift = 165; break;
			case 160: shift = 157; break;
			case 161: shift = 89; break;
			case 162: shift = 231; break;
			case 163: shift = 98; break;
			case 164: shift = 119; break;
			case 165: shift = 1; break;
			case 166: shift = 120; break;
			case 167: shift = 136; break;
			case 168: shift = 248; break;
			case 169: shift = 28; break;
			case 170: shift = 0; break;
			case 171: shift = 111; break;
			case 172: shift = 78; break;
			case 173: shift = 49; break;
			case 174: shift = 209; break;
			case 175: shift = 102; break;
			case 176: shift = 91; break;
			case 177: shift = 176; break;
			case 178: shift = 145; break;
			case 179: shift = 178; break;
			case 180: shift = 51; break;
			case 181: shift = 247; break;
			case 182: shift = 132; break;
			case 183: shift = 207; break;
			case 184: shift = 113; break;
			case 185: shift = 162; break;
			case 186: shift = 36; break;
			case 187: shift = 87; break;
			case 188: shift = 150; break;
			case 189: shift = 100; break;
			case 190: shift = 6; break;
			case 191: shift = 81; break;
			case 192: shift = 173; break;
			case 193: shift = 202; break;
			case 194: shift = 242; break;
			case 195: shift = 94; break;
			case 196: shift = 148; break;
			case 197: shift = 115; break;
			case 198: shift = 224; break;
			case 199: shift = 197; break;
			case 200: shift = 34; break;
			case 201: shift = 64; break;
			case 202: shift = 129; break;
			case 203: shift = 241; break;
			case 204: shift = 86; break;
			case 205: shift = 243; break;
			case 206: shift = 105; break;
			case 207: shift = 11; break;
			case 208: shift = 20; break;
			case 209: shift = 151; break;
			case 210: shift = 48; break;
			case 211: shift = 60; break;
			case 212: shift = 58; break;
			case 213: shift = 55; break;
			case 214: shift = 117; break;
			case 215: shift = 198; break;
			case 216: shift = 188; break;
			case 217: shift = 213; break;
			case 218: shift = 190; break;
			case 219: shift = 8; break;
			case 220: shift = 63; break;
			case 221: shift = 159; break;
			case 222: shift = 35; break;
			case 223: shift = 158; break;
			case 224: shift = 168; break;
			case 225: shift = 167; break;
			case 226: shift = 193; break;
			case 227: shift = 74; break;
			case 228: shift = 32; break;
			case 229: shift = 251; break;
			case 230: shift = 71; break;
			case 231: shift = 191; break;
			case 232: shift = 211; break;
			case 233: shift = 33; break;
			case 234: shift = 200; break;
			case 235: shift = 124; break;
			case 236: shift = 43; break;
			case 237: shift = 201; break;
			case 238: shift = 149; break;
			case 239: shift = 177; break;
			case 240: shift = 186; break;
			case 241: shift = 12; break;
			case 242: shift = 66; break;
			case 243: shift = 237; break;
			case 244: shift = 228; break;
			case 245: shift = 255; break;
			case 246: shift = 146; break;
			case 247: shift = 236; break;
			case 248: shift = 139; break;
			case 249: shift = 16; break;
			case 250: shift = 244; break;
			case 251: shift = 18; break;
			case 252: shift = 185; break;
			case 253: shift = 156; break;
			case 254: shift = 160; break;
			default: shift = 46; break;
			}
			int even = (arg & 0xFF) - shift;
			// Wraps a negative difference into 0..255, so a byte of 10 with a shift of 20 seeds
			// the key with 246.
			if (even < 0) even += 256;
			int odd = ((arg & 0xFFFF) >>> 8) - shift;
			if (odd < 0) odd += 256;
			for (int n = 0; n < value.length; n++)
			{
				if (n % 2 == 0)
				{
					value[n] ^= even;
					even = ((even >>> 3 | even << 5) ^ value[n]) & 0xFF;
				}
				else
				{
					value[n] ^= odd;
					odd = ((odd >>> 3 | odd << 5) ^ value[n]) & 0xFF;
				}
			}
			// The null check above makes later calls for this slot a plain array read.
			decodedStrings[index] = new String(value).intern();
		}
		return decodedStrings[index];
	}
	
	/**
	 * Hashes of the decoded hook and toggle names, computed once in the static block so
	 * beginSection can compare ints first.
	 */
	private static final int primaryBeginHash;
	private static final int secondaryEndHash;
	private static final int primaryEndHash;
	private static final int enableHash;
	private static final int disableHash;
	/**
	 * Nine encoded entries built by the static block; decode reads them by slot.
	 */
	private static final String[] encodedStrings;
	/**
	 * Cache filled lazily by decode, the same size as encodedStrings.
	 */
	private static final String[] decodedStrings;
	/**
	 * Fills encodedStrings from two packed sources, then decodes five names to precompute their
	 * hashes; both arrays must be assigned before those decode calls, since decode reads them.
	 */
	static
	{
		String[] strings = new String[9];
		int count = 0;
		String blob = "";
		int blobLength = blob.length();
		int segmentLength = 11;
		int pos = -1;
		int key = 127;
		boolean lastBlob = false;
		while (true)
		{
			pos++;
			// Each segment's chars are XORed with key ^ mask, where the mask cycles through seven
			// values by position.
			char[] chars = blob.substring(pos, pos + segmentLength).toCharArray();
			int n = 0;
			do
			{
				int mask;
				switch (n % 7)
				{
				case 0: mask = 94; break;
				case 1: mask = 11; break;
				case 2: mask = 67; break;
				case 3: mask = 65; break;
				case 4: mask = 43; break;
				case 5: mask = 73; break;
				default: mask = 15; break;
				}
				chars[n] = (char) (chars[n] ^ (key ^ mask));
				n++;
			}
			while (n < chars.length);
			strings[count++] = new String(chars).intern();
			// After each segment, the next char gives the length of the following segment, and the
			// pos++ at the loop top steps past it.
			if ((pos += segmentLength) < blobLength)
			{
				segmentLength = blob.charAt(pos);
				continue;
			}
			// The second source runs with its own first length and key; finishing it ends the
			// loop.
			if (lastBlob) break;
			blob = "";
			blobLength = blob.length();
			segmentLength = 7;
			pos = -1;
			key = 59;
			lastBlob = true;
		}
		encodedStrings = strings;
		decodedStrings = new String[9];
		primaryBeginHash = decode(17963, 29384).hashCode();
		primaryEndHash = decode(17958, 2146).hashCode();
		secondaryEndHash = decode(17965, 4123).hashCode();
		disableHash = decode(17962, -544).hashCode();
		enableHash = decode(17961, 5619).hashCode();
	}
}
