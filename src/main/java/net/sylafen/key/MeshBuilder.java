package net.sylafen.key;

import java.util.ArrayList;

import org.lwjgl.util.vector.Vector3f;

/**
 * Collects vertex data and converts it to the MeshData struct; can also smooth the normals.
 */
public class MeshBuilder {
    private ArrayList vertices = new ArrayList();
    private ArrayList meshes = new ArrayList();
    private ArrayList normals = new ArrayList();
    private ArrayList tangents = new ArrayList();
    private ArrayList indices = new ArrayList();
    private ArrayList extras = new ArrayList();

    public ArrayList getVertices() {
        return vertices;
    }

    public ArrayList getTangents() {
        return tangents;
    }

    public ArrayList getNormals() {
        return normals;
    }

    public ArrayList getIndices() {
        return indices;
    }

    public ArrayList getMeshes() {
        return meshes;
    }

    public void buildMeshes(MeshData data) {
        ArrayList faces = new ArrayList();
        int vertexCount = Math.min(this.vertices.size(), Math.min(this.meshes.size(), this.normals.size()));
        for(int i = 0; i < vertexCount; i++) {
            Triangle model = new Triangle(
                    (a.a.f)this.vertices.get(i),
                    (a.a.b_2)this.meshes.get(i),
                    (a.a.f)this.normals.get(i), new a.a.f());
            faces.add(model);
        }

        Integer[] arrayIndices = (Integer[])this.indices.toArray(new Integer[0]);
        Triangle[] arrayFaces = (Triangle[])faces.toArray(new Triangle[0]);
        int[] indices = new int[arrayIndices.length];
        for(int i = 0; i < indices.length; i++) {
            indices[i] = arrayIndices[i];
        }
        data.faces = arrayFaces;
        data.indices = indices;
    }

    public void smoothNormals() {
        for(int i = 0; i < this.indices.size(); i += 3) {
            int indexA = (Integer)this.indices.get(i);
            int indexB = (Integer)this.indices.get(i + 1);
            int indexC = (Integer)this.indices.get(i + 2);

            a.a.f normal = ((a.a.f)((a.a.f)this.vertices.get(indexB)).clone());
            normal.b(((a.a.e)this.vertices.get(indexA)));
            a.a.f secondLine = ((a.a.f)((a.a.f)this.vertices.get(indexC)).clone());
            secondLine.b(((a.a.e)this.vertices.get(indexA)));
            a.a.f firstLine = normal;
            normal = ((a.a.f)firstLine.clone());
            normal.a(firstLine, secondLine);
            a.a.f normalCopy = normal;

            a.a.f normalA = (a.a.f)((a.a.f)this.normals.get(indexA)).clone();
            normalA.a(normalCopy);
            this.normals.set(indexA, normalA);
            a.a.f normalB = (a.a.f)((a.a.f)this.normals.get(indexB)).clone();
            normalB.a(normalCopy);
            this.normals.set(indexB, normalB);
            a.a.f normalC = (a.a.f)((a.a.f)this.normals.get(indexC)).clone();
            normalC.a(normalCopy);
            this.normals.set(indexC, normalC);
        }

        for(int i = 0; i < this.normals.size(); i++) {
            ((a.a.f)this.normals.get(i)).a_4();
        }
    }

    public ArrayList getExtras() {
        return extras;
    }


    public Vector3f centroid() {
        Vector3f center = null;
        float x = 0;
        float y = 0;
        float z = 0;
        for(a.a.f pos : (ArrayList<a.a.f>)this.vertices) {
            x += pos.c;
            y += pos.a_3;
            z += pos.d_2;
        }
        x /= this.vertices.size();
        y /= this.vertices.size();
        z /= this.vertices.size();
        center = new Vector3f(x, y, z);
        return center;
    }
}
