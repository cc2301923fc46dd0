/*
 * Container built from a title and a size, or from a packet and a size.
 */
package unnamed;

public class NamedSubType extends SimpleContainer {

    public NamedSubType(String title, int size) {
        super(title, false, size);
    }

    public NamedSubType(Packet2 source, int size) {
        super(source, size);
    }

}
