/*
 * Callback interface for incoming packet types, extending Handler with one visit overload per type
 * so a packet can dispatch itself. A packet's visit(Handler) casts the handler to PacketVisitor
 * and calls accept, whose visit(this) picks the overload from the packet's static type at compile
 * time, as ByteStateMessage shows. No method has a default body, so adding an overload here forces
 * every implementer to add it too. A few handle methods sit alongside the overloads and are called
 * by name rather than through overload resolution.
 */
package unnamed;

import net.sylafen.client.network.packet.ConfigEntry;
import net.sylafen.client.network.packet.ServerStatePacket;

public interface PacketVisitor extends Handler {
   void visit(SpawnEntityPacket packet);

   void visit(PositionPacket3 packet);

   void visit(PositionData packet);

   void visit(EntitySpawnPacket packet);

   void visit(NamedDataPacket packet);

   void visit(PlayerInfoPacket2 packet);

   void visit(EntityPacket packet);

   void visit(PacketSlot packet);

   void visit(IntMapData packet);

   void visit(UpdatePacket packet);

   void visit(TilePacket packet);

   void visit(HeldItemPacket packet);

   void visit(SlotUpdatePacket packet);

   void visit(EntitySpawnPacket2 packet);

   void visit(StoredData packet);

   void visit(SlotPacket packet);

   void visit(StringArrayPacket packet);

   void visit(BlockEntitiesPacket packet);

   void visit(StructureData packet);

   void visit(ChangePacket packet);

   void visit(QueryPacket packet);

   void visit(QueryResultPacket packet);

   void visit(PacketServerInfo packet);

   void visit(PacketEntry packet);

   void visit(BaseRecord packet);

   void visit(BlockUpdatePacket packet);

   void visit(NamedPayloadPacket packet);

   void visit(StateSyncPacket packet);

   void visit(BlockPosMessage packet);

   void visit(UpdateStatePacket packet);

   void visit(AttachPacket packet);

   void visit(RemoveEntityPacket packet);

   void visit(StructurePiece packet);

   void visit(SlotData packet);

   void visit(ActionPacket packet);

   void visit(ChunkData packet);

   void visit(IntPair packet);

   void visit(SyncPacket packet);

   void visit(EntityData packet);

   void visit(ActionAckPacket packet);

   void visit(SnapshotData packet);

   void visit(EntityDataPacket packet);

   void visit(ServerValuePacket packet);

   void visit(PlayerInfoPacket packet);

   void visit(IntArrayPayload packet);

   void visit(InfoHeaderPacket packet);

   void visit(ServerDataPacket packet);

   void visit(AckPacket packet);

   /**
    * Reached from ByteStateMessage.accept; the value is available through getValue().
    */
   void visit(ByteStateMessage packet);

   void visit(IdNameEntry packet);

   void visit(ItemBatch packet);

   void visit(Vec3Packet packet);

   void visit(SlotUpdatePacket2 packet);

   void visit(TimedEffect packet);

   void visit(StatsPacket packet);

   void visit(MessageInfoPacket packet);

   void visit(ServerData3 packet);

   void visit(PayloadPacket packet);

   void visit(ServerStatePacket packet);

   void visit(ConfigEntry packet);

   void visit(ClientInfoPacket packet);

   void visit(EntityPosition packet);

   void visit(PlacedObject packet);

   void visit(Point3Packet packet);

   void visit(PositionPacket packet);

   void visit(KeyCodePacket packet);

   void visit(FunctionPacket packet);

   void visit(SaveState packet);

   void visit(EnumPacket packet);

   void visit(LinkPacket packet);

   void visit(StateRecord packet);

   void visit(SPacketChangeGameState packet);

   void visit(WorldStatePacket packet);

   void visit(QueuePacket packet);

   void visit(ObjectState packet);

   void visit(DataFramePacket packet);

   void visit(EntityPositionSnapshot packet);

   void visit(PersistentState packet);

   void visit(OptionalStackPacket packet);

   void visit(SlotState packet);

   /**
    * These two overloads take TargetA and TargetB under the parameter name v rather than packet.
    */
   void visit(TargetA v);

   void visit(TargetB v);

   /**
    * AttributeModifierPacket has no visit overload here; this named method is its only entry
    * point.
    */
   void handleAttributeModifiers(AttributeModifierPacket packet);

   /**
    * HeldItemPacket, NamedDataPacket, PacketServerInfo, PlayerInfoPacket and SyncPacket each have
    * both a visit overload and a named handle method; the two are distinct methods and a caller
    * chooses one explicitly.
    */
   void handleHeldItem(HeldItemPacket packet);

   void handleNamedData(NamedDataPacket packet);

   void handleServerInfo(PacketServerInfo packet);

   void handlePlayerInfo(PlayerInfoPacket packet);

   void handleSync(SyncPacket packet);

   void visit(EntityIdPacket packet);

   void visit(IndexedPosPacket packet);

   void visit(NamedStringPacket packet);

   void visit(LongHolder packet);
}
