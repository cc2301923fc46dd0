/*
 * Sets an equal-channel tint from partialTicks, rotates 90 degrees about axis (0, 1, 0), then
 * renders the block's display entry.
 */
package unnamed;

public class SceneRenderer2 {

	public void render(Block flags, float partialTicks) {
		RenderState.color4f(partialTicks, partialTicks, partialTicks, 1f);
		RenderState.rotate(90f, 0f, 1f, 0f);
		StackRenderer.instance.render(new DisplayEntry(flags));
		
	}
}
