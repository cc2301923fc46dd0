/*
 * Builds a status line from the settings' rain time, raining flag, thunder time and isThundering()
 * result. It fills a format pattern that is built once in the static block. call() returns that
 * line, so a CallableTask can use it.
 */
package unnamed;

class StatusReport implements CallableTask
{
	final PlayerSettings source;
	private static final String formatPattern;
	
	StatusReport(PlayerSettings source)
	{
		this.source = source;
	}
	
	public String toReport() throws Exception
	{
		return String.format(formatPattern, source.rainTime, source.raining, source.thunderTime, source.isThundering());
	}
	
	@Override
	public Object call() throws Exception
	{
		return this.toReport();
	}	
	
	static
	{
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;
		String pattern;
		// a string of at most one char is decoded before its length is checked
		boolean decode = length <= 1;

		// On the first pass, a string longer than one char skips decoding. After that, each pass
		// decodes one char until index reaches the length, and then the result is interned.
		while(true)
		{
			if(decode)
			{
				int key;
				switch(index % 7)
				{
				case 0:
					key = 109;
					break;
				case 1:
					key = 49;
					break;
				case 2:
					key = 35;
					break;
				case 3:
					key = 34;
					break;
				case 4:
					key = 99;
					break;
				case 5:
					key = 109;
					break;
				default:
					key = 88;
				}

				// Each char is XORed with 108 ^ key, and the key repeats every 7 positions; at
				// index 9, 9 % 7 = 2 picks 35, so the mask is 108 ^ 35 = 79.
				chars[index] = (char)(chars[index] ^ (108 ^ key));
				++index;
			}

			if(length <= index)
			{
				pattern = new String(chars).intern();
				break;
			}

			decode = true;
		}

		formatPattern = pattern;
	}
}
