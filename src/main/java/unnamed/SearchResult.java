package unnamed;

import java.util.Collection;

/**
 * One attribute of an {@link AttributeModifierPacket}: its name, its base value and the modifiers on it.
 */
public class SearchResult {
    final AttributeModifierPacket packet;
    private final String attributeName;
    private final double value;
    private final Collection modifiers;

    public SearchResult(AttributeModifierPacket packet, String attributeName, double value, Collection modifiers) {
        // The collection given is held as it stands, not copied, so later changes to it show
        // through getModifierList.
        this.packet = packet;
        this.attributeName = attributeName;
        this.value = value;
        this.modifiers = modifiers;
    }

    public String getAttributeName() {
        return this.attributeName;
    }

    public double getValue() {
        return this.value;
    }

    public Collection getModifierList() {
        return this.modifiers;
    }
}
