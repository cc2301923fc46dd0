/*
 * Declares a switchable entity render hook taking the usual model arguments plus partialTicks.
 */
package unnamed;

public interface ModelHook<E extends Entity2> {

	public boolean isActive();

	public void render(E entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks);
}
