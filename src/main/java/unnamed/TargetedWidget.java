/*
 * Widget tied to a SoundAction owner and an ItemTags target; the last argument it passes to
 * BaseWidget is derived from both through SoundAction.access$800.
 */
package unnamed;

class TargetedWidget extends net.sylafen.client.widget.BaseWidget
{

    TargetedWidget(SoundAction guiInventorySearch, int x, int y, int width, int height, int id, ItemTags itemGroup)
    {
        super(x, y, width, height, id, SoundAction.access$800(guiInventorySearch, itemGroup));
        owner = guiInventorySearch;
        target = itemGroup;
    }

    /**
     * This static accessor lets outside code read the private target of a given widget.
     */
    static ItemTags getTarget(TargetedWidget guiInventorySearchButton)
    {
        return guiInventorySearchButton.target;
    }

    private final ItemTags target;
    final SoundAction owner;

}
