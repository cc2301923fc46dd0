/*
 * Carries one of two payloads selected by a StateKind tag: a PlacementRule for KIND, or an
 * enabled/visible pair for FLAGS. write sends the tag first and then only that state's fields, and
 * read consumes them in the same order. visit hands the record to a ShaderSetting.
 */
package unnamed;

import java.io.IOException;

public class StatefulRecord implements Streamable {
   private StateKind state;
   private PlacementRule kind;
   private boolean enabled;
   private boolean visible;

   /**
    * Leaves state unset so that read can fill every field from a buffer.
    */
   public StatefulRecord() {
   }

   public StatefulRecord(PlacementRule kind) {
      this.state = StateKind.KIND;
      this.kind = kind;
   }

   public StatefulRecord(boolean enabled, boolean visible) {
      this.state = StateKind.FLAGS;
      this.enabled = enabled;
      this.visible = visible;
   }

   @Override
   public void read(PacketBuffer buf) throws IOException {
      this.state = buf.readEnum(StateKind.class);
      if (this.state == StateKind.KIND) {
         // The rule travels as an integer id through ItemUtil, and fields belonging to the other
         // state keep their defaults.
         this.kind = ItemUtil.byId(buf.readInt());
      } else if (this.state == StateKind.FLAGS) {
         this.enabled = buf.readBoolean();
         this.visible = buf.readBoolean();
      }

   }

   @Override
   public void write(PacketBuffer buf) throws IOException {
      buf.writeEnum(this.state);
      if (this.state == StateKind.KIND) {
         buf.writeInt(ItemUtil.getId(this.kind));
      } else if (this.state == StateKind.FLAGS) {
         buf.writeBoolean(this.enabled);
         buf.writeBoolean(this.visible);
      }

   }

   public void acceptVisitor(ShaderSetting visitor) {
      visitor.handleStatefulRecord(this);
   }

   public StateKind getState() {
      return this.state;
   }

   public PlacementRule getKind() {
      return this.kind;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public boolean isVisible() {
      return this.visible;
   }

   @Override
   public void visit(Handler handler) {
      // The handler must be a ShaderSetting, or the cast throws ClassCastException.
      this.acceptVisitor((ShaderSetting)handler);
   }
}
