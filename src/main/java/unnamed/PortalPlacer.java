package unnamed;

/**
 * Sets an entity that came through a portal down in its new world (ServerWorld.getPortalPlacer()).
 * The first commit holds no portal search or portal building, so the entity stands on the topmost
 * block of its column, facing the way it faced.
 */
public class PortalPlacer {
    private final World world;

    public PortalPlacer(World world) {
        this.world = world;
    }

    public void transfer(Entity2 entity, float yaw) {
        // Flooring keeps negative positions on the right block: x -3.2 floors to -4, so the entity
        // stands at -3.5.
        int x = (int) Math.floor(entity.posX);
        int z = (int) Math.floor(entity.posZ);
        entity.setLocationAndAngles(x + 0.5D, this.world.getHeight(x, z), z + 0.5D, yaw, entity.rotationPitch);
        // Motion is cleared so the entity carries no old speed into the new world.
        entity.motionX = 0.0D;
        entity.motionY = 0.0D;
        entity.motionZ = 0.0D;
    }
}
