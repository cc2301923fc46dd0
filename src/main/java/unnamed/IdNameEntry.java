/*
 * A packet payload carrying a level number and a name. write sends the level as a byte and then
 * the name, and read takes them back in the same order, accepting at most 16 characters for the
 * name. accept passes the entry to the visitor.
 */
package unnamed;

import java.io.IOException;

public class IdNameEntry
  implements Streamable<PacketVisitor>
{
  private int level;
  private String name;

  public IdNameEntry() {}

  public IdNameEntry(int id, NamedSetting data) {
    boolean flag = Flags.isSet();

    this.level = id;
    // A null setting gives an empty name rather than a null one, so write always has a string to
    // send.
    this.name = ((data != null && !flag) ? data.getKey() : "");
  }

  @Override
  public void write(PacketBuffer buf) throws IOException {
    buf.writeByte(this.level);
    buf.writeString(this.name);
  }

  @Override
  public void read(PacketBuffer buf) throws IOException {
    this.level = buf.readByte();
    // The limit of 16 is applied only when reading, not when writing.
    this.name = buf.readString(16);
  }

  @Override
  public void accept(PacketVisitor visitor) {
    visit((Handler)visitor);
  }

  public int getLevel() {
    return this.level;
  }

  public String getName() {
    return this.name;
  }

  public void visit(Handler handler) {
    ((PacketVisitor) handler).visit(this);
  }
}
