/*
 * Keeps a registry of cache entries keyed by string, plus a list of key groups that decide when
 * the registry counts as satisfied. The key set follows a remote configuration through sync, which
 * keeps entries that already exist and creates new ones for new keys. Queries such as isSatisfied,
 * getCoverage and getStatus read each group against the active state of its entries, while
 * refreshEntry and expireEntry change that state one key at a time. Registries are written to and
 * read from a PacketBuffer, and sort by the earliest date of their active entries. A static string
 * table, unpacked when the class loads, feeds toString.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Uses the raw Comparable type, so compareTo takes an Object and casts it; comparing with anything
 * other than an EntryRegistry throws ClassCastException before any date is read.
 */
public class EntryRegistry implements Comparable {
    /**
     * Maps each key String to its CacheEntry. It is package-private because the static read method
     * fills it directly. Every value put here by sync or read is a CacheEntry, and the other
     * methods depend on that when they cast.
     */
    final Map entries = Maps.newHashMap();
    /**
     * Each inner array is a set of alternative keys, where one active entry among them is enough.
     * The outer array lists groups that must all hold. It starts as an empty array so the group
     * loops run zero times instead of meeting null, and only sync replaces it.
     */
    private String[][] groups = new String[0][];

    /**
     * Only the keys of remoteConfigMap are used; its values are ignored. Entries whose keys
     * survive keep their current CacheEntry and its state, so a sync never resets an entry that is
     * still configured.
     */
    public void sync(Map remoteConfigMap, String[][] newGroups) {
        Set remoteKeys = remoteConfigMap.keySet();

        // Removal goes through the iterator because removing from the map directly while looping
        // over its entry set would throw ConcurrentModificationException.
        Iterator iter = entries.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();

            if (!remoteKeys.contains(entry.getKey())) {
                iter.remove();
            }
        }

        // Runs after the removal pass, so new keys are only checked against entries that are still
        // present. Each new entry is given this registry as its owner.
        Iterator remoteKeyIter = remoteKeys.iterator();

        while (remoteKeyIter.hasNext()) {
            String remoteKey = (String) remoteKeyIter.next();

            if (!this.entries.containsKey(remoteKey)) {
                this.entries.put(remoteKey, new CacheEntry(this));
            }
        }

