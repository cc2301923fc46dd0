/*
 * Searches arrays of entries by name and finds the first property set whose values agree with a
 * list of reference entries. findMatching scans its source array and calls matches on each
 * element, and matches looks up each key of a property set through findByName and compares the
 * found entry's value with the set's value for that key. Each method first reads Guard.getNames();
 * when that is non-null, the searches return null and matches returns false without comparing
 * anything.
 */
package app.geometry;

import unnamed.Equality;
import unnamed.ErrorWrapper;

public class ElementFinder {
    public static BaseEntry findByName(String name, BaseEntry[] source) {
        String[] m = Guard.getNames();
        try {
            if (source == null) {
                return null;
            }
            // Linear scan that returns the first entry whose name equals the argument, so with
            // duplicate names the lowest index wins.
            int i = 0;
            while (i < source.length) {
                try {
                    if (m != null) {
                        break;
                    } else if (source[i].getName().equals(name)) {
                        return source[i];
                    }
                } catch (ErrorWrapper err) {
                    throw unwrap(err);
                }
                i++;
            }
            // Reached for an empty array, when no name matches, or after the loop breaks on a
            // non-null Guard result.
            return null;
        } catch (ErrorWrapper err) {
            throw unwrap(err);
        }
    }

    public static NamedProperties findMatching(NamedProperties[] source, BaseEntry[] references, boolean case_sensitive) {
        String[] m = Guard.getNames();
        try {
            if (source == null) {
                return null;
            }
            int i = 0;
            while (i < source.length) {
                try {
                    if (m != null) {
                        break;
                    }
                    // The first match in array order is returned; if elements 0 and 2 both match,
                    // element 0 is the result.
                    if (matches(source[i], references, case_sensitive)) {
                        return source[i];
                    }
                } catch (ErrorWrapper err) {
                    throw unwrap(err);
                }
                i++;
            }
            return null;
        } catch (ErrorWrapper err2) {
            throw unwrap(err2);
        }
    }

    // Keys without a matching entry are skipped; any differing value fails the match.
    public static boolean matches(NamedProperties source, BaseEntry[] references, boolean case_sensitive) {
        String[] k;
        String[] m = Guard.getNames();
        try {
            if (source == null) {
                return false;
            }
            if (references == null) {
                return false;
            }
            k = source.keys();
        } catch (ErrorWrapper err) {
            throw unwrap(err);
        }
        boolean result = false;
        if (m == null) {
            // A property set with no keys, or whose keys have no entries in references, matches
            // vacuously and yields true.
            for (String str : k) {
                BaseEntry e = findByName(str, references);
                try {
                    if (e != null || m != null) {
                        String name;
                        // When case_sensitive is true the entry's alternate value is compared,
                        // otherwise its plain value, each against source.getValue for the same
                        // key.
                        if (case_sensitive) {
                            name = e.getAlternateValue();
                        } else {
                            name = e.getValue();
                        }
                        if (!Equality.areEqual((Object) name, (Object) source.getValue(str))) {
                            return false;
                        }
                    }
                } catch (ErrorWrapper err2) {
                    throw unwrap(err2);
                }
            }
            return true;
        }
        return result;
    }

    private static ErrorWrapper unwrap(ErrorWrapper err) {
        return err;
    }
}
