/*
 * Declares callbacks for a raw list and for a single sender.
 */
package unnamed;

import java.util.List;

public interface ListenerCallbacks extends Node
{
    void handleList(final List list);
    
    void handleItem(final PacketSender sender);
}
