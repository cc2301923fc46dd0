package unnamed;

/**
 * Fills in chat text a command sends out (CommandGameMode): each selector (ReferenceExpression) by
 * the names of the entities it stands for, each score (NameExpression) by its holder's value on the
 * sender's scoreboard.
 */
public final class TextComponentUtils {
    private TextComponentUtils() {
    }

    public static Packet2 processComponent(ICommandSender sender, Packet2 component, Entity2 entity) {
        Packet2 result;
        if (component instanceof ReferenceExpression) {
            Packet2 names = CommandSelector.matchEntitiesToComponent(sender, ((ReferenceExpression) component).getReference());
            // A selector that yields no names becomes an empty message rather than null, so the
            // tree stays whole.
            result = names == null ? new ErrorWithMessage("") : names;
        } else if (component instanceof NameExpression) {
            NameExpression score = (NameExpression) component;
            String holder = score.getName();
            // A new score component is made, so the sender's value never goes into the one given.
            NameExpression filled = new NameExpression(holder, score.getQualifier());
            filled.setValue(readScore(sender, holder, score.getQualifier(), score.getValue()));
            result = filled;
        } else {
            // Other components are copied without their children, which are processed and added
            // again below.
            result = component.copy();
            result.getChildren().clear();
        }
        // The style is copied, not shared with the given component.
        result.setStyle(component.getStyle().copy());
        for (Packet2 child : component.getChildren()) {
            result.appendChild(processComponent(sender, child, entity));
        }
        return result;
    }

    /** The holder's value of the objective on the scoreboard of the sender's world; the given one where there is none. */
    private static String readScore(ICommandSender sender, String holder, String objective, String fallback) {
        World world = sender.getEntityWorld();
        if (!(world instanceof ServerWorld)) {
            return fallback;
        }
        ResourceRegistry scoreboard = ((ServerWorld) world).getScoreboard();
        NamedSetting item = scoreboard.getItem(objective);
        if (item == null || !scoreboard.containsBinding(holder, item)) {
            return fallback;
        }
        return Integer.toString(scoreboard.getOrCreateBinding(holder, item).getValue());
    }
}
