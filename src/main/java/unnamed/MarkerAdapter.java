/*
 * Stores an Address in JSON as a single string. write turns the value into text with
 * Address.toText, and read parses the next string token back with Address.fromText.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class MarkerAdapter extends TypeAdapter {
   public void writeValue(JsonWriter out, Address value) throws IOException {
      out.value(Address.toText(value));
   }

   public Address readValue(JsonReader in) throws IOException {
      return Address.fromText(in.nextString());
   }

   @Override
   public Object read(JsonReader in) throws IOException {
      return this.readValue(in);
   }

   public void write(JsonWriter out, Object value) throws IOException {
      // The cast throws ClassCastException if Gson passes a value that is not an Address.
      this.writeValue(out, (Address)value);
   }
}
