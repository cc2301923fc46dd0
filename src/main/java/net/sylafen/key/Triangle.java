package net.sylafen.key;

/**
 * Holds the vectors stored for one entry of a mesh.
 */
public class Triangle {
    private a.a.f vertexA;
    private a.a.b_2 mesh;
    private a.a.f vertexC;
    private a.a.f vertexB;

    private static int seed;
    static {
        if(checkGuard() == 0) setGuard(43);
    }

    public Triangle(a.a.f vertexA, a.a.b_2 mesh, a.a.f vertexC, a.a.f vertexB) {
        this.vertexA = vertexA;
        this.mesh = mesh;
        this.vertexC = vertexC;
        this.vertexB = vertexB;
    }

    public a.a.f getVertexA() {
        return vertexA;
    }

    public a.a.b_2 getMesh() {
        return mesh;
    }

    public a.a.f getVertexC() {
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