        // The groups are swapped in whole, after the key set is updated. Groups may name keys that
        // are not in entries; getEntry then returns null and those keys never count as active.
        this.groups = newGroups;
    }

    /**
     * Returns true only when every group has at least one key with an active entry. For example,
     * with groups [[a, b], [c]], a active and c stale, the first group holds but the second fails,
     * so the result is false.
     */
    public boolean isSatisfied() {
        // With no groups there is nothing to satisfy, and this method treats that as not satisfied
        // rather than trivially true. A registry built by read has no groups, so it stays
        // unsatisfied until sync is called.
        if (groups.length == 0) {
            return false;
        }

        String[][] allGroups = this.groups;
        int allGroupCount = allGroups.length;

        for (int allGroupIndex = 0; allGroupIndex < allGroupCount; ++allGroupIndex) {
            String[] groupKeys = allGroups[allGroupIndex];
            boolean groupSatisfied = false;
            int groupKeyCount = groupKeys.length;

            // Stops at the first active key, since one match settles the group. Missing keys and
            // stale entries are both skipped in the same way.
            for (int groupKeyIndex = 0; groupKeyIndex < groupKeyCount; ++groupKeyIndex) {
                String groupKey = groupKeys[groupKeyIndex];
                CacheEntry entry = this.getEntry(groupKey);

                if (entry != null && entry.isActive()) {
                    groupSatisfied = true;
                    break;
                }
            }

            // every group needs at least one active entry
            if (!groupSatisfied) {
                return false;
            }
        }

        return true;
    }

    /**
     * Ignores groups and checks every entry, so it can be true while isSatisfied is false, for
     * example when the only active key is in none of the groups.
     */
    public boolean hasActiveEntry() {
        Iterator iter = this.entries.values().iterator();

        while (iter.hasNext()) {
            CacheEntry entry = (CacheEntry) iter.next();

            if (entry.isActive()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Refreshes only an entry that exists and is currently not active. The boolean tells the
     * caller whether anything changed: it is false for an unknown key and for an entry that is
     * already active.
     */
    public boolean refreshEntry(String key) {
        CacheEntry entry = (CacheEntry) this.entries.get(key);

        if (entry != null && !entry.isActive()) {
            entry.refresh();
            return true;
        }

        return false;
    }

    /**
     * The mirror of refreshEntry: it expires only an existing, active entry and returns whether it
     * did. Calling it twice on the same key returns true and then false.
     */
    public boolean expireEntry(String key) {
        CacheEntry entry = (CacheEntry) this.entries.get(key);

        if (entry != null && entry.isActive()) {
            entry.expire();
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        // The two text pieces come from decodeString and are cached after first use. The entries
        // map prints through its own toString, and the nested groups array through
        // Arrays.deepToString, because plain toString would only show array references.
        return decodeString(- 26429, 4319) + this.entries + decodeString(- 26430, - 17594) + Arrays.deepToString(this.groups) + '}';
    }

    /**
     * Writes an int count followed by, for each entry, its key string and then the entry's own
     * bytes. Groups are not written, so they do not travel with the registry. The order of entries
     * follows HashMap iteration, and read does not depend on it.
     */
    public void write(PacketBuffer buf) {
        buf.writeInt(this.entries.size());
        Iterator iterObj = this.entries.entrySet().iterator();

        while (iterObj.hasNext()) {
            Map.Entry obj = (Map.Entry) iterObj.next();
            buf.writeString((String) obj.getKey());
            CacheEntry objEntry = (CacheEntry) obj.getValue();
            objEntry.write(buf);
        }

    }

    /**
     * Reads what write produced: the count first, then that many key and entry pairs. Each
     * CacheEntry is built with the new registry as its owner, the same as sync does. The groups
     * field is left as the empty array.
     */
    public static EntryRegistry read(PacketBuffer buf) {
        EntryRegistry registry = new EntryRegistry();
        int size = buf.readInt();

        int index = 0;

        while (index < size) {
            // The key is read with a maximum length of 32767 characters. A duplicate key in the
            // stream would replace the earlier entry, leaving fewer entries than the count.
            registry.entries.put(buf.readString(32767), CacheEntry.read(buf, registry));

            ++index;
        }

        return registry;
    }

    /**
     * Returns null for a key that is not registered. All group checks go through this method, so a
     * key named in a group but absent from entries counts as not active.
     */
    @Nullable
    public CacheEntry getEntry(String key) {
        return (CacheEntry) this.entries.get(key);
    }

    /**
     * Returns the share of groups that are satisfied, as a fraction between 0 and 1. It returns 0
     * when there are no entries at all, whatever the groups hold.
     */
    public float getCoverage() {
        if (this.entries.isEmpty()) {
            return 0.0F;
        }

        // For example, with 3 groups of which 2 have an active key, the result is 2 / 3, about
        // 0.667. The division is done in float so the fraction is not cut to 0.
        float coverage = this.groups.length;
        float contigency = (float) this.countSatisfied();
        float coverageAcc = contigency / coverage;
        return coverageAcc;
    }

    /**
     * Builds a status text from the satisfied count and the total number of groups. It returns
     * null when there are no entries, or when there is at most one group, because then a count
     * adds nothing beyond isSatisfied.
     */
    @Nullable
    public String getStatus() {
        if (this.entries.isEmpty()) {
            return null;
        }

        int requiredContigency = this.groups.length;
        // With 0 or 1 groups there is no partial progress to show. The only outcomes are satisfied
        // or not.
        if (requiredContigency <= 1) {
            return null;
        }

        int currentContigency = this.countSatisfied();
        return currentContigency + "" + requiredContigency;
    }

    /**
     * Uses the same test per group as isSatisfied, but counts the groups that hold instead of
     * stopping at the first failure. With groups [[a], [b, c], [d]] and only c and d active, the
     * count is 2.
     */
    private int countSatisfied() {
        int satisfiedCount = 0;

        String[][] allGroups = this.groups;
        int allGroupsCount = allGroups.length;

        for (int allGroupsIndex = 0; allGroupsIndex < allGroupsCount; ++allGroupsIndex) {
            String[] groupKeys = allGroups[allGroupsIndex];
            boolean groupSatisfied = false;
            int groupKeyCount = groupKeys.length;

            for (int groupKeyIndex = 0; groupKeyIndex < groupKeyCount; ++groupKeyIndex) {
                String groupKey = groupKeys[groupKeyIndex];
                CacheEntry entry = this.getEntry(groupKey);

                if (entry != null && entry.isActive()) {
                    groupSatisfied = true;
                    break;
                }
            }

            if (groupSatisfied) {
                ++satisfiedCount;
            }
        }

        return satisfiedCount;
    }

    /**
     * Collects the keys of entries that are not active into a new list on each call, so the caller
     * can change the list without touching the registry. The order follows HashMap iteration and
     * is not defined.
     */
    public Iterable getStaleKeys() {
        List staleKeys = Lists.newArrayList();
        Iterator iterObj = this.entries.entrySet().iterator();

        while (iterObj.hasNext()) {
            Map.Entry obj = (Map.Entry) iterObj.next();
            boolean objActive = ((CacheEntry) obj.getValue()).isActive();

            if (objActive) {
                continue;
            }

            staleKeys.add(obj.getKey());
        }

        return staleKeys;
    }

    /**
     * The complement of getStaleKeys: each key of the map lands in exactly one of the two lists,
     * given that the entries do not change between the calls.
     */
    public Iterable getActiveKeys() {
        List activeKeys = Lists.newArrayList();
        Iterator iterObj = this.entries.entrySet().iterator();

        while (iterObj.hasNext()) {
            Map.Entry obj = (Map.Entry) iterObj.next();
            boolean objActive = ((CacheEntry) obj.getValue()).isActive();

            if (!objActive) {
                continue;
            }

            activeKeys.add(obj.getKey());
        }

        return activeKeys;
    }

    /**
     * Returns the smallest date among active entries only, so a stale entry with an older date
     * does not count. It returns null when the map is empty or no entry is active.
     */
    @Nullable
    public Date getEarliestDate() {
        Date date = null;
        Iterator iterater = entries.values().iterator();

        while (iterater.hasNext()) {
            CacheEntry entry = (CacheEntry) iterater.next();

            if (!entry.isActive()) {
                continue;
            }

            // The first active entry seeds the value, and later ones replace it only when strictly
            // earlier. With active dates on days 5, 2 and 2, the result is the first entry seen
            // with day 2.
            if (date == null || entry.getDate().before(date)) {
                date = entry.getDate();
            }
        }

        return date;
    }

    /**
     * Orders registries by earliest active date, oldest first. A registry with no active entry
     * gets no date and sorts after any registry that has one. Two registries without dates compare
     * as equal.
     */
    public int compareDate(EntryRegistry otherRegistry) {
        Date thisEarliest = this.getEarliestDate();
        Date otherEarliest = otherRegistry.getEarliestDate();

        // registries without a date sort after those with one
        if (thisEarliest == null && otherEarliest != null) {
            return 1;
        }

        if (thisEarliest != null && otherEarliest == null) {
            return -1;
        }

        if (thisEarliest == null && otherEarliest == null) {
            return 0;
        }

        // Both dates are non-null here, because the three checks above cover every case involving
        // null.
        return thisEarliest.compareTo(otherEarliest);
    }

    /**
     * Delegates to compareDate, so sorting a list of registries puts the one with the oldest
     * active entry first.
     */
    @Override
    public int compareTo(Object obj) {
        return compareDate((EntryRegistry) obj);
    }

    /**
     * Returns the text at one slot of the string table and caches it in decodedStrings, so each
     * slot is worked out once and reused. The first argument selects the slot, and the second
     * supplies two key bytes. The encodedStrings table must already be filled by the static block,
     * which the JVM guarantees by running the class initializer before the first call.
     */
    private static String decodeString(int encrypted, int hash) {
        // Only the low 16 bits of the result are kept, so the index lies in 0 to 65535. It must
        // also fall inside the two-slot tables, or the array access throws
        // ArrayIndexOutOfBoundsException.
        int index = (encrypted ^ 0xffff98c2) & 65535;

        // A non-null slot means the work was already done, and the stored string is returned
        // without touching the source characters again.
        if (decodedStrings[index] == null) {
            char[] charArray = encodedStrings[index].toCharArray();
            int decrytionKeyNumber;
            // The low byte of the first character of the stored text selects a base key byte from
            // a fixed table of 256 outcomes. Values 0 to 254 have their own case, and 255 falls to
            // the default.
            switch (charArray[0] & 255) {
                case 0:
                    decrytionKeyNumber = 85;
                    break;
                case 1:
                    decrytionKeyNumber = 141;
                    break;
                case 2:
                    decrytionKeyNumber = 251;
                    break;
                case 3:
                    decrytionKeyNumber = 73;
                    break;
                case 4:
                    decrytionKeyNumber = 146;
                    break;
                case 5:
                    decrytionKeyNumber = 180;
                    break;
                case 6:
                    decrytionKeyNumber = 223;
                    break;
                case 7:
                    decrytionKeyNumber = 229;
                    break;
                case 8:
                    decrytionKeyNumber = 121;
                    break;
                case 9:
                    decrytionKeyNumber = 83;
                    break;
                case 10:
                    decrytionKeyNumber = 202;
                    break;
                case 11:
                    decrytionKeyNumber = 188;
                    break;
                case 12:
                    decrytionKeyNumber = 130;
                    break;
                case 13:
                    decrytionKeyNumber = 47;
                    break;
                case 14:
                    decrytionKeyNumber = 178;
                    break;
                case 15:
                    decrytionKeyNumber = 203;
                    break;
                case 16:
                    decrytionKeyNumber = 228;
                    break;
                case 17:
                    decrytionKeyNumber = 143;
                    break;
                case 18:
                    decrytionKeyNumber = 131;
                    break;
                case 19:
                    decrytionKeyNumber = 200;
                    break;
                case 20:
                    decrytionKeyNumber = 28;
                    break;
                case 21:
                    decrytionKeyNumber = 7;
                    break;
                case 22:
                    decrytionKeyNumber = 19;
                    break;
                case 23:
                    decrytionKeyNumber = 16;
                    break;
                case 24:
                    decrytionKeyNumber = 135;
                    break;
                case 25:
                    decrytionKeyNumber = 125;
                    break;
                case 26:
                    decrytionKeyNumber = 245;
                    break;
                case 27:
                    decrytionKeyNumber = 201;
                    break;
                case 28:
                    decrytionKeyNumber = 3;
                    break;
                case 29:
                    decrytionKeyNumber = 150;
                    break;
                case 30:
                    decrytionKeyNumber = 66;
                    break;
                case 31:
                    decrytionKeyNumber = 221;
                    break;
                case 32:
                    decrytionKeyNumber = 18;
                    break;
                case 33:
                    decrytionKeyNumber = 94;
                    break;
                case 34:
                    decrytionKeyNumber = 254;
                    break;
                case 35:
                    decrytionKeyNumber = 196;
                    break;
                case 36:
                    decrytionKeyNumber = 97;
                    break;
                case 37:
                    decrytionKeyNumber = 149;
                    break;
                case 38:
                    decrytionKeyNumber = 186;
                    break;
                case 39:
                    decrytionKeyNumber = 157;
                    break;
                case 40:
                    decrytionKeyNumber = 247;
                    break;
                case 41:
                    decrytionKeyNumber = 217;
                    break;
                case 42:
                    decrytionKeyNumber = 215;
                    break;
                case 43:
                    decrytionKeyNumber = 44;
                    break;
                case 44:
                    decrytionKeyNumber = 204;
                    break;
                case 45:
                    decrytionKeyNumber = 169;
                    break;
                case 46:
                    decrytionKeyNumber = 179;
                    break;
                case 47:
                    decrytionKeyNumber = 103;
                    break;
                case 48:
                    decrytionKeyNumber = 60;
                    break;
                case 49:
                    decrytionKeyNumber = 93;
                    break;
                case 50:
                    decrytionKeyNumber = 98;
                    break;
                case 51:
                    decrytionKeyNumber = 224;
                    break;
                case 52:
                    decrytionKeyNumber = 11;
                    break;
                case 53:
                    decrytionKeyNumber = 64;
                    break;
                case 54:
                    decrytionKeyNumber = 5;
                    break;
                case 55:
                    decrytionKeyNumber = 104;
                    break;
                case 56:
                    decrytionKeyNumber = 222;
                    break;
                case 57:
                    decrytionKeyNumber = 53;
                    break;
                case 58:
                    decrytionKeyNumber = 117;
                    break;
                case 59:
                    decrytionKeyNumber = 137;
                    break;
                case 60:
                    decrytionKeyNumber = 241;
                    break;
                case 61:
                    decrytionKeyNumber = 49;
                    break;
                case 62:
                    decrytionKeyNumber = 115;
                    break;
                case 63:
                    decrytionKeyNumber = 61;
                    break;
                case 64:
                    decrytionKeyNumber = 108;
                    break;
                case 65:
                    decrytionKeyNumber = 22;
                    break;
                case 66:
                    decrytionKeyNumber = 87;
                    break;
                case 67:
                    decrytionKeyNumber = 136;
                    break;
                case 68:
                    decrytionKeyNumber = 106;
                    break;
                case 69:
                    decrytionKeyNumber = 154;
                    break;
                case 70:
                    decrytionKeyNumber = 183;
                    break;
                case 71:
                    decrytionKeyNumber = 195;
                    break;
                case 72:
                    decrytionKeyNumber = 122;
                    break;
                case 73:
                    decrytionKeyNumber = 173;
                    break;
                case 74:
                    decrytionKeyNumber = 56;
                    break;
                case 75:
                    decrytionKeyNumber = 23;
                    break;
                case 76:
                    decrytionKeyNumber = 175;
                    break;
                case 77:
                    decrytionKeyNumber = 15;
                    break;
                case 78:
                    decrytionKeyNumber = 236;
                    break;
                case 79:
                    decrytionKeyNumber = 14;
                    break;
                case 80:
                    decrytionKeyNumber = 8;
                    break;
                case 81:
                    decrytionKeyNumber = 177;
                    break;
                case 82:
                    decrytionKeyNumber = 81;
                    break;
                case 83:
                    decrytionKeyNumber = 119;
                    break;
                case 84:
                    decrytionKeyNumber = 51;
                    break;
                case 85:
                    decrytionKeyNumber = 233;
                    break;
                case 86:
                    decrytionKeyNumber = 48;
                    break;
                case 87:
                    decrytionKeyNumber = 107;
                    break;
                case 88:
                    decrytionKeyNumber = 243;
                    break;
                case 89:
                    decrytionKeyNumber = 39;
                    break;
                case 90:
                    decrytionKeyNumber = 12;
                    break;
                case 91:
                    decrytionKeyNumber = 170;
                    break;
                case 92:
                    decrytionKeyNumber = 207;
                    break;
                case 93:
                    decrytionKeyNumber = 6;
                    break;
                case 94:
                    decrytionKeyNumber = 30;
                    break;
                case 95:
                    decrytionKeyNumber = 252;
                    break;
                case 96:
                    decrytionKeyNumber = 211;
                    break;
                case 97:
                    decrytionKeyNumber = 205;
                    break;
                case 98:
                    decrytionKeyNumber = 78;
                    break;
                case 99:
                    decrytionKeyNumber = 209;
                    break;
                case 100:
                    decrytionKeyNumber = 250;
                    break;
                case 101:
                    decrytionKeyNumber = 102;
                    break;
                case 102:
                    decrytionKeyNumber = 9;
                    break;
                case 103:
                    decrytionKeyNumber = 96;
                    break;
                case 104:
                    decrytionKeyNumber = 230;
                    break;
                case 105:
                    decrytionKeyNumber = 176;
                    break;
                case 106:
                    decrytionKeyNumber = 249;
                    break;
                case 107:
                    decrytionKeyNumber = 24;
                    break;
                case 108:
                    decrytionKeyNumber = 194;
                    break;
                case 109:
                    decrytionKeyNumber = 46;
                    break;
                case 110:
                    decrytionKeyNumber = 145;
                    break;
                case 111:
                    decrytionKeyNumber = 25;
                    break;
                case 112:
                    decrytionKeyNumber = 255;
                    break;
                case 113:
                    decrytionKeyNumber = 166;
                    break;
                case 114:
                    decrytionKeyNumber = 142;
                    break;
                case 115:
                    decrytionKeyNumber = 109;
                    break;
                case 116:
                    decrytionKeyNumber = 210;
                    break;
                case 117:
                    decrytionKeyNumber = 184;
                    break;
                case 118:
                    decrytionKeyNumber = 13;
                    break;
                case 119:
                    decrytionKeyNumber = 127;
                    break;
                case 120:
                    decrytionKeyNumber = 234;
                    break;
                case 121:
                    decrytionKeyNumber = 126;
                    break;
                case 122:
                    decrytionKeyNumber = 174;
                    break;
                case 123:
                    decrytionKeyNumber = 90;
                    break;
                case 124:
                    decrytionKeyNumber = 65;
                    break;
                case 125:
                    decrytionKeyNumber = 206;
                    break;
                case 126:
                    decrytionKeyNumber = 162;
                    break;
                case 127:
                    decrytionKeyNumber = 240;
                    break;
                case 128:
                    decrytionKeyNumber = 189;
                    break;
                case 129:
                    decrytionKeyNumber = 112;
                    break;
                case 130:
                    decrytionKeyNumber = 151;
                    break;
                case 131:
                    decrytionKeyNumber = 167;
                    break;
                case 132:
                    decrytionKeyNumber = 99;
                    break;
                case 133:
                    decrytionKeyNumber = 153;
                    break;
                case 134:
                    decrytionKeyNumber = 216;
                    break;
                case 135:
                    decrytionKeyNumber = 62;
                    break;
                case 136:
                    decrytionKeyNumber = 67;
                    break;
                case 137:
                    decrytionKeyNumber = 92;
                    break;
                case 138:
                    decrytionKeyNumber = 1;
                    break;
                case 139:
                    decrytionKeyNumber = 59;
                    break;
                case 140:
                    decrytionKeyNumber = 2;
                    break;
                case 141:
                    decrytionKeyNumber = 165;
                    break;
                case 142:
                    decrytionKeyNumber = 132;
                    break;
                case 143:
                    decrytionKeyNumber = 34;
                    break;
                case 144:
                    decrytionKeyNumber = 144;
                    break;
                case 145:
                    decrytionKeyNumber = 148;
                    break;
                case 146:
                    decrytionKeyNumber = 100;
                    break;
                case 147:
                    decrytionKeyNumber = 163;
                    break;
                case 148:
                    decrytionKeyNumber = 20;
                    break;
                case 149:
                    decrytionKeyNumber = 95;
                    break;
                case 150:
                    decrytionKeyNumber = 29;
                    break;
                case 151:
                    decrytionKeyNumber = 220;
                    break;
                case 152:
                    decrytionKeyNumber = 37;
                    break;
                case 153:
                    decrytionKeyNumber = 38;
                    break;
                case 154:
                    decrytionKeyNumber = 74;
                    break;
                case 155:
                    decrytionKeyNumber = 40;
                    break;
                case 156:
                    decrytionKeyNumber = 199;
                    break;
                case 157:
                    decrytionKeyNumber = 164;
                    break;
                case 158:
                    decrytionKeyNumber = 26;
                    break;
                case 159:
                    decrytionKeyNumber = 237;
                    break;
                case 160:
                    decrytionKeyNumber = 33;
                    break;
                case 161:
                    decrytionKeyNumber = 139;
                    break;
                case 162:
                    decrytionKeyNumber = 129;
                    break;
                case 163:
                    decrytionKeyNumber = 114;
                    break;
                case 164:
                    decrytionKeyNumber = 231;
                    break;
                case 165:
                    decrytionKeyNumber = 105;
                    break;
                case 166:
                    decrytionKeyNumber = 225;
                    break;
                case 167:
                    decrytionKeyNumber = 86;
                    break;
                case 168:
                    decrytionKeyNumber = 42;
                    break;
                case 169:
                    decrytionKeyNumber = 128;
                    break;
                case 170:
                    decrytionKeyNumber = 71;
                    break;
                case 171:
                    decrytionKeyNumber = 116;
                    break;
                case 172:
                    decrytionKeyNumber = 235;
                    break;
                case 173:
                    decrytionKeyNumber = 55;
                    break;
                case 174:
                    decrytionKeyNumber = 181;
                    break;
                case 175:
                    decrytionKeyNumber = 133;
                    break;
                case 176:
                    decrytionKeyNumber = 160;
                    break;
                case 177:
                    decrytionKeyNumber = 218;
                    break;
                case 178:
                    decrytionKeyNumber = 79;
                    break;
                case 179:
                    decrytionKeyNumber = 80;
                    break;
                case 180:
                    decrytionKeyNumber = 36;
                    break;
                case 181:
                    decrytionKeyNumber = 232;
                    break;
                case 182:
                    decrytionKeyNumber = 124;
                    break;
                case 183:
                    decrytionKeyNumber = 159;
                    break;
                case 184:
                    decrytionKeyNumber = 68;
                    break;
                case 185:
                    decrytionKeyNumber = 4;
                    break;
                case 186:
                    decrytionKeyNumber = 10;
                    break;
                case 187:
                    decrytionKeyNumber = 190;
                    break;
                case 188:
                    decrytionKeyNumber = 198;
                    break;
                case 189:
                    decrytionKeyNumber = 123;
                    break;
                case 190:
                    decrytionKeyNumber = 193;
                    break;
                case 191:
                    decrytionKeyNumber = 246;
                    break;
                case 192:
                    decrytionKeyNumber = 155;
                    break;
                case 193:
                    decrytionKeyNumber = 43;
                    break;
                case 194:
                    decrytionKeyNumber = 31;
                    break;
                case 195:
                    decrytionKeyNumber = 57;
                    break;
                case 196:
                    decrytionKeyNumber = 84;
                    break;
                case 197:
                    decrytionKeyNumber = 72;
                    break;
                case 198:
                    decrytionKeyNumber = 191;
                    break;
                case 199:
                    decrytionKeyNumber = 54;
                    break;
                case 200:
                    decrytionKeyNumber = 82;
                    break;
                case 201:
                    decrytionKeyNumber = 0;
                    break;
                case 202:
                    decrytionKeyNumber = 69;
                    break;
                case 203:
                    decrytionKeyNumber = 156;
                    break;
                case 204:
                    decrytionKeyNumber = 172;
                    break;
                case 205:
                    decrytionKeyNumber = 197;
                    break;
                case 206:
                    decrytionKeyNumber = 89;
                    break;
                case 207:
                    decrytionKeyNumber = 45;
                    break;
                case 208:
                    decrytionKeyNumber = 110;
                    break;
                case 209:
                    decrytionKeyNumber = 182;
                    break;
                case 210:
                    decrytionKeyNumber = 63;
                    break;
                case 211:
                    decrytionKeyNumber = 152;
                    break;
                case 212:
                    decrytionKeyNumber = 58;
                    break;
                case 213:
                    decrytionKeyNumber = 212;
                    break;
                case 214:
                    decrytionKeyNumber = 244;
                    break;
                case 215:
                    decrytionKeyNumber = 226;
                    break;
                case 216:
                    decrytionKeyNumber = 77;
                    break;
                case 217:
                    decrytionKeyNumber = 41;
                    break;
                case 218:
                    decrytionKeyNumber = 140;
                    break;
                case 219:
                    decrytionKeyNumber = 158;
                    break;
                case 220:
                    decrytionKeyNumber = 75;
                    break;
                case 221:
                    decrytionKeyNumber = 120;
                    break;
                case 222:
                    decrytionKeyNumber = 192;
                    break;
                case 223:
                    decrytionKeyNumber = 138;
                    break;
                case 224:
                    decrytionKeyNumber = 187;
                    break;
                case 225:
                    decrytionKeyNumber = 253;
                    break;
                case 226:
                    decrytionKeyNumber = 238;
                    break;
                case 227:
                    decrytionKeyNumber = 171;
                    break;
                case 228:
                    decrytionKeyNumber = 147;
                    break;
                case 229:
                    decrytionKeyNumber = 227;
                    break;
                case 230:
                    decrytionKeyNumber = 50;
                    break;
                case 231:
                    decrytionKeyNumber = 208;
                    break;
                case 232:
                    decrytionKeyNumber = 161;
                    break;
                case 233:
                    decrytionKeyNumber = 52;
                    break;
                case 234:
                    decrytionKeyNumber = 248;
                    break;
                case 235:
                    decrytionKeyNumber = 118;
                    break;
                case 236:
                    decrytionKeyNumber = 134;
                    break;
                case 237:
                    decrytionKeyNumber = 213;
                    break;
                case 238:
                    decrytionKeyNumber = 113;
                    break;
                case 239:
                    decrytionKeyNumber = 168;
                    break;
                case 240:
                    decrytionKeyNumber = 111;
                    break;
                case 241:
                    decrytionKeyNumber = 185;
                    break;
                case 242:
                    decrytionKeyNumber = 88;
                    break;
                case 243:
                    decrytionKeyNumber = 32;
                    break;
                case 244:
                    decrytionKeyNumber = 17;
                    break;
                case 245:
                    decrytionKeyNumber = 76;
                    break;
                case 246:
                    decrytionKeyNumber = 214;
                    break;
                case 247:
                    decrytionKeyNumber = 35;
                    break;
                case 248:
                    decrytionKeyNumber = 27;
                    break;
                case 249:
                    decrytionKeyNumber = 242;
                    break;
                case 250:
                    decrytionKeyNumber = 21;
                    break;
                case 251:
                    decrytionKeyNumber = 70;
                    break;
                case 252:
                    decrytionKeyNumber = 239;
                    break;
                case 253:
                    decrytionKeyNumber = 91;
                    break;
                case 254:
                    decrytionKeyNumber = 101;
                    break;
                default:
                    decrytionKeyNumber = 219;
                    break;
            }
            // The low byte of hash minus the base key gives the key for even positions, wrapped
            // into 0 to 255. For example, a low byte of 10 with a base key of 20 gives -10, which
            // becomes 246.
            int lowKey = (hash & 255) - decrytionKeyNumber;

            if (lowKey < 0) {
                lowKey += 256;
            }
            // The same step applied to the second byte of hash gives the key for odd positions.
            // Masking with 65535 before shifting ensures that only bits 8 to 15 of hash are used.
            int highKey = ((hash & 65535) >>> 8) - decrytionKeyNumber;

            if (highKey < 0) {
                highKey += 256;
            }

            // even positions use the low key, odd positions the high key; each key rolls with the decoded char
            for (int m = 0; m < charArray.length; m++) {
                if (m % 2 == 0) {
                    charArray[m] = (char) (charArray[m] ^ lowKey);
                    // After each character, its key is rotated right by 3 bits within a byte and
                    // combined by XOR with the character just produced. For example, key 1 rotates
                    // to 32, and XOR with 'A' (65) gives 97. Because each step feeds the next, the
                    // characters must be processed strictly in order.
                    lowKey = ((lowKey >>> 3 | lowKey << 5) ^ charArray[m]) & 255;
                } else {
                    charArray[m] = (char) (charArray[m] ^ highKey);
                    highKey = ((highKey >>> 3 | highKey << 5) ^ charArray[m]) & 255;
                }
            }
            // Interning makes every call for the same slot return the one shared instance, and the
            // cache then holds that instance.
            String decryptedString = new String(charArray).intern();

            decodedStrings[index] = decryptedString;
        }

        return decodedStrings[index];
    }

    static {
        // Runs once when the class loads, before any call to decodeString. It cuts a packed string
        // into slices, undoes a position-based XOR on each slice, and stores the results as the
        // table that decodeString reads. The encodedStrings and decodedStrings fields are declared
        // after this block but have no initializers, so the values assigned here are not
        // overwritten.
        int decryptionIndex = 0;
        String[] decrypted = new String[2];
        String stringsToDecrypt = "";
        int valueLen = "".length();
        // The first slice is 15 characters long. Every later length is read from the packed string
        // itself.
        char c_start = 15;
        int i = -1;

        while (true) {
            ++i;
            // i starts at -1 and is increased once before each slice, so each slice begins one
            // place past the previous boundary, skipping the length character that sits between
            // slices.
            String slice = stringsToDecrypt.substring(i, i + c_start);
            char[] charArray = slice.toCharArray();

            int xored = 0;

            // the first character is always processed, even for slices of length one
            do {
                int decryptionCharXoringModuleDependentValue;

                // The XOR value cycles through 7 entries by position within the slice, so position
                // 8 uses the same entry as position 1.
                switch (xored % 7) {
                    case 0:
                        decryptionCharXoringModuleDependentValue = 42;
                        break;
                    case 1:
                        decryptionCharXoringModuleDependentValue = 118;
                        break;
                    case 2:
                        decryptionCharXoringModuleDependentValue = 90;
                        break;
                    case 3:
                        decryptionCharXoringModuleDependentValue = 47;
                        break;
                    case 4:
                        decryptionCharXoringModuleDependentValue = 50;
                        break;
                    case 5:
                        decryptionCharXoringModuleDependentValue = 99;
                        break;
                    default:
                        decryptionCharXoringModuleDependentValue = 26;
                        break;
                }
                // Each value is first combined with 11, and the result is applied to the
                // character. Applying the same XOR again would restore the input.
                charArray[xored] = (char) (charArray[xored] ^ (11 ^ decryptionCharXoringModuleDependentValue));

                ++xored;
            } while (xored < charArray.length);

            String decryptionResult = new String(charArray).intern();
            // Results are stored in slice order. The array has room for two slices, so the packed
            // string must end after at most two, or the store throws
            // ArrayIndexOutOfBoundsException.
            decrypted[decryptionIndex++] = decryptionResult;

            // the character after each slice holds the length of the next one
            if ((i += c_start) < valueLen) {
                c_start = stringsToDecrypt.charAt(i);
            } else {
                // Once the next boundary reaches the end of the packed string, the unpacked slices
                // become the source table, and an empty cache of the same size is created for
                // decodeString.
                encodedStrings = decrypted;
                decodedStrings = new String[2];
                break;
            }
        }
    }

    /**
     * Both arrays are filled only by the static block. encodedStrings holds the partly unpacked
     * texts, and decodedStrings holds the finished results, which decodeString fills lazily, one
     * slot at a time.
     */
    private static String[] encodedStrings;
    private static String[] decodedStrings;

}
