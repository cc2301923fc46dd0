/*
 * Lists and loads resource files from resource packs, and decodes the warning and log texts it
 * prints from a packed string table. Listing starts at listAllMatches or one of the per-pack
 * wrappers; listEntries routes each pack to a name filter (filterResources), a directory walk
 * (listFolderEntries) or a zip scan (listJarEntries). Every listed name must sit under a shared
 * decoded prefix, pass the StringUtils2 checks and be all lower case. The loadProperties methods
 * read entries into an OrderedProperties. The static initializer must fill encodedStrings before
 * decodeString runs, and decodeString then fills decodedCache lazily, one slot per table index.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.server.MinecraftServer;

/**
 * Holds no instance state: every member is static, and the only shared data is the string table
 * and its decode cache built by the static initializer.
 */
public class ResourceLoader {

    /**
     * Wraps one prefix and one suffix in single-element arrays and lists matches across all packs,
     * so the result is whatever listAllMatches returns for those one-entry filters.
     */
    public static String[] listAllResources(String oldPath, String extension) {
        return listAllMatches(new String[] {oldPath}, new String[] {extension});
    }

    /**
     * Walks the packs from Log.getResourcePacks() in order and lists each one through listEntries
     * with no candidate names, so packs routed to filterResources yield nothing unless that method
     * passes null through. With no packs the loop is skipped and an empty array comes back.
     */
    public static String[] listAllMatches(String[] matchers, String[] ignored) {
        // Read once per call, so a flag change during the walk does not affect this listing.
        boolean dbg = Flags.enabled();
        // A LinkedHashSet drops a name seen in an earlier pack and keeps first-seen order, so the
        // merged list follows pack order without duplicates.
        Set<String> result = new LinkedHashSet<>();
        for (ResourcePack pack : Log.getResourcePacks()) {
            String[] rl = listEntries(pack, matchers, ignored, null);
            // With the flag off, the method returns on the first pack and does not merge the rest;
            // the array passed to toArray is the one listEntries just built for that pack.
            if (!dbg)
                return result.toArray(rl);
            result.addAll(Arrays.asList(rl));
        }
        // Sizing the target array to the set means toArray fills it exactly, with no trailing null
        // slot.
        String[] fl = result.toArray(new String[result.size()]);
        return fl;
    }

    /**
     * Lists one pack for a single prefix and suffix, and also passes the candidate names that
     * filterResources checks when the pack takes that route.
     */
    public static String[] listMatches(ResourcePack defdrp, String oldPath, String extension, String[] resources) {
        return listEntries(defdrp, new String[] {oldPath}, new String[] {extension}, resources);
    }

    /**
     * Same as listMatches, but with no candidate names and with caller-supplied filter arrays.
     */
    public static String[] listMatchesWithoutExclusions(ResourcePack defdrp, String[] matchers, String[] ignored) {
        return listEntries(defdrp, matchers, ignored, null);
    }

    /**
     * Picks a listing strategy from the pack's runtime type: the name-filter path, unwrapping a
     * wrapper, then a directory walk or a zip scan of the pack's backing file. Every failure path
     * returns an empty array instead of null, so callers can iterate the result directly.
     */
    public static String[] listEntries(ResourcePack resPack, String[] matchers, String[] ignored, String[] resources) {
        boolean dbg = Flags.enabled();
        // Class-path and server packs, and every pack while the flag is off, are never walked on
        // disk; they only check the given names against the pack itself.
        if (!dbg || resPack instanceof ClassPathSource || resPack instanceof MinecraftServer)
            return filterResources(resPack, resources);
        if (resPack instanceof WrappedResourcePack) {
            // Unwrap the pack held by the wrapper
            ResourcePack wrapped = (ResourcePack) Attributes.read(resPack, Attributes.wrappedPackField);
            // A wrapper with no inner pack is logged with the wrapper's own text and produces an
            // empty listing.
            if (wrapped == null) {
                Log.warn(decodeString(2942, -25837) + resPack);
                return new String[0];
            }
            resPack = wrapped;
        }
        // Only file-backed packs expose a java.io.File to scan; any other pack type is logged and
        // yields nothing.
        if (!(resPack instanceof FileResource)) {
            Log.warn(decodeString(2936, 13779) + resPack);
            return new String[0];
        }
        File file = ((FileResource) resPack).file;
        // A file-backed pack without a file yields an empty listing silently, with no warning.
        if (file == null)
            return new String[0];
        // A directory is walked from the empty relative prefix, so the names it builds are paths
        // relative to the pack root.
        if (file.isDirectory())
            return listFolderEntries(file, "", matchers, ignored);
        // A regular file is opened as a zip archive.
        if (file.isFile())
            return listJarEntries(file, matchers, ignored);
        // A path that is neither a directory nor a regular file, for example one that no longer
        // exists, is logged and gives an empty listing.
        Log.warn(decodeString(2940, -26825) + file);
        return new String[0];
    }

