/*
 * Builds three lookup tables once, when the class loads, and then answers id queries against them.
 * The tables map a class, its namespaced name and an alternative name to an integer id. For each
 * id from 0 to 999, ClassResolver must supply all three, or the id is skipped. That keeps the
 * three maps over the same set of ids. Each query returns -1 for anything not registered.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class IdRegistry {

    /** Maps instance class -> ID */
    private static final Map classIds;
    /** Maps name string -> ID */
    private static final Map nameIds;
    /** Maps alternative name string -> ID */
    private static final Map altNameIds;

    static {
        // Holds the five message fragments that the duplicate warnings below are built from.
        String[] names = new String[5];
        int nameCount = 0;
        String s = "";
        int length = s.length();
        int chunkLength = 7;
        int index = -1;
        int key = 66;
        // Decodes the packed strings; the first block uses key 66, the second key 82
        while (true) {
            char[] c = s.substring(++index, index + chunkLength).toCharArray();
            int i = 0;
            do {
                c[i] ^= key ^ (i % 7 != 0 ? i % 7 != 1 ? i % 7 != 2 ? i % 7 != 3 ? i % 7 != 4 ? i % 7 != 5 ? 5 : 116 : 86 : 108 : 107 : 101 : 63);
            } while (++i < c.length);

            names[nameCount++] = new String(c).intern();
            if ((index += chunkLength) < length) {
                chunkLength = s.charAt(index);
            } else if (key == 66) {
                s = "";
                length = s.length();
                chunkLength = 23;
                index = -1;
                key = 82;
            } else {
                break;
            }
        }

        String[] s2 = names;

        classIds = new HashMap();
        nameIds = new HashMap();
        altNameIds = new HashMap();

        // Only ids 0 to 999 are scanned; any class that ClassResolver resolves beyond that range
        // is never registered.
        for (int id = 0; id < 1000; id++) {
            Class clazz = ClassResolver.findClass(id);
            if (clazz == null) {
                continue;
            }

            NamespacedId loc = ClassResolver.findName(clazz);
            if (loc == null) {
                continue;
            }
            String name = loc.toString();
            String altName = ClassResolver.findAltName(loc);
            if (altName == null) {
                continue;
            }

            Integer id2;
            // A duplicate is only logged and is not rejected, so the put calls below overwrite it
            // and the later id wins. For example, a class found at ids 5 and 9 resolves to 9.
            if ((id2 = (Integer) classIds.get(clazz)) != null) {
                Log.warn(s2[2] + clazz + s2[0] + id2
                        + s2[4] + id);
            }
            if ((id2 = (Integer) nameIds.get(name)) != null) {
                Log.warn(s2[1] + name + s2[0] + id2
                        + s2[4] + id);
            }
            if ((id2 = (Integer) altNameIds.get(altName)) != null) {
                Log.warn(s2[3] + altName + s2[0] + id2
                        + s2[4] + id);
            }

            classIds.put(clazz, id);
            nameIds.put(name, id);
            altNameIds.put(altName, id);
        }
    }

    /**
     * A null entity gives -1, the same as an unregistered one.
     */
    public static int getId(Entity2 entity) {
        return entity == null ? -1 : getIdOfClass(entity.getClass());
    }

    /**
     * Matches only the exact class, so an unregistered subclass of a registered class gets -1.
     */
    public static int getIdOfClass(Class clazz) {
        Integer id;
        return (id = (Integer) classIds.get(clazz)) == null ? -1 : id.intValue();
    }

    public static int getIdByName(String name) {
        Integer id;
        return (id = (Integer) nameIds.get(name)) == null ? -1 : id.intValue();
    }

    public static int getIdByAltName(String name) {
        Integer id;
        return (id = (Integer) altNameIds.get(name)) == null ? -1 : id.intValue();
    }
}
