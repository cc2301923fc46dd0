package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of vertex elements; each element's byte offset is the sum of the sizes before it.
 */
public class VertexFormat {
    private final List<VertexFormatElement> elements = new ArrayList<>();
    private final List<Integer> offsets = new ArrayList<>();
    private int size;

    public VertexFormat addElement(VertexFormatElement element) {
        // The offset is taken before the size grows: a 12-byte position then a 4-byte colour give
        // offsets 0 and 12 and a size of 16.
        this.offsets.add(this.size);
        this.elements.add(element);
        this.size += element.getSize();
        return this;
    }

    public void add(VertexFormatElement element) {
        this.addElement(element);
    }

    /**
     * All three are reset together so offsets stay in step with elements.
     */
    public void clear() {
        this.elements.clear();
        this.offsets.clear();
        this.size = 0;
    }

    public VertexFormatElement get(int index) {
        return this.elements.get(index);
    }

    public int size() {
        return this.elements.size();
    }

    public List<VertexFormatElement> getElements() {
        // The live list: elements added through it get no offset and no share of the size, so add
        // through addElement.
        return this.elements;
    }

    /** Bytes per vertex. */
    public int getSize() {
        return this.size;
    }

    public int getVertexSize() {
        return this.size;
    }

    public int getIntsPerVertex() {
        // Integer division: a size not a multiple of 4 drops the rest, so 18 bytes give 4.
        return this.size / 4;
    }

    public int getOffset(int index) {
        return this.offsets.get(index);
    }

    /** Byte offset of the first element with this usage and unit index, or -1 when the format has none. */
    public int findOffset(VertexUsage usage, int unit) {
        // The first match wins; -1 means no such element.
        for (int i = 0; i < this.elements.size(); ++i) {
            VertexFormatElement element = this.elements.get(i);
            if (element.getUsage() == usage && element.getIndex() == unit) {
                return this.offsets.get(i);
            }
        }
        return -1;
    }
}
