package unnamed;

/**
 * The uniform a program hands out for a name it does not hold: it takes the values it is given and sends
 * none of them to GL.
 */
public class EmptySprite extends Uniform {
    public EmptySprite() {
        super("", 4, 16, null);
    }

    @Override
    public void setIVec4(int v0, int v1, int v2, int v3) {
    }

    @Override
    public void flush() {
    }
}
