/*
 * Holds three float coordinates set once in the constructor and exposed only through getters, with
 * no setters, and prints them joined by the static separator.
 */
package app.geometry;

public class Vec3
{
    /**
     * These initialisers are overwritten by the only constructor, so every instance takes the
     * values passed in.
     */
    private float x = 1.0F;
    private float y = 0.0F;
    private float z = 0.0F;
    private static final String separator;

    static
    {
        // The literal is stored XOR-encoded and decoded once at class load
        char[] chars = "".toCharArray();

        for (int i = 0; i < chars.length; ++i)
        {
            int key;

            switch (i % 7)
            {
                case 0:
                    key = 121;
                    break;

                case 1:
                    key = 102;
                    break;

                case 2:
                    key = 105;
                    break;

                case 3:
                    key = 41;
                    break;

                case 4:
                    key = 78;
                    break;

                case 5:
                    key = 2;
                    break;

                default:
                    key = 34;
                    break;
            }

            chars[i] = (char)(chars[i] ^ (61 ^ key));
        }

        separator = new String(chars).intern();
    }

    public Vec3(float x, float y, float z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX()
    {
        return this.x;
    }

    public float getY()
    {
        return this.y;
    }

    public float getZ()
    {
        return this.z;
    }

    @Override
    public String toString()
    {
        // Prints x, y and z in that order, with the separator between each pair and not at the
        // ends.
        return "" + this.x + separator + this.y + separator + this.z;
    }
}
