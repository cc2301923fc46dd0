/*
 * Keeps an ordered list of uniforms created through its add methods and pushes an index or a reset
 * to them. In safe mode both loops visit every uniform; otherwise each loop stops after the first,
 * so only the earliest-added uniform is touched.
 */
package app.uniform;

import java.util.ArrayList;
import java.util.List;

public class Pipeline {
    /**
     * Raw list holding only the uniforms the add methods create, in insertion order; the loops
     * cast each element back to Uniform.
     */
    private final List items = new ArrayList();

    public void setValue(int index) {
        boolean safe = Uniform.isSafeMode();
        for(int i = 0;i < items.size(); i++) {
            Uniform uniform = (Uniform) items.get(i);
            uniform.setIndex(index);
            // Outside safe mode the loop ends after one item, and an empty list does nothing at
            // all.
            if(!safe) break;
        }
    }

    public void flush() {
        boolean safe = Uniform.isSafeMode();
        for(int i = 0; i < items.size(); i++) {
            Uniform uniform = (Uniform) items.get(i);
            uniform.reset();
            if(!safe) break;
        }
    }

    public IntUniform addNode(String name) {
        IntUniform node = new IntUniform(name);
        items.add(node);
        return node;
    }

    public Int2Uniform addPort(String name) {
        Int2Uniform port = new Int2Uniform(name);
        items.add(port);
        return port;
    }

    public FloatUniform addMarker(String name) {
        FloatUniform uniform = new FloatUniform(name);
        items.add(uniform);
        return uniform;
    }

    public Float3Uniform addQuad(String name) {
        Float3Uniform uniform = new Float3Uniform(name);
        items.add(uniform);
        return uniform;
    }

    public Vec4Uniform addLayer(String name) {
        Vec4Uniform uniform = new Vec4Uniform(name);
        items.add(uniform);
        return uniform;
    }

    public MatrixUniform addSpan(String name) {
        MatrixUniform uniform = new MatrixUniform(name);
        items.add(uniform);
        return uniform;
    }
}
