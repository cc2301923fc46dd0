/*
 * Entity that keeps an EntityKind in an integer data-manager entry, stored as the enum ordinal.
 * The entry is registered in entityInit with BASIC, written to NBT under storageKey, and restored
 * on read. setType and getType convert between the enum and the stored int. How the read goes
 * depends on the static value held by SettingsHolder.
 */
package net.sylafen.explosives;

import unnamed.NbtCompound;
import unnamed.EntityDataManager;
import unnamed.IndexedTarget;
import unnamed.ItemRegistry;
import unnamed.PulsingEntity;
import unnamed.World;

public class TypedEntity extends PulsingEntity {
    /**
     * Integer data-manager key created once for this class. Every instance registers it in
     * entityInit before get or set use it.
     */
    private static final IndexedTarget typeKey;
    private static final String storageKey;

    static {
        // Decodes the obfuscated key string
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 127;
                    break;
                case 2:
                    key = 32;
                    break;
                case 3:
                    key = 11;
                    break;
                case 4:
                    key = 74;
                    break;
                case 5:
                    key = 112;
                    break;
                default:
                    key = 119;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (83 ^ key));
            index++;
        } while (index < chars.length);
        storageKey = new String(chars).intern();
        typeKey = EntityDataManager.createKey(TypedEntity.class, ItemRegistry.INTEGER);
    }

    public TypedEntity(World worldIn) {
        super(worldIn);
    }

    public TypedEntity(World w, double x, double y, double z) {
        super(w, x, y, z);
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Registering BASIC here gives each new entity a type before any NBT is read.
        this.dataManager.register(typeKey, EntityKind.BASIC.ordinal());
    }

    @Override
    protected void writeEntityToNBT(NbtCompound compound) {
        super.writeEntityToNBT(compound);
        // The stored value is unboxed to a plain int, so the saved tag holds the ordinal.
        compound.setInteger(storageKey, ((Integer) this.dataManager.get(typeKey)).intValue() );
    }

    @Override
    protected void readEntityFromNBT(NbtCompound nbt) {
        // With a non-null setting, the base fields are read first. If hasKey fails for storageKey
        // with type 99, the method returns and the type stays at its default. With a null setting,
        // the base read is skipped and the tag is read directly.
        if (SettingsHolder.getCurrentValue() != null) {
            super.readEntityFromNBT(nbt);
            if (!nbt.hasKey(storageKey, 99))
                return;
        }
        // fromOrdinal maps the saved int back to a constant, so an entity saved with
        // BASIC.ordinal() loads as BASIC.
        this.setType(EntityKind.fromOrdinal(nbt.getInteger(storageKey)));
    }

    public void setType(EntityKind type) {
        // Only the ordinal is stored, so reordering EntityKind constants changes what earlier
        // saved ints mean.
        this.dataManager.set(typeKey, type.ordinal());
    }

    public EntityKind getType() {
        return EntityKind.fromOrdinal(((Integer)this.dataManager.get(typeKey)).intValue());
    }
}
