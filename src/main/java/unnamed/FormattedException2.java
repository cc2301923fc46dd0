package unnamed;

public class FormattedException2 extends FormattedException {
	private static final String messageFormat;
	
	static {
		String encoded = ("");
		char key = (char)67;
		char[] chars = encoded.toCharArray();
		// XOR-decodes every character with the key and a seven-step pattern; the first character is always decoded
		for (int i = 0, length = chars.length;(i == 0 || i < length);++i){
			chars[i] ^= key ^ ((i % 7) != 1 ? (i % 7) != 2 ? (i % 7) != 3 ? (i % 7) != 4 ? (i % 7) != 5 ? (i % 7) != 0 ? 86 : 39 : 54 : 12 : 28 : 126 : 48);
		}
		encoded = new String(chars);
		messageFormat = encoded.intern();
	}

   /**
    * Create new exception with the fixed message and the given value as its argument
    */
   public FormattedException2(final String message) {
      this(messageFormat, new Object[]{message});
   }

   public FormattedException2(final String message, final Object[] args) {
      super(message, args);
   }

   @Override
   public synchronized Throwable fillInStackTrace() {
      return this;
   }
}
