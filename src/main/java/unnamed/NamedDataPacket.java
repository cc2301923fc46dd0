/*
 * Network packet carrying a setting's key, its display name, its source kind and a level number.
 * The setting constructor fills it for sending and the empty constructor is for receiving. Read
 * must consume fields in the same order write emits them: key, level byte, title, kind name.
 */
package unnamed;

import java.io.IOException;

public class NamedDataPacket implements Streamable {

   private String name;
   private String title;
   private EntryKind type;
   private int level;


   public NamedDataPacket() {}

   public NamedDataPacket(NamedSetting setting, int level) {
      this.name = setting.getKey();
      this.title = setting.getName();
      this.type = setting.getSource().getKind();
      this.level = level;
   }

   @Override
   public void read(PacketBuffer buffer) throws IOException {
      this.name = buffer.readString(16);
      boolean flag = Flags.isDisabled();
      this.level = buffer.readByte();

      // title and type are only sent for levels 0 and 2
      if(!flag) {
         if(this.level != 0 && this.level != 2) {
            return;
         }

         // The reader passes 16 for the key and kind and 32 for the title as length limits.
         this.title = buffer.readString(32);
      }

      this.type = EntryKind.byName(buffer.readString(16));
   }

   @Override
   public void write(PacketBuffer buffer) throws IOException {
      boolean flag = Flags.isDisabled();
      buffer.writeString(this.name);
      buffer.writeByte(this.level);

      // With the flag set, the title is skipped but the kind name is still written for every
      // level, matching read.
      if(!flag) {
         if(this.level != 0 && this.level != 2) {
            return;
         }

         buffer.writeString(this.title);
      }

      buffer.writeString(this.type.getName());
   }

   public void accept(PacketVisitor visitor) {
      visitor.handleNamedData(this);
   }

   public String getName() {
      return this.name;
   }

   public String getTitle() {
      return this.title;
   }

   public int getLevel() {
      return this.level;
   }

   public EntryKind getType() {
      return this.type;
   }

   @Override
   public void visit(Handler handler) {
      // The handler must be a PacketVisitor, or the cast fails.
      this.accept((PacketVisitor)handler);
   }

   private static IOException rethrow(IOException error) {
      return error;
   }
}
