package unnamed;

/** A doubly linked list of nodes that know their neighbours, so a node is unlinked in place. */
public class ChunkList {
    private LinkedNode first;
    private LinkedNode last;
    private int size;

    /** Appends the node at the end. */
    public void add(LinkedNode node) {
        node.setOwner(this);
        node.setPrev(this.last);
        node.setNext(null);
        if (this.last == null) {
            this.first = node;
        } else {
            this.last.setNext(node);
        }
        this.last = node;
        ++this.size;
    }

    /** Unlinks the node; a node that is not in this list is left alone. */
    public void remove(LinkedNode node) {
        if (!this.contains(node)) {
            return;
        }
        LinkedNode prev = node.getPrev();
        LinkedNode next = node.getNext();
        if (prev == null) {
            this.first = next;
        } else {
            prev.setNext(next);
        }
        if (next == null) {
            this.last = prev;
        } else {
            next.setPrev(prev);
        }
        node.setPrev(null);
        node.setNext(null);
        node.setOwner(null);
        --this.size;
    }

    public boolean contains(LinkedNode node) {
        for (LinkedNode current = this.first; current != null; current = current.getNext()) {
            if (current == node) {
                return true;
            }
        }
        return false;
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

    public LinkedNode getFirst() {
        return this.first;
    }

    public LinkedNode getLast() {
        return this.last;
    }
}
