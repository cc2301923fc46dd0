package unnamed;

/** The fix registry's walker of saved chunks: upgrades the entities and block entities inside them too. */
public class ChunkDataConverter implements TagMapper {
    @Override
    public NbtCompound resolve(Transformer transformer, NbtCompound tag, int version) {
        return RegionChunkCache.walkChunk(transformer, tag, version);
    }
}
