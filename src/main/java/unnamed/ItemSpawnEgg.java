package unnamed;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class ItemSpawnEgg extends Item
{
    public ItemSpawnEgg()
    {
        this.setCreativeTab(SoundType.MISC);
    }
    
    @Override
    public String getItemStackDisplayName(ItemStack itemStackIn)
    {
        String s = ("" + Formatting.translate(this.getUnlocalizedName() + decodeString(8272, 27505))).trim();
        NamespacedId resourcelocation = getStoredEntityType(itemStackIn);
        String s1 = EntityRegistry.getTranslationName(resourcelocation);
        
        if (s1 != null)
        {
            s = s + " " + Formatting.translate(decodeString(8273, -22796) + s1 + decodeString(8272, 27505));
        }
        
        return s;
    }
    
    @Override
    public ActionResult2 useItemOn(EntityPlayer player, World worldIn, BlockPos pos, Hand hand, Direction facing, float hitX, float hitY, float hitZ)
    {
        ItemStack itemstack = player.getHeldItem(hand);
        
        if (worldIn.isRemote)
        {
            return ActionResult2.SUCCESS;
        }
        else if (!player.canPlayerEdit(pos.offset(facing), facing, itemstack))
        {
            return ActionResult2.FAIL;
        }
        else
        {
            BlockState IBlockState = worldIn.getBlockState(pos);
            Block block = IBlockState.getBlock();
            
            if (block == Blocks.MOB_SPAWNER)
            {
                TileEntity tileentity = worldIn.getTileEntity(pos);
                
                if (tileentity instanceof ChestBlockEntity)
                {
                    MobSpawnerLogic mobspawnerbaselogic = ((ChestBlockEntity)tileentity).getSpawnerBaseLogic();
                    mobspawnerbaselogic.writeSpawnEntityId(getStoredEntityType(itemstack));
                    tileentity.markDirty();
                    worldIn.notifyBlockUpdate(pos, IBlockState, IBlockState, 3);
                    
                    if (!player.capabilities.isCreativeMode)
                    {
                        itemstack.shrink(1);
                    }
                    
                    return ActionResult2.SUCCESS;
                }
            }
            
            BlockPos blockpos = pos.offset(facing);
            double d0 = this.getGroundY(worldIn, blockpos);
            Entity4 entity = spawnEntityFromType(worldIn, getStoredEntityType(itemstack), (double)blockpos.getX() + 0.5D, (double)blockpos.getY() + d0, (double)blockpos.getZ() + 0.5D);
            
            if (entity != null)
            {
                if (entity instanceof Entity3 && itemstack.hasDisplayName())
                {
                    entity.setCustomNameTag(itemstack.getDisplayName());
                }
                
                applyEntityData(worldIn, player, itemstack, entity);
                
                if (!player.capabilities.isCreativeMode)
                {
                    itemstack.shrink(1);
                }
            }
            
            return ActionResult2.SUCCESS;
        }
    }
    
    protected double getGroundY(World worldIn, BlockPos pos)
    {
        AxisAlignedBB axisalignedbb = (new AxisAlignedBB(pos)).expand(0.0D, -1.0D, 0.0D);
        List < AxisAlignedBB > list = worldIn.getCollisionBoxes((Entity4)null, axisalignedbb);
        
        if (list.isEmpty())
        {
            return 0.0D;
        }
        else
        {
            double d0 = axisalignedbb.minY;
            
            for (AxisAlignedBB axisalignedbb2 : list)
            {
                d0 = Math.max(axisalignedbb2.maxY, d0);
            }
            
            return d0 - (double)pos.getY();
        }
    }
    
    public static void applyEntityData(World worldIn, @Nullable EntityPlayer player, ItemStack stack, @Nullable Entity4 entityToSpawn)
    {
        MinecraftServer minecraftserver = worldIn.getMinecraftServer();
        
        if (minecraftserver != null && entityToSpawn != null)
        {
            NbtCompound nbttagcompound = stack.getTagCompound();
            
            if (nbttagcompound != null && nbttagcompound.hasKey(decodeString(8274, 22550), 10))
            {
                // On the server only privileged players may apply the stored data to such entities
                if (!worldIn.isRemote && entityToSpawn.isSneaking() && (player == null || !minecraftserver.getPlayerList().canSendCommands(player.getGameProfile())))
                {
                    return;
                }
                
                NbtCompound nbttagcompound1 = entityToSpawn.writeToNBT(new NbtCompound());
                UUID uuid = entityToSpawn.getUniqueID();
                nbttagcompound1.merge(nbttagcompound.getCompoundTag(decodeString(8274, 22550)));
                entityToSpawn.setUniqueId(uuid);
                entityToSpawn.readFromNBT(nbttagcompound1);
            }
        }
    }
    
    @Override
    public TypedPair onItemRightClick(World worldIn, EntityPlayer playerIn, Hand hand)
    {
        ItemStack itemstack = playerIn.getHeldItem(hand);
        
        if (worldIn.isRemote)
        {
            return new TypedPair(ActionResult2.PASS, itemstack);
        }
        else
        {
            AiContext movingobjectposition = this.rayTrace(worldIn, playerIn, true);
            
            if (movingobjectposition != null && movingobjectposition.typeOfHit == EnumHand.BLOCK)
            {
                BlockPos blockpos = movingobjectposition.getBlockPos();
                
                if (!(worldIn.getBlockState(blockpos).getBlock() instanceof BlockProperties3))
                {
                    return new TypedPair(ActionResult2.PASS, itemstack);
                }
                else if (worldIn.isBlockModifiable(playerIn, blockpos) && playerIn.canPlayerEdit(blockpos, movingobjectposition.sideHit, itemstack))
                {
                    Entity4 entity = spawnEntityFromType(worldIn, getStoredEntityType(itemstack), (double)blockpos.getX() + 0.5D, (double)blockpos.getY() + 0.5D, (double)blockpos.getZ() + 0.5D);
                    
                    if (entity == null)
                    {
                        return new TypedPair(ActionResult2.PASS, itemstack);
                    }
                    
                    if (entity instanceof Entity3 && itemstack.hasDisplayName())
                    {
                        entity.setCustomNameTag(itemstack.getDisplayName());
                    }
                    
                    applyEntityData(worldIn, playerIn, itemstack, entity);
                    
                    if (!playerIn.capabilities.isCreativeMode)
                    {
                        itemstack.shrink(1);
                    }
                    
                    playerIn.addStat(Achievement.getUseStat(this));
                    return new TypedPair(ActionResult2.SUCCESS, itemstack);
                }
                else
                {
                    return new TypedPair(ActionResult2.FAIL, itemstack);
                }
            }
            else
            {
                return new TypedPair(ActionResult2.PASS, itemstack);
            }
        }
    }
    
    @Nullable
    public static Entity4 spawnEntityFromType(World worldIn, @Nullable NamespacedId resource, double x, double y, double z)
    {
        if (resource != null && EntityRegistry.ENTITY_EGGS.containsKey(resource))
        {
            Entity4 entity = null;
            
            for (int i = 0; i < 1; ++i)
            {
                entity = EntityRegistry.createEntity(resource, worldIn);
                
                if (entity instanceof Mob2)
                {
                    Mob2 entityliving = (Mob2)entity;
                    entity.setLocationAndAngles(x, y, z, MathUtil2.wrapDegrees(worldIn.rand.nextFloat() * 360.0F), 0.0F);
                    entityliving.prevPosX = entityliving.posX;
                    entityliving.prevPosY = entityliving.posX;
                    entityliving.onInitialSpawn(worldIn.getDifficulty(new BlockPos(entityliving)), null);
                    worldIn.spawnEntity(entity);
                    entityliving.playLivingSound();
                }
            }
            
            return entity;
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Adds one egg per registered entity egg entry to the given tab.
     */
    @Override
    public void fillItemGroup(SoundType tab, NodeArray subItems)
    {
        if (this.isInCreativeTab(tab))
        {
            for (EntityEntry entityentry : EntityRegistry.ENTITY_EGGS.values())
            {
                ItemStack itemstack = new ItemStack(this, 1);
                writeEntityTypeTag(itemstack, entityentry.id);
                subItems.add(itemstack);
            }
        }
    }
    
    public static void writeEntityTypeTag(ItemStack stack, NamespacedId id)
    {
        NbtCompound nbttagcompound = stack.hasTagCompound() ? stack.getTagCompound() : new NbtCompound();
        NbtCompound nbttagcompound1 = new NbtCompound();
        nbttagcompound1.setString(decodeString(8275, 5275), id.toString());
        nbttagcompound.setTag(decodeString(8274, 22550), nbttagcompound1);
        stack.setTagCompound(nbttagcompound);
    }
    
    @Nullable
    public static NamespacedId getStoredEntityType(ItemStack stack)
    {
        NbtCompound nbttagcompound = stack.getTagCompound();
        
        if (nbttagcompound == null)
        {
            return null;
        }
        else if (!nbttagcompound.hasKey(decodeString(8274, 22550), 10))
        {
            return null;
        }
        else
        {
            nbttagcompound = nbttagcompound.getCompoundTag(decodeString(8274, 22550));
            
            if (!nbttagcompound.hasKey(decodeString(8275, 5275), 8))
            {
                return null;
            }
            else
            {
                String s = nbttagcompound.getString(decodeString(8275, 5275));
                NamespacedId resourcelocation = new NamespacedId(s);
                
                if (!s.contains(""))
                {
                    nbttagcompound.setString(decodeString(8275, 5275), resourcelocation.toString());
                }
                
                return resourcelocation;
            }
        }
    }
    
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;
    
    /**
     * Decodes one entry of the encoded string table and caches the result.
     */
    private static String decodeString(int id, int seed)
    {
        int decodeIndex = (id ^ 8274) & 0xFFFF;
        
        if (decodedStrings[decodeIndex] == null)
        {
            char[] chars = encodedStrings[decodeIndex].toCharArray();
            
            int key = -1;
            
            switch (chars[0] & 255)
            {
                case 0:
                    key = 219;
                    break;
                    
                case 1:
                    key = 113;
                    break;
                    
                case 2:
                    key = 248;
                    break;
                    
                case 3:
                    key = 200;
                    break;
                    
                case 4:
                    key = 236;
                    break;
                    
                case 5:
                    key = 221;
                    break;
                    
                case 6:
                    key = 56;
                    break;
                    
                case 7:
                    key = 6;
                    break;
                    
                case 8:
                    key = 60;
                    break;
                    
                case 9:
                    key = 38;
                    break;
                    
                case 10:
                    key = 184;
                    break;
                    
                case 11:
                    key = 223;
                    break;
                    
                case 12:
                    key = 234;
                    break;
                    
                case 13:
                    key = 36;
                    break;
                    
                case 14:
                    key = 185;
                    break;
                    
                case 15:
                    key = 100;
                    break;
                    
                case 16:
                    key = 228;
                    break;
                    
                case 17:
                    key = 243;
                    break;
                    
                case 18:
                    key = 255;
                    break;
                    
                case 19:
                    key = 195;
                    break;
                    
                case 20:
                    key = 80;
                    break;
                    
                case 21:
                    key = 115;
                    break;
                    
                case 22:
                    key = 167;
                    break;
                    
                case 23:
                    key = 49;
                    break;
                    
                case 24:
                    key = 97;
                    break;
                    
                case 25:
                    key = 156;
                    break;
                    
                case 26:
                    key = 123;
                    break;
                    
                case 27:
                    key = 46;
                    break;
                    
                case 28:
                    key = 51;
                    break;
                    
                case 29:
                    key = 124;
                    break;
                    
                case 30:
                    key = 64;
                    break;
                    
                case 31:
                    key = 168;
                    break;
                    
                case 32:
                    key = 183;
                    break;
                    
                case 33:
                    key = 121;
                    break;
                    
                case 34:
                    key = 28;
                    break;
                    
                case 35:
                    key = 151;
                    break;
                    
                case 36:
                    key = 129;
                    break;
                    
                case 37:
                    key = 8;
                    break;
                    
                case 38:
                    key = 84;
                    break;
                    
                case 39:
                    key = 176;
                    break;
                    
                case 40:
                    key = 66;
                    break;
                    
                case 41:
                    key = 7;
                    break;
                    
                case 42:
                    key = 192;
                    break;
                    
                case 43:
                    key = 71;
                    break;
                    
                case 44:
                    key = 203;
                    break;
                    
                case 45:
                    key = 58;
                    break;
                    
                case 46:
                    key = 222;
                    break;
                    
                case 47:
                    key = 120;
                    break;
                    
                case 48:
                    key = 106;
                    break;
                    
                case 49:
                    key = 42;
                    break;
                    
                case 50:
                    key = 229;
                    break;
                    
                case 51:
                    key = 24;
                    break;
                    
                case 52:
                    key = 220;
                    break;
                    
                case 53:
                    key = 73;
                    break;
                    
                case 54:
                    key = 157;
                    break;
                    
                case 55:
                    key = 208;
                    break;
                    
                case 56:
                    key = 145;
                    break;
                    
                case 57:
                    key = 85;
                    break;
                    
                case 58:
                    key = 79;
                    break;
                    
                case 59:
                    key = 232;
                    break;
                    
                case 60:
                    key = 118;
                    break;
                    
                case 61:
                    key = 197;
                    break;
                    
                case 62:
                    key = 68;
                    break;
                    
                case 63:
                    key = 238;
                    break;
                    
                case 64:
                    key = 163;
                    break;
                    
                case 65:
                    key = 140;
                    break;
                    
                case 66:
                    key = 96;
                    break;
                    
                case 67:
                    key = 244;
                    break;
                    
                case 68:
                    key = 83;
                    break;
                    
                case 69:
                    key = 164;
                    break;
                    
                case 70:
                    key = 5;
                    break;
                    
                case 71:
                    key = 217;
                    break;
                    
                case 72:
                    key = 59;
                    break;
                    
                case 73:
                    key = 126;
                    break;
                    
                case 74:
                    key = 127;
                    break;
                    
                case 75:
                    key = 26;
                    break;
                    
                case 76:
                    key = 12;
                    break;
                    
                case 77:
                    key = 180;
                    break;
                    
                case 78:
                    key = 194;
                    break;
                    
                case 79:
                    key = 18;
                    break;
                    
                case 80:
                    key = 249;
                    break;
                    
                case 81:
                    key = 166;
                    break;
                    
                case 82:
                    key = 104;
                    break;
                    
                case 83:
                    key = 92;
                    break;
                    
                case 84:
                    key = 33;
                    break;
                    
                case 85:
                    key = 148;
                    break;
                    
                case 86:
                    key = 67;
                    break;
                    
                case 87:
                    key = 86;
                    break;
                    
                case 88:
                    key = 158;
                    break;
                    
                case 89:
                    key = 209;
                    break;
                    
                case 90:
                    key = 135;
                    break;
                    
                case 91:
                    key = 189;
                    break;
                    
                case 92:
                    key = 72;
                    break;
                    
                case 93:
                    key = 125;
                    break;
                    
                case 94:
                    key = 27;
                    break;
                    
                case 95:
                    key = 198;
                    break;
                    
                case 96:
                    key = 10;
                    break;
                    
                case 97:
                    key = 134;
                    break;
                    
                case 98:
                    key = 48;
                    break;
                    
                case 99:
                    key = 211;
                    break;
                    
                case 100:
                    key = 144;
                    break;
                    
                case 101:
                    key = 218;
                    break;
                    
                case 102:
                    key = 3;
                    break;
                    
                case 103:
                    key = 112;
                    break;
                    
                case 104:
                    key = 93;
                    break;
                    
                case 105:
                    key = 16;
                    break;
                    
                case 106:
                    key = 23;
                    break;
                    
                case 107:
                    key = 231;
                    break;
                    
                case 108:
                    key = 77;
                    break;
                    
                case 109:
                    key = 169;
                    break;
                    
                case 110:
                    key = 205;
                    break;
                    
                case 111:
                    key = 62;
                    break;
                    
                case 112:
                    key = 242;
                    break;
                    
                case 113:
                    key = 149;
                    break;
                    
                case 114:
                    key = 102;
                    break;
                    
                case 115:
                    key = 196;
                    break;
                    
                case 116:
                    key = 214;
                    break;
                    
                case 117:
                    key = 47;
                    break;
                    
                case 118:
                    key = 139;
                    break;
                    
                case 119:
                    key = 21;
                    break;
                    
                case 120:
                    key = 75;
                    break;
                    
                case 121:
                    key = 88;
                    break;
                    
                case 122:
                    key = 202;
                    break;
                    
                case 123:
                    key = 142;
                    break;
                    
                case 124:
                    key = 119;
                    break;
                    
                case 125:
                    key = 204;
                    break;
                    
                case 126:
                    key = 226;
                    break;
                    
                case 127:
                    key = 105;
                    break;
                    
                case 128:
                    key = 181;
                    break;
                    
                case 129:
                    key = 20;
                    break;
                    
                case 130:
                    key = 227;
                    break;
                    
                case 131:
                    key = 107;
                    break;
                    
                case 132:
                    key = 128;
                    break;
                    
                case 133:
                    key = 117;
                    break;
                    
                case 134:
                    key = 235;
                    break;
                    
                case 135:
                    key = 90;
                    break;
                    
                case 136:
                    key = 187;
                    break;
                    
                case 137:
                    key = 99;
                    break;
                    
                case 138:
                    key = 61;
                    break;
                    
                case 139:
                    key = 250;
                    break;
                    
                case 140:
                    key = 1;
                    break;
                    
                case 141:
                    key = 19;
                    break;
                    
                case 142:
                    key = 133;
                    break;
                    
                case 143:
                    key = 25;
                    break;
                    
                case 144:
                    key = 32;
                    break;
                    
                case 145:
                    key = 173;
                    break;
                    
                case 146:
                    key = 199;
                    break;
                    
                case 147:
                    key = 206;
                    break;
                    
                case 148:
                    key = 131;
                    break;
                    
                case 149:
                    key = 141;
                    break;
                    
                case 150:
                    key = 233;
                    break;
                    
                case 151:
                    key = 143;
                    break;
                    
                case 152:
                    key = 188;
                    break;
                    
                case 153:
                    key = 152;
                    break;
                    
                case 154:
                    key = 251;
                    break;
                    
                case 155:
                    key = 114;
                    break;
                    
                case 156:
                    key = 252;
                    break;
                    
                case 157:
                    key = 172;
                    break;
                    
                case 158:
                    key = 110;
                    break;
                    
                case 159:
                    key = 14;
                    break;
                    
                case 160:
                    key = 201;
                    break;
                    
                case 161:
                    key = 30;
                    break;
                    
                case 162:
                    key = 44;
                    break;
                    
                case 163:
                    key = 207;
                    break;
                    
                case 164:
                    key = 155;
                    break;
                    
                case 165:
                    key = 54;
                    break;
                    
                case 166:
                    key = 150;
                    break;
                    
                case 167:
                    key = 216;
                    break;
                    
                case 168:
                    key = 171;
                    break;
                    
                case 169:
                    key = 101;
                    break;
                    
                case 170:
                    key = 109;
                    break;
                    
                case 171:
                    key = 69;
                    break;
                    
                case 172:
                    key = 191;
                    break;
                    
                case 173:
                    key = 94;
                    break;
                    
                case 174:
                    key = 160;
                    break;
                    
                case 175:
                    key = 175;
                    break;
                    
                case 176:
                    key = 43;
                    break;
                    
                case 177:
                    key = 153;
                    break;
                    
                case 178:
                    key = 9;
                    break;
                    
                case 179:
                    key = 4;
                    break;
                    
                case 180:
                    key = 11;
                    break;
                    
                case 181:
                    key = 224;
                    break;
                    
                case 182:
                    key = 81;
                    break;
                    
                case 183:
                    key = 87;
                    break;
                    
                case 184:
                    key = 0;
                    break;
                    
                case 185:
                    key = 186;
                    break;
                    
                case 186:
                    key = 254;
                    break;
                    
                case 187:
                    key = 74;
                    break;
                    
                case 188:
                    key = 34;
                    break;
                    
                case 189:
                    key = 215;
                    break;
                    
                case 190:
                    key = 22;
                    break;
                    
                case 191:
                    key = 146;
                    break;
                    
                case 192:
                    key = 39;
                    break;
                    
                case 193:
                    key = 116;
                    break;
                    
                case 194:
                    key = 178;
                    break;
                    
                case 195:
                    key = 154;
                    break;
                    
                case 196:
                    key = 240;
                    break;
                    
                case 197:
                    key = 52;
                    break;
                    
                case 198:
                    key = 108;
                    break;
                    
                case 199:
                    key = 165;
                    break;
                    
                case 200:
                    key = 76;
                    break;
                    
                case 201:
                    key = 50;
                    break;
                    
                case 202:
                    key = 82;
                    break;
                    
                case 203:
                    key = 138;
                    break;
                    
                case 204:
                    key = 45;
                    break;
                    
                case 205:
                    key = 53;
                    break;
                    
                case 206:
                    key = 37;
                    break;
                    
                case 207:
                    key = 246;
                    break;
                    
                case 208:
                    key = 253;
                    break;
                    
                case 209:
                    key = 70;
                    break;
                    
                case 210:
                    key = 130;
                    break;
                    
                case 211:
                    key = 245;
                    break;
                    
                case 212:
                    key = 230;
                    break;
                    
                case 213:
                    key = 91;
                    break;
                    
                case 214:
                    key = 161;
                    break;
                    
                case 215:
                    key = 65;
                    break;
                    
                case 216:
                    key = 177;
                    break;
                    
                case 217:
                    key = 41;
                    break;
                    
                case 218:
                    key = 17;
                    break;
                    
                case 219:
                    key = 170;
                    break;
                    
                case 220:
                    key = 13;
                    break;
                    
                case 221:
                    key = 193;
                    break;
                    
                case 222:
                    key = 95;
                    break;
                    
                case 223:
                    key = 212;
                    break;
                    
                case 224:
                    key = 137;
                    break;
                    
                case 225:
                    key = 63;
                    break;
                    
                case 226:
                    key = 179;
                    break;
                    
                case 227:
                    key = 111;
                    break;
                    
                case 228:
                    key = 147;
                    break;
                    
                case 229:
                    key = 122;
                    break;
                    
                case 230:
                    key = 239;
                    break;
                    
                case 231:
                    key = 57;
                    break;
                    
                case 232:
                    key = 162;
                    break;
                    
                case 233:
                    key = 241;
                    break;
                    
                case 234:
                    key = 78;
                    break;
                    
                case 235:
                    key = 213;
                    break;
                    
                case 236:
                    key = 15;
                    break;
                    
                case 237:
                    key = 174;
                    break;
                    
                case 238:
                    key = 136;
                    break;
                    
                case 239:
                    key = 190;
                    break;
                    
                case 240:
                    key = 40;
                    break;
                    
                case 241:
                    key = 247;
                    break;
                    
                case 242:
                    key = 35;
                    break;
                    
                case 243:
                    key = 55;
                    break;
                    
                case 244:
                    key = 31;
                    break;
                    
                case 245:
                    key = 225;
                    break;
                    
                case 246:
                    key = 29;
                    break;
                    
                case 247:
                    key = 210;
                    break;
                    
                case 248:
                    key = 2;
                    break;
                    
                case 249:
                    key = 103;
                    break;
                    
                case 250:
                    key = 159;
                    break;
                    
                case 251:
                    key = 182;
                    break;
                    
                case 252:
                    key = 98;
                    break;
                    
                case 253:
                    key = 89;
                    break;
                    
                case 254:
                    key = 237;
                    break;
                    
                default:
                    key = 132;
                    break;
            }
            
            int evenKey = (seed & 255) - key;
            
            if (evenKey < 0)
            {
                evenKey += 256;
            }
            
            int oddKey = ((seed & '\uffff') >>> 8) - key;
            
            if (oddKey < 0)
            {
                oddKey += 256;
            }
            
            for (int index = 0; index < chars.length; ++index)
            {
                if (index % 2 == 0)
                {
                    chars[index] ^= evenKey;
                    evenKey = (evenKey >>> 3 | evenKey << 5) ^ chars[index];
                    evenKey &= 255;
                }
                else
                {
                    chars[index] ^= oddKey;
                    oddKey = (oddKey >>> 3 | oddKey << 5) ^ chars[index];
                    oddKey &= 255;
                }
            }
            
            decodedStrings[decodeIndex] = (new String(chars)).intern();
        }
        
        return decodedStrings[decodeIndex];
    }
    
    // Unpacks the length-prefixed chunks of the packed string table
    static
    {
        String[] strings = new String[4];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\t';
        int offset = -1;
        
        readChunks:
        while (true)
        {
            int seed = 9;
            ++offset;
            String chunk = packed.substring(offset, offset + chunkLength);
            int stage = -1;
            
            while (true)
            {
                char[] chars = chunk.toCharArray();
                int index = 0;
                
                do
                {
                    int key;
                    
                    switch (index % 7)
                    {
                        case 0:
                            key = 37;
                            break;
                            
                        case 1:
                            key = 24;
                            break;
                            
                        case 2:
                            key = 75;
                            break;
                            
                        case 3:
                            key = 127;
                            break;
                            
                        case 4:
                            key = 116;
                            break;
                            
                        case 5:
                            key = 1;
                            break;
                            
                        default:
                            key = 50;
                            break;
                    }
                    
                    chars[index] = (char)(chars[index] ^ (seed ^ key));
                    ++index;
                }
                while (chars.length > index);
                
                String decoded = new String(chars).intern();
                
                switch (stage)
                {
                    case 0:
                        strings[count++] = decoded;
                        
                        if ((offset += chunkLength) < packedLength)
                        {
                            chunkLength = packed.charAt(offset);
                            break;
                        }
                        
                        encodedStrings = strings;
                        decodedStrings = new String[4];
                        break readChunks;
                        
                    default:
                        strings[count++] = decoded;
                        
                        if ((offset += chunkLength) < packedLength)
                        {
                            chunkLength = packed.charAt(offset);
                            continue readChunks;
                        }
                        
                        packed = "";
                        packedLength = "".length();
                        chunkLength = '\u0005';
                        offset = -1;
                        break;
                }
                
                seed = 53;
                ++offset;
                chunk = packed.substring(offset, offset + chunkLength);
                stage = 0;
            }
        }
    }
}
