/*
 * Layers optional overrides on top of another ICommandSender. Each nullable field, when null, lets
 * a query fall through to the Entity2 item if one is set, and otherwise to the delegate. The with*
 * methods and copy build new instances that share the same delegate. They return this when the
 * requested value would not change the result, so calls can be chained cheaply.
 */
package unnamed;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.a.a_2;

public class FilteredPredicate implements ICommandSender {
	private final ICommandSender delegate;
	@Nullable
	private final Vec3 tag;
	@Nullable
	private final BlockPos2 nbtMatcher;
	@Nullable
	private final Integer count;
	@Nullable
	private final Entity2 item;
	@Nullable
	private final Boolean flag;

	public FilteredPredicate(ICommandSender ics, @Nullable Vec3 srcPos, @Nullable BlockPos2 tag, @Nullable Integer permissionLevel, @Nullable Entity2 ent, @Nullable Boolean consumer) {
		this.delegate = ics;
		this.tag = srcPos;
		this.nbtMatcher = tag;
		this.count = permissionLevel;
		this.item = ent;
		this.flag = consumer;
	}

	public static FilteredPredicate wrap(ICommandSender delegate) {
		// An existing FilteredPredicate is returned as is, so its overrides are kept instead of
		// being hidden behind an empty extra layer.
		return delegate instanceof FilteredPredicate ? (FilteredPredicate)delegate : new FilteredPredicate(delegate, (Vec3)null, (BlockPos2)null, (Integer)null, (Entity2)null, (Boolean)null);
	}

	public FilteredPredicate withItemAndTag(Entity2 item, Vec3 curPos) {
		FilteredPredicate Predicate;
		// The item is compared by reference. A different item, or a position not equal to the
		// current tag, gives a new instance whose nbtMatcher is rebuilt from that position, which
		// keeps the two in step.
		if (this.item != item) {
			Predicate = new FilteredPredicate(this.delegate, curPos, new BlockPos2(curPos), this.count, item, this.flag);
		} else {
			Predicate = Objects.equals(this.tag, curPos) ? this : new FilteredPredicate(this.delegate, curPos, new BlockPos2(curPos), this.count, item, this.flag);
		}

		return Predicate;
	}

	/**
	 * The count can only be lowered: with count 4, withMaxCount(2) builds a new instance holding
	 * 2, while withMaxCount(5) returns this.
	 */
	public FilteredPredicate withMaxCount(int maxCount) {
		FilteredPredicate Predicate;
		if (this.count == null) {
			Predicate = new FilteredPredicate(this.delegate, this.tag, this.nbtMatcher, maxCount, this.item, this.flag);
		} else {
			Predicate = this.count.intValue() <= maxCount ? this : new FilteredPredicate(this.delegate, this.tag, this.nbtMatcher, maxCount, this.item, this.flag);
		}

		return Predicate;
	}

	/**
	 * Once set, the flag can go from true to false but not back: a false flag, or a request for
	 * true, returns this.
	 */
	public FilteredPredicate withFlag(boolean isReturn) {
		FilteredPredicate Predicate;
		if (this.flag == null) {
			Predicate = new FilteredPredicate(this.delegate, this.tag, this.nbtMatcher, this.count, this.item, isReturn);
		} else {
			Predicate = !this.flag || isReturn ? this : new FilteredPredicate(this.delegate, this.tag, this.nbtMatcher, this.count, this.item, isReturn);
		}

		return Predicate;
	}

	public FilteredPredicate copy() {
		// When no tag is overridden, the tag and nbtMatcher resolved from item or delegate are
		// fixed into a new instance.
		return this.tag != null ? this : new FilteredPredicate(this.delegate, this.getTag(), this.getNbtMatcher(), this.count, this.item, this.flag);
	}

	@Override
	public String describe() {
		return this.item == null ? this.delegate.describe() : this.item.describe();
	}

	@Override
	public Packet2 getDataType() {
		return this.item == null ? this.delegate.getDataType() : this.item.getDataType();
	}

	@Override
	public void applyDataType(Packet2 item) {
		// Forwarding is suppressed only by an explicit false flag.
		if (this.flag == null || this.flag.booleanValue()) {
			this.delegate.applyDataType(item);
		}
	}

	@Override
	public boolean matches(int requiredPermissionLevel, String permissionNode) {
		boolean boolean4;
		if (this.count == null) {
			boolean4 = true;
		} else {
			boolean4 = this.count.intValue() >= requiredPermissionLevel;
		}

		// A set count caps the level: with count 2 and requiredPermissionLevel 3 the result is
		// false, and the && short-circuits before the delegate is asked.
		return boolean4 && this.delegate.matches(requiredPermissionLevel, permissionNode);
	}

	@Override
	public BlockPos2 getNbtMatcher() {
		// Lookup order is the own override, then the item, then the delegate; getTag below follows
		// the same order.
		return this.nbtMatcher != null ? this.nbtMatcher : (this.item == null ? this.delegate.getNbtMatcher() : this.item.getNbtMatcher());
	}

	@Override
	public Vec3 getTag() {
		return this.tag != null ? this.tag : (this.item == null ? this.delegate.getTag() : this.item.getTag());
	}

	@Override
	public World getRange() {
		return this.item == null ? this.delegate.getRange() : this.item.getRange();
	}

	@Override
	@Nullable
	public Entity2 getItem() {
		return this.item == null ? this.delegate.getItem() : this.item.getItem();
	}

	@Override
	public boolean isFlagged() {
		return this.flag == null ? this.delegate.isFlagged() : this.flag.booleanValue();
	}

	@Override
	public void applyTo(ChatType item, int ent) {
		if (this.item == null) {
			this.delegate.applyTo(item, ent);
		} else {
			this.item.applyTo(item, ent);
		}
	}

	@Override
	@Nullable
	public a_2 getOptionalInfo() {
		// Unlike the other getters, this ignores item and always reads the delegate.
		return this.delegate.getOptionalInfo();
	}
}
