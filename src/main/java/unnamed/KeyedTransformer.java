/*
 * Builds one key string when the class loads by XOR-ing each character of a buffer, then uses that
 * key in resolve to find a nested compound and pass it through the converter as entity data. When
 * Flags.isActive() is false, or the key is not present with type id 10, resolve returns the
 * compound untouched. Otherwise it replaces the entry in place and returns the same compound.
 */
package unnamed;

final class KeyedTransformer implements TagMapper {
    /**
     * Interned once in the static initializer and read on every resolve call.
     */
    private static final String sharedKey;

    static {
        // Decodes the key characters in place
        char[] buffer = "".toCharArray();
        int bufLen = buffer.length;
        int body = 0;
        int ch = 37;
        boolean flag;
        // With more than one character, the first pass skips the XOR and runs only the end check,
        // so index 0 is still XOR-ed on the next pass.
        if (bufLen <= 1) {
            flag = false;
        }

        else {
            flag = true;
        }

        while (true) {
            if (flag == false) {
                int keyFactor;
                // The factor repeats every seven positions: at index 8, 8 % 7 = 1 picks 71, so the
                // mask is 37 ^ 71 = 98.
                switch (body % 7) {
                    case 0:
                        keyFactor = 45;
                        break;

                    case 1:
                        keyFactor = 71;
                        break;

                    case 2:
                        keyFactor = 80;
                        break;

                    case 3:
                        keyFactor = 10;
                        break;

                    case 4:
                        keyFactor = 14;
                        break;

                    case 5:
                        keyFactor = 111;
                        break;

                    default:
                        keyFactor = 94;
                        break;
                }

                buffer[body] = (char)(buffer[body] ^ (ch ^ keyFactor));
                body++;
                flag = true;
                continue;
            }

            // Stops once every index from 0 to bufLen - 1 has been XOR-ed.
            if (bufLen <= body) {
                sharedKey = (new String(buffer)).intern();
                break;
            }

            flag = false;
        }
    }

    @Override
    public NbtCompound resolve(Transformer converter, NbtCompound compound, int datafixVersion) {
        boolean compressFlag = Flags.isActive();
        if (!compressFlag) {
            return compound;
        }

        boolean flag = true;
        if (compound.hasKey(sharedKey, 10)) {
            flag = false;
        }

        // Runs at most two passes: the transform branch sets flag, and the next pass returns
        // because compressFlag is known to be true here.
        while (true) {
            if (flag) {
                if (compressFlag) {
                    return compound;
                }

                flag = false;
            }

            else {
                compound.put(sharedKey, converter.transform(DataFixTypes.ENTITY, compound.getCompound(sharedKey), datafixVersion));
                flag = true;
            }
        }
    }
}
