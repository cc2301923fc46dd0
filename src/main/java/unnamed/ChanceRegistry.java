/*
 * Maps input item patterns to output stacks, and each output stack to a float chance, all held in
 * one eagerly built instance. The constructor fills both maps through three addRecipe overloads.
 * Block and item inputs pass down to a single ItemStack form whose metadata 32767 acts as a
 * wildcard. findOutput scans the recipe patterns for the first one that matches an input stack.
 * getChance scans the chance map the same way, using the same match rule.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

import net.sylafen.food.FoodType;
import net.sylafen.ore.OreType;

public class ChanceRegistry {
    /**
     * Created during class initialization, so the constructor's whole table is in place before
     * getInstance can return it.
     */
    private static final ChanceRegistry INSTANCE = new ChanceRegistry();
   /**
    * Keys are input patterns, possibly with metadata 32767 meaning any metadata; values are the
    * output stack produced for that pattern.
    */
   private final Map<ItemStack, ItemStack> recipes = Maps.newHashMap();
   /**
    * Keyed by the output stack rather than the input, so a chance is looked up from what a recipe
    * produces.
    */
   private final Map<ItemStack, Float> chances = Maps.newHashMap();

   public static ChanceRegistry getInstance() {
      return INSTANCE;
   }

   /**
    * Private, so INSTANCE is the only registry; the rows added here form the built-in table, and
    * later addRecipe calls on the instance extend it.
    */
   private ChanceRegistry() {
      this.addRecipe(Blocks.IRON_ORE, new ItemStack(Items.IRON_INGOT), 0.7F);
      this.addRecipe(Blocks.GOLD_ORE, new ItemStack(Items.GOLD_INGOT), 1.0F);
      this.addRecipe(Blocks.DIAMOND_ORE, new ItemStack(Items.DIAMOND), 1.0F);
      this.addRecipe(Blocks.SAND, new ItemStack(Blocks.GLASS), 0.1F);
      this.addRecipe(Items.PORKCHOP, new ItemStack(Items.COOKED_PORKCHOP), 0.35F);
      this.addRecipe(Items.BEEF, new ItemStack(Items.COOKED_BEEF), 0.35F);
      this.addRecipe(Items.CHICKEN, new ItemStack(Items.COOKED_CHICKEN), 0.35F);
      this.addRecipe(Items.RABBIT, new ItemStack(Items.COOKED_RABBIT), 0.35F);
      this.addRecipe(Items.MUTTON, new ItemStack(Items.COOKED_MUTTON), 0.35F);
      this.addRecipe(Blocks.COBBLESTONE, new ItemStack(Blocks.STONE), 0.1F);
      // Inputs given as an explicit ItemStack, like this one, match only that exact metadata, not
      // every variant of the block.
      this.addRecipe(new ItemStack(Blocks.STONEBRICK, 1, ServiceTypeX.FIRST_META), new ItemStack(Blocks.STONEBRICK, 1, ServiceTypeX.THIRD_META), 0.1F);
      this.addRecipe(Items.CLAY_BALL, new ItemStack(Items.BRICK), 0.3F);
      this.addRecipe(Blocks.CLAY, new ItemStack(Blocks.HARDENED_CLAY), 0.35F);
      this.addRecipe(Blocks.CACTUS, new ItemStack(Items.DYE, 1, BlockKind.GREEN.getMeta()), 0.2F);
      // Both log blocks use the wildcard form, so a LOG stack of any metadata yields COAL with
      // metadata 1; for example, findOutput on a LOG stack with metadata 2 hits this pattern
      // because the stored metadata is 32767.
      this.addRecipe(Blocks.LOG, new ItemStack(Items.COAL, 1, 1), 0.15F);
      this.addRecipe(Blocks.LOG2, new ItemStack(Items.COAL, 1, 1), 0.15F);
      this.addRecipe(Blocks.EMERALD_ORE, new ItemStack(Items.EMERALD), 1.0F);
      this.addRecipe(Items.POTATO, new ItemStack(Items.BAKED_POTATO), 0.35F);
      this.addRecipe(Blocks.NETHERRACK, new ItemStack(Items.NETHERBRICK), 0.1F);
      this.addRecipe(new ItemStack(Blocks.SPONGE, 1, 1), new ItemStack(Blocks.SPONGE, 1, 0), 0.15F);
      this.addRecipe(Items.CHORUS_FRUIT, new ItemStack(Items.CHORUS_FRUIT_POPPED), 0.1F);
      // Only EnumDyeColor values whose canCook() returns true get a row, and each keeps the same
      // metadata from FISH to COOKED_FISH.
      EnumDyeColor[] fishTypes = EnumDyeColor.values();
      int fishCount = fishTypes.length;

      for(int i = 0; i < fishCount; ++i) {
         EnumDyeColor fishType = fishTypes[i];
         if (fishType.canCook()) {
            this.addRecipe(new ItemStack(Items.FISH, 1, fishType.getMetadata()), new ItemStack(Items.COOKED_FISH, 1, fishType.getMetadata()), 0.35F);
         }
      }

      this.addRecipe(Blocks.COAL_ORE, new ItemStack(Items.COAL), 0.1F);
      this.addRecipe(Blocks.REDSTONE_ORE, new ItemStack(Items.REDSTONE), 0.7F);
      this.addRecipe(Blocks.LAPIS_ORE, new ItemStack(Items.DYE, 1, BlockKind.BLUE.getMeta()), 0.2F);
      this.addRecipe(Blocks.QUARTZ_ORE, new ItemStack(Items.QUARTZ), 0.2F);
      // Each tool and armor row below uses the wildcard form, so a stack of the same item matches
      // whatever its metadata, and every one stores a chance of 0.1.
      this.addRecipe(Items.IRON_PICKAXE, new ItemStack(Items.IRON_NUGGET), 0.1F);
      this.addRecipe(Items.IRON_SHOVEL, new ItemStack(Items.IRON_NUGGET), 0.1F);
      this.addRecipe(Items.IRON_AXE, new ItemStack(Items.IRON_NUGGET), 0.1F);
      this.addRecipe(Items.IRON_HOE, new ItemStack(Items.IRON_NUGGET), 0.1F);
      this.addRecipe(Items.IRON_SWORD, new ItemStack(Items.IRON_NUGGET), 0.1F);
      this.addRecipe(Items.IRON_HELMET, new ItemStack(Items.IRON_NUGGET), 0.1F);
      this.addRecipe(Items.IRON_CHESTPLATE, new ItemStack(Items.IRON_NUGGET), 0.1F);
      this.addRecipe(Items.IRON_LEGGINGS, new ItemStack(Items.IRON_NUGGET), 0.1F);
      this.addRecipe(Items.IRON_BOOTS, new ItemStack(Items.IRON_NUGGET), 0.1F);
      this.addRecipe(Items.IRON_MOUNT_ARMOR, new ItemStack(Items.IRON_NUGGET), 0.1F);
      this.addRecipe(Items.CHAINMAIL_HELMET, new ItemStack(Items.IRON_NUGGET), 0.1F);
      this.addRecipe(Items.CHAINMAIL_CHESTPLATE, new ItemStack(Items.IRON_NUGGET), 0.1F);
      this.addRecipe(Items.CHAINMAIL_LEGGINGS, new ItemStack(Items.IRON_NUGGET), 0.1F);
      this.addRecipe(Items.CHAINMAIL_BOOTS, new ItemStack(Items.IRON_NUGGET), 0.1F);
      this.addRecipe(Items.GOLDEN_PICKAXE, new ItemStack(Items.GOLD_NUGGET), 0.1F);
      this.addRecipe(Items.GOLDEN_SHOVEL, new ItemStack(Items.GOLD_NUGGET), 0.1F);
      this.addRecipe(Items.GOLDEN_AXE, new ItemStack(Items.GOLD_NUGGET), 0.1F);
      this.addRecipe(Items.GOLDEN_HOE, new ItemStack(Items.GOLD_NUGGET), 0.1F);
      this.addRecipe(Items.GOLDEN_SWORD, new ItemStack(Items.GOLD_NUGGET), 0.1F);
      this.addRecipe(Items.GOLDEN_HELMET, new ItemStack(Items.GOLD_NUGGET), 0.1F);
      this.addRecipe(Items.GOLDEN_CHESTPLATE, new ItemStack(Items.GOLD_NUGGET), 0.1F);
      this.addRecipe(Items.GOLDEN_LEGGINGS, new ItemStack(Items.GOLD_NUGGET), 0.1F);
      this.addRecipe(Items.GOLDEN_BOOTS, new ItemStack(Items.GOLD_NUGGET), 0.1F);
      this.addRecipe(Items.GOLD_MOUNT_ARMOR, new ItemStack(Items.GOLD_NUGGET), 0.1F);
      // Each of these rows matches STAINED_HARDENED_CLAY only at the single BlockKind metadata
      // given, mapping one colour to one output block.
      this.addRecipe(new ItemStack(Blocks.STAINED_HARDENED_CLAY, 1, BlockKind.WHITE.getMetadata()), new ItemStack(Blocks.WHITE_GLAZED_TERRACOTTA), 0.1F);
      this.addRecipe(new ItemStack(Blocks.STAINED_HARDENED_CLAY, 1, BlockKind.ORANGE.getMetadata()), new ItemStack(Blocks.ORANGE_GLAZED_TERRACOTTA), 0.1F);
      this.addRecipe(new ItemStack(Blocks.STAINED_HARDENED_CLAY, 1, BlockKind.MAGENTA.getMetadata()), new ItemStack(Blocks.MAGENTA_GLAZED_TERRACOTTA), 0.1F);
      this.addRecipe(new ItemStack(Blocks.STAINED_HARDENED_CLAY, 1, BlockKind.LIGHT_BLUE.getMetadata()), new ItemStack(Blocks.LIGHT_BLUE_GLAZED_TERRACOTTA), 0.1F);
      this.addRecipe(new ItemStack(Blocks.STAINED_HARDENED_CLAY, 1, BlockKind.YELLOW.getMetadata()), new ItemStack(Blocks.YELLOW_GLAZED_TERRACOTTA), 0.1F);
      this.addRecipe(new ItemStack(Blocks.STAINED_HARDENED_CLAY, 1, BlockKind.LIME.getMetadata()), new ItemStack(Blocks.LIME_GLAZED_TERRACOTTA), 0.1F);
      this.addRecipe(new ItemStack(Blocks.STAINED_HARDENED_CLAY, 1, BlockKind.PINK.getMetadata()), new ItemStack(Blocks.PINK_GLAZED_TERRACOTTA), 0.1F);
      this.addRecipe(new ItemStack(Blocks.STAINED_HARDENED_CLAY, 1, BlockKind.GRAY.getMetadata()), new ItemStack(Blocks.GRAY_GLAZED_TERRACOTTA), 0.1F);
      this.addRecipe(new ItemStack(Blocks.STAINED_HARDENED_CLAY, 1, BlockKind.LIGHT_GRAY.getMetadata()), new ItemStack(Blocks.SILVER_GLAZED_TERRACOTTA), 0.1F);
      this.addRecipe(new ItemStack(Blocks.STAINED_HARDENED_CLAY, 1, BlockKind.CYAN.getMetadata()), new ItemStack(Blocks.CYAN_GLAZED_TERRACOTTA), 0.1F);
      this.addRecipe(new ItemStack(Blocks.STAINED_HARDENED_CLAY, 1, BlockKind.PURPLE.getMetadata()), new ItemStack(Blocks.PURPLE_GLAZED_TERRACOTTA), 0.1F);
      this.addRecipe(new ItemStack(Blocks.STAINED_HARDENED_CLAY, 1, BlockKind.BLUE.getMetadata()), new ItemStack(Blocks.BLUE_GLAZED_TERRACOTTA), 0.1F);
      this.addRecipe(new ItemStack(Blocks.STAINED_HARDENED_CLAY, 1, BlockKind.BROWN.getMetadata()), new ItemStack(Blocks.BROWN_GLAZED_TERRACOTTA), 0.1F);
      this.addRecipe(new ItemStack(Blocks.STAINED_HARDENED_CLAY, 1, BlockKind.GREEN.getMetadata()), new ItemStack(Blocks.GREEN_GLAZED_TERRACOTTA), 0.1F);
      this.addRecipe(new ItemStack(Blocks.STAINED_HARDENED_CLAY, 1, BlockKind.RED.getMetadata()), new ItemStack(Blocks.RED_GLAZED_TERRACOTTA), 0.1F);
      this.addRecipe(new ItemStack(Blocks.STAINED_HARDENED_CLAY, 1, BlockKind.BLACK.getMetadata()), new ItemStack(Blocks.BLACK_GLAZED_TERRACOTTA), 0.1F);
      // Uses the same filter as the fish loop: each FoodType with canCook() true maps FOOD to
      // COOKED_FOOD at the same metadata.
      FoodType[] foodTypes = FoodType.values();
      int foodCount = foodTypes.length;

      for(int i = 0; i < foodCount; ++i) {
         FoodType foodType = foodTypes[i];
         if (foodType.canCook()) {
            this.addRecipe(new ItemStack(Items.FOOD, 1, foodType.getMetadata()), new ItemStack(Items.COOKED_FOOD, 1, foodType.getMetadata()), 0.35F);
         }
      }

      this.addRecipe(new ItemStack(Blocks.ORE, 1, OreType.NOSEANE_ORE.getMetadata()), new ItemStack(Items.NOSEANE_INGOT), 0.7F);
      // This input is built with an explicit ItemStack rather than the Block overload, so it
      // matches only the metadata that constructor assigns, not the wildcard.
      this.addRecipe(new ItemStack(Blocks.STONE), new ItemStack(Blocks.SMELTED_STONE), 0.7F);
      this.addRecipe(new ItemStack(Items.RAW_MATERIAL), new ItemStack(Blocks.SMELTED_MATERIAL), 0.7F);
   }

   /**
    * Converts the block to its item and defers to the item overload, so block rows also get the
    * wildcard metadata.
    */
   public void addRecipe(Block block, ItemStack output, float experience) {
      this.addRecipe(Item.getItemFromBlock(block), output, experience);
   }

   public void addRecipe(Item item, ItemStack output, float experience) {
      // 32767 is the value matches() treats as "any metadata", so this row accepts every metadata
      // of the item.
      this.addRecipe(new ItemStack(item, 1, 32767), output, experience);
   }

   /**
    * A later put with an equal key replaces the earlier value in either map, and the chance is
    * filed under the output, not the input.
    */
   public void addRecipe(ItemStack input, ItemStack output, float experience) {
      this.recipes.put(input, output);
      this.chances.put(output, experience);
   }

   public ItemStack findOutput(ItemStack input) {
      // Linear scan over every recipe; HashMap iteration order is unspecified, so if two patterns
      // match one input (say a wildcard row and an exact-metadata row for the same item), which
      // output comes back is not fixed.
      Iterator iterator = this.recipes.entrySet().iterator();

      Map.Entry entry;
      do {
         if (!iterator.hasNext()) {
            // When no pattern matches, the result is ItemStack.EMPTY rather than null.
            return ItemStack.EMPTY;
         }

         entry = (Map.Entry)iterator.next();
      } while(!this.matches(input, (ItemStack)entry.getKey()));

      return (ItemStack)entry.getValue();
   }

   // A pattern metadata of 32767 matches any metadata of the same item.
   private boolean matches(ItemStack stack, ItemStack pattern) {
      // Argument order matters: only the second stack's metadata is tested for the wildcard, and
      // items are compared by reference.
      return pattern.getItem() == stack.getItem() && ((pattern.getMetadata() == 32767 || pattern.getMetadata() == stack.getMetadata()));
   }

   /**
    * Returns the registry's own map, not a copy, so changes made through it alter what findOutput
    * sees.
    */
   public Map recipes() {
      return this.recipes;
   }

   public float getChance(ItemStack output) {
      // Same scan as findOutput but over the chance map, with each stored output stack as the
      // pattern; for example, an IRON_NUGGET stack matching a stored nugget output gets 0.1, since
      // every nugget row stored 0.1.
      Iterator iterator = this.chances.entrySet().iterator();

      Map.Entry entry;
      do {
         if (!iterator.hasNext()) {
            // An output that matches no stored stack gets a chance of 0.
            return 0.0F;
         }

         entry = (Map.Entry)iterator.next();
      } while(!this.matches(output, (ItemStack)entry.getKey()));

      return (Float)entry.getValue();
   }
}
