/*
 * Finishes a save step when an asynchronous write completes, as a Guava FutureCallback. On success
 * it passes owner, name and file to SaveHandler.access$800. If that returns true, the owner
 * applies the file and the SettableFuture completes with null. Otherwise a warning naming the file
 * is logged and the file is deleted. On failure the file is deleted and the future fails with the
 * same throwable.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;

import javax.annotation.Nullable;

import org.apache.commons.io.FileUtils;

class FileCleanupCallback implements FutureCallback {
    final String name;
    final File file;
    /**
     * Completed here only on the success path or on failure.
     */
    final SettableFuture future;
    final SaveHandler owner;
    private static final String warnMessage;

    FileCleanupCallback(SaveHandler a, String a2, File a3, SettableFuture a4) {
        this.owner = a;
        this.name = a2;
        this.file = a3;
        this.future = a4;
    }

    public void onSuccess(@Nullable Object object) {
        // When Flags.isSkipped() is true, it returns right after the check, without applying,
        // completing or deleting anything.
        int a = Flags.isSkipped() ? 1 : 0;
        try {
            boolean bl = SaveHandler.access$800(this.owner, this.name, this.file);
            if (a != 0) {
                return;
            }
            if (bl) {
                // The file is applied before set(null), so set runs only after applyFile has
                // returned without throwing.
                this.owner.applyFile(this.file);
                this.future.set(null);
                return;
            }
        }
        catch (ErrorWrapper errorWrapper) {
            throw FileCleanupCallback.rethrow(errorWrapper);
        }
        SaveHandler.LOGGER.warn(warnMessage, this.file);
        // deleteQuietly does not throw when deletion fails, so this cleanup cannot replace the
        // logged outcome with an exception.
        FileUtils.deleteQuietly(this.file);
    }

    public void onFailure(Throwable throwable) {
        // The file is removed first, then the failure is handed to the future unchanged.
        FileUtils.deleteQuietly(this.file);
        this.future.setException(throwable);
    }

    private static ErrorWrapper rethrow(ErrorWrapper object) {
        return object;
    }

    static {
        char[] cArray = "".toCharArray();
        int cArrayLength = cArray.length;
        int step = 0;
        int cArrayModifier = 86;
        // decode the characters in place with a position-dependent key
        do {
            char cArray4Val;
            switch (step % 7) {
                case 0:
                    cArray4Val = (char)38;
                    break;
                case 1:
                    cArray4Val = (char)102;
                    break;
                case 2:
                    cArray4Val = (char)94;
                    break;
                case 3:
                    cArray4Val = (char)79;
                    break;
                case 4:
                    cArray4Val = (char)74;
                    break;
                case 5:
                    cArray4Val = (char)4;
                    break;
                default:
                    cArray4Val = (char)43;
            }
            cArray[step] = (char)(cArray[step] ^ (cArrayModifier ^ cArray4Val));
            ++step;
        } while (step < cArrayLength);
        warnMessage = new String(cArray).intern();
    }
}
