package unnamed;

public class EntityFactory9 implements EntityFactory10 {

    @Override
    public Particle create(int particleId, World world, double x, double y, double z, double velocityX, double velocityY,
            double velocityZ, int[] params) {
        // Particle id and params are ignored; every particle gets the client's particle manager.
        TrailParticle trailparticle = new TrailParticle(world, x, y, z, velocityX, velocityY, velocityZ,
                GameClient.getInstance().particles);

        // Drag is slightly below one: the trail drifts on.
        trailparticle.setDrag(0.99F);
        return trailparticle;
    }

}
