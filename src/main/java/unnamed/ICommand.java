package unnamed;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

/** A command typed after a slash: its name and usage, who may run it, and what it does. */
public interface ICommand extends Comparable {
    String getName();

    String getUsage(ICommandSender sender);

    /**
     * Other names the command also answers to, besides getName.
     */
    List getAliases();

    /**
     * A failure is reported by throwing FormattedException rather than by a return value.
     */
    void execute(MinecraftServer server, ICommandSender sender, String[] args) throws FormattedException;

    boolean canUse(MinecraftServer server, ICommandSender sender);

    List getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos);

    /** Whether the argument at index names a player, so that a selector there runs the command once per player. */
    boolean isUsernameIndex(String[] args, int index);
}
