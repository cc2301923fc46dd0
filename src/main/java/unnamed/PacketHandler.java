package unnamed;

public interface PacketHandler extends Handler {

	public void handle(IncomingPacket packet);
	
	public void handle(EncryptedKeyPacket packet);
}
