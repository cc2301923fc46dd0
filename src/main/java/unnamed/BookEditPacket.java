/*
 * Carries edited book text, a filtered flag and an optional block position between buffer and
 * handler. read and write use the same field order: text, filtered flag, then a presence flag
 * followed by the position when it is set. visit passes the packet on to the handler's book-edit
 * method.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

public class BookEditPacket implements Streamable {
   private String text;
   private boolean filtered;
   @Nullable
   private BlockPos2 stack;

   public BookEditPacket() {
   }

   public BookEditPacket(String text, @Nullable BlockPos2 stack, boolean filtered) {
      this.text = text;
      this.stack = stack;
      this.filtered = filtered;
   }

   @Override
   public void read(PacketBuffer buf) throws IOException {
      // Same 32767 limit that write clips the text to.
      this.text = buf.readString(32767);
      this.filtered = buf.readBoolean();
      // The position is read only when the presence flag is true; otherwise stack keeps its
      // current value.
      if(buf.readBoolean()) {
         this.stack = buf.readBlockPos();
      }

   }

   @Override
   public void write(PacketBuffer buf) throws IOException {
      // Text longer than 32767 chars is cut to its first 32767 before writing.
      buf.writeString(StringUtils.substring(this.text, 0, 32767));
      boolean flag = Flags.isAltMode();
      buf.writeBoolean(this.filtered);
      boolean flag2 = this.stack != null;
      // In alt mode the presence flag and position are left out, so the written data ends after
      // the filtered flag.
      if(!flag) {
         buf.writeBoolean(flag2);
         if(flag2) {
            buf.writeBlockPos(this.stack);
         }
      }

   }

   public void handlePacket(Visitor2 visitor) {
      visitor.handleBookEdit(this);
   }

   public String getText() {
      return this.text;
   }

   @Nullable
   public BlockPos2 getStack() {
      return this.stack;
   }

   public boolean isFiltered() {
      return this.filtered;
   }

   /**
    * The handler is cast to Visitor2, so a handler of any other type throws ClassCastException.
    */
   @Override
   public void visit(Handler handler) {
      this.handlePacket((Visitor2)handler);
   }
}
