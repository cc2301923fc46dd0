package unnamed;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

/** What a potion kind and its added effects come to, and how they are kept in a tag. */
public final class EnchantmentTooltips {
    /** The tag key that a potion kind is kept under. */
    private static final String POTION_KEY = "potion";
    /** The tag key of the effects added to the kind. */
    private static final String EFFECTS_KEY = "effects";

    private EnchantmentTooltips() {
    }

    /** The effects of the kind followed by the added ones. */
    public static List<ItemStack2> combine(Envelope potion, Collection<ItemStack2> effects) {
        List<ItemStack2> list = Lists.newArrayList();
        // A new list is built on each call, so the kind's own list is left unchanged.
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
            // Each channel is taken as 0 to 1 and weighed, so a level 0 effect with red 255 adds
            // 1.0 to red.
            red += (float) (w * (color >> 16 & 255)) / 255.0F;
            green += (float) (w * (color >> 8 & 255)) / 255.0F;
            blue += (float) (w * (color & 255)) / 255.0F;
            weight += w;
        }
        // When no effect is shown (none given, or all hidden) the answer is 0, and there is no
        // division by zero.
        if (weight == 0) {
            return 0;
        }
        // This takes the weighed mean back to 0 to 255. With pure red at level 0 and pure blue at
        // level 1, the weights are 1 and 2, so red is 85 and blue 170, giving 0x5500AA.
        red = red / (float) weight * 255.0F;
        green = green / (float) weight * 255.0F;
        blue = blue / (float) weight * 255.0F;
        // The casts drop the fraction, and each channel stays within 0 to 255 because it is a mean
        // of such values.
        return (int) red << 16 | (int) green << 8 | (int) blue;
    }

    /** The potion kind kept in the stack's tag. */
    public static Envelope stackHolder(ItemStack stack) {
        return tagHolder(stack.getTag());
    }

    /** Keeps the potion kind in the stack's tag (the empty kind keeps none) and answers the stack. */
    public static ItemStack applyHolder(ItemStack stack, Envelope potion) {
        // The kind is compared by identity with EMPTY, and the empty kind removes the key instead
        // of storing a name.
        if (potion == EmptyHolder.EMPTY) {
            if (stack.hasTag()) {
                stack.getTag().removeTag(POTION_KEY);
            }
        } else {
            // The kind is stored as the text of its registry key, which tagHolder reads back by
            // name.
            stack.getOrCreateTag().setString(POTION_KEY, Envelope.REGISTRY.getKey(potion).toString());
        }
        return stack;
    }

    /** All the effects of the stack: those of its kind and the added ones. */
    public static List<ItemStack2> tooltipLines(ItemStack stack) {
        // The kind's effects come first and the added ones after, so tooltip lines and colours
        // follow that order.
        return combine(stackHolder(stack), stackEntries(stack));
    }

    /** Adds a line for each effect of the stack: its name and its value as StatusEffect.formatValue gives it, scaled by durationFactor. */
    public static void addTooltip(ItemStack stack, List tooltip, float durationFactor) {
        for (ItemStack2 effect : tooltipLines(stack)) {
            tooltip.add(Translations.translate(effect.getType().getDescription()) + " (" + StatusEffect.formatValue(effect, durationFactor) + ")");
        }
    }

    /** The colour of the stack's effects mixed. */
    public static int stackColor(ItemStack stack) {
        return averageColor(tooltipLines(stack));
    }

    /** The data of the splash event of the kind: its colour. */
    public static int getEventData(Envelope potion) {
        return averageColor(potion.getEffects());
    }

    /** The potion kind kept in the tag; the empty kind where it keeps none. */
    public static Envelope tagHolder(NbtCompound tag) {
        // With no tag at all the empty kind is given directly.
        return tag == null ? EmptyHolder.EMPTY : Envelope.getByName(tag.getString(POTION_KEY));
    }

    /** The effects added to the kind that the stack's tag keeps. */
    public static List<ItemStack2> stackEntries(ItemStack stack) {
        return tagEntries(stack.getTag());
    }

    /** The effects added to the kind that the tag keeps; those of unknown effects are left out. */
    public static List<ItemStack2> tagEntries(NbtCompound tag) {
        List<ItemStack2> list = Lists.newArrayList();
        if (tag != null) {
            // Type 10 means only compound entries are read.
            ListTag entries = tag.getTagList(EFFECTS_KEY, 10);
            for (int i = 0; i < entries.size(); ++i) {
                // A null from readFrom stands for an unknown effect, which is skipped.
                ItemStack2 effect = ItemStack2.readFrom(entries.getCompound(i));
                if (effect != null) {
                    list.add(effect);
                }
            }
        }
        return list;
    }

    /** Adds the effects to those the stack's tag keeps and answers the stack. */
    public static ItemStack applyEntries(ItemStack stack, Collection<ItemStack2> effects) {
        // With no effects nothing is written and no tag is created.
        if (!effects.isEmpty()) {
            NbtCompound tag = stack.getOrCreateTag();
            // New effects are appended after those already kept; two effects of one type are not
            // merged.
            ListTag entries = tag.getTagList(EFFECTS_KEY, 10);
            for (ItemStack2 effect : effects) {
                entries.add(effect.writeTo(new NbtCompound()));
            }
            // The list is set back so that a new list, made when the key was missing, is kept.
            tag.setTag(EFFECTS_KEY, entries);
        }
        return stack;
    }
}
