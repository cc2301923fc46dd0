package unnamed;

public interface PacketHandler extends Handler {

	public void handle(UuidPacket packet);
	
	public void handle(EncryptedKeyPacket packet);

	void visit(Point3Packet packet);
}
