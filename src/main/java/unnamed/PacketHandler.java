/*
 * Lists one callback per packet type for Handler implementations, and the overload that runs is
 * chosen by the packet's compile-time type.
 */
package unnamed;

public interface PacketHandler extends Handler {

	public void handle(UuidPacket packet);
	
	public void handle(EncryptedKeyPacket packet);

	void visit(Point3Packet packet);

	void visit(BlockUpdatePacket packet);

	void visit(EntityPacket packet);

	void visit(ItemPacket packet);

	void visit(SPacketChangeGameState packet);

	void visit(SpawnEntityPacket packet);

	void visit(EntityData packet);
}
