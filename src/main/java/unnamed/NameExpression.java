package unnamed;

/**
 * A piece of chat text naming a value kept under a name and a qualifier; it shows the value once one is set.
 */
public class NameExpression extends Packet2 {
    private final String name;
    private final String qualifier;
    /**
     * Starts empty, so getText gives an empty string until setValue is called.
     */
    private String value = "";

    public NameExpression(String name, String qualifier) {
        this.name = name;
        this.qualifier = qualifier;
    }

    public String getName() {
        return this.name;
    }

    public String getQualifier() {
        return this.qualifier;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getText() {
        return this.value;
    }

    @Override
    public NameExpression copy() {
        // Name, qualifier and value are carried over here. copyInto then finishes the copy, and
        // its result is cast back.
        NameExpression copy = new NameExpression(this.name, this.qualifier);
        copy.setValue(this.value);
        return (NameExpression) this.copyInto(copy);
    }
}
