/*
 * Tracks a list of PlacementRule items with three BitSets indexed by each item's list position:
 * candidates from refreshCandidates, and included and matched from updateMatches.
 * collectCandidates and collectByInclusion walk the candidate bits and filter them by the other
 * two sets. The bits therefore only describe the current items after those refresh calls have run
 * over them. addItem also records whether every added rule shares the first rule's item and tags.
 */
package unnamed;

import com.google.common.collect.Lists;

import it.unimi.dsi.fastutil.ints.IntList;

import java.util.BitSet;
import java.util.List;

import net.sylafen.ticking.blocks.FixedBlockSource;

public class ItemSelection {
  private List items = Lists.newArrayList();
  private final BitSet matched = new BitSet();
  private final BitSet included = new BitSet();
  private final BitSet candidates = new BitSet();
  /**
   * Starts true; once a rule differs from the first it stays false, because addItem stops
   * comparing.
   */
  private boolean sameType = true;

  public boolean candidatesEmpty() {
    boolean flagA = Flags.enabledA();
    boolean empty = this.candidates.isEmpty();
    if (!flagA) {
      return empty;
    }

    return !empty;
  }

  public void refreshCandidates(ElementVisitor visitor) {
    boolean flagA = Flags.enabledA();
    int index = 0;

    while (index < this.items.size()) {
      // Sets or clears the candidate bit for this index with the visitor's verdict, overwriting
      // any earlier value.
      this.candidates.set(index, visitor.visit((PlacementRule) this.items.get(index)));
      ++index;
      if (!flagA) {
        break;
      }
    }
  }

  /**
   * included means the position fits and the visitor accepts it. matched
   * also requires tryAcquire to succeed. Because && short-circuits, tryAcquire runs only for
   * fitting rules that are not FixedBlockSource.
   */
  public void updateMatches(RefCountMap counts, int width, int height, ElementVisitor visitor) {
    boolean flagB = Flags.isDisabled();
    int index = 0;

    while (index < this.items.size()) {
      PlacementRule rule = (PlacementRule) this.items.get(index);
      boolean fits = rule.isValidPosition(width, height);
      if (!flagB) {
        fits = fits && visitor.visit(rule);
      }

      // Included is recorded before the acquire check, so a rule that fits but fails tryAcquire,
      // or is a FixedBlockSource, ends up included but not matched.
      this.included.set(index, fits);
      boolean match = fits;
      if (!flagB) {
        // fixed block sources never count as matched
        match = fits && !(rule instanceof FixedBlockSource) && counts.tryAcquire(rule, (IntList) null);
      }

      this.matched.set(index, match);
      ++index;
      if (flagB) {
        break;
      }
    }
  }

  public boolean isMatched(PlacementRule rule) {
    // The rule must be in items, because indexOf returns -1 otherwise and BitSet.get throws
    // IndexOutOfBoundsException for a negative index.
    return this.matched.get(this.items.indexOf(rule));
  }

  public boolean matchedEmpty() {
    boolean flagB = Flags.isDisabled();
    boolean empty = this.matched.isEmpty();
    if (flagB) {
      return empty;
    }

    return !empty;
  }

  public boolean includedEmpty() {
    boolean flagB = Flags.isDisabled();
    boolean empty = this.included.isEmpty();
    if (flagB) {
      return empty;
    }

    return !empty;
  }

  public List getItems() {
    return this.items;
  }

  /**
   * Only candidate positions are considered.
   */
  public List collectCandidates(boolean useMatched) {
    List result = Lists.newArrayList();
    boolean flagB = Flags.isDisabled();
    // nextSetBit returns -1 once no set bit remains, which ends the loop, so an empty candidate
    // set gives an empty list.
    int index = this.candidates.nextSetBit(0);

    while (index >= 0) {
      if (flagB) {
        break;
      }

      BitSet source = useMatched ? this.matched : this.included;
      if (source.get(index)) {
        result.add(this.items.get(index));
      }

      index = this.candidates.nextSetBit(index + 1);
    }

    return result;
  }

  public List collectByInclusion(boolean matchState) {
    boolean flagA = Flags.enabledA();
    List result = Lists.newArrayList();
    int index = this.candidates.nextSetBit(0);

    while (index >= 0) {
      if (!flagA) {
        break;
      }

      // With matchState false this returns candidates that fit but were not matched, such as
      // FixedBlockSource rules; with true it returns those both included and matched.
      if (this.included.get(index) && this.matched.get(index) == matchState) {
        result.add(this.items.get(index));
      }

      index = this.candidates.nextSetBit(index + 1);
    }

    return result;
  }

  public void addItem(PlacementRule rule) {
    this.items.add(rule);
    if (this.sameType) {
      // On the first call the list holds only this rule, so it is compared with itself.
      ItemStack first = ((PlacementRule) this.items.get(0)).getRegistryName();
      ItemStack added = rule.getRegistryName();
      boolean same;
      if (ItemStack.areItemsEqual(first, added)) {
        if (ItemStack.areTagsEqual(first, added)) {
          same = true;
        } else {
          same = false;
        }
      } else {
        same = false;
      }

      this.sameType = same;
    }
  }

  public boolean isSameType() {
    return this.sameType;
  }
}
