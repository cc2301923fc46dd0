package unnamed;

/** One element of a ParsedList; ListDeserializer reads each with the deserializer registered for this class. */
public class ListEntry {
}
