/*
 * Checks that the @e selector with a radius and a negated name keeps only entities inside the
 * radius whose name is not the negated one. Three entities are placed on the x axis around a
 * sender at the origin. The selector must return a list holding the near plain entity alone.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class CommandSelectorTest {
    /** A kind of its own, so the name argument can tell it from a plain entity. */
    static final class Marked extends Entity2 {
        Marked(World world) {
            super(world);
        }
    }

    /**
     * Puts the entity on the x axis and adds it to its world's loaded list so that the selector
     * can find it, then returns it for chaining.
     */
    private static Entity2 at(Entity2 entity, double x) {
        entity.setPosition(x, 0.0D, 0.0D);
        entity.world.loadedEntityList.add(entity);
        return entity;
    }

    @Test
    void allEntitiesSelectorKeepsThoseWithinTheRangeAndNotNamedAsNegated() {
        World world = new World(null, null, null, null, false) {
            @Override
            protected ChunkProvider2 createChunkProvider() {
                return null;
            }
        };
        // From the origin with r=5: x=2 is inside and kept, x=20 is outside, and the Marked entity
        // at x=1 is inside but dropped by name=!Marked.
        Entity2 near = at(new Entity2(world), 2.0D);
        at(new Entity2(world), 20.0D);
        at(new Marked(world), 1.0D);
        // Minimal sender: it stands at the origin of the test world, which fixes the centre of
        // r=5, and permits every command.
        ICommandSender sender = new ICommandSender() {
            public String getName() { return "test"; }
            public Packet2 getDisplayName() { return null; }
            public void sendMessage(Packet2 message) { }
            public boolean canUseCommand(int permissionLevel, String commandName) { return true; }
            public BlockPos getPosition() { return new BlockPos(0, 0, 0); }
            public World getEntityWorld() { return world; }
            public boolean sendCommandFeedback() { return false; }
            public void setCommandStat(ChatType type, int amount) { }
            public MinecraftServer getServer() { return null; }
        };

        List<?> found = CommandSelector.selectEntities(sender, "@e[r=5,name=!Marked]", Entity2.class);

        assertEquals(List.of(near), found);
    }
}
