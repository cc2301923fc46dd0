package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

import net.sylafen.blocks.GoalUtil;
import net.sylafen.blocks.ItemFlags;
import net.sylafen.blocks.T;
import net.sylafen.blocks.V;
import net.sylafen.blocks.X;
import net.sylafen.blocks.a1;
import net.sylafen.blocks.a3;
import net.sylafen.blocks.a4;
import net.sylafen.blocks.a8;
import net.sylafen.blocks.aI;
import net.sylafen.blocks.aM;
import net.sylafen.blocks.aN;
import net.sylafen.blocks.aQ;
import net.sylafen.blocks.aa;
import net.sylafen.blocks.ah;
import net.sylafen.blocks.as;
import net.sylafen.blocks.au;
import net.sylafen.blocks.az;

public class ObjectCache implements StateModels {
    private final Map cache;
    private final ConnectionRegistry bindings;
    private final ComponentHolder provider;

    public ObjectCache(ComponentHolder provider) {
        cache = Maps.newIdentityHashMap();
        bindings = new ConnectionRegistry();
        this.provider = provider;
        registerDefaults();
    }

    public ConnectionRegistry getBindings() {
        return bindings;
    }

    public Sprite resolve(BlockState state) {
        Block block = state.getBlock();
        ConfigValue node = lookup(state);
        if (node == null || node == provider.getRootNode()) {
            if (block == Blocks.bh || block == Blocks.cQ || block == Blocks.eN || block == Blocks.u || block == Blocks.c5
                    || block == Blocks.ch || block == Blocks.dt || block instanceof SpecialModelBlock) {
                return provider.getConfig().b(decodeString(-20220, -30964));
            }
            if (block == Blocks.r || block == Blocks.cl) {
                return provider.getConfig().b(decodeString(-20222, -31002));
            }
            if (block == Blocks.by || block == Blocks.bw)
                return provider.getConfig().b(decodeString(-20207, -16053));
            if (block == Blocks.eI || block == Blocks.cX)
                return provider.getConfig().b(decodeString(-20197, -13116));
            if (block == Blocks.eC)
                return provider.getConfig().b(decodeString(-20196, -1470));
            if (block == Blocks.fa)
                return provider.getConfig().b(decodeString(-20223, -23102));
            if (block == Blocks.B)
                return provider.getConfig().b(decodeString(-20205, -20298));
            if (block == Blocks.cc)
                return provider.getConfig().b(decodeString(-20214, 21873));
            if (block == Blocks.z)
                return provider.getConfig().b(decodeString(-20194, 21809));
            if (block == Blocks.dW)
                return provider.getConfig().b(decodeString(-20174, -12035));
            if (block == Blocks.eA)
                return provider.getConfig().b(decodeString(-20209, 14917));
            if (block == Blocks.bt)
                return provider.getConfig().b(decodeString(-20195, 3761));
            if (block == Blocks.c9)
                return provider.getConfig().b(decodeString(-20202, 553));
            if (block == Blocks.cA)
                return provider.getConfig().b(decodeString(-20193, 28742));
            if (block == Blocks.dE)
                return provider.getConfig().b(decodeString(-20221, 13173));
            if (block == Blocks.cf)
                return provider.getConfig().b(decodeString(-20169, -30117));
            if (block == Blocks.dh)
                return provider.getConfig().b(decodeString(-20218, 10601));
            if (block == Blocks.ca)
                return provider.getConfig().b(decodeString(-20212, -23943));
            if (block == Blocks.m)
                return provider.getConfig().b(decodeString(-20173, 6070));
            if (block == Blocks.cu)
                return provider.getConfig().b(decodeString(-20203, -13187));
            if (block == Blocks.e_)
                return provider.getConfig().b(decodeString(-20206, 5196));
            if (block == Blocks.eS)
                return provider.getConfig().b(decodeString(-20200, 24540));
            if (block == Blocks.ac)
                return provider.getConfig().b(decodeString(-20213, 9279));
            if (node == null) {
                node = provider.getRootNode();
            }
        }
        return node.e();
    }

    public ConfigValue lookup(BlockState state) {
        ConfigValue node = (ConfigValue) cache.get(state);
        return node == null ? provider.getRootNode() : node;
    }

    public ComponentHolder getProvider() {
        return provider;
    }

