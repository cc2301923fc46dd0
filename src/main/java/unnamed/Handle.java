package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * The data of one map: its name, scale, the 128 by 128 colour indices and the decorations drawn on
 * it, by key.
 */
public class Handle {
    public final String mapName;
    public byte scale;
    public boolean trackingPosition;
    /**
     * 128 by 128 = 16384 colour indices, one byte each.
     */
    public byte[] colors = new byte[16384];
    /**
     * A linked map, so decorations keep the order they were put in.
     */
    public final Map decorations = Maps.newLinkedHashMap();

    public Handle(String mapName) {
        this.mapName = mapName;
    }
}
