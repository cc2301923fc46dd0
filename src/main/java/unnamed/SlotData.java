/*
 * Carries one slot's effect data as a streamable packet: an id, a type byte, a depth byte, a level
 * and a flag byte. The two-argument constructor fills the fields from an ItemStack2. read and
 * write stream them in one fixed order, and visit dispatches to a PacketVisitor. Flag bit 1 marks
 * enabled and bit 2 marks visible.
 */
package unnamed;

import java.io.IOException;

public class SlotData implements Streamable {
   private int id;
   private byte type;
   private byte depth;
   private int level;
   private byte flags;

   public SlotData() {
   }

   public SlotData(int idx, ItemStack2 slt) {
      this.id = idx;
      boolean alternate = Flags.isAlternate();
      // Only the low 8 bits of the effect id are kept, so an id of 300 is stored as 44.
      this.type = (byte)(StatusEffect.getIdOf(slt.getType()) & 255);
      if(alternate) {
         this.level = (byte)(slt.getDepth() & 255);
      } else {
         this.depth = (byte)(slt.getDepth() & 255);
         // Level is capped at 32767, the same value checkLevel tests for, so a clamped level is
         // recognizable after transfer.
         this.level = slt.getLevel() > 32767 ? 32767 : slt.getLevel();
      }

      this.flags = 0;
      if(!alternate && slt.isEnabled()) {
         this.flags = (byte)(this.flags | 1);
      }

      if(slt.isVisible()) {
         this.flags = (byte)(this.flags | 2);
      }

   }

   @Override
   public void read(PacketBuffer a) throws IOException {
      this.id = a.readVarInt();
      this.type = a.readByte();
      this.depth = a.readByte();
      this.level = a.readVarInt();
      this.flags = a.readByte();
   }

   @Override
   public void write(PacketBuffer a) throws IOException {
      a.writeVarInt(this.id);
      a.writeByte(this.type);
      a.writeByte(this.depth);
      a.writeVarInt(this.level);
      a.writeByte(this.flags);
   }

   /**
    * On the non-alternate path, true means the level sits at the 32767 cap, whether clamped in the
    * constructor or read at that value.
    */
   public boolean checkLevel() {
      boolean alternate = Flags.isAlternate();
      if(alternate) {
         return (this.level & 1) != 0;
      }

      return this.level == 32767;
   }

   public void visit(PacketVisitor a) {
      a.visit(this);
   }

   public int getId() {
      return this.id;
   }

   public byte getType() {
      return this.type;
   }

   public byte getDepth() {
      return this.depth;
   }

   public int getLevel() {
      return this.level;
   }

   public boolean hasVisibleFlag() {
      boolean alternate = Flags.isAlternate();
      int bit = this.flags & 2;
      if(alternate) {
         return (bit & 1) != 0;
      }

      return bit == 2;
   }

   public boolean hasEnabledFlag() {
      boolean alternate = Flags.isAlternate();
      int bit = this.flags & 1;
      if(alternate) {
         return bit != 0;
      }

      return bit == 1;
   }

   /**
    * Casts the handler to PacketVisitor, so a handler that does not implement it causes a
    * ClassCastException.
    */
   @Override
   public void visit(Handler h) {
      this.visit((PacketVisitor)h);
   }
}
