/*
 * Shows a texture whose image is fetched on a separate daemon thread, read from the cache file if
 * one exists or else from the URL and then saved to the cache file. The first getGlTextureId call
 * uploads the fallback image, if any, and starts the fetch. The fetch thread leaves the decoded,
 * filtered image in a volatile field, and a later getGlTextureId call takes it and uploads it
 * under the same texture id. load only prepares the texture; nothing is fetched until the id is
 * first asked for.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.nio.file.Files;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A texture fetched from a web address away from the game thread (kept in the cache file when one
 * is given); until the image has come, the fallback texture is shown in its place.
 */
public class ImageDownloader extends AbstractTexture {
    private static final Logger LOGGER = LogManager.getLogger();
    @Nullable
    private final File cacheFile;
    private final String imageUrl;
    @Nullable
    private final NamespacedId fallback;
    @Nullable
    private final ImageFilter filter;
    /** The fetched image, until it is uploaded. */
    @Nullable
    private volatile BufferedImage downloadedImage;
    /**
     * Set on the first getGlTextureId call, so the fallback upload and the fetch happen once per
     * texture object.
     */
    private boolean started;

    public ImageDownloader(@Nullable File cacheFile, String imageUrl, @Nullable NamespacedId fallback, @Nullable ImageFilter filter) {
        this.cacheFile = cacheFile;
        this.imageUrl = imageUrl;
        this.fallback = fallback;
        this.filter = filter;
    }

    @Override
    public void load(Finder2 manager) throws IOException {
        this.prepare();
    }

    /** Starts the fetch on first use, and uploads the image once it is there. */
    @Override
    public int getGlTextureId() {
        int id = super.getGlTextureId();
        if (!this.started) {
            this.started = true;
            if (this.fallback != null) {
                this.upload(id, TextureManager.load(this.fallback));
            }
            this.startDownload();
        }
        // The volatile field is read once and cleared before the upload, so each fetched image is
        // uploaded once and later calls only return the id.
        BufferedImage image = this.downloadedImage;
        if (image != null) {
            this.downloadedImage = null;
            this.upload(id, image);
        }
        return id;
    }

    private void upload(int id, BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        GlDraw.allocateTexture(id, width, height);
        // A null array and a scan width equal to the width give every pixel row by row, width
        // times height ints, such as 2048 for a 64 by 32 image.
        GlDraw.uploadPixels(id, image.getRGB(0, 0, width, height, null, 0, width), width, height);
    }

    private void startDownload() {
        Thread thread = new Thread(this::download, "Image download");
        thread.setDaemon(true);
        thread.start();
    }

    private void download() {
        try {
            byte[] data;
            // An existing cache file is read in place of the URL, so a cached image is not fetched
            // again.
            if (this.cacheFile != null && this.cacheFile.isFile()) {
                data = Files.readAllBytes(this.cacheFile.toPath());
            } else {
                data = HttpConnector.fetch(this.imageUrl, Proxy.NO_PROXY);
                if (this.cacheFile != null) {
                    Files.write(this.cacheFile.toPath(), data);
                }
            }
            BufferedImage image = GlDraw.readBufferedImage(new ByteArrayInputStream(data));
            // When the bytes decode to no image, the texture keeps what it already shows, such as
            // the fallback.
            if (image == null) {
                LOGGER.warn("No image at {}", this.imageUrl);
                return;
            }
            if (this.filter != null) {
                image = this.filter.apply(image);
                this.filter.reset();
            }
            this.downloadedImage = image;
        } catch (IOException e) {
            LOGGER.warn("the image {} could not be had: {}", this.imageUrl, e.toString());
        }
    }
}