    /**
     * Keeps only the candidate names that are all lower case and that the pack reports as present
     * through hasResource, logging each rejected mixed-case name. The output keeps the input
     * order.
     */
    private static String[] filterResources(ResourcePack defdrp, String[] resources) {
        boolean dbg = Flags.passthrough();
        // In passthrough mode the input array is returned as is, without any checks, including
        // when it is null.
        if (dbg)
            return resources;
        // Without passthrough, a null candidate list becomes an empty array.
        if (resources == null)
            return new String[0];
        List<String> list = new ArrayList<>();
        for (int i = 0; i < resources.length; i++) {
            String name = resources[i];
            // The lower-case test runs before a NamespacedId is built, so a mixed-case name is
            // never looked up in the pack.
            if (isLowerCase(name)) {
                NamespacedId id = new NamespacedId(name);
                if (defdrp.hasResource(id))
                    list.add(name);
            } else {
                Log.warn(decodeString(2941, 4135) + name);
            }
        }
        String[] result = list.toArray(new String[list.size()]);
        return result;
    }

    /**
     * Recursively lists the regular files under folder as slash-separated paths relative to the
     * starting folder. The prefix carries the path walked so far, for example "a/b/" two levels
     * down. A file is kept only after the shared prefix is stripped and its name passes both
     * StringUtils2 checks and the lower-case test.
     */
    private static String[] listFolderEntries(File folder, String prefix, String[] matchers, String[] ignored) {
        boolean dbg = Flags.enabled();
        List<String> result = new ArrayList<>();
        // This is the same decoded table entry that listJarEntries uses, so directory packs and
        // zip packs are filtered against one prefix.
        String prefix2 = decodeString(2938, -9030);
        // listFiles returns null for an unreadable directory; that case and a disabled flag both
        // give an empty array before any entry is visited.
        File[] content = folder.listFiles();
        if (content == null || !dbg)
            return new String[0];
        for (int i = 0; i < content.length; i++) {
            File file = content[i];
            if (file.isFile()) {
                // The relative path, not the bare file name, is tested against the shared prefix,
                // so the prefix can span directory levels.
                String name = prefix + file.getName();
                if (!name.startsWith(prefix2))
                    continue;
                // Stripping the prefix means the StringUtils2 checks and the returned names both
                // see the path after that prefix.
                name = name.substring(prefix2.length());
                // A name is kept only when matchesStart accepts it against matchers and matchesEnd
                // accepts it against ignored; either check failing skips the file.
                if (!StringUtils2.matchesStart(name, matchers) || !StringUtils2.matchesEnd(name, ignored))
                    continue;
                // Mixed-case names are logged and left out, the same rule filterResources and
                // listJarEntries apply.
                if (isLowerCase(name))
                    result.add(name);
                else
                    Log.warn(decodeString(2941, 4135) + name);
            } else if (file.isDirectory()) {
                // The subdirectory's own name plus a slash extends the relative prefix that the
                // recursive call prepends to its files.
                String subPrefix = prefix + file.getName() + "/";
                // Results from the recursive call are already filtered and stripped, so they are
                // appended as they are.
                String[] subFiles = listFolderEntries(file, subPrefix, matchers, ignored);
                for (int j = 0; j < subFiles.length; j++) {
                    String subFile = subFiles[j];
                    result.add(subFile);
                }
            }
        }
        String[] flist = result.toArray(new String[result.size()]);
        return flist;
    }

