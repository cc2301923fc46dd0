/*
 * Builds a folder pack in a temporary directory and writes one file into it. The test checks that
 * this file is found and read back as written. A missing file must be reported absent and must
 * fail to open with ResourceNotFoundException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileResourceLoaderTest {
    /**
     * JUnit creates a fresh empty directory for each test and deletes it afterwards.
     */
    @TempDir
    Path packDir;

    @Test
    void folderPackServesItsFilesAndRefusesOthers() throws IOException {
        // The id demo:texts/hello.txt is served from assets/demo/texts/hello.txt under the pack
        // folder, so the file is written at that path.
        Path file = this.packDir.resolve("assets/demo/texts/hello.txt");
        Files.createDirectories(file.getParent());
        Files.write(file, "hello".getBytes(StandardCharsets.UTF_8));
        FileResourceLoader pack = new FileResourceLoader(this.packDir.toFile());

        NamespacedId present = new NamespacedId("demo", "texts/hello.txt");
        assertTrue(pack.hasResource(present));
        // try-with-resources closes the stream even when the assertion fails.
        try (InputStream in = pack.openStream(present)) {
            assertEquals("hello", IOUtils.toString(in, StandardCharsets.UTF_8));
        }

        NamespacedId absent = new NamespacedId("demo", "texts/missing.txt");
        assertFalse(pack.hasResource(absent));
        // Opening a missing resource throws instead of returning null.
        assertThrows(ResourceNotFoundException.class, () -> pack.openStream(absent));
    }
}
