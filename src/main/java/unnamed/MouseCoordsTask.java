/*
 * Callable task that formats two stored integers and the current LWJGL mouse X and Y with
 * formatString; call returns that string.
 */
package unnamed;

import org.lwjgl.input.Mouse;

class MouseCoordsTask implements CallableTask
{
    final int k1;
    final int l1;
    final GameRenderer entityHolder;
    private static final String formatString = "";

    MouseCoordsTask(GameRenderer entityHolder, int k1, int l1)
    {
        this.entityHolder = entityHolder;
        this.k1 = k1;
        this.l1 = l1;
    }

    public String formatCoords() throws Exception
    {
        // Arguments go in the order k1, l1, mouse X, mouse Y, and the mouse is read when the task
        // runs.
        return String.format(formatString, Integer.valueOf(this.k1), Integer.valueOf(this.l1), Integer.valueOf(Mouse.getX()), Integer.valueOf(Mouse.getY()));
    }

    @Override
    public Object call() throws Exception
    {
        return this.formatCoords();
    }
}
