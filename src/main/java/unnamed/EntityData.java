/*
 * Carries a fixed set of entity and session values and serializes them to and from a PacketBuffer
 * in one shared field order: int id, mode byte with a packed flag, int tick count, difficulty
 * byte, level byte, name string, boolean. read and write must keep that order in step, because
 * nothing in the stream marks where one field ends. Handlers receive the object through visit,
 * which passes it on to accept.
 */
package unnamed;

import java.io.IOException;

public class EntityData implements Streamable<PacketHandler> {
   private int entityId;
   private boolean flagSet;
   private GameMode gameMode;
   private int tickCount;
   private Difficulty difficulty;
   private int level;
   private ChatVisibility gameType;
   private boolean enabled;

   public EntityData() {
   }

   public EntityData(int entityId, GameMode gameMode, boolean flagSet, int tickCount, Difficulty difficulty, int level, ChatVisibility gameType, boolean enabled) {
      this.entityId = entityId;
      this.tickCount = tickCount;
      this.difficulty = difficulty;
      this.gameMode = gameMode;
      this.level = level;
      this.flagSet = flagSet;
      this.gameType = gameType;
      this.enabled = enabled;
   }

   @Override
   public void read(PacketBuffer buffer) throws IOException {
      this.entityId = buffer.readInt();
      int mode = buffer.readUnsignedByte();
      // bit 8 of the mode byte carries the flag
      boolean flag = false;
      if ((mode & 8) == 8) {
         flag = true;
      }

      this.flagSet = flag;
      // -9 has every bit set except 8, so this clears the flag bit and leaves the game mode id; a
      // byte of 9 reads as flag set and mode id 1.
      mode &= -9;
      this.gameMode = GameMode.byId(mode);
      this.tickCount = buffer.readInt();
      this.difficulty = Difficulty.byId(buffer.readUnsignedByte());
      this.level = buffer.readUnsignedByte();
      this.gameType = ChatVisibility.fromId(buffer.readString(16));
      // Falls back to the default visibility when the name read maps to no value.
      if (this.gameType == null) {
         this.gameType = ChatVisibility.DEFAULT;
      }

      this.enabled = buffer.readBoolean();
   }

   @Override
   public void write(PacketBuffer buffer) throws IOException {
      buffer.writeInt(this.entityId);
      int mode = this.gameMode.getId();
      if (this.flagSet) {
         // Packs the flag into the same byte that read splits apart, so a mode id with bit 8
         // already set would read back as a flagged, lower mode.
         mode |= 8;
      }

      buffer.writeByte(mode);
      buffer.writeInt(this.tickCount);
      buffer.writeByte(this.difficulty.getId());
      buffer.writeByte(this.level);
      buffer.writeString(this.gameType.getName());
      buffer.writeBoolean(this.enabled);
   }

   public void accept(PacketHandler handler) {
      handler.visit(this);
   }

   public int getEntityId() {
      return this.entityId;
   }

   public boolean isFlagSet() {
      return this.flagSet;
   }

   public GameMode getCategory() {
      return this.gameMode;
   }

   public int getTickCount() {
      return this.tickCount;
   }

   public Difficulty getMode() {
      return this.difficulty;
   }

   public int getLevel() {
      return this.level;
   }

   public ChatVisibility getState() {
      return this.gameType;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public void visit(Handler listener) {
      // The cast throws ClassCastException for a listener that is not a PacketHandler.
      this.accept((PacketHandler)listener);
   }
}
