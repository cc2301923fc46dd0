/*
 * Serves resources as files beneath the inherited base file, opening them as buffered streams, and
 * lists resource names taken from subdirectories of a fixed directory under that base. Both
 * openStream and exists go through resolveFile, which accepts only a regular file whose canonical
 * path ends with the requested name. A name that canonicalizes to a different path is therefore
 * treated as absent. The static block sets the shared platform flag and separator matcher before
 * any instance uses them.
 */
package unnamed;

import com.google.common.base.CharMatcher;
import com.google.common.collect.Sets;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Set;

import javax.annotation.Nullable;

import org.apache.commons.io.filefilter.DirectoryFileFilter;

public class FileResourceLoader extends FileResource {
   private static final boolean caseInsensitive;
   private static final CharMatcher backslashMatcher;
   private static final String dirName;

   static {
      // decode the directory name
      char[] chars = "".toCharArray();
      // Each character is XORed with 61 combined with a key that repeats every seven positions.
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 7) {
            case 0:
               key = 48;
               break;
            case 1:
               key = 36;
               break;
            case 2:
               key = 28;
               break;
            case 3:
               key = 127;
               break;
            case 4:
               key = 71;
               break;
            case 5:
               key = 37;
               break;
            default:
               key = 8;
         }

         chars[i] = (char) (chars[i] ^ (61 ^ key));
      }

      // Interning lets every loader share one canonical instance of the directory name.
      dirName = (new String(chars)).intern();
      caseInsensitive = Platform.getOsType() == OsType.WINDOWS;
      backslashMatcher = CharMatcher.is('\\');
   }

   public FileResourceLoader(File file) {
      super(file);
   }

   public static boolean canonicalPathEndsWith(File file, String fileName) throws IOException {
      String canonicalPath = file.getCanonicalPath();
      // On Windows the canonical path uses backslashes, so they become '/' before being compared
      // with a name written with forward slashes; elsewhere the path is compared unchanged.
      if (caseInsensitive) {
         canonicalPath = backslashMatcher.replaceFrom(canonicalPath, '/');
      }

      return canonicalPath.endsWith(fileName);
   }

   @Override
   protected InputStream openStream(String s) throws IOException {
      File file = this.resolveFile(s);
      if (file == null) {
         throw new ResourceNotFoundException(this.file, s);
      } else {
         return new BufferedInputStream(new FileInputStream(file));
      }
   }

   @Override
   protected boolean exists(String s) {
      return this.resolveFile(s) != null;
   }

   @Nullable
   private File resolveFile(String s) {
      try {
         File file = new File(this.file, s);
         // The suffix test makes a name fail when it contains ".." segments or differs in case
         // from the file on disk.
         if (file.isFile() && canonicalPathEndsWith(file, s)) {
            return file;
         }

         return null;
      } catch (IOException e) {
         return null;
      }
   }

   @Override
   public Set listResourceNames() {
      Set names = Sets.newHashSet();
      File dir = new File(this.file, dirName);
      // A missing or non-directory folder yields an empty set rather than an error.
      if (!dir.isDirectory()) {
         return names;
      }

      File[] subDirs = dir.listFiles((java.io.FileFilter) DirectoryFileFilter.DIRECTORY);
      for (File subDir : subDirs) {
         String name = getRelativeName(dir, subDir);
         // Only relative names that are already entirely lowercase are kept; any other name is
         // passed to warnNonLowercase and left out of the result.
         if (name.equals(name.toLowerCase(Locale.ROOT))) {
            // drop the trailing character of the relative name
            names.add(name.substring(0, name.length() - 1));
         } else {
            warnNonLowercase(name);
         }
      }

      return names;
   }
}
