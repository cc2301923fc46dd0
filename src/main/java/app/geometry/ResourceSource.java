/*
 * Abstracts a resource origin: its root name, how streams open, existence checks, and closing.
 */
package app.geometry;

import java.io.InputStream;

public interface ResourceSource {
    String getRoot();

    InputStream openStream(String string);

    boolean exists(String string);

    void close();
}
