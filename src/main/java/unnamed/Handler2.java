package unnamed;

public interface Handler2 {

    /**
     * @param sender  instance of the sender
     * @param command instance of the command
     * @param result  result value
     * @param fmt     formatting string
     * @param args    formatting arguments
     */
    void handle(ICommandSender sender, ICommand command, int result, String fmt, Object[] args);
}