    public void refresh() {
        cache.clear();
        for (Map.Entry entry : (Set<Map.Entry>) bindings.getAll().entrySet()) {
            cache.put(entry.getKey(), provider.resolve((ModelResourceLocation) entry.getValue()));
        }
    }

    public void bind(Block block, Listener2 binding) {
        bindings.put(block, binding);
    }

    public void bindAll(Block blocks[]) {
        bindings.addAll(blocks);
    }

    private void registerDefaults() {
        bindAll(new Block[] {
                Blocks.di, Blocks.eI, Blocks.cX, Blocks.by, Blocks.bw, Blocks.t, Blocks.eN, Blocks.r, Blocks.u, Blocks.cQ,
                Blocks.eC, Blocks.dJ, Blocks.fa, Blocks.bh, Blocks.ch, Blocks.c5, Blocks.eq, Blocks.B, Blocks.cc, Blocks.z,
                Blocks.dW, Blocks.eA, Blocks.bt, Blocks.c9, Blocks.cA, Blocks.dE, Blocks.cf, Blocks.dh, Blocks.ca, Blocks.m,
                Blocks.cu, Blocks.e_, Blocks.eS, Blocks.ac, Blocks.dt, Blocks.bZ, Blocks.fe, Blocks.dH, Blocks.dp, Blocks.bH,
                Blocks.cl
            });
        bind(Blocks.aM, new RecipeBuilder().setParent(ServiceTypeA.n).build());
        bind(Blocks.x, new RecipeBuilder().setParent(ServiceTypeB.D).build());
        bind(Blocks.cN, new RecipeBuilder().setParent(BlockPropertyEnum.E).setName(decodeString(-20216, -10354)).addEntries(new NameLookup[] {
            AbstractSpreadBlock.n, AbstractSpreadBlock.D
        }).build());
        bind(Blocks.cS, new RecipeBuilder().setParent(ServiceTypeD.E).setName(decodeString(-20216, -10354)).addEntries(new NameLookup[] {
            AbstractSpreadBlock.n, AbstractSpreadBlock.D
        }).build());
        bind(Blocks.aj, new RecipeBuilder().addEntries(new NameLookup[] {
            CactusBlock2.B
        }).build());
        bind(Blocks.b9, new RecipeBuilder().addEntries(new NameLookup[] {
            ServiceTypeF.n
        }).build());
        bind(Blocks.dy, new RecipeBuilder().addEntries(new NameLookup[] {
            ServiceTypeG.n
        }).build());
        bind(Blocks.aN, new RecipeBuilder().setParent(FenceBlock3.B).setName(decodeString(-20219, -5734)).build());
        bind(Blocks.a9, new RecipeBuilder().setParent(ServiceTypeI.D).addEntries(new NameLookup[] {
            ServiceTypeI.B
        }).build());
        bind(Blocks.bM, new RecipeBuilder().addEntries(new NameLookup[] {
            ServiceTypeJ.J
        }).build());
        bind(Blocks.em, new RecipeBuilder().addEntries(new NameLookup[] {
            ServiceTypeJ.J
        }).build());
        bind(Blocks.eg, new RecipeBuilder().addEntries(new NameLookup[] {
            ServiceTypeJ.J
        }).build());
        bind(Blocks.av, new RecipeBuilder().addEntries(new NameLookup[] {
            ServiceTypeJ.J
        }).build());
        bind(Blocks.eR, new RecipeBuilder().addEntries(new NameLookup[] {
            ServiceTypeJ.J
        }).build());
        bind(Blocks.dU, new RecipeBuilder().addEntries(new NameLookup[] {
            ServiceTypeJ.J
        }).build());
        bind(Blocks.P, new RecipeBuilder().addEntries(new NameLookup[] {
            ServiceTypeK.D, ServiceTypeK.C
        }).build());
        bind(Blocks.cF, new RecipeBuilder().setParent(ServiceTypeL.n).setName(decodeString(-20208, -16585)).build());
        bind(Blocks.cM, new RecipeBuilder().setParent(ServiceTypeL.n).setName(decodeString(-20210, -24704)).build());
        bind(Blocks.ej, new RecipeBuilder().addEntries(new NameLookup[] {
            PoweredBlock.n
        }).build());
        bind(Blocks.cr, new RecipeBuilder().addEntries(new NameLookup[] {
            FireBlock.n
        }).build());
        bind(Blocks.ah, new RecipeBuilder().addEntries(new NameLookup[] {
            BlockProperties4.C
        }).build());
        bind(Blocks.T, new RecipeBuilder().addEntries(new NameLookup[] {
            LeafNode.B
        }).build());
        bind(Blocks.eX, new RecipeBuilder().addEntries(new NameLookup[] {
            LeafNode.B
        }).build());
        bind(Blocks.eo, new RecipeBuilder().addEntries(new NameLookup[] {
            LeafNode.B
        }).build());
        bind(Blocks.as, new RecipeBuilder().addEntries(new NameLookup[] {
            LeafNode.B
        }).build());
        bind(Blocks.cB, new RecipeBuilder().addEntries(new NameLookup[] {
            LeafNode.B
        }).build());
        bind(Blocks.bO, new RecipeBuilder().addEntries(new NameLookup[] {
            LeafNode.B
        }).build());
        bind(Blocks.b4, new RecipeBuilder().addEntries(new NameLookup[] {
            LeafNode.B
        }).build());
        bind(Blocks.aq, new RecipeBuilder().setParent(CropBlock6.n).setName(decodeString(-20198, -22372)).build());
        bind(Blocks.i, new RecipeBuilder().setParent(CropBlock6.n).setName(decodeString(-20215, 32347)).build());
        bind(Blocks.bv, new RecipeBuilder().setParent(CropBlock6.n).setName(decodeString(-20217, 20710)).build());
        bind(Blocks.eV, new RecipeBuilder().setParent(CropBlock6.n).setName(decodeString(-20172, -27301)).build());
        bind(Blocks.J, new RecipeBuilder().setParent(CropBlock6.n).setName(decodeString(-20171, 19000)).build());
        bind(Blocks.b8, new RecipeBuilder().setParent(ServiceTypeR.n).build());
        bind(Blocks.be, new RecipeBuilder().setParent(ServiceTypeS.n).build());
        bind(Blocks.aY, new RecipeBuilder().setParent(BerryBushBlock.B).build());
        bind(Blocks.g, new RecipeBuilder().setParent(Blocks.g.a()).build());
        bind(Blocks.bA, new RecipeBuilder().setParent(Blocks.bA.a()).build());
        bind(Blocks.a, new RecipeBuilder().setParent(ServiceTypeU.E).setName(decodeString(-20210, -24704)).build());
        bind(Blocks.ef, new RecipeBuilder().setParent(ServiceTypeV.D).setName(decodeString(-20210, -24704)).build());
        bind(Blocks.a7, new RecipeBuilder().setParent(ServiceTypeW.n).setName(decodeString(-20204, 17732)).build());
        bind(Blocks.eF, new RecipeBuilder().setParent(ServiceTypeX.n).build());
        bind(Blocks.c6, new RecipeBuilder().addEntries(new NameLookup[] {
            BaseProcessor.D
        }).build());
        bind(Blocks.aI, new RecipeBuilder().addEntries(new NameLookup[] {
            ProcessorHandler.D
        }).build());
        bind(Blocks.dY, new RecipeBuilder().setParent(PipeConnectorBlock.C).setName(decodeString(-20201, 18739)).build());
        bind(Blocks.cT, new RecipeBuilder().setParent(PipeConnectorHighBlock.C).setName(decodeString(-20201, 18739)).build());
        bind(Blocks.ap, new RecipeBuilder().setParent(ServiceTypeL.n).setName(decodeString(-20170, -32687)).build());
        bind(Blocks.ei, new RecipeBuilder().setParent(PlantBlock3.C).setName(decodeString(-20199, -3755)).build());
        bind(Blocks.dS, new RecipeBuilder().setParent(ServiceTypeAd.B).build());
        bind(Blocks.bJ, new RecipeBuilder().addEntries(new NameLookup[] {
            ConnectingBlock.B
        }).build());
        bind(Blocks.o, new RecipeBuilder().addEntries(new NameLookup[] {
            PlantBlock.B
        }).build());
        bind(Blocks.ck, new RecipeBuilder().setParent(CropBlock6.n).setName(decodeString(-20224, -11640)).build());
        bind(Blocks.v, new RecipeBuilder().setParent(CropBlock6.n).setName(decodeString(-20211, -31410)).build());
        bind(Blocks.eL, new ResolverA(this));
        bind(Blocks.C, new ResolverB(this));
        bind(Blocks.bo, new ResolverC(this));
        bind(Blocks.aS, new ResolverD(this));
        bind(Blocks.c2, new ResolverE(this));
        bind(Blocks.eK, new ResolverF(this));
        bind(Blocks.c7, new ResolverG(this));
        bind(Blocks.c, new RecipeBuilder().setParent(aa.n).build());
        bind(Blocks.dM, new RecipeBuilder().setParent(ItemFlags.n).build());
        bind(Blocks.ev, new RecipeBuilder().addEntries(new NameLookup[] {
            LeafNode.B
        }).build());
        bind(Blocks.D, new RecipeBuilder().addEntries(new NameLookup[] {
            PoweredBlock.n
        }).build());
        bind(Blocks.cj, new RecipeBuilder().addEntries(new NameLookup[] {
            PoweredBlock.n
        }).build());
        bind(Blocks.df, new RecipeBuilder().addEntries(new NameLookup[] {
            PoweredBlock.n
        }).build());
        bind(Blocks.cP, new RecipeBuilder().addEntries(new NameLookup[] {
            PoweredBlock.n
        }).build());
        bind(Blocks.ce, new RecipeBuilder().addEntries(new NameLookup[] {
            PoweredBlock.n
        }).build());
        bind(Blocks.ek, new RecipeBuilder().setParent(T.n).build());
        bind(Blocks.cE, new ResolverH(this));
        bind(Blocks.bc, new RecipeBuilder().setParent(V.n).build());
        bind(Blocks.cD, new ResolverI(this));
        bind(Blocks.dO, new RecipeBuilder().setParent(X.n).build());
        bind(Blocks.aT, new ResolverJ(this));
        bind(Blocks.dV, new RecipeBuilder().setParent(GoalUtil.n).build());
        bind(Blocks.eD, new ResolverK(this));
        bind(Blocks.cn, new RecipeBuilder().setParent(aI.n).build());
        bind(Blocks.dQ, new ResolverL(this));
        bind(Blocks.az, new RecipeBuilder().setParent(aM.n).build());
        bind(Blocks.cC, new ResolverM(this));
        bind(Blocks.dF, new RecipeBuilder().setParent(aN.n).build());
        bind(Blocks.h, new ResolverN(this));
        bind(Blocks.dg, new RecipeBuilder().setParent(au.n).build());
        bind(Blocks.bY, new ResolverO(this));
        bind(Blocks.ak, new RecipeBuilder().setParent(a3.n).build());
        bind(Blocks.bT, new ResolverP(this));
        bind(Blocks.ew, new RecipeBuilder().setParent(a8.n).build());
        bind(Blocks.cm, new ResolverQ(this));
        bind(Blocks.dn, new RecipeBuilder().setParent(as.n).build());
        bind(Blocks.dK, new ResolverR(this));
        bind(Blocks.aE, new RecipeBuilder().setParent(a1.n).build());
        bind(Blocks.dT, new ResolverS(this));
        bind(Blocks.ds, new RecipeBuilder().setParent(a4.n).build());
        bind(Blocks.bK, new ResolverT(this));
        bind(Blocks.d4, new RecipeBuilder().setParent(aQ.n).build());
        bind(Blocks.L, new ResolverU(this));
        bind(Blocks.p, new RecipeBuilder().setParent(az.n).build());
        bind(Blocks.dI, new ResolverV(this));
        bind(Blocks.bm, new RecipeBuilder().setParent(ah.n).build());
        bind(Blocks.aR, new ResolverW(this));
        bind(Blocks.H, new RecipeBuilder().addEntries(new NameLookup[] {
            LeafNode.B
        }).build());
        bind(Blocks.cW, new RecipeBuilder().addEntries(new NameLookup[] {
            LeafNode.B
        }).build());
    }

