package unnamed;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ClassResolverTest {
    /**
     * A distinct kind, so the check can tell whether read rebuilt this exact class.
     */
    static final class Kept extends Entity2 {
        public Kept(World world) {
            super(world);
        }
    }

    /** An entity saved under its kind's registered name is made again from that data (RegionChunkCache's reading; it can't load in tests). */
    @Test
    void savedEntityIsReadBackByItsKind() {
        World world = new World(null, null, null, null, false) {
            @Override
            protected ChunkProvider2 createChunkProvider() {
                return null;
            }
        };
        // Registration comes before writing, so the data carries the kind's name and read can find
        // the class again.
        ClassResolver.register(999, "kept", Kept.class, "Kept");
        NbtCompound data = new NbtCompound();
        assertTrue(new Kept(world).writeToNbt(data));
        assertInstanceOf(Kept.class, ClassResolver.read(data, world));
    }
}
