package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.server.MinecraftServer;

/**
 * The store of saved structure templates of one world, handed to structure pieces as they load.
 */
public class ChunkInfo {
    private final Map<NamespacedId, StructureTemplate> templates = Maps.newHashMap();

    /** The template stored under the id; one not yet stored is kept from now on as an empty one. */
    public StructureTemplate getTemplate(MinecraftServer server, NamespacedId id) {
        return this.templates.computeIfAbsent(id, key -> new StructureTemplate());
    }
}