    private static ErrorWrapper wrapException(ErrorWrapper exception) {
        return exception;
    }

    // Decodes one entry of the encoded string table and caches the result.
    private static String decodeString(int key, int seed)
    {
        key = (key ^ 0xffffb117) & 0xffff;
        if (decodedStrings[key] == null)
        {
            char ret[] = encodedStrings[key].toCharArray();
            int x = 0;
            switch (ret[0] & 0xff)
            {
            case 0:
                x = 193;
                break;
            case 1:
                x = 245;
                break;
            case 2:
                x = 179;
                break;
            case 3:
                x = 113;
                break;
            case 4:
                x = 67;
                break;
            case 5:
                x = 234;
                break;
            case 6:
                x = 53;
                break;
            case 7:
                x = 36;
                break;
            case 8:
                x = 237;
                break;
            case 9:
                x = 226;
                break;
            case 10:
                x = 0;
                break;
            case 11:
                x = 161;
                break;
            case 12:
                x = 50;
                break;
            case 13:
                x = 201;
                break;
            case 14:
                x = 41;
                break;
            case 15:
                x = 15;
                break;
            case 16:
                x = 156;
                break;
            case 17:
                x = 203;
                break;
            case 18:
                x = 242;
                break;
            case 19:
                x = 154;
                break;
            case 20:
                x = 77;
                break;
            case 21:
                x = 159;
                break;
            case 22:
                x = 133;
                break;
            case 23:
                x = 23;
                break;
            case 24:
                x = 255;
                break;
            case 25:
                x = 205;
                break;
            case 26:
                x = 127;
                break;
            case 27:
                x = 13;
                break;
            case 28:
                x = 65;
                break;
            case 29:
                x = 11;
                break;
            case 30:
                x = 199;
                break;
            case 31:
                x = 49;
                break;
            case 32:
                x = 28;
                break;
            case 33:
                x = 194;
                break;
            case 34:
                x = 85;
                break;
            case 35:
                x = 162;
                break;
            case 36:
                x = 123;
                break;
            case 37:
                x = 171;
                break;
            case 38:
                x = 34;
                break;
            case 39:
                x = 236;
                break;
            case 40:
                x = 150;
                break;
            case 41:
                x = 206;
                break;
            case 42:
                x = 198;
                break;
            case 43:
                x = 247;
                break;
            case 44:
                x = 175;
                break;
            case 45:
                x = 130;
                break;
            case 46:
                x = 131;
                break;
            case 47:
                x = 153;
                break;
            case 48:
                x = 89;
                break;
            case 49:
                x = 119;
                break;
            case 50:
                x = 158;
                break;
            case 51:
                x = 47;
                break;
            case 52:
                x = 44;
                break;
            case 53:
                x = 148;
                break;
            case 54:
                x = 109;
                break;
            case 55:
                x = 114;
                break;
            case 56:
                x = 233;
                break;
            case 57:
                x = 221;
                break;
            case 58:
                x = 140;
                break;
            case 59:
                x = 17;
                break;
            case 60:
                x = 57;
                break;
            case 61:
                x = 204;
                break;
            case 62:
                x = 249;
                break;
            case 63:
                x = 45;
                break;
            case 64:
                x = 91;
                break;
            case 65:
                x = 99;
                break;
            case 66:
                x = 90;
                break;
            case 67:
                x = 209;
                break;
            case 68:
                x = 229;
                break;
            case 69:
                x = 230;
                break;
            case 70:
                x = 164;
                break;
            case 71:
                x = 218;
                break;
            case 72:
                x = 66;
                break;
            case 73:
                x = 40;
                break;
            case 74:
                x = 146;
                break;
            case 75:
                x = 213;
                break;
            case 76:
                x = 197;
                break;
            case 77:
                x = 219;
                break;
            case 78:
                x = 125;
                break;
            case 79:
                x = 118;
                break;
            case 80:
                x = 145;
                break;
            case 81:
                x = 14;
                break;
            case 82:
                x = 147;
                break;
            case 83:
                x = 8;
                break;
            case 84:
                x = 102;
                break;
            case 85:
                x = 169;
                break;
            case 86:
                x = 1;
                break;
            case 87:
                x = 220;
                break;
            case 88:
                x = 223;
                break;
            case 89:
                x = 95;
                break;
            case 90:
                x = 211;
                break;
            case 91:
                x = 104;
                break;
            case 92:
                x = 80;
                break;
            case 93:
                x = 244;
                break;
            case 94:
                x = 174;
                break;
            case 95:
                x = 170;
                break;
            case 96:
                x = 172;
                break;
            case 97:
                x = 106;
                break;
            case 98:
                x = 188;
                break;
            case 99:
                x = 59;
                break;
            case 100:
                x = 69;
                break;
            case 101:
                x = 4;
                break;
            case 102:
                x = 21;
                break;
            case 103:
                x = 24;
                break;
            case 104:
                x = 18;
                break;
            case 105:
                x = 58;
                break;
            case 106:
                x = 75;
                break;
            case 107:
                x = 239;
                break;
            case 108:
                x = 70;
                break;
            case 109:
                x = 22;
                break;
            case 110:
                x = 6;
                break;
            case 111:
                x = 73;
                break;
            case 112:
                x = 108;
                break;
            case 113:
                x = 121;
                break;
            case 114:
                x = 128;
                break;
            case 115:
                x = 54;
                break;
            case 116:
                x = 252;
                break;
            case 117:
                x = 134;
                break;
            case 118:
                x = 82;
                break;
            case 119:
                x = 185;
                break;
            case 120:
                x = 92;
                break;
            case 121:
                x = 163;
                break;
            case 122:
                x = 215;
                break;
            case 123:
                x = 186;
                break;
            case 124:
                x = 216;
                break;
            case 125:
                x = 155;
                break;
            case 126:
                x = 141;
                break;
            case 127:
                x = 88;
                break;
            case 128:
                x = 2;
                break;
            case 129:
                x = 115;
                break;
            case 130:
                x = 46;
                break;
            case 131:
                x = 72;
                break;
            case 132:
                x = 98;
                break;
            case 133:
                x = 93;
                break;
            case 134:
                x = 87;
                break;
            case 135:
                x = 74;
                break;
            case 136:
                x = 144;
                break;
            case 137:
                x = 124;
                break;
            case 138:
                x = 232;
                break;
            case 139:
                x = 180;
                break;
            case 140:
                x = 183;
                break;
            case 141:
                x = 157;
                break;
            case 142:
                x = 64;
                break;
            case 143:
                x = 195;
                break;
            case 144:
                x = 189;
                break;
            case 145:
                x = 208;
                break;
            case 146:
                x = 168;
                break;
            case 147:
                x = 37;
                break;
            case 148:
                x = 27;
                break;
            case 149:
                x = 190;
                break;
            case 150:
                x = 33;
                break;
            case 151:
                x = 43;
                break;
            case 152:
                x = 31;
                break;
            case 153:
                x = 107;
                break;
            case 154:
                x = 241;
                break;
            case 155:
                x = 111;
                break;
            case 156:
                x = 253;
                break;
            case 157:
                x = 212;
                break;
            case 158:
                x = 76;
                break;
            case 159:
                x = 246;
                break;
            case 160:
                x = 35;
                break;
            case 161:
                x = 39;
                break;
            case 162:
                x = 250;
                break;
            case 163:
                x = 96;
                break;
            case 164:
                x = 19;
                break;
            case 165:
                x = 251;
                break;
            case 166:
                x = 173;
                break;
            case 167:
                x = 94;
                break;
            case 168:
                x = 78;
                break;
            case 169:
                x = 240;
                break;
            case 170:
                x = 132;
                break;
            case 171:
                x = 126;
                break;
            case 172:
                x = 187;
                break;
            case 173:
                x = 160;
                break;
            case 174:
                x = 139;
                break;
            case 175:
                x = 200;
                break;
            case 176:
                x = 143;
                break;
            case 177:
                x = 38;
                break;
            case 178:
                x = 16;
                break;
            case 179:
                x = 225;
                break;
            case 180:
                x = 117;
                break;
            case 181:
                x = 60;
                break;
            case 182:
                x = 182;
                break;
            case 183:
                x = 217;
                break;
            case 184:
                x = 176;
                break;
            case 185:
                x = 71;
                break;
            case 186:
                x = 210;
                break;
            case 187:
                x = 116;
                break;
            case 188:
                x = 177;
                break;
            case 189:
                x = 112;
                break;
            case 190:
                x = 167;
                break;
            case 191:
                x = 32;
                break;
            case 192:
                x = 86;
                break;
            case 193:
                x = 248;
                break;
            case 194:
                x = 231;
                break;
            case 195:
                x = 3;
                break;
            case 196:
                x = 152;
                break;
            case 197:
                x = 238;
                break;
            case 198:
                x = 81;
                break;
            case 199:
                x = 202;
                break;
            case 200:
                x = 63;
                break;
            case 201:
                x = 12;
                break;
            case 202:
                x = 129;
                break;
            case 203:
                x = 149;
                break;
            case 204:
                x = 30;
                break;
            case 205:
                x = 227;
                break;
            case 206:
                x = 165;
                break;
            case 207:
                x = 120;
                break;
            case 208:
                x = 181;
                break;
            case 209:
                x = 84;
                break;
            case 210:
                x = 196;
                break;
            case 211:
                x = 10;
                break;
            case 212:
                x = 192;
                break;
            case 213:
                x = 68;
                break;
            case 214:
                x = 5;
                break;
            case 215:
                x = 136;
                break;
            case 216:
                x = 52;
                break;
            case 217:
                x = 79;
                break;
            case 218:
                x = 100;
                break;
            case 219:
                x = 137;
                break;
            case 220:
                x = 103;
                break;
            case 221:
                x = 243;
                break;
            case 222:
                x = 29;
                break;
            case 223:
                x = 26;
                break;
            case 224:
                x = 228;
                break;
            case 225:
                x = 105;
                break;
            case 226:
                x = 224;
                break;
            case 227:
                x = 62;
                break;
            case 228:
                x = 83;
                break;
            case 229:
                x = 135;
                break;
            case 230:
                x = 151;
                break;
            case 231:
                x = 55;
                break;
            case 232:
                x = 214;
                break;
            case 233:
                x = 56;
                break;
            case 234:
                x = 166;
                break;
            case 235:
                x = 7;
                break;
            case 236:
                x = 101;
                break;
            case 237:
                x = 110;
                break;
            case 238:
                x = 25;
                break;
            case 239:
                x = 42;
                break;
            case 240:
                x = 122;
                break;
            case 241:
                x = 207;
                break;
            case 242:
                x = 222;
                break;
            case 243:
                x = 184;
                break;
            case 244:
                x = 51;
                break;
            case 245:
                x = 254;
                break;
            case 246:
                x = 97;
                break;
            case 247:
                x = 9;
                break;
            case 248:
                x = 20;
                break;
            case 249:
                x = 178;
                break;
            case 250:
                x = 48;
                break;
            case 251:
                x = 142;
                break;
            case 252:
                x = 235;
                break;
            case 253:
                x = 191;
                break;
            case 254:
                x = 138;
                break;
            default:
                x = 61;
                break;
            }
            int a = (seed & 0xff) - x;
            if (a < 0)
            {
                a += 256;
            }
            int b = ((seed & 0xffff) >>> 8) - x;
            if (b < 0)
            {
                b += 256;
            }
            for (int i = 0; i < ret.length; i++)
            {
                if (i % 2 == 0)
                {
                    ret[i] = (char)(ret[i] ^ a);
                    a = (ret[i] ^ (a << 5 | a >>> 3)) & 0xff;
                } else
                {
                    ret[i] = (char)(ret[i] ^ b);
                    b = (ret[i] ^ (b << 5 | b >>> 3)) & 0xff;
                }
            }

            decodedStrings[key] = (new String(ret)).intern();
        }
        return decodedStrings[key];
    }

