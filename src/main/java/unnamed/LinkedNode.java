/*
 * A node of a doubly linked chain holding a fixed value. Its links and owning ChunkList can only
 * be set from within this package.
 */
package unnamed;

public class LinkedNode {

    private final Object value;
    private LinkedNode prev;
    private LinkedNode next;
    private ChunkList owner;

    public LinkedNode(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public LinkedNode getPrev() {
        return prev;
    }

    public LinkedNode getNext() {
        return next;
    }

    void setPrev(LinkedNode prev) {
        this.prev = prev;
    }

    void setNext(LinkedNode next) {
        this.next = next;
    }

    void setOwner(ChunkList owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        // Concatenation turns a null value into the text null instead of throwing.
        return "" + this.value;
    }
}
