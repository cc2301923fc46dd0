/*
 * Serves resources from a zip archive that is opened on first use and kept open until close. close
 * drops the handle, so a later call reopens the archive. openStream and exists look entries up by
 * full path, and listResourceNames collects lowercase names from entries under a fixed prefix.
 * finalize closes the archive as a last resort, and the static initializer builds the prefix and
 * the path splitter.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourceLoader extends FileResource implements Closeable {
    private ZipFile zipFile;
    private static final String entryPrefix;
    public static final Splitter SPLITTER;

    public ZipResourceLoader(File file) {
        super(file);
    }

    private ZipFile openZip() throws IOException {
        boolean f = Flags.isInactive();
        ZipFile zipfile = this.zipFile;

        // When Flags.isInactive() is true the cached handle is returned as is, which may be null.
        if (f) {
            return zipfile;
        }

        if (zipfile == null) {
            this.zipFile = new ZipFile(this.file);
        }

        return this.zipFile;
    }

    @Override
    protected InputStream openStream(String path) throws IOException {
        ZipFile zipfile = this.openZip();
        ZipEntry zipentry = zipfile.getEntry(path);

        try{
            // A missing entry is reported as ResourceNotFoundException naming the archive and the
            // path; wrapIoException returns its argument, so the exception leaves unchanged.
            if(zipentry == null) {
                throw new ResourceNotFoundException(this.file, path);
            }
        }catch(IOException e){
            throw wrapIoException(e);
        }

        return zipfile.getInputStream(zipentry);
    }

    @Override
    public boolean exists(String path) {
        try {
            // A failure to open the archive counts as the entry being absent.
            return this.openZip().getEntry(path) != null;
        } catch (IOException ex) {
            return false;
        }
    }

    @Override
    public Set listResourceNames() {
        final boolean flag = Flags.isEnabled();
        ZipFile zipfile;
        try {
            zipfile = this.openZip();
        } catch (IOException ex) {
            // An archive that cannot be opened yields an empty set rather than an error.
            return Collections.emptySet();
        }
        Enumeration<? extends ZipEntry> enumeration = zipfile.entries();
        Set<String> set = Sets.newHashSet();
        while (enumeration.hasMoreElements()) {
            ZipEntry zipentry = enumeration.nextElement();
            String s = zipentry.getName();
            if (s.startsWith(ZipResourceLoader.entryPrefix)) {
                // With the flag set the name is the second path segment: an entry "x/abc/def.png"
                // splits into x, abc and def.png, and abc is kept. Entries with only one segment
                // are skipped.
                List list = Lists.newArrayList(ZipResourceLoader.SPLITTER.split(s));
                if (!flag || list.size() > 1) {
                    // without the flag the whole list is taken as the name
                    final String s2 = (String) (flag ? list.get(1) : list);
                    // Names with any uppercase letter are left out of the set and passed to
                    // warnNonLowercase.
                    if (s2.equals(s2.toLowerCase(Locale.ROOT))) {
                        set.add(s2);
                    } else {
                        this.warnNonLowercase(s2);
                    }
                }
            }
            if (!flag) {
                break;
            }
        }
        return set;
    }

    @Override
    protected void finalize() throws Throwable {
        this.close();
        super.finalize();
    }

    @Override
    public void close() throws IOException {
        boolean f = Flags.isInactive();

        ZipFile zipfile;

        try{
            zipfile = this.zipFile;
            final boolean f2 = f;

            final boolean flag = zipfile != null;

            if (f2) {
                zipfile.close();
                this.zipFile = null;
                return;
            }

            // Clearing the field makes a later openZip open a fresh handle instead of reusing a
            // closed one.
            if(flag){
                zipfile = this.zipFile;
                zipfile.close();
                this.zipFile = null;
            }

        }catch(IOException e){
            throw wrapIoException(e);
        }
    }

    private static IOException wrapIoException(IOException exception) {
        return exception;
    }

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // the first character is decoded before the length is checked
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 55;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 33;
                    break;
                case 3:
                    key = 36;
                    break;
                case 4:
                    key = 104;
                    break;
                case 5:
                    key = 8;
                    break;
                default:
                    key = 89;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (1 ^ key));
            index++;
        } while (index < length);
        entryPrefix = new String(chars).intern();
        // Splits on '/', drops empty segments and stops at three pieces, so "a//b/c/d" gives a, b
        // and c/d.
        SPLITTER = Splitter.on('/').omitEmptyStrings().limit(3);
    }
}
