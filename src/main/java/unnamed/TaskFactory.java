/*
 * Factory that builds an ItemStack3 from a world, a renderer and a z index.
 */
package unnamed;

public interface TaskFactory {
    ItemStack3 createTask(World world, Renderer renderer, int zIndex);
}
