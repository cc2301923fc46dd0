/*
 * Wraps one string that can be stored in an NbtCompound under a fixed key and read back. writeTo
 * puts the value under TAG_KEY and readFrom rebuilds an instance from it. Flags.isEnabled()
 * switches both isEmpty and readFrom between two behaviours. The static initializer builds TAG_KEY
 * and then EMPTY before any of these methods can run.
 */
package unnamed;

import javax.annotation.concurrent.Immutable;

@Immutable
public class StringValue {
	
	/**
	 * Shared empty-string instance that readFrom returns when the flag is set and no string entry
	 * exists.
	 */
	public static final StringValue EMPTY;
	private final String value;
	private static final String TAG_KEY;

    /**
     * Creates a new StringValue holding the given value.
     */
    public StringValue(String value)
    {
        this.value = value;
    }
    
    public boolean isEmpty() {
    	boolean enabled = Flags.isEnabled();
        // A null value only counts as empty while the flag is set
        return enabled ? value == null || value.isEmpty() : value.isEmpty();
    }
    
    public String getValue()
    {
        return value;
    }
    
    /**
     * Stores the value under TAG_KEY so that readFrom can recover it.
     */
    public void writeTo(NbtCompound tag)
    {
        tag.setString(TAG_KEY, value);
    }
    
    public static StringValue readFrom(NbtCompound tag)
    {
        // With the flag off, the string is read without checking the entry; with it on, a missing
        // or non-string entry yields EMPTY.
        boolean enabled = Flags.isEnabled();
        // 8 is the type id of a string entry
        return !enabled || tag.hasKey(TAG_KEY, 8) ? new StringValue(tag.getString(TAG_KEY)) : EMPTY;
    }
    
    static
    {
    	// Decodes the key under which the value is stored in a tag
    	String s = "";
    	char chars[] = s.toCharArray();
    	int length = chars.length;
    	int index = 0;
    	int mask = 53;
    	boolean checkDone = length > 1;
    	do
    	{
    		if(!checkDone)
    		{
    			int pos = index;
    			do
    			{
    				char c = chars[pos];
    				byte key;
    				switch(index % 7)
    				{
    					case 0 : // '\0'
    						key = 82;
    						break;

    					case 1 : // '\001'
    						key = 58;
    						break;

    					case 2 : // '\002'
    						key = 9;
    						break;

    					case 3 : // '\003'
    						key = 119;
    						break;

    					case 4 : // '\004'
    						key = 32;
    						break;

    					case 5 : // '\005'
    						key = 92;
    						break;

    					default:
    						key = 118;
    						break;
    				}
    				// Each character is XORed with the mask combined with one of seven keys,
    				// chosen by index modulo 7.
    				chars[pos] = (char)(c ^ (mask ^ key));
    				index++;
    				// mask stays 53 here, so the inner loop always exits after one character.
    				if(mask != 0)
    					break;
    				pos = mask;
    			} while(true);
    			checkDone = true;
    			continue;
    		}
    		if(length <= index)
    			break;
    		checkDone = false;
    	} while(true);
    	// Interning makes the key share the pooled instance of any equal string.
    	TAG_KEY = new String(chars).intern();
    	EMPTY = new StringValue("");
    }
}
