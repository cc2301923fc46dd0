package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

/**
 * A piece of chat text: its own text, the {@link Declaration} of how it looks, and the pieces appended after
 * it, which take their look from it unless they set their own. Iterating runs over this piece, then each
 * appended piece with its own appended pieces.
 */
public abstract class Packet2 implements Iterable<Packet2> {
    protected List<Packet2> children = Lists.newArrayList();
    private Declaration declaration;

    /** The text of this piece alone, without the pieces appended to it. */
    public abstract String getText();

    /** A deep copy: this piece, its look and the pieces appended to it. */
    public abstract Packet2 copy();

    public Packet2 appendChild(Packet2 child) {
        // The child's look takes this piece's look as its parent, so anything the child doesn't
        // set is inherited from this piece.
        child.getDeclaration().setParent(this.getDeclaration());
        this.children.add(child);
        return this;
    }

    public Packet2 append(Packet2 child) {
        return this.appendChild(child);
    }

    public Packet2 addSegment(Packet2 child) {
        return this.appendChild(child);
    }

    public Packet2 appendText(String text) {
        return this.appendChild(new ErrorWithMessage(text));
    }

    public List<Packet2> getChildren() {
        return this.children;
    }

    public Packet2 setDeclaration(Declaration declaration) {
        // Children are re-parented to the new look; otherwise they would keep inheriting from the
        // old one.
        this.declaration = declaration;
        for (Packet2 child : this.children) {
            child.getDeclaration().setParent(this.getDeclaration());
        }
        return this;
    }

    public Packet2 setStyle(Declaration declaration) {
        return this.setDeclaration(declaration);
    }

    public Declaration getDeclaration() {
        // The look is created on first read. Children already appended are parented to it at that
        // point.
        if (this.declaration == null) {
            this.declaration = new Declaration();
            for (Packet2 child : this.children) {
                child.getDeclaration().setParent(this.declaration);
            }
        }
        return this.declaration;
    }

    public Declaration getStyle() {
        return this.getDeclaration();
    }

    @Override
    public Iterator<Packet2> iterator() {
        // Traversal is depth-first, each piece before its children. A piece a with children b
        // (holding c) and d yields a, b, c, d.
        Iterator<Packet2> rest = Iterators.concat(Iterators.transform(this.children.iterator(), Packet2::iterator));
        return Iterators.concat(Iterators.singletonIterator(this), rest);
    }

    /** The text of this piece and all pieces appended to it, without formatting codes. */
    public String getPlainText() {
        StringBuilder builder = new StringBuilder();
        for (Packet2 part : this) {
            builder.append(part.getText());
        }
        return builder.toString();
    }

    public String getUnformattedText() {
        return this.getPlainText();
    }

    /** The text of all pieces, each led by the formatting codes of its look and closed by a reset. */
    public String getFormattedText() {
        StringBuilder builder = new StringBuilder();
        for (Packet2 part : this) {
            String text = part.getText();
            // Pieces with empty text add nothing, not even their formatting codes or a reset.
            if (!text.isEmpty()) {
                builder.append(part.getDeclaration().describe());
                builder.append(text);
                builder.append(ChatFormat.RESET);
            }
        }
        return builder.toString();
    }

    /** Copies the look and the appended pieces of this piece onto a copy of its own text. */
    protected Packet2 copyInto(Packet2 copy) {
        // The look is set before children are appended, so each copied child is parented to the
        // copy's look.
        copy.setDeclaration(this.getDeclaration().copy());
        for (Packet2 child : this.children) {
            copy.appendChild(child.copy());
        }
        return copy;
    }

    @Override
    public String toString() {
        // The field is read directly so that printing does not create a look that was never set;
        // an unset look prints as null.
        return this.getClass().getSimpleName() + "{text='" + this.getText() + "', children=" + this.children + ", declaration=" + this.declaration + '}';
    }
}
