package unnamed;

/**
 * A pluggable extra render step that runs only while isActive returns true.
 */
public interface ModelHook {

	public boolean isActive();

	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks);
}
