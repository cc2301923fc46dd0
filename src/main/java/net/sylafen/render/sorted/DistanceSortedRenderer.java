/*
 * Loads a model file, turns each parsed SceneNode into a listener with its own MeshData, and on
 * each update sorts those listeners with DistanceComparator before rendering each one through
 * renderGroup. onRenderGroup reads a node's index array in triples and sends three faces' values
 * per step to the tessellator buffer. The static sortFirst flag is shared by every instance and by
 * DistanceComparator, and changes what onUpdate and onRenderGroup do.
 */
package net.sylafen.render.sorted;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.sylafen.key.MeshBuilder;
import net.sylafen.key.MeshData;
import net.sylafen.key.ModelParser;
import net.sylafen.key.RenderEvent;
import net.sylafen.key.Renderable;
import net.sylafen.key.SceneNode;
import net.sylafen.key.Triangle;

import org.lwjgl.util.vector.Vector3f;

import unnamed.Io;
import unnamed.TE;
import unnamed.Ty;
import unnamed.Vn;
import unnamed.Zo;
import unnamed.aV;
import unnamed.qu;

public class DistanceSortedRenderer extends Renderable {

    private static final String charsetName;
    /**
     * Static, so setSortFirst from any caller affects all renderers at once; it starts as true.
     */
    private static boolean sortFirst = true;

    static {
        // XOR-decodes the obfuscated literal
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 46;
                    break;
                case 1:
                    key = 82;
                    break;
                case 2:
                    key = 20;
                    break;
                case 3:
                    key = 23;
                    break;
                case 4:
                    key = 101;
                    break;
                case 5:
                    key = 39;
                    break;
                default:
                    key = 101;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (1 ^ key));
            index++;
        } while (index < chars.length);
        charsetName = new String(chars).intern();
    }

    public DistanceSortedRenderer(String fileName) {
        super(fileName);

        try {
            String fixed = new String(readStream(aV.I().ar().b(new Zo(fileName)).c()), charsetName);
            // road keeps the path up to and including the last slash, so "models/car/car.obj"
            // gives "models/car/"; a name with no slash gives an empty prefix.
            String road = fileName.substring(0, fileName.lastIndexOf('/') + 1);
            HashMap<SceneNode, MeshBuilder> models = new ModelParser().parse(road, fixed);

            // Cleared before the parsed nodes are added so only this file's nodes remain; an
            // exception after this point leaves the list holding whatever was added so far.
            listeners.clear();

            for (SceneNode node : models.keySet()) {
                MeshData mesh = new MeshData();
                // Each node gets an empty MeshData that its MeshBuilder then fills; HashMap
                // iteration order is unspecified, so the list order before the first sort is
                // arbitrary.
                node.mesh = mesh;
                listeners.add(node);

                models.get(node).buildMeshes(mesh);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatch(RenderEvent event) {
        return true;
    }

    @Override
    public void onUpdate() {
        boolean anyOrder = isSortFirst();

        // Sorting happens on every update, with a fresh comparator, before any node is drawn.
        Collections.sort(listeners, new DistanceComparator(this));

        for (SceneNode node : (List<SceneNode>) listeners) {
            renderGroup(node);
            if(!anyOrder) break;
        }

        if(qu.y() == null) return;
        // The flag is inverted only when qu.y() returns non-null, so in that case it alternates
        // between updates.
        setSortFirst(!anyOrder);
    }

    @Override
    public void onRenderGroup(SceneNode node) {
        boolean anyOrder = isSortFirst();
        Vn tessellator = Vn.b();
        TE buffer = tessellator.d();

        // Nodes without a mesh are skipped before the buffer is started.
        if (node.mesh == null) return;

        Vector3f rotation = new Vector3f(1, 1, 1);
        float light = 1;

        // Io.e is called with the material's id only when a material is set and the flag is true.
        if (anyOrder && node.material != null) {
            Io.e(node.material.materialId);
        }

        int[] indices = node.mesh.indices;
        Triangle[] faces = node.mesh.faces;

        // 4 = GL_TRIANGLES
        buffer.b(4, Ty.k);

        if (!anyOrder) {
            Io.e(0);
            buffer.b(4, Ty.k);
        }

        // indices must hold a multiple of three entries, each a valid index into faces, or the
        // array reads throw.
        for (int i = 0; i < indices.length; i += 3) {
            int indexA = indices[i];
            int indexB = indices[i + 1];
            int indexC = indices[i + 2];

            Triangle a = faces[indexA];
            Triangle b = faces[indexB];
            Triangle c = faces[indexC];

            // Each face passes its getVertexA coordinates, then its mesh u with v flipped as 1 - v
            // (0.25 becomes 0.75), then its getVertexC coordinates.
            buffer
                .e(a.getVertexA().x, a.getVertexA().y, a.getVertexA().z).b(a.getMesh().u, 1 - a.getMesh().v).a(a.getVertexC().x, a.getVertexC().y, a.getVertexC().z).e();
            buffer
                .e(b.getVertexA().x, b.getVertexA().y, b.getVertexA().z).b(b.getMesh().u, 1 - b.getMesh().v).a(b.getVertexC().x, b.getVertexC().y, b.getVertexC().z).e();
            buffer
                .e(c.getVertexA().x, c.getVertexA().y, c.getVertexA().z).b(c.getMesh().u, 1 - c.getMesh().v).a(c.getVertexC().x, c.getVertexC().y, c.getVertexC().z).e();

            if(!anyOrder) return;
        }

        tessellator.c();
    }

    @Deprecated
    public void flush() {}

    public static void setSortFirst(boolean sortFirst) {
        DistanceSortedRenderer.sortFirst = sortFirst;
    }

    public static boolean isSortFirst() {
        return sortFirst;
    }

    public static boolean isSortDisabled() {
        return !isSortFirst();
    }
}
