package unnamed;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

/** What a potion kind and its added effects come to, and how they are kept in a tag. */
public final class EnchantmentTooltips {
    /** The tag key that a potion kind is kept under. */
    private static final String POTION_KEY = "Potion";

    private EnchantmentTooltips() {
    }

    /** The effects of the kind followed by the added ones. */
    public static List<ItemStack2> combine(Envelope potion, Collection<ItemStack2> effects) {
        List<ItemStack2> list = Lists.newArrayList();
        list.addAll(potion.getEffects());
        list.addAll(effects);
        return list;
    }

    /** The colour of the shown effects mixed, each weighed by its level plus one; 0 where none shows. */
    public static int averageColor(Collection<ItemStack2> effects) {
        float red = 0.0F;
        float green = 0.0F;
        float blue = 0.0F;
        int weight = 0;
        for (ItemStack2 effect : effects) {
            if (!effect.isVisible()) {
                continue;
            }
            int color = effect.getType().getColor();
            int w = effect.getLevel() + 1;
            red += (float) (w * (color >> 16 & 255)) / 255.0F;
            green += (float) (w * (color >> 8 & 255)) / 255.0F;
            blue += (float) (w * (color & 255)) / 255.0F;
            weight += w;
        }
        if (weight == 0) {
            return 0;
        }
        red = red / (float) weight * 255.0F;
        green = green / (float) weight * 255.0F;
        blue = blue / (float) weight * 255.0F;
        return (int) red << 16 | (int) green << 8 | (int) blue;
    }

    /** The potion kind kept in the tag; the empty kind where it keeps none. */
    public static Envelope tagHolder(NbtCompound tag) {
        return tag == null ? EmptyHolder.EMPTY : Envelope.getByName(tag.getString(POTION_KEY));
    }
}
