package unnamed;

/** A tool made in a tier: one to a stack, lasting as many uses as the tier's tools (as Hopper and IdleBehavior). */
public class ToolItem extends Item {

    public ToolItem(ToolMaterial2 material) {
        // One per stack, wearing out after the tier's number of uses.
        this.maxStackSize = 1;
        this.setMaxDamage(material.getMaxDamage());
    }
}
