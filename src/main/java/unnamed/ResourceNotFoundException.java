package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * A path that a resource pack does not hold.
 */
public class ResourceNotFoundException extends FileNotFoundException {
    public ResourceNotFoundException(File pack, String path) {
        // The message gives the path first and then the pack file, each quoted.
        super(String.format("'%s' in ResourcePack '%s'", path, pack));
    }
}
