package unnamed;

import javax.annotation.Nullable;

/**
 * The kind of terrain a world is generated as. The biome map reads it to pick its biome sets and
 * its scale; a flat world has no biome map at all.
 */
public enum ChatVisibility {
    DEFAULT("default"),
    FLAT("flat"),
    LARGE_SCALE("large_scale"),
    LEGACY("legacy"),
    RESTRICTED("restricted"),
    /** Generated from options that the player set up, given as text. */
    CUSTOMIZED("customized");

    /**
     * The id is the kind's name as text, and fromId matches it whatever its case.
     */
    private final String id;

    ChatVisibility(String id) {
        this.id = id;
    }

    public String getName() {
        return this.id;
    }

    /** The kind with this id, ignoring case, or null for an unknown id. */
    @Nullable
    public static ChatVisibility fromId(String id) {
        // Case is ignored, so FLAT and flat both give FLAT; a null id matches nothing and gives
        // null.
        for (ChatVisibility kind : values()) {
            if (kind.id.equalsIgnoreCase(id)) {
                return kind;
            }
        }
        return null;
    }
}
