package unnamed;

/** Holds the 45 slots (5 rows of 9) that the item list menu ({@link ChestContainer3}) shows its scrolled rows in. */
final class OpenScreenPacket {
    /**
     * One shared container serves every open menu; it is never recreated. The holder class is
     * never instantiated.
     */
    static final SimpleContainer itemInventory = new SimpleContainer("", false, 45);

    private OpenScreenPacket() {
    }
}
