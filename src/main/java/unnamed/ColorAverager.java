/*
 * Recolours one base-material attachable item by averaging its existing colour with the dyes
 * placed beside it in a grid. canPlaceOn only checks that the grid holds exactly one such item, at
 * least one dye and nothing else. getTargetAt repeats the same scan while summing RGB components
 * and per-sample brightness, then returns a single-item copy carrying the blended colour.
 * getTooltip separately reports, slot by slot, the container item left behind after use.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ColorAverager implements PlacementRule {

    /**
     * Matches exactly one leather armor piece together with at least one dye.
     */
    @Override
    public boolean canPlaceOn(ItemGrid grid, World world) {
        ItemStack armor = ItemStack.EMPTY;
        List dyes = Lists.newArrayList();

        for (int slot = 0; slot < grid.getSlotCount(); ++slot) {
            ItemStack stack = grid.getSlot(slot);
            if (stack.isEmpty()) {
                continue;
            }

            Item item = stack.getItem();
            if (item instanceof Attachable) {
                Attachable armorItem = (Attachable) item;
                // A material other than BASE rejects the grid, and so does a second attachable,
                // even when its material matches.
                if (armorItem.getMaterial() != OreType.BASE || !armor.isEmpty()) {
                    return false;
                }
                armor = stack;
            } else {
                if (item != Items.DYE) {
                    return false;
                }
                dyes.add(stack);
            }
        }

        // Both parts are required, so a grid holding only dyes or only the armor piece is
        // rejected.
        return !armor.isEmpty() && !dyes.isEmpty();
    }

    @Override
    public ItemStack getTargetAt(ItemGrid grid) {
        ItemStack result = ItemStack.EMPTY;
        // Indexes 0, 1 and 2 hold the red, green and blue sums on a 0–255 scale. brightnessSum
        // adds the largest component of each sample, and colorCount counts the samples.
        int[] colorSums = new int[3];
        int brightnessSum = 0;
        int colorCount = 0;
        Attachable armor = null;

        for (int slot = 0; slot < grid.getSlotCount(); ++slot) {
            ItemStack stack = grid.getSlot(slot);
            if (stack.isEmpty()) {
                continue;
            }

            Item item = stack.getItem();
            if (item instanceof Attachable) {
                armor = (Attachable) item;
                if (armor.getMaterial() != OreType.BASE || !result.isEmpty()) {
                    return ItemStack.EMPTY;
                }

                result = stack.copy();
                result.setCount(1);
                // An existing colour on the armor counts as one more sample alongside the dyes,
                // while an uncoloured piece adds nothing to the sums.
                if (armor.hasColor(stack)) {
                    int color = armor.getColor(result);
                    float red = (color >> 16 & 0xff) / 255.0F;
                    float green = (color >> 8 & 0xff) / 255.0F;
                    float blue = (color & 0xff) / 255.0F;
                    // Each channel is unpacked from the 0xRRGGBB int, and the cast truncates the
                    // running sum after every addition.
                    brightnessSum = (int) (brightnessSum + Math.max(red, Math.max(green, blue)) * 255.0F);
                    colorSums[0] = (int) (colorSums[0] + red * 255.0F);
                    colorSums[1] = (int) (colorSums[1] + green * 255.0F);
                    colorSums[2] = (int) (colorSums[2] + blue * 255.0F);
                    ++colorCount;
                }
            } else {
                if (item != Items.DYE) {
                    return ItemStack.EMPTY;
                }

                // The dye's colour is looked up from its metadata as float components, which are
                // scaled to 0–255 and truncated.
                float[] components = BlockKind.fromDyeMetadata(stack.getMetadata()).getColorComponents();
                int red = (int) (components[0] * 255.0F);
                int green = (int) (components[1] * 255.0F);
                int blue = (int) (components[2] * 255.0F);
                brightnessSum += Math.max(red, Math.max(green, blue));
                colorSums[0] += red;
                colorSums[1] += green;
                colorSums[2] += blue;
                ++colorCount;
            }
        }

        if (armor == null) {
            return ItemStack.EMPTY;
        }

        // Average all colours, then rescale so the result keeps the average brightness
        int red = colorSums[0] / colorCount;
        int green = colorSums[1] / colorCount;
        int blue = colorSums[2] / colorCount;
        float averageBrightness = (float) brightnessSum / colorCount;
        // For example, samples (200,100,0) and (0,100,200) average to (100,100,100) with
        // brightness (200+200)/2 = 200. Dividing by the largest component, 100, doubles each
        // channel and gives (200,200,200).
        float maxComponent = Math.max(red, Math.max(green, blue));
        red = (int) (red * averageBrightness / maxComponent);
        green = (int) (green * averageBrightness / maxComponent);
        blue = (int) (blue * averageBrightness / maxComponent);
        // Packs the channels as 0xRRGGBB by shifting left eight bits before adding green and again
        // before adding blue.
        int color = red;
        color = (color << 8) + green;
        color = (color << 8) + blue;
        armor.setColor(result, color);
        return result;
    }

    @Override
    public ItemStack getRegistryName() {
        // The fixed result is empty, and the real output comes only from getTargetAt.
        return ItemStack.EMPTY;
    }

    @Override
    public FilledList getTooltip(ItemGrid grid) {
        // The list starts with one empty stack per slot, and a slot is replaced only when its item
        // has a container item.
        FilledList remaining = FilledList.repeat(grid.getSlotCount(), ItemStack.EMPTY);

        for (int slot = 0; slot < remaining.size(); ++slot) {
            ItemStack stack = grid.getSlot(slot);
            if (stack.getItem().hasContainerItem()) {
                remaining.set(slot, new ItemStack(stack.getItem().getContainerItem()));
            }
        }

        return remaining;
    }

    @Override
    public boolean isSolid() {
        return true;
    }

    @Override
    public boolean isValidPosition(int width, int height) {
        // At least two slots are needed to hold the armor and one dye.
        return width * height >= 2;
    }

}
