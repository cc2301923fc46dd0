package unnamed;

import java.io.IOException;

/**
 * Reads and writes values of one type with a {@link PacketBuffer}.
 */
public interface Serializer {

  /**
   * Writes the object to the given {@link PacketBuffer}.
   * 
   * @param buffer the buffer to write the object to
   * @param object the object to write
   */
  void write(PacketBuffer buffer, Object object);

  /**
   * Reads an object from the given {@link PacketBuffer}.
   * 
   * @param buffer the buffer to read the object from
   * @return the read object
   */
  Object read(PacketBuffer buffer) throws IOException;

  /**
   * Gets the {@link IndexedTarget} for the specified id.
   * 
   * @param implementationId the id of the target
   * @return the {@link IndexedTarget}
   */
  IndexedTarget lookup(int implementationId);

  /**
   * Converts the given value.
   * 
   * @param value the value to convert
   * @return the converted value
   */
  Object convert(Object value);
}
