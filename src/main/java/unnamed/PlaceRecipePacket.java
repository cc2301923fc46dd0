package unnamed;

import java.io.IOException;

/** Asks the server to fill the open crafting menu's grid for a recipe (by its number among the crafting recipes), once or as often as the stacks allow. */
public class PlaceRecipePacket implements Streamable {
    private int windowId;
    private int recipeId;
    private boolean placeAll;

    /**
     * The empty constructor exists for reading; read fills every field.
     */
    public PlaceRecipePacket() {
    }

    public PlaceRecipePacket(int windowId, PlacementRule recipe, boolean placeAll) {
        this.windowId = windowId;
        this.recipeId = ItemUtil.getId(recipe);
        this.placeAll = placeAll;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        // The window id travels as one signed byte, so ids above 127 read back as negative. Fields
        // must be read in the order write sends them.
        this.windowId = buf.readByte();
        this.recipeId = buf.readVarInt();
        this.placeAll = buf.readBoolean();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeByte(this.windowId);
        buf.writeVarInt(this.recipeId);
        buf.writeBoolean(this.placeAll);
    }
}
