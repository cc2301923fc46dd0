package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One block with one value for each of its properties. The states of a block are all made up front
 * by its {@link BlockStateContainer}; changing a value hands back the sibling state that has it.
 */
public class BlockState {
    private final Block block;
    private final ImmutableMap<NameLookup<?>, Comparable<?>> properties;
    /**
     * This map is shared by every state of one block and keyed by a full property map.
     * withProperty finds its result here instead of building a new state.
     */
    private final Map<Map<NameLookup<?>, Comparable<?>>, BlockState> siblings;

    BlockState(Block block, ImmutableMap<NameLookup<?>, Comparable<?>> properties,
               Map<Map<NameLookup<?>, Comparable<?>>, BlockState> siblings) {
        this.block = block;
        this.properties = properties;
        this.siblings = siblings;
    }

    /**
     * The share of the block the player breaks each tick: the held item's destroy speed (1 for a
     * bare hand) over 30 times its hardness; an unbreakable block (hardness below zero) gives none.
     */
    public float getBreakSpeed(EntityPlayer player, World world, BlockPos2 pos) {
        float hardness = this.block.getBlockHardness(this);
        ItemStack held = player.getMainHandItem();
        float speed = held.isEmpty() ? 1.0F : held.getItem().getDestroySpeed(held, this);
        // Example: a bare hand (speed 1) on hardness 1.5 gives 1 / 1.5 / 30, about 0.022 a tick,
        // so roughly 45 ticks to break. Hardness 0 divides to positive infinity.
        return hardness < 0.0F ? 0.0F : speed / hardness / 30.0F;
    }

    public Block getBlock() {
        return this.block;
    }

    public Block getBlockType() {
        return this.block;
    }

    public ImmutableMap<NameLookup<?>, Comparable<?>> getProperties() {
        return this.properties;
    }

    public Collection<NameLookup<?>> getPropertyKeys() {
        // A new copy on each call, so callers can't reach the state's own map through it.
        return ImmutableSet.copyOf(this.properties.keySet());
    }

    public <T extends Comparable<T>> T getValue(NameLookup<T> property) {
        Comparable<?> value = this.properties.get(property);
        if (value == null) {
            throw new IllegalArgumentException(this.block + " has no property " + property);
        }
        // The cast uses the property's own value class, so a stored value of another type fails
        // here with ClassCastException.
        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>> T get(NameLookup<T> property) {
        return this.getValue(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState withProperty(NameLookup<T> property, V value) {
        Comparable<?> current = this.properties.get(property);
        if (current == null) {
            throw new IllegalArgumentException(this.block + " has no property " + property + " to set");
        }
        // Asking for the value the state already has returns this same instance, and no lookup map
        // is built.
        if (current.equals(value)) {
            return this;
        }
        if (!property.values().contains(value)) {
            throw new IllegalArgumentException(value + " is not a value of " + property + " on " + this.block);
        }
        // The key must hold every property of the block, exactly like a combo stored by the
        // container. Map equality compares entries only, so this HashMap matches the stored key
        // whatever the order.
        Map<NameLookup<?>, Comparable<?>> wanted = new HashMap<>(this.properties);
        wanted.put(property, value);
        return this.siblings.get(wanted);
    }

    public <T extends Comparable<T>, V extends T> BlockState with(NameLookup<T> property, V value) {
        return this.withProperty(property, value);
    }

    public <T extends Comparable<T>, V extends T> BlockState withValue(NameLookup<T> property, V value) {
        return this.withProperty(property, value);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(NameLookup<T> property, V value) {
        return this.withProperty(property, value);
    }

    /** The state with the property's next value, wrapping round after the last. */
    public <T extends Comparable<T>> BlockState cycleProperty(NameLookup<T> property) {
        // The iteration order of values() decides what counts as next. A missing property throws
        // in getValue, and a current value never met leaves the state unchanged.
        Iterator<T> it = property.values().iterator();
        T current = this.getValue(property);
        T first = null;
        while (it.hasNext()) {
            T v = it.next();
            if (first == null) {
                first = v;
            }
            if (v.equals(current)) {
                // Example: with values [a, b, c], a goes to b and c wraps to a, because past the
                // last value it falls back to the first one recorded.
                return this.withProperty(property, it.hasNext() ? it.next() : first);
            }
        }
        return this;
    }

    public <T extends Comparable<T>> BlockState next(NameLookup<T> property) {
        return this.cycleProperty(property);
    }

    public BlockBehavior getMaterial() {
        return this.block.getMaterial(this);
    }

    /** The same as {@link #getMaterial()}, under the name world generation reads it by. */
    public BlockBehavior getBehavior() {
        return this.getMaterial();
    }

    /** The same as {@link #getBlock()}, under the name the world generation and matchers read it by. */
    public Block getFlags() {
        return this.getBlock();
    }

    /** The same as {@link #getBlock()}, under the name the ice spikes read it by. */
    public Block getY() {
        return this.getBlock();
    }

    public boolean isFullBlock() {
        return this.block.isFullBlock(this);
    }

    public boolean isFullCube() {
        return this.block.isFullCube(this);
    }

    public boolean isOpaqueCube() {
        return this.block.isOpaqueCube(this);
    }

    public boolean isNormalCube() {
        return this.block.isNormalCube(this);
    }

    /** Whether the state is a whole solid cube that carries power through it. */
    public boolean isConductor() {
        return this.isNormalCube();
    }

    public BlockState getActualState(ItemInventory access, BlockPos2 pos) {
        return this.block.getActualState(this, access, pos);
    }

    public BlockFaceShape getBlockFaceShape(ItemInventory access, BlockPos2 pos, Direction2 face) {
        return this.block.getBlockFaceShape(access, this, pos, face);
    }

    public BoundingBox getBoundingBox(ItemInventory access, BlockPos2 pos) {
        return this.block.getBoundingBox(this, access, pos);
    }

    /** The box that stops movement into the block, or null where nothing does. */
    public BoundingBox getCollisionBoundingBox(ItemInventory access, BlockPos pos) {
        return this.block.getCollisionBoundingBox(this, access, pos);
    }

    public int getWeakPower(ItemInventory access, BlockPos2 pos, Direction2 side) {
        return this.block.getWeakPower(this, access, pos, side);
    }

    public int getStrongPower(ItemInventory access, BlockPos2 pos, Direction2 side) {
        return this.block.getStrongPower(this, access, pos, side);
    }

    public boolean isTopSolid() {
        return this.block.isTopSolid(this);
    }

    public boolean canProvidePower() {
        return this.block.canProvidePower(this);
    }

    public int getLightValue() {
        return this.block.getLightValue(this);
    }

    public int getLightOpacity() {
        return this.block.getLightOpacity(this);
    }

    public AsyncResult getRenderType() {
        return this.block.getRenderType(this);
    }

    public PushReaction getPushReaction() {
        return this.block.getPushReaction(this);
    }

    public BlockState withRotation(Rotation rotation) {
        return this.block.withRotation(this, rotation);
    }

    public BlockState rotate(Rotation rotation) {
        return this.withRotation(rotation);
    }

    public BlockState withMirror(Mirror mirror) {
        return this.block.withMirror(this, mirror);
    }

    @Override
    public String toString() {
        // Prints as block[name=value,...] in the order the container was given its properties. A
        // block with no properties prints as the block alone.
        StringBuilder sb = new StringBuilder(String.valueOf(this.block));
        if (!this.properties.isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Map.Entry<NameLookup<?>, Comparable<?>> e : this.properties.entrySet()) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                sb.append(e.getKey().getName()).append('=').append(e.getValue());
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