    private static final String encodedStrings[];
    private static final String decodedStrings[];

    // Builds the encoded string table from two length-prefixed, XOR-masked blocks.
    static
    {
        String as[] = new String[38];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        int chunkLength = '\u0004';
        int index = -1;
        int xorKey = 62;
        boolean secondBlock = false;
        while (true)
        {
            index++;
            char chars[] = data.substring(index, index + chunkLength).toCharArray();
            int j = 0;
            do
            {
                int mask;
                switch (j % 7)
                {
                case 0:
                    mask = 18;
                    break;
                case 1:
                    mask = 18;
                    break;
                case 2:
                    mask = 1;
                    break;
                case 3:
                    mask = 44;
                    break;
                case 4:
                    mask = 107;
                    break;
                case 5:
                    mask = 123;
                    break;
                default:
                    mask = 19;
                    break;
                }
                chars[j] = (char)(chars[j] ^ (xorKey ^ mask));
                j++;
            } while (j < chars.length);
            as[count++] = new String(chars).intern();
            index += chunkLength;
            if (index < dataLength)
            {
                chunkLength = data.charAt(index);
                continue;
            }
            if (secondBlock)
            {
                break;
            }
            secondBlock = true;
            data = "";
            dataLength = ""
                    .length();
            chunkLength = '!';
            index = -1;
            xorKey = 1;
        }
        encodedStrings = as;
        decodedStrings = new String[38];
    }
}
