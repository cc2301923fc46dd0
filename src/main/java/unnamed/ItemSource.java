/*
 * Exposes an untyped item list and a Packet2 renderer.
 */
package unnamed;

import java.util.List;

public interface ItemSource {

    List getItems();

    Packet2 getRenderer();

}
