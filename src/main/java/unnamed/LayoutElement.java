package unnamed;

/** The shown element of a page of the progress tree, which {@link TreeLayoutNode} places in the tree. */
public interface LayoutElement {
    /** Places the element at the column (its depth in the tree) and row the layout gave it. */
    void setLayoutPosition(int column, float row);
}
