/*
 * Links a TextWrapper2 to a ServerData2 and a ServerSettingsScreen; its createDisplay hook reports
 * the ServerData2's position, which may be null.
 */
package unnamed;

import javax.annotation.Nullable;

class CommandBlockOwnerButton extends TextWrapper2
{

    CommandBlockOwnerButton(ServerSettingsScreen screen, TextField textField, boolean flag, ServerData2 commandBlockBaseLogic)
    {
        super(textField, flag);
        this.screen = screen;
        this.commandBlockBaseLogic = commandBlockBaseLogic;
    }

    @Override
    @Nullable
    public BlockPos2 createDisplay()
    {
        // The position is read from the stored ServerData2 on every call, so the result follows
        // whatever that object currently reports.
        return commandBlockBaseLogic.getPosition();
    }

    final ServerData2 commandBlockBaseLogic;
    final ServerSettingsScreen screen;
}
