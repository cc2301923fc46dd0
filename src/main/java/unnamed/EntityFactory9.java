package unnamed;

public class EntityFactory9 implements EntityFactory10 {

    @Override
    public Particle create(int particleId, World world, double x, double y, double z, double velocityX, double velocityY,
            double velocityZ, int[] params) {
        // Particle id and params are ignored; every particle gets the client's current renderer.
        TrailParticle trailparticle = new TrailParticle(world, x, y, z, velocityX, velocityY, velocityZ,
                GameClient.getInstance().renderer);

        // Scale is slightly below one.
        trailparticle.setScale(0.99F);
        return trailparticle;
    }

}
