/*
 * Keeps three static rule lists that pair an input stack with an ingredient stack and give an
 * output. rules holds Triplets keyed by Item, firstRules holds Triplets keyed by the Envelope that
 * EnchantmentTooltips.stackHolder reads from a stack, and singleRules holds one-item Filters.
 * registerDefaultRules fills the lists through the add helpers. The matchers and findMatch then
 * scan rules before firstRules, and findMatch builds its output from the first entry that matches.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import java.util.List;

public class RuleMatcher {
   /**
    * Triplets of input Envelope, ingredient Filter and output Envelope, scanned only after rules.
    */
   private static final List firstRules = Lists.newArrayList();
   /**
    * Triplets of input Item, ingredient Filter and output Item, for example POTION with a
    * GUNPOWDER filter giving SPLASH_POTION.
    */
   private static final List rules = Lists.newArrayList();
   /**
    * Package-visible, unlike the other lists; addSingleRule adds one Filter per item, in call
    * order.
    */
   static final List singleRules = Lists.newArrayList();
   /**
    * Checked on the input stack by matchesRules before any list is scanned; assigned in the static
    * block at the end.
    */
   private static final Predicate nonEmptyPredicate;

   /**
    * Outside bypass, the result is matchesAnyRule OR matchesAnyInSingleList, so firstRules is
    * scanned only when no rules handler matched. Under bypass only the rules scan counts. In the
    * else branch var1 is false, so the inner var1 checks never change the path; they only route
    * that OR.
    */
   public static boolean matchesAnyInFirstList(ItemStack var0) {
      boolean var1 = Flags.isBypassed();
      boolean var10000 = matchesAnyRule(var0);
      if (var1) {
         return var10000;
      } else {
         boolean var10001;
         label17: {
            if (!var10000) {
               var10000 = matchesAnyInSingleList(var0);
               if (!var1) {
                  break label17;
               }
            }

            var10001 = true;
            if (!var1) {
               return var10001;
            }
         }

         var10001 = var10000;
         return var10001;
      }
   }

   /**
    * Tests the stack only against each rule's ingredient handler and ignores the key. It returns
    * on the first hit, and an empty list gives false. When Flags.isEnabled() is false, only the
    * first entry is tried before returning false.
    */
   protected static boolean matchesAnyRule(ItemStack var0) {
      boolean var1 = Flags.isEnabled();
      int var2 = 0;

      for(int var3 = rules.size(); var2 < var3; ++var2) {
         if (((Triplet)rules.get(var2)).handler.matches(var0)) {
            return true;
         }

         if (!var1) {
            return false;
         }
      }

      return false;
   }

   /**
    * Same scan over firstRules. Here the early stop after the first non-matching entry happens
    * when Flags.isBypassed() is true.
    */
   protected static boolean matchesAnyInSingleList(ItemStack var0) {
      boolean var1 = Flags.isBypassed();
      int var2 = 0;

      for(int var3 = firstRules.size(); var2 < var3; ++var2) {
         if (((Triplet)firstRules.get(var2)).handler.matches(var0)) {
            return true;
         }

         if (var1) {
            return false;
         }
      }

      return false;
   }

   /**
    * var0 is the input side and var1 the ingredient. For example, a POTION input with a GUNPOWDER
    * ingredient returns true through matchesRuleForSide, if the GUNPOWDER filter accepts var1.
    * Under bypass only the predicate result is returned.
    */
   public static boolean matchesRules(ItemStack var0, ItemStack var1) {
      boolean var2 = Flags.isBypassed();
      boolean var10000 = nonEmptyPredicate.apply(var0);
      if (var2) {
         return var10000;
      } else if (!var10000) {
         return false;
      } else {
         return matchesRuleForSide(var0, var1) || matchesFirstListRule(var0, var1);
      }
   }

   /**
    * Keys are compared by identity with var0's Item, and only then is the ingredient tested. The
    * flag check runs before the first comparison, so with Flags.isEnabled() false the loop breaks
    * at once and the result is false.
    */
   protected static boolean matchesRuleForSide(ItemStack var0, ItemStack var1) {
      boolean var2 = Flags.isEnabled();
      Item var3 = var0.getItem();
      int var4 = 0;
      int var5 = rules.size();

      while(var4 < var5) {
         Triplet var6 = (Triplet)rules.get(var4);
         if (!var2) {
            break;
         }

         if (var6.key == var3 && var6.handler.matches(var1)) {
            return true;
         }

         ++var4;
      }

      return false;
   }

   /**
    * Same as matchesRuleForSide but keyed by the Envelope held by var0, compared by identity,
    * against firstRules.
    */
   protected static boolean matchesFirstListRule(ItemStack var0, ItemStack var1) {
      boolean var2 = Flags.isEnabled();
      Envelope var3 = EnchantmentTooltips.stackHolder(var0);
      int var4 = 0;

      for(int var5 = firstRules.size(); var4 < var5; ++var4) {
         Triplet var6 = (Triplet)firstRules.get(var4);
         if (!var2) {
            break;
         }

         if (var6.key == var3 && var6.handler.matches(var1)) {
            return true;
         }
      }

      return false;
   }

   // Applies the first rule whose ingredient matches var0 to var1; var1 is returned unchanged when nothing matches.
   public static ItemStack findMatch(ItemStack var0, ItemStack var1) {
      // The bypass test comes first, so under bypass even a non-empty var1 is returned as is.
      boolean var2 = Flags.isBypassed();
      if (var2 || var1.isEmpty()) {
         return var1;
      }

      Envelope var3 = EnchantmentTooltips.stackHolder(var1);
      Item var4 = var1.getItem();
      int var5 = 0;

      // Item rules win: a matching rules entry makes a new stack of the output Item and copies
      // var1's Envelope onto it, so an Envelope rule is never consulted for that pair.
      for(int var6 = rules.size(); var5 < var6; ++var5) {
         Triplet var7 = (Triplet)rules.get(var5);
         if (var7.key == var4 && var7.handler.matches(var0)) {
            return EnchantmentTooltips.applyHolder(new ItemStack((Item)var7.value), var3);
         }
      }

      var5 = 0;

      // An Envelope rule keeps var1's Item and applies the rule's output Envelope. Suppose var1 is
      // a POTION holding WATER, var0 is NETHER_WART, and only the NETHER_WART filter accepts var0.
      // No rules entry matches, the WATER/NETHER_WART entry does, and the result is a new POTION
      // holding AWKWARD.
      for(int var6 = firstRules.size(); var5 < var6; ++var5) {
         Triplet var7 = (Triplet)firstRules.get(var5);
         if (var7.key == var3 && var7.handler.matches(var0)) {
            return EnchantmentTooltips.applyHolder(new ItemStack(var4), (Envelope)var7.value);
         }
      }

      return var1;
   }

   /**
    * Appends entries in call order, which is also the order the scans use, so among entries with
    * the same key the earliest whose filter matches wins. Every REDSTONE entry from a key other
    * than WATER gives a LONG_ Envelope. Every GLOWSTONE_DUST entry from a key other than WATER
    * gives a STRONG_ Envelope.
    */
   public static void registerDefaultRules() {
      addSingleRule(Items.POTION);
      addSingleRule(Items.SPLASH_POTION);
      addSingleRule(Items.LINGERING_POTION);
      // Item-keyed rules change only the container: a POTION holding any Envelope plus GUNPOWDER
      // gives a SPLASH_POTION holding that same Envelope.
      addRule(Items.POTION, Items.GUNPOWDER, Items.SPLASH_POTION);
      addRule(Items.SPLASH_POTION, Items.DRAGON_BREATH, Items.LINGERING_POTION);
      addFirstListRule(EmptyHolder.WATER, Items.SPECKLED_MELON, EmptyHolder.MUNDANE);
      addFirstListRule(EmptyHolder.WATER, Items.GHAST_TEAR, EmptyHolder.MUNDANE);
      addFirstListRule(EmptyHolder.WATER, Items.RABBIT_FOOT, EmptyHolder.MUNDANE);
      addFirstListRule(EmptyHolder.WATER, Items.BLAZE_POWDER, EmptyHolder.MUNDANE);
      addFirstListRule(EmptyHolder.WATER, Items.SPIDER_EYE, EmptyHolder.MUNDANE);
      addFirstListRule(EmptyHolder.WATER, Items.SUGAR, EmptyHolder.MUNDANE);
      addFirstListRule(EmptyHolder.WATER, Items.MAGMA_CREAM, EmptyHolder.MUNDANE);
      addFirstListRule(EmptyHolder.WATER, Items.GLOWSTONE_DUST, EmptyHolder.THICK);
      addFirstListRule(EmptyHolder.WATER, Items.REDSTONE, EmptyHolder.MUNDANE);
      addFirstListRule(EmptyHolder.WATER, Items.NETHER_WART, EmptyHolder.AWKWARD);
      addFirstListRule(EmptyHolder.AWKWARD, Items.GOLDEN_CARROT, EmptyHolder.NIGHT_VISION);
      addFirstListRule(EmptyHolder.NIGHT_VISION, Items.REDSTONE, EmptyHolder.LONG_NIGHT_VISION);
      addFirstListRule(EmptyHolder.NIGHT_VISION, Items.FERMENTED_SPIDER_EYE, EmptyHolder.INVISIBILITY);
      addFirstListRule(EmptyHolder.LONG_NIGHT_VISION, Items.FERMENTED_SPIDER_EYE, EmptyHolder.LONG_INVISIBILITY);
      addFirstListRule(EmptyHolder.INVISIBILITY, Items.REDSTONE, EmptyHolder.LONG_INVISIBILITY);
      addFirstListRule(EmptyHolder.AWKWARD, Items.MAGMA_CREAM, EmptyHolder.FIRE_RESISTANCE);
      addFirstListRule(EmptyHolder.FIRE_RESISTANCE, Items.REDSTONE, EmptyHolder.LONG_FIRE_RESISTANCE);
      addFirstListRule(EmptyHolder.AWKWARD, Items.RABBIT_FOOT, EmptyHolder.LEAPING);
      addFirstListRule(EmptyHolder.LEAPING, Items.REDSTONE, EmptyHolder.LONG_LEAPING);
      addFirstListRule(EmptyHolder.LEAPING, Items.GLOWSTONE_DUST, EmptyHolder.STRONG_LEAPING);
      addFirstListRule(EmptyHolder.LEAPING, Items.FERMENTED_SPIDER_EYE, EmptyHolder.SLOWNESS);
      addFirstListRule(EmptyHolder.LONG_LEAPING, Items.FERMENTED_SPIDER_EYE, EmptyHolder.LONG_SLOWNESS);
      addFirstListRule(EmptyHolder.SLOWNESS, Items.REDSTONE, EmptyHolder.LONG_SLOWNESS);
      addFirstListRule(EmptyHolder.SWIFTNESS, Items.FERMENTED_SPIDER_EYE, EmptyHolder.SLOWNESS);
      addFirstListRule(EmptyHolder.LONG_SWIFTNESS, Items.FERMENTED_SPIDER_EYE, EmptyHolder.LONG_SLOWNESS);
      addFirstListRule(EmptyHolder.AWKWARD, Items.SUGAR, EmptyHolder.SWIFTNESS);
      addFirstListRule(EmptyHolder.SWIFTNESS, Items.REDSTONE, EmptyHolder.LONG_SWIFTNESS);
      addFirstListRule(EmptyHolder.SWIFTNESS, Items.GLOWSTONE_DUST, EmptyHolder.STRONG_SWIFTNESS);
      // This ingredient needs a stack-based Filter with metadata taken from
      // EnumDyeColor.PUFFERFISH, so it calls addFirstListRules directly instead of the one-Item
      // helper.
      addFirstListRules(EmptyHolder.AWKWARD, Filter.fromStacks(new ItemStack[]{new ItemStack(Items.FISH, 1, EnumDyeColor.PUFFERFISH.getMetadata())}), EmptyHolder.WATER_BREATHING);
      addFirstListRule(EmptyHolder.WATER_BREATHING, Items.REDSTONE, EmptyHolder.LONG_WATER_BREATHING);
      addFirstListRule(EmptyHolder.AWKWARD, Items.SPECKLED_MELON, EmptyHolder.HEALING);
      addFirstListRule(EmptyHolder.HEALING, Items.GLOWSTONE_DUST, EmptyHolder.STRONG_HEALING);
      addFirstListRule(EmptyHolder.HEALING, Items.FERMENTED_SPIDER_EYE, EmptyHolder.HARMING);
      addFirstListRule(EmptyHolder.STRONG_HEALING, Items.FERMENTED_SPIDER_EYE, EmptyHolder.STRONG_HARMING);
      addFirstListRule(EmptyHolder.HARMING, Items.GLOWSTONE_DUST, EmptyHolder.STRONG_HARMING);
      addFirstListRule(EmptyHolder.POISON, Items.FERMENTED_SPIDER_EYE, EmptyHolder.HARMING);
      addFirstListRule(EmptyHolder.LONG_POISON, Items.FERMENTED_SPIDER_EYE, EmptyHolder.HARMING);
      addFirstListRule(EmptyHolder.STRONG_POISON, Items.FERMENTED_SPIDER_EYE, EmptyHolder.STRONG_HARMING);
      addFirstListRule(EmptyHolder.AWKWARD, Items.SPIDER_EYE, EmptyHolder.POISON);
      addFirstListRule(EmptyHolder.POISON, Items.REDSTONE, EmptyHolder.LONG_POISON);
      addFirstListRule(EmptyHolder.POISON, Items.GLOWSTONE_DUST, EmptyHolder.STRONG_POISON);
      addFirstListRule(EmptyHolder.AWKWARD, Items.GHAST_TEAR, EmptyHolder.REGENERATION);
      addFirstListRule(EmptyHolder.REGENERATION, Items.REDSTONE, EmptyHolder.LONG_REGENERATION);
      addFirstListRule(EmptyHolder.REGENERATION, Items.GLOWSTONE_DUST, EmptyHolder.STRONG_REGENERATION);
      addFirstListRule(EmptyHolder.AWKWARD, Items.BLAZE_POWDER, EmptyHolder.STRENGTH);
      addFirstListRule(EmptyHolder.STRENGTH, Items.REDSTONE, EmptyHolder.LONG_STRENGTH);
      addFirstListRule(EmptyHolder.STRENGTH, Items.GLOWSTONE_DUST, EmptyHolder.STRONG_STRENGTH);
      addFirstListRule(EmptyHolder.WATER, Items.FERMENTED_SPIDER_EYE, EmptyHolder.WEAKNESS);
      addFirstListRule(EmptyHolder.WEAKNESS, Items.REDSTONE, EmptyHolder.LONG_WEAKNESS);
      addFirstListRule(EmptyHolder.AWKWARD, Items.EXTRA_REAGENT, EmptyHolder.EXTRA);
      addFirstListRule(EmptyHolder.EXTRA, Items.REDSTONE, EmptyHolder.LONG_EXTRA);
      addFirstListRule(EmptyHolder.AWKWARD, Items.BONUS_REAGENT, EmptyHolder.BONUS);
      addFirstListRule(EmptyHolder.BONUS, Items.REDSTONE, EmptyHolder.LONG_BONUS);
      addFirstListRule(EmptyHolder.BONUS, Items.GLOWSTONE_DUST, EmptyHolder.STRONG_BONUS);
   }

   /**
    * Wraps the single ingredient Item in a Filter and appends the input Item, filter and output
    * Item as one Triplet.
    */
   private static void addRule(Item var0, Item var1, Item var2) {
      rules.add(new Triplet(var0, Filter.ofItems(new Item[]{var1}), var2));
   }

   private static void addSingleRule(Item var0) {
      singleRules.add(Filter.ofItems(new Item[]{var0}));
   }

   /**
    * Builds a one-Item Filter and defers to addFirstListRules.
    */
   private static void addFirstListRule(Envelope var0, Item var1, Envelope var2) {
      addFirstListRules(var0, Filter.ofItems(new Item[]{var1}), var2);
   }

   /**
    * Takes any Filter, so stack or metadata based ingredients can be registered. Duplicate entries
    * are kept, and the scans stop at the earliest match.
    */
   private static void addFirstListRules(Envelope var0, Filter var1, Envelope var2) {
      firstRules.add(new Triplet(var0, var1, var2));
   }

   static {
      // Runs once at class load, after the list initialisers above it.
      nonEmptyPredicate = new AnyHandlerPredicate();
   }
}
