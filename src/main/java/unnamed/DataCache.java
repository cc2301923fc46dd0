/*
 * Keeps one MapItemRenderer per map name, creates it on first request and passes it to
 * MapItemRenderer's static color-update or render helpers. Entries are keyed by Handle.mapName, so
 * two handles with the same name share one renderer. find only reads the map and never creates an
 * entry. clearAll releases each renderer's texture through the owning TextureManager before
 * emptying the map. keyOf maps a renderer back to its Handle.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

public class DataCache {
    static final NamespacedId sharedKey;
    final TextureManager owner;
    /**
     * Map from map name string to MapItemRenderer. getOrCreate fills it and clearAll empties it.
     */
    private final Map entries = Maps.newHashMap();

    public DataCache(TextureManager a) {
        this.owner = a;
    }

    public void acquire(Handle a) {
        MapItemRenderer.updateColorsOf(this.getOrCreate(a));
    }

    /**
     * The flag is passed through unchanged to MapItemRenderer.renderMapOf, together with the
     * renderer for this handle.
     */
    public void acquireWithFlag(Handle a, boolean bl) {
        MapItemRenderer.renderMapOf(this.getOrCreate(a), bl);
    }

    /**
     * Looks up the renderer by a.mapName. On a miss it builds a renderer bound to this cache and
     * handle and stores it, so later calls with the same name reuse it. When Flags.isSkipped() is
     * true, the cached value is returned as it is, which is null on a miss, and nothing is stored.
     */
    private MapItemRenderer getOrCreate(Handle a) {
        int q = Flags.isSkipped() ? 1 : 0;
        MapItemRenderer a1 = (MapItemRenderer)this.entries.get(a.mapName);
        int a2 = q;
        MapItemRenderer renderer;
        l1: {
            try {
                renderer = a1;
                if (a2 != 0) {
                    return renderer;
                }
                if (renderer != null) {
                    break l1;
                }
            } catch (ErrorWrapper err) {
                throw DataCache.rethrow(err);
            }
            a1 = new MapItemRenderer(this, a, null);
            this.entries.put(a.mapName, a1);
        }
        do {
            renderer = a1;
        } while (a2 != 0);
        return renderer;
    }

    @Nullable
    public MapItemRenderer find(String string) {
        // Returns null for an unknown name.
        return (MapItemRenderer)this.entries.get(string);
    }

    /**
     * Each renderer's texture is deleted through owner before the map is cleared, so entries stay
     * findable until every texture is released. When Flags.isSkipped() is true, it returns right
     * after the first deletion and leaves all entries in place.
     */
    public void clearAll() {
        int q = Flags.isSkipped() ? 1 : 0;
        Iterator iterator = this.entries.values().iterator();
        int a = q;
        while (iterator.hasNext()) {
            MapItemRenderer a1 = (MapItemRenderer)iterator.next();
            try {
                this.owner.deleteTexture(MapItemRenderer.getTextureHandle(a1));
                if (a != 0) {
                    return;
                }
            } catch (ErrorWrapper err) {
                throw DataCache.rethrow(err);
            }
        }
        this.entries.clear();
    }

    @Nullable
    public Handle keyOf(@Nullable MapItemRenderer mapItemRenderer) {
        // A null renderer gives null. Otherwise the handle comes from MapItemRenderer.getMapState.
        // When Flags.isSkipped() is true, the null check is skipped and the renderer goes straight
        // to getMapState.
        int a = Flags.isSkipped() ? 1 : 0;
        MapItemRenderer renderer;
        l1: {
            try {
                renderer = mapItemRenderer;
                if (a != 0) {
                    break l1;
                }
                if (renderer == null) {
                    return null;
                }
            } catch (ErrorWrapper err) {
                throw DataCache.rethrow(err);
            }
            renderer = mapItemRenderer;
        }
        return MapItemRenderer.getMapState(renderer);
    }

    /**
     * Returns its argument unchanged, so catch blocks can write throw rethrow(err) and propagate
     * the same exception object.
     */
    private static ErrorWrapper rethrow(ErrorWrapper object) {
        return object;
    }

    static {
        char[] cArray = "".toCharArray();
        int cArrayLength = cArray.length;
        int step = 0;
        int cArrayModifier = 18;
        // decode the characters in place with a position-dependent key
        do {
            char cArray4Val;
            switch (step % 7) {
                case 0:
                    cArray4Val = (char)69;
                    break;
                case 1:
                    cArray4Val = (char)17;
                    break;
                case 2:
                    cArray4Val = (char)54;
                    break;
                case 3:
                    cArray4Val = (char)8;
                    break;
                case 4:
                    cArray4Val = (char)33;
                    break;
                case 5:
                    cArray4Val = (char)56;
                    break;
                default:
                    cArray4Val = (char)34;
            }
            cArray[step] = (char)(cArray[step] ^ (cArrayModifier ^ cArray4Val));
            ++step;
        } while (step < cArrayLength);
        // The resulting text is interned and wrapped once, at class initialization, as the
        // class-wide NamespacedId.
        sharedKey = new NamespacedId(new String(cArray).intern());
    }
}
