package unnamed;

import java.io.File;

/**
 * Resource location method that places resources in a dedicated root folder on
 * the filesystem.
 */
public class DirectoryResourceLocator extends ResourceLocator
{
    private final File root;
    private static final String defaultFileName;
    
    public DirectoryResourceLocator(File base)
    {
        this.root = base;
    }
    
    @Override
    public File getFile(NamespacedId location)
    {
        return new File(root, location.toString().replace(':', '/'));
    }
    
    @Override
    public File getDefaultFile()
    {
        return (new File(root, defaultFileName));
    }

    /**
     * Decodes an obfuscated literal with a rotating XOR key. The first character
     * is always processed, so an empty input fails.
     */
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do
        {
            int mask;
            switch (index % 7)
            {
                case 0:
                    mask = 50;
                    break;
                case 1:
                    mask = 41;
                    break;
                case 2:
                    mask = 62;
                    break;
                case 3:
                    mask = 85;
                    break;
                case 4:
                    mask = 9;
                    break;
                case 5:
                    mask = 33;
                    break;
                default:
                    mask = 106;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (119 ^ mask));
            index++;
        }
        while (index < chars.length);
        return new String(chars).intern();
    }

    static
    {
        defaultFileName = decode("");
    }
}
