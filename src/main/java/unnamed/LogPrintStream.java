package unnamed;

import java.io.OutputStream;
import java.io.PrintStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LogPrintStream extends PrintStream {

    protected static final Logger logger;
    protected final String prefix;

    static {
        int passStartIndex = 0, passMutationState = 1, passCounter = 35;
        char[] encryptedTag = "".toCharArray();
        while (true) {
            switch (passMutationState) {
                case 0: {
                    int end = encryptedTag.length, start = passStartIndex;
                    passMutationState = start >= end ? 2 : 1;
                    break;
                }
                case 1: {
                    int encryptedIdx = passStartIndex;
                    encryptedTag[encryptedIdx] = (char) (encryptedTag[encryptedIdx] ^ (passCounter ^ (passStartIndex % 7 == 0 ? '\u000b' : (passStartIndex % 7 == 1 ? '[' : (passStartIndex % 7 == 2 ? '5' : (passStartIndex % 7 == 3 ? 'G' : (passStartIndex % 7 == 4 ? 'W' : (passStartIndex % 7 == 5 ? '>' : 'e'))))))));
                    passStartIndex++;
                    passMutationState = 0;
                    break;
                }
            }
            if (passMutationState == 2) break;
        }
        tag = new String(encryptedTag).intern();
        logger = LogManager.getLogger();
    }

    private static final String tag;

    public LogPrintStream(String prefix, OutputStream out) {
        super(out);
        this.prefix = prefix;
    }

    @Override
    public void println(String x) {
        logLine(x);
    }

    @Override
    public void println(Object x) {
        logLine(String.valueOf(x));
    }

    protected void logLine(String x) {
        logger.info(tag, this.prefix, x);
    }
}
