package net.sylafen.key;

import java.util.ArrayList;

import javax.vecmath.TexCoord2f;
import javax.vecmath.Tuple3f;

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
                    (javax.vecmath.Vector3f)this.vertices.get(i),
                    (TexCoord2f)this.meshes.get(i),
                    (javax.vecmath.Vector3f)this.normals.get(i), new javax.vecmath.Vector3f());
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

            javax.vecmath.Vector3f normal = ((javax.vecmath.Vector3f)((javax.vecmath.Vector3f)this.vertices.get(indexB)).clone());
            normal.sub(((Tuple3f)this.vertices.get(indexA)));
            javax.vecmath.Vector3f secondLine = ((javax.vecmath.Vector3f)((javax.vecmath.Vector3f)this.vertices.get(indexC)).clone());
            secondLine.sub(((Tuple3f)this.vertices.get(indexA)));
            javax.vecmath.Vector3f firstLine = normal;
            normal = ((javax.vecmath.Vector3f)firstLine.clone());
            normal.cross(firstLine, secondLine);
            javax.vecmath.Vector3f normalCopy = normal;

            javax.vecmath.Vector3f normalA = (javax.vecmath.Vector3f)((javax.vecmath.Vector3f)this.normals.get(indexA)).clone();
            normalA.add(normalCopy);
            this.normals.set(indexA, normalA);
            javax.vecmath.Vector3f normalB = (javax.vecmath.Vector3f)((javax.vecmath.Vector3f)this.normals.get(indexB)).clone();
            normalB.add(normalCopy);
            this.normals.set(indexB, normalB);
            javax.vecmath.Vector3f normalC = (javax.vecmath.Vector3f)((javax.vecmath.Vector3f)this.normals.get(indexC)).clone();
            normalC.add(normalCopy);
            this.normals.set(indexC, normalC);
        }

        for(int i = 0; i < this.normals.size(); i++) {
            ((javax.vecmath.Vector3f)this.normals.get(i)).normalize();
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
        for(javax.vecmath.Vector3f pos : (ArrayList<javax.vecmath.Vector3f>)this.vertices) {
            x += pos.x;
            y += pos.y;
            z += pos.z;
        }
        x /= this.vertices.size();
        y /= this.vertices.size();
        z /= this.vertices.size();
        center = new Vector3f(x, y, z);
        return center;
    }
}
