/*
 * Plain holder tying an Item and meta to a registry name and label, in public mutable fields.
 */
package unnamed;

class ItemDescriptor
{
    public Item item;
    public int meta;
    public String registryName;
    public String label;

    public ItemDescriptor(Item item, int meta, String registryName, String label)
    {
        this.item = item;
        this.meta = meta;
        this.registryName = registryName;
        this.label = label;
    }
}