    /**
     * Scans every entry of a zip archive and keeps names that start with the shared prefix, pass
     * both StringUtils2 checks after that prefix is stripped, and are all lower case. Directory
     * entries go through the same tests because ZipFile lists them as ordinary entries.
     */
    private static String[] listJarEntries(File file, String[] matchers, String[] ignored) {
        boolean dbg = Flags.enabled();
        List<String> result = new ArrayList<>();
        String prefix = decodeString(2938, -9030);
        try {
            // Opening fails with an IOException when the file is not a readable zip, and control
            // goes to the catch below.
            ZipFile zipFile = new ZipFile(file);
            Enumeration<? extends ZipEntry> e = zipFile.entries();
            while (true) {
                // The archive is closed on this branch, reached once the enumeration runs out of
                // entries.
                if (!e.hasMoreElements()) {
                    zipFile.close();
                    break;
                }
                ZipEntry zipEntry = e.nextElement();
                String name = zipEntry.getName();
                // With the flag off, the loop stops after reading the first entry, so the result
                // list stays empty.
                if (!dbg)
                    break;
                // Zip entry names already use forward slashes, so the prefix test works the same
                // way as for relative paths in the directory walk.
                if (!name.startsWith(prefix))
                    continue;
                name = name.substring(prefix.length());
                // Same acceptance rule as the directory walk: both StringUtils2 checks must return
                // true.
                if (!StringUtils2.matchesStart(name, matchers) || !StringUtils2.matchesEnd(name, ignored))
                    continue;
                if (isLowerCase(name))
                    result.add(name);
                else
                    Log.warn(decodeString(2941, 4135) + name);
            }
            String[] flist = result.toArray(new String[result.size()]);
            return flist;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String[0];
    }

    /**
     * Compares the name with its Locale.ROOT lower-casing, so the test gives the same answer
     * whatever the default locale is. Any upper-case letter fails it, and a name with no letters
     * passes.
     */
    private static boolean isLowerCase(String oldPath) {
        return oldPath.equals(oldPath.toLowerCase(Locale.ROOT));
    }

    /**
     * Loads a properties resource, addressed by a NamespacedId built from the path, into an
     * OrderedProperties and logs success with the caller's prefix. A missing stream and
     * FileNotFoundException both give null without logging; any other IOException is logged as a
     * warning and also gives null.
     */
    public static Properties loadProperties(String path, String prefix) {
        NamespacedId id = new NamespacedId(path);
        try {
            // A null stream from Log.openStream means no such resource, and it is treated the same
            // as FileNotFoundException.
            InputStream in = Log.openStream(id);
            if (in == null)
                return null;
            // OrderedProperties is used in place of a plain Properties, so entries are collected
            // through that subclass's handling of insertion order.
            Properties props = new OrderedProperties();
            props.load(in);
            in.close();
            // The leading empty string forces string concatenation, so a null prefix prints as
            // "null" instead of failing.
            Log.log("" + prefix + decodeString(2937, -19332) + path);
            return props;
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e2) {
            // Read failures other than a missing file are logged with the prefix and path, and
            // then fall through to return null.
            Log.warn("" + prefix + decodeString(2943, 13883) + path);
        }
        return null;
    }

    /**
     * Parses an already opened stream into an OrderedProperties and closes it after a successful
     * load. A null stream and any IOException both give null, with nothing logged.
     */
    public static Properties loadPropertiesFromStream(InputStream in, String path) {
        if (in == null)
            return null;
        try {
            Properties props = new OrderedProperties();
            props.load(in);
            in.close();
            return props;
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e2) {
        }
        return null;
    }

    public ResourceLoader() {
    }

    // Unpacks the string table: chunks of the packed data, each XOR-masked with a key
    static {
        // The table has seven slots, and the index arithmetic in decodeString maps every caller's
        // key into 0 to 6.
        String[] strings = new String[7];
        int count = 0;
        String data = "";
        int length = "".length();
        // The first chunk's length comes from this initial value; later chunk lengths are read
        // from the data itself, one char in front of each chunk.
        char chunkLength = '\u001c';
        int position = -1;
        // The whole first block is unmasked with this key, and the second block switches to its
        // own key below.
        int key = 68;
        boolean lastBlock = false;
        while (true) {
            // Position starts one before the chunk, so this increment either lands on index 0 or
            // steps past the length char just read.
            position++;
            // Each chunk runs chunkLength chars from the current position; the data must hold that
            // many chars or substring throws.
            String chunk = data.substring(position, position + chunkLength);
            char[] chars = chunk.toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask cycles with period seven over the chunk index, so chars 0, 7, 14 and so
                // on share one mask, and chars 1, 8, 15 share the next.
                switch (index % 7) {
                case 0:
                    mask = 52;
                    break;
                case 1:
                    mask = 28;
                    break;
                case 2:
                    mask = 49;
                    break;
                case 3:
                    mask = 73;
                    break;
                case 4:
                    mask = 124;
                    break;
                case 5:
                    mask = 55;
                    break;
                default:
                    mask = 51;
                    break;
                }
                // Each char is XORed with the block key combined with the cycling mask; XOR is its
                // own inverse, so applying the same mask again would restore the packed char.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // Unpacked strings fill the table in chunk order, first block then second, and are
            // interned.
            strings[count++] = new String(chars).intern();
            position += chunkLength;
            // Position now points at the next chunk's length char, which is read here; the
            // increment at the top of the loop then moves past it.
            if (position < length) {
                chunkLength = data.charAt(position);
                continue;
            }
            // After the second block is used up the loop ends; the flag ensures at most two blocks
            // are processed.
            if (lastBlock)
                break;
            // The state is reset for the second block: new data, a new first chunk length, a new
            // key, and position at -1 again.
            data = "";
            length = "".length();
            chunkLength = '\n';
            position = -1;
            key = 31;
            lastBlock = true;
        }
        // The unpacked strings are still masked at this point; decodeString performs the second
        // stage on first use.
        encodedStrings = strings;
        // One cache slot per table entry, all null until decodeString fills them.
        decodedCache = new String[7];
    }

    /**
     * The seven partly unpacked table entries, indexed the same way as decodedCache.
     */
    private static final String[] encodedStrings;
    /**
     * Holds each fully decoded entry after its first request, so later calls skip the key stream
     * work.
     */
    private static final String[] decodedCache;

    // Decodes an entry of the string table on first use and caches it
    private static String decodeString(int key, int padding) {
        // Maps the caller's key to a table index: for example 2942 ^ 2940 gives 2, and 2936 ^ 2940
        // gives 4. Every key used in this class lands in 0 to 6.
        key ^= 2940;
        key &= 65535;
        // Only a null slot is decoded; an entry decoded once is returned from the cache on every
        // later call.
        if (decodedCache[key] == null) {
            char[] chars = encodedStrings[key].toCharArray();
            // Only the low 16 bits of padding are used, so a negative argument works: -25837
            // becomes 39699, which is 0x9B13.
            padding &= (1 << 16) - 1;
            int key2;
            // The first char's low byte, before any decoding, selects key2 from this 256-case
            // substitution, so the same padding produces different streams for different table
            // entries.
            switch (chars[0] & 0xFF) {
            case 0:
                key2 = 43;
                break;
            case 1:
                key2 = 163;
                break;
            case 2:
                key2 = 104;
                break;
            case 3:
                key2 = 242;
                break;
            case 4:
                key2 = 106;
                break;
            case 5:
                key2 = 100;
                break;
            case 6:
                key2 = 125;
                break;
            case 7:
                key2 = 127;
                break;
            case 8:
                key2 = 95;
                break;
            case 9:
                key2 = 48;
                break;
            case 10:
                key2 = 126;
                break;
            case 11:
                key2 = 171;
                break;
            case 12:
                key2 = 36;
                break;
            case 13:
                key2 = 117;
                break;
            case 14:
                key2 = 56;
                break;
            case 15:
                key2 = 205;
                break;
            case 16:
                key2 = 154;
                break;
            case 17:
                key2 = 192;
                break;
            case 18:
                key2 = 168;
                break;
            case 19:
                key2 = 173;
                break;
            case 20:
                key2 = 15;
                break;
            case 21:
                key2 = 42;
                break;
            case 22:
                key2 = 80;
                break;
            case 23:
                key2 = 118;
                break;
            case 24:
                key2 = 11;
                break;
            case 25:
                key2 = 209;
                break;
            case 26:
                key2 = 62;
                break;
            case 27:
                key2 = 230;
                break;
            case 28:
                key2 = 211;
                break;
            case 29:
                key2 = 69;
                break;
            case 30:
                key2 = 23;
                break;
            case 31:
                key2 = 67;
                break;
            case 32:
                key2 = 229;
                break;
            case 33:
                key2 = 92;
                break;
            case 34:
                key2 = 237;
                break;
            case 35:
                key2 = 164;
                break;
            case 36:
                key2 = 2;
                break;
            case 37:
                key2 = 33;
                break;
            case 38:
                key2 = 191;
                break;
            case 39:
                key2 = 30;
                break;
            case 40:
                key2 = 97;
                break;
            case 41:
                key2 = 83;
                break;
            case 42:
                key2 = 0;
                break;
            case 43:
                key2 = 233;
                break;
            case 44:
                key2 = 248;
                break;
            case 45:
                key2 = 51;
                break;
            case 46:
                key2 = 109;
                break;
            case 47:
                key2 = 208;
                break;
            case 48:
                key2 = 7;
                break;
            case 49:
                key2 = 53;
                break;
            case 50:
                key2 = 37;
                break;
            case 51:
                key2 = 133;
                break;
            case 52:
                key2 = 18;
                break;
            case 53:
                key2 = 144;
                break;
            case 54:
                key2 = 34;
                break;
            case 55:
                key2 = 143;
                break;
            case 56:
                key2 = 16;
                break;
            case 57:
                key2 = 35;
                break;
            case 58:
                key2 = 84;
                break;
            case 59:
                key2 = 5;
                break;
            case 60:
                key2 = 14;
                break;
            case 61:
                key2 = 158;
                break;
            case 62:
                key2 = 218;
                break;
            case 63:
                key2 = 57;
                break;
            case 64:
                key2 = 152;
                break;
            case 65:
                key2 = 239;
                break;
            case 66:
                key2 = 10;
                break;
            case 67:
                key2 = 3;
                break;
            case 68:
                key2 = 103;
                break;
            case 69:
                key2 = 128;
                break;
            case 70:
                key2 = 246;
                break;
            case 71:
                key2 = 190;
                break;
            case 72:
                key2 = 12;
                break;
            case 73:
                key2 = 115;
                break;
            case 74:
                key2 = 201;
                break;
            case 75:
                key2 = 55;
                break;
            case 76:
                key2 = 155;
                break;
            case 77:
                key2 = 27;
                break;
            case 78:
                key2 = 159;
                break;
            case 79:
                key2 = 81;
                break;
            case 80:
                key2 = 72;
                break;
            case 81:
                key2 = 74;
                break;
            case 82:
                key2 = 153;
                break;
            case 83:
                key2 = 19;
                break;
            case 84:
                key2 = 167;
                break;
            case 85:
                key2 = 98;
                break;
            case 86:
                key2 = 202;
                break;
            case 87:
                key2 = 73;
                break;
            case 88:
                key2 = 170;
                break;
            case 89:
                key2 = 1;
                break;
            case 90:
                key2 = 6;
                break;
            case 91:
                key2 = 131;
                break;
            case 92:
                key2 = 50;
                break;
            case 93:
                key2 = 31;
                break;
            case 94:
                key2 = 79;
                break;
            case 95:
                key2 = 146;
                break;
            case 96:
                key2 = 178;
                break;
            case 97:
                key2 = 87;
                break;
            case 98:
                key2 = 91;
                break;
            case 99:
                key2 = 181;
                break;
            case 100:
                key2 = 162;
                break;
            case 101:
                key2 = 32;
                break;
            case 102:
                key2 = 119;
                break;
            case 103:
                key2 = 61;
                break;
            case 104:
                key2 = 137;
                break;
            case 105:
                key2 = 241;
                break;
            case 106:
                key2 = 52;
                break;
            case 107:
                key2 = 219;
                break;
            case 108:
                key2 = 165;
                break;
            case 109:
                key2 = 59;
                break;
            case 110:
                key2 = 77;
                break;
            case 111:
                key2 = 212;
                break;
            case 112:
                key2 = 93;
                break;
            case 113:
                key2 = 148;
                break;
            case 114:
                key2 = 85;
                break;
            case 115:
                key2 = 240;
                break;
            case 116:
                key2 = 66;
                break;
            case 117:
                key2 = 254;
                break;
            case 118:
                key2 = 157;
                break;
            case 119:
                key2 = 228;
                break;
            case 120:
                key2 = 235;
                break;
            case 121:
                key2 = 179;
                break;
            case 122:
                key2 = 184;
                break;
            case 123:
                key2 = 114;
                break;
            case 124:
                key2 = 142;
                break;
            case 125:
                key2 = 45;
                break;
            case 126:
                key2 = 44;
                break;
            case 127:
                key2 = 253;
                break;
            case 128:
                key2 = 176;
                break;
            case 129:
                key2 = 20;
                break;
            case 130:
                key2 = 245;
                break;
            case 131:
                key2 = 60;
                break;
            case 132:
                key2 = 187;
                break;
            case 133:
                key2 = 232;
                break;
            case 134:
                key2 = 135;
                break;
            case 135:
                key2 = 243;
                break;
            case 136:
                key2 = 138;
                break;
            case 137:
                key2 = 26;
                break;
            case 138:
                key2 = 193;
                break;
            case 139:
                key2 = 227;
                break;
            case 140:
                key2 = 86;
                break;
            case 141:
                key2 = 225;
                break;
            case 142:
                key2 = 40;
                break;
            case 143:
                key2 = 236;
                break;
            case 144:
                key2 = 206;
                break;
            case 145:
                key2 = 134;
                break;
            case 146:
                key2 = 112;
                break;
            case 147:
                key2 = 197;
                break;
            case 148:
                key2 = 63;
                break;
            case 149:
                key2 = 47;
                break;
            case 150:
                key2 = 9;
                break;
            case 151:
                key2 = 25;
                break;
            case 152:
                key2 = 200;
                break;
            case 153:
                key2 = 140;
                break;
            case 154:
                key2 = 99;
                break;
            case 155:
                key2 = 160;
                break;
            case 156:
                key2 = 54;
                break;
            case 157:
                key2 = 221;
                break;
            case 158:
                key2 = 108;
                break;
            case 159:
                key2 = 76;
                break;
            case 160:
                key2 = 217;
                break;
            case 161:
                key2 = 141;
                break;
            case 162:
                key2 = 189;
                break;
            case 163:
                key2 = 4;
                break;
            case 164:
                key2 = 90;
                break;
            case 165:
                key2 = 150;
                break;
            case 166:
                key2 = 195;
                break;
            case 167:
                key2 = 207;
                break;
            case 168:
                key2 = 213;
                break;
            case 169:
                key2 = 214;
                break;
            case 170:
                key2 = 139;
                break;
            case 171:
                key2 = 244;
                break;
            case 172:
                key2 = 75;
                break;
            case 173:
                key2 = 210;
                break;
            case 174:
                key2 = 175;
                break;
            case 175:
                key2 = 78;
                break;
            case 176:
                key2 = 130;
                break;
            case 177:
                key2 = 82;
                break;
            case 178:
                key2 = 28;
                break;
            case 179:
                key2 = 129;
                break;
            case 180:
                key2 = 136;
                break;
            case 181:
                key2 = 58;
                break;
            case 182:
                key2 = 110;
                break;
            case 183:
                key2 = 8;
                break;
            case 184:
                key2 = 223;
                break;
            case 185:
                key2 = 252;
                break;
            case 186:
                key2 = 186;
                break;
            case 187:
                key2 = 250;
                break;
            case 188:
                key2 = 198;
                break;
            case 189:
                key2 = 149;
                break;
            case 190:
                key2 = 147;
                break;
            case 191:
                key2 = 94;
                break;
            case 192:
                key2 = 49;
                break;
            case 193:
                key2 = 249;
                break;
            case 194:
                key2 = 238;
                break;
            case 195:
                key2 = 22;
                break;
            case 196:
                key2 = 182;
                break;
            case 197:
                key2 = 216;
                break;
            case 198:
                key2 = 39;
                break;
            case 199:
                key2 = 151;
                break;
            case 200:
                key2 = 169;
                break;
            case 201:
                key2 = 234;
                break;
            case 202:
                key2 = 188;
                break;
            case 203:
                key2 = 156;
                break;
            case 204:
                key2 = 120;
                break;
            case 205:
                key2 = 220;
                break;
            case 206:
                key2 = 122;
                break;
            case 207:
                key2 = 255;
                break;
            case 208:
                key2 = 247;
                break;
            case 209:
                key2 = 132;
                break;
            case 210:
                key2 = 116;
                break;
            case 211:
                key2 = 65;
                break;
            case 212:
                key2 = 17;
                break;
            case 213:
                key2 = 105;
                break;
            case 214:
                key2 = 124;
                break;
            case 215:
                key2 = 199;
                break;
            case 216:
                key2 = 196;
                break;
            case 217:
                key2 = 180;
                break;
            case 218:
                key2 = 121;
                break;
            case 219:
                key2 = 185;
                break;
            case 220:
                key2 = 71;
                break;
            case 221:
                key2 = 111;
                break;
            case 222:
                key2 = 172;
                break;
            case 223:
                key2 = 231;
                break;
            case 224:
                key2 = 166;
                break;
            case 225:
                key2 = 102;
                break;
            case 226:
                key2 = 24;
                break;
            case 227:
                key2 = 222;
                break;
            case 228:
                key2 = 21;
                break;
            case 229:
                key2 = 96;
                break;
            case 230:
                key2 = 46;
                break;
            case 231:
                key2 = 224;
                break;
            case 232:
                key2 = 68;
                break;
            case 233:
                key2 = 204;
                break;
            case 234:
                key2 = 251;
                break;
            case 235:
                key2 = 13;
                break;
            case 236:
                key2 = 215;
                break;
            case 237:
                key2 = 107;
                break;
            case 238:
                key2 = 70;
                break;
            case 239:
                key2 = 174;
                break;
            case 240:
                key2 = 161;
                break;
            case 241:
                key2 = 41;
                break;
            case 242:
                key2 = 88;
                break;
            case 243:
                key2 = 89;
                break;
            case 244:
                key2 = 101;
                break;
            case 245:
                key2 = 38;
                break;
            case 246:
                key2 = 226;
                break;
            case 247:
                key2 = 194;
                break;
            case 248:
                key2 = 113;
                break;
            case 249:
                key2 = 183;
                break;
            case 250:
                key2 = 177;
                break;
            case 251:
                key2 = 29;
                break;
            case 252:
                key2 = 203;
                break;
            case 253:
                key2 = 145;
                break;
            case 254:
                key2 = 64;
                break;
            default:
                key2 = 123;
            }
            // The low byte of padding minus key2 seeds the even-index stream, wrapped into 0 to
            // 255. For example, a low byte of 19 with a key2 of 100 gives -81, which becomes 175.
            int off1 = (padding & 0xFF) - key2;
            if (off1 < 0)
                off1 = 256 + off1;
            // The high byte of the 16-bit padding minus key2 seeds the odd-index stream, with the
            // same wrap; for 0x9B13 the high byte is 155.
            int off2 = ((padding & 0xFFFF) >>> 8) - key2;
            if (off2 < 0)
                off2 = 256 + off2;
            // Two interleaved streams decode the chars: even indices use off1 and odd indices use
            // off2, each stream updated only by its own chars.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (off1 ^ chars[i]);
                    // The stream byte is rotated right by three bits and XORed with the char just
                    // decoded, so every later char depends on all earlier output of the same
                    // stream. The mask below trims the bits shifted above the low byte.
                    off1 = (off1 >>> 3 | off1 << 5) ^ chars[i];
                    off1 &= 255;
                } else {
                    chars[i] = (char) (off2 ^ chars[i]);
                    off2 = (off2 >>> 3 | off2 << 5) ^ chars[i];
                    off2 &= 255;
                }
            }
            // Interning the decoded text means repeated use shares one String instance.
            decodedCache[key] = new String(chars).intern();
        }
        return decodedCache[key];
    }

}
