/*
 * Wraps a command's sender for name resolution: each query, message and permission check is passed
 * straight to executor, and setCommandStat alone does nothing, so counts reported during
 * resolution never reach the real sender.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

/**
 * The sender a SlotNameStore resolves a stored name through: everything is asked of the command's
 * own sender, except that counts reported while resolving are not recorded again.
 */
class ForwardingCommandSender implements ICommandSender {
    final SlotNameStore store;
    final ICommandSender executor;

    ForwardingCommandSender(SlotNameStore store, ICommandSender executor) {
        this.store = store;
        this.executor = executor;
    }

    @Override
    public String getName() {
        return this.executor.getName();
    }

    @Override
    public Packet2 getDisplayName() {
        return this.executor.getDisplayName();
    }

    @Override
    public void sendMessage(Packet2 message) {
        this.executor.sendMessage(message);
    }

    @Override
    public boolean canUseCommand(int permissionLevel, String commandName) {
        // The answer is the executor's own, so resolving through this wrapper grants no more
        // permission than the original sender has.
        return this.executor.canUseCommand(permissionLevel, commandName);
    }

    @Override
    public BlockPos getPosition() {
        return this.executor.getPosition();
    }

    @Override
    public World getEntityWorld() {
        return this.executor.getEntityWorld();
    }

    @Override
    public boolean sendCommandFeedback() {
        return this.executor.sendCommandFeedback();
    }

    /**
     * The empty body drops the count, leaving whatever the executor has recorded unchanged.
     */
    @Override
    public void setCommandStat(ChatType type, int amount) {
    }

    @Override
    public MinecraftServer getServer() {
        return this.executor.getServer();
    }
}
