package unnamed;

public class LocalizedException extends FormattedException {
	private static final String defaultMessage;
	
	static {
		String encoded = ("");
		char key = (char)107;
		char[] chars = encoded.toCharArray();
		// XOR-decodes every character with the key and a seven-step pattern; the first character is always decoded
		for (int i = 0, length = chars.length;(i == 0 || i < length);++i){
			chars[i] ^= key ^ ((i % 7) != 1 ? (i % 7) != 2 ? (i % 7) != 3 ? (i % 7) != 4 ? (i % 7) != 5 ? (i % 7) != 0 ? 32 : 124 : 56 : 23 : 91 : 6 : 54);
		}
		encoded = new String(chars);
		defaultMessage = encoded.intern();
	}

   /**
    * Create new exception with the default message and no arguments
    */
   public LocalizedException() {
      this(defaultMessage, new Object[0]);
   }

   /**
    * Create new exception with message and arguments
    */
   public LocalizedException(final String message, final Object[] args) {
      super(message, args);
   }

   @Override
   public synchronized Throwable fillInStackTrace() {
      return this;
   }
}
