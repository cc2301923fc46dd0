/*
 * Command visitor that runs its stored path as a command for the given sender, through the
 * context's command handler. toString shows the path with a leading slash.
 */
package unnamed;

import java.util.ArrayDeque;

public class SlashPath implements Visitor {

    private final String path;

    public SlashPath(String path) {
        this.path = path;
    }

    @Override
    public void apply(Context2 context, ICommandSender icommandsender, ArrayDeque visibleinstances, int depth) {
        context.getCommandHandler().executeCommand(icommandsender, path);
    }

    @Override
    public String toString() {
        return "/" + path;
    }

}
