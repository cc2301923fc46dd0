package unnamed;

/** One brewing rule: what is in the bottle (an item or a potion kind), what is added, and what it turns into. */
class RuleEntry {
    final Object input;
    final Filter ingredient;
    final Object output;

    RuleEntry(Object input, Filter ingredient, Object output) {
        this.input = input;
        this.ingredient = ingredient;
        this.output = output;
    }
}
