package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

/** The ids that structure pieces are saved under, by their class. */
public class ClassRegistry {
    private static final Map<Class<?>, String> ID_BY_CLASS = Maps.newHashMap();

    public static void register(Class<?> pieceClass, String id) {
        ID_BY_CLASS.put(pieceClass, id);
    }

    /** The id of the piece's class, or null for a class not registered. */
    public static String getId(StructurePiece2 piece) {
        return ID_BY_CLASS.get(piece.getClass());
    }
}
