package unnamed;

import net.minecraft.server.MinecraftServer;

/** Who runs a command: a player, a command block or the server; commands ask it for place, world and rights. */
public interface ICommandSender {
    String getName();

    /**
     * The sender's name as chat text, beside the plain string of getName.
     */
    Packet2 getDisplayName();

    void sendMessage(Packet2 message);

    /** Whether the sender has the permission level the named command asks for. */
    boolean canUseCommand(int permissionLevel, String commandName);

    BlockPos getPosition();

    World getEntityWorld();

    /** Whether the command's outcome is told to the other operators. */
    boolean sendCommandFeedback();

    /** Records the count a command reports for the kind of result. */
    void setCommandStat(ChatType type, int amount);

    MinecraftServer getServer();
}
