/*
 * A string-valued tag with type id 8 that writes and reads its value with DataOutput.writeUTF and
 * DataInput.readUTF. Reading charges the accounter before and after decoding. Equality and the
 * hash combine the superclass result with the string value. toString backslash-escapes quotes and
 * backslashes.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

public class StringTag extends Tag {

  private String value;
  private static final String nullMessage = "".intern();

  public StringTag() {
    this("");
  }

  public StringTag(String value) {
    // Rejects null, and readUTF never returns null, so value stays non-null for hashCode.
    Objects.requireNonNull(value, nullMessage);
    this.value = value;
  }

  /*
   * (non-Javadoc)
   *
   * @see unnamed.NbtBase#write(java.io.DataOutput)
   */
  @Override
  void write(DataOutput output) throws IOException {
    output.writeUTF(this.value);
  }

  /*
   * (non-Javadoc)
   *
   * @see unnamed.NbtBase#read(java.io.DataInput, int, unnamed.NbtAccounter)
   */
  @Override
  void read(DataInput input, int depth, NbtAccounter accounter) throws IOException {
    // A fixed 288 is charged before reading, then 16 per character; for example, a 10-character
    // string adds 160 more.
    accounter.account(288L);
    this.value = input.readUTF();
    accounter.account(16 * this.value.length());
  }

  /*
   * (non-Javadoc)
   *
   * @see unnamed.Tag#getTypeId()
   */
  @Override
  public byte getTypeId() {
    return 8;
  }

  @Override
  public String toString() {
    return quote(value);
  }

  /*
   * (non-Javadoc)
   *
   * @see unnamed.Tag#copy()
   */
  @Override
  public StringTag copy() {
    return new StringTag(value);
  }

  @Override
  public boolean equals(Object other) {
    return super.equals(other)
        && Objects.equals(value, ((StringTag) other).value);
  }

  @Override
  public int hashCode() {
    // XORs in the value's hash, which matches equals comparing value.
    return super.hashCode() ^ value.hashCode();
  }

  @Override
  public String getValue() {
    return value;
  }

  public static String quote(String string) {
    StringBuilder stringbuilder = new StringBuilder("");
    for (int j = 0; j < string.length(); ++j) {
      char currentChar = string.charAt(j);
      // Each backslash or double quote gets a backslash in front, so a"b becomes a\"b.
      if (currentChar == '\\' || currentChar == '"') {
        stringbuilder.append('\\');
      }

      stringbuilder.append(currentChar);
    }

    return stringbuilder.append('"').toString();
  }
}
