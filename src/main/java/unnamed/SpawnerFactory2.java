/*
 * Returns a GlowParticle for any particle id, using the client's texture manager, position and
 * motion; extraArgs is ignored.
 */
package unnamed;

public class SpawnerFactory2 implements EntityFactory10 {
	@Override
	public Particle create(int particleId, World world, double x, double y, double z, double motionX, double motionY, double motionZ, int[] extraArgs){
		return new GlowParticle(GameClient.getInstance().getTextureManager(), world, x, y, z, motionX, motionY, motionZ);
	}
}
