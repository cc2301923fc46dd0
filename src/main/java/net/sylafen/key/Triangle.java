package net.sylafen.key;

import javax.vecmath.TexCoord2f;
import javax.vecmath.Vector3f;

/**
 * Holds the vectors stored for one entry of a mesh.
 */
public class Triangle {
    private Vector3f vertexA;
    private TexCoord2f mesh;
    private Vector3f vertexC;
    private Vector3f vertexB;

    private static int seed;
    static {
        if(checkGuard() == 0) setGuard(43);
    }

    public Triangle(Vector3f vertexA, TexCoord2f mesh, Vector3f vertexC, Vector3f vertexB) {
        this.vertexA = vertexA;
        this.mesh = mesh;
        this.vertexC = vertexC;
        this.vertexB = vertexB;
    }

    public Vector3f getVertexA() {
        return vertexA;
    }

    public TexCoord2f getMesh() {
        return mesh;
    }

    public Vector3f getVertexC() {
        return vertexC;
    }


    public static void setGuard(int a) {
        Triangle.seed = a;
    }

    public static int getSeed() {
        return seed;
    }

    public static int checkGuard() {
        return getSeed() == 0 ? 0x3f : 0x0;
    }
}
