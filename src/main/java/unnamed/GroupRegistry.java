/*
 * Builds ItemSelection groups from the item catalogue and KindCodes.rules and keeps them in
 * allGroups and in groupsByKey, a map from a folded creative-tab key to the groups under it.
 * Non-solid rules are grouped first, sharing a group when they have the same key and non-empty
 * tag. Every catalogue item not claimed by such a rule then gets a single-item group of its own.
 * The static initializer builds once without clearing, while reload clears both collections,
 * rebuilds, feeds the groups into a new search index and refreshes them against the open screen.
 */
package unnamed;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.sylafen.ticking.blocks.FixedBlockSource;
import net.sylafen.ui.ItemCatalog;

public class GroupRegistry extends ElementVisitor {
   public static final Map groupsByKey = Maps.newHashMap();
   public static final List allGroups = Lists.newArrayList();

   static {
      rebuild(false);
   }

   private static ItemSelection newGroup(SoundType tab) {
      ItemSelection group = new ItemSelection();
      // Every group is filed under its own key and also under GENERAL, so the GENERAL list
      // collects all groups.
      allGroups.add(group);
      ((List)groupsByKey.computeIfAbsent(tab, (e) -> {
         return new ArrayList();
      })).add(group);
      ((List)groupsByKey.computeIfAbsent(SoundType.GENERAL, (e) -> {
         return new ArrayList();
      })).add(group);
      return group;
   }

   // Folds every creative tab into the few tabs that groups are sorted under.
   private static SoundType keyOf(ItemStack stack) {
      // Tabs other than the four checked, and a null tab, map to METAL, while GRASS shares
      // GRAVEL's key.
      SoundType tab = stack.getItem().getCreativeTab();
      if (tab == SoundType.STONE) {
         return SoundType.STONE;
      } else if (tab == SoundType.GRAVEL) {
         return SoundType.GRAVEL;
      } else if (tab == SoundType.CLOTH) {
         return SoundType.CLOTH;
      } else if (tab == SoundType.GRASS) {
         return SoundType.GRAVEL;
      } else {
         return SoundType.METAL;
      }
   }

   public static void reload() {
      rebuild(true);
   }

   public static void rebuild(boolean forced) {
      // The static initializer passes false while both collections are still empty. An unforced
      // call after that would append a full second set of groups to the existing ones.
      if (forced) {
         groupsByKey.clear();
         allGroups.clear();
      }

      // Keyed by folded tab and tag, the table lets rules with the same non-empty tag under the
      // same key share one group. Two STONE rules tagged alike end up in one group, while a CLOTH
      // rule with that tag gets another. The table is local, so sharing never spans rebuilds.
      Table rules = HashBasedTable.create();
      List items = ItemCatalog.listItems();

      for (Element rule : (Iterable<Element>) KindCodes.rules) {
         // Solid rules are skipped entirely, so their items stay in the list and later get
         // single-item groups like any item without a rule.
         if (!rule.isSolid()) {
            SoundType key = keyOf(rule.getRegistryName());
            // Removing the rule's stack, and every stack with the same item and metadata, keeps
            // the later loop from giving those items groups of their own.
            items.remove(rule.getRegistryName());
            items.removeIf((Predicate<ItemStack>) (stack) -> {
               return stack.getItem() == rule.getRegistryName().getItem() && stack.getMetadata() == rule.getRegistryName().getMetadata();
            });
            String tag = rule.getTag();
            ItemSelection group;
            if (tag.isEmpty()) {
               group = newGroup(key);
            } else {
               group = (ItemSelection)rules.get(key, tag);
               if (group == null) {
                  group = newGroup(key);
                  rules.put(key, tag, group);
               }
            }

            group.addItem(rule);
         }
      }

      // Items left without a rule each get a group of their own.
      for (ItemStack stack : (List<ItemStack>) items) {
         Element rule = new FixedBlockSource(stack.copy());
         SoundType key = keyOf(rule.getRegistryName());
         newGroup(key).addItem(rule);
      }

      if (forced) {
         // One function feeds the tree each group's search tooltip lines, with formatting
         // stripped, trimmed and blanks dropped; the other feeds the registry names of the group's
         // items.
         SearchTree index = new SearchTree((Function<ItemSelection, Iterable>) (selection) -> {
            return (List)selection.getItems().stream().flatMap((entry) -> {
               return entry.getRegistryName().getTooltip((EntityPlayer)null, TooltipType.SEARCH).stream();
            }).map(Colors::removeFormatting).map(String::trim).filter((description) -> {
               return !description.isEmpty();
            }).collect(Collectors.toList());
         }, (Function<ItemSelection, Iterable>) (selection) -> {
            return (List)selection.getItems().stream().map((entry) -> {
               return (NamespacedId)Item.REGISTRY.getNameForObject(entry.getRegistryName().getItem());
            }).collect(Collectors.toList());
         });
         allGroups.forEach((Consumer<ItemSelection>) index::add);
         GameClient.getInstance().searchHandler.register(RecipeIndex.CURRENT, index);
         GameClient.getInstance().searchHandler.register(Settings.getDefault());
         // Groups are refreshed against the open screen's element only when both a screen and its
         // element exist.
         if (GameClient.getInstance().screen != null) {
            ElementVisitor tippable = GameClient.getInstance().screen.getElement();
            if (tippable != null) {
               allGroups.forEach((Consumer<ItemSelection>) (group) -> {
                  group.refreshCandidates(tippable);
               });
            }
         }
      }
   }
}
