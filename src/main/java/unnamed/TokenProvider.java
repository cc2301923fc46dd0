/*
 * Task whose call returns a fixed string built once in the static block; neither call nor getToken
 * reads the stored server reference.
 */
package unnamed;

class TokenProvider implements CallableTask {

    final net.minecraft.server.MinecraftServer world;
    private static final String token;

    static {
        char[] data = "".toCharArray();
        int key = 68;
        int last = data.length;
        // decodes the string in place
        int index = 0, mask;
        do {
            char c = data[index];
            // Each character is XORed with key 68 and with a mask picked by index mod 7, the same
            // scheme StyleBuilder uses with other constants.
            switch (index % 7) {
                case 0:  mask = 0x6B; break; // 107
                case 1:  mask = 0x57; break; // 87
                case 2:  mask = 0x0E; break; // 14
                case 3:  mask = 0x55; break; // 85
                case 4:  mask = 0x70; break; // 112
                case 5:  mask = 0x45; break; // 69
                default: mask = 0x59; break; // 89
            }
            data[index] = (char) (c ^ key ^ mask);
            index += 1;
        } while (index < last);

        token = new String(data).intern();
    }

    TokenProvider(final net.minecraft.server.MinecraftServer world) {
        // The server is only kept in a package-visible final field.
        this.world = world;
    }

    public String getToken() throws Exception {
        return token;
    }

    @Override
    public Object call() throws Exception {
        return this.getToken();
    }

}
