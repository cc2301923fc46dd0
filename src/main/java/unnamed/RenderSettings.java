/*
 * Holds a fixed snapshot of a RenderConfig's values, copied one to one into public final fields by
 * a package-private constructor, so only code in this package can create one and no reader can
 * reassign those fields. The field names do not match the config names, and the pairing between
 * them appears only in the constructor's assignments. The last three fields, biomeId, zoomCount
 * and sideZoomCount, are not taken from the config: they keep their defaults until changed and
 * stay writable by any caller after construction.
 */
package unnamed;

public class RenderSettings {
   /**
    * Float fields, filled in declaration order from config.maxWidth through config.offsetY;
    * lineSpacingC holds config.maxWidth, not a line spacing, while offsetF holds
    * config.lineSpacing.
    */
   public final float lineSpacingC;
   public final float lineSpacingU;
   public final float paddingAf;
   public final float paddingF;
   public final float borderO;
   public final float borderX;
   public final float marginAa;
   public final float marginN;
   public final float insetAc;
   public final float insetD;
   public final float offsetF;
   public final float offsetAv;
   public final float weightW;
   public final float weightAi;
   public final float scaleM;
   public final float scaleS;
   /**
    * From here the fields mix int and boolean; widthT takes config.colorMask and heightL takes
    * config.workerCount, so their names do not describe a width or a height.
    */
   public final int widthT;
   public final boolean visibleC;
   public final boolean enabledL;
   public final int heightL;
   public final boolean flagI;
   public final boolean flagAb;
   public final boolean flagG;
   public final boolean flagE;
   public final boolean flagAy;
   public final boolean flagAp;
   public final boolean flagGg;
   public final boolean flagV;
   /**
    * countK, countAx and the count fields after them hold config values of many kinds, such as
    * maxRetries, timeoutMillis and frameRate, so read each one through its assignment in the
    * constructor.
    */
   public final int countK;
   public final boolean flagT;
   public final int countAx;
   public final boolean flagQ;
   public final int countAe;
   public final int countAq;
   public final int countAr;
   public final int countZ;
   public final int lengthR;
   public final int countB;
   public final int countAb;
   public final int countAl;
   public final int countAw;
   public final int countA;
   public final int countAz;
   public final int countP;
   public final int countW;
   public final int countD;
   public final int countAm;
   public final int countAo;
   public final int countZz;
   public final int countP2;
   /**
    * The index fields likewise take config values from marginLeft through nodeLimit, among them
    * sizes, delays and limits as well as indices.
    */
   public final int indexA;
   public final int indexAa;
   public final int indexJ;
   public final int indexY;
   public final int indexJ2;
   public final int indexAt;
   public final int indexAn;
   public final int indexH;
   public final int indexAh;
   public final int indexM;
   public final int indexE;
   public final int indexAk;
   public final int indexB;
   public final int indexU;
   public final int indexN;
   public final int indexV;
   public final int indexY2;
   public final int indexS;
   public final int indexO;
   public final int indexAg;
   public final int indexR;
   public final int indexH2;
   public final int indexAd;
   public final int indexQ;
   public final int indexX;
   public final int indexAu;
   public final int indexK;
   public final int indexI;
   public final int indexAs;
   /** The one biome that generation is held to, or -1 when the biomes are mixed as usual. */
   public int biomeId = -1;
   /** How many times the biome layout is zoomed in, and the river layout beside it. */
   public int zoomCount = 4;
   /**
    * sideZoomCount starts equal to zoomCount, but the two are separate fields, and changing one
    * leaves the other as it was.
    */
   public int sideZoomCount = 4;

   /**
    * Each value is read once; later changes to the config do not reach these final fields, because
    * float, int and boolean values are copied, and a null config throws NullPointerException on
    * the first read.
    */
   RenderSettings(RenderConfig config) {
      this.lineSpacingC = config.maxWidth;
      this.lineSpacingU = config.maxHeight;
      this.paddingAf = config.bufferWidth;
      this.paddingF = config.bufferHeight;
      this.borderO = config.originX;
      this.borderX = config.originY;
      this.marginAa = config.scaleFactor;
      this.marginN = config.thumbWidth;
      this.insetAc = config.thumbHeight;
      this.insetD = config.tileSize;
      this.offsetF = config.lineSpacing;
      this.offsetAv = config.fontSize;
      this.weightW = config.zoomLevel;
      this.weightAi = config.offsetX;
      this.scaleM = config.playbackSpeed;
      this.scaleS = config.offsetY;
      this.widthT = config.colorMask;
      this.visibleC = config.antialiasEnabled;
      this.enabledL = config.filterEnabled;
      this.heightL = config.workerCount;
      this.flagI = config.cacheEnabled;
      this.flagAb = config.logEnabled;
      this.flagG = config.visibleFlag;
      this.flagE = config.shadowEnabled;
      this.flagAy = config.vsyncEnabled;
      this.flagAp = config.soundEnabled;
      this.flagGg = config.gridEnabled;
      this.flagV = config.edgeEnabled;
      this.countK = config.maxRetries;
      this.flagT = config.autoSaveEnabled;
      this.countAx = config.timeoutMillis;
      this.flagQ = config.debugMode;
      this.countAe = config.selectedIndex;
      this.countAq = config.colorDepth;
      this.countAr = config.sampleCount;
      this.countZ = config.frameRate;
      this.lengthR = config.historyLimit;
      this.countB = config.pageOffset;
      this.countAb = config.pageSize;
      this.countAl = config.minZoomIndex;
      this.countAw = config.queueDepth;
      this.countA = config.anchorIndex;
      this.countAz = config.atlasSize;
      this.countP = config.cellSize;
      this.countW = config.refreshRate;
      this.countD = config.rowOffset;
      this.countAm = config.rowCount;
      this.countAo = config.columnCount;
      this.countZz = config.padding;
      this.countP2 = config.marginTop;
      this.indexA = config.marginLeft;
      this.indexAa = config.borderWidth;
      this.indexJ = config.borderStyle;
      this.indexY = config.indentLevel;
      this.indexJ2 = config.gutterWidth;
      this.indexAt = config.tickInterval;
      this.indexAn = config.pageIndex;
      this.indexH = config.cursorIndex;
      this.indexAh = config.scrollLimit;
      this.indexM = config.blurRadius;
      this.indexE = config.focusDelay;
      this.indexAk = config.bookmarkIndex;
      this.indexB = config.bufferSize;
      this.indexU = config.keyRepeat;
      this.indexN = config.retryCount;
      this.indexV = config.lastIndex;
      this.indexY2 = config.chunkSize;
      this.indexS = config.tileCount;
      this.indexO = config.tileStride;
      this.indexAg = config.strideOffset;
      this.indexR = config.nodeCount;
      this.indexH2 = config.frameCount;
      this.indexAd = config.levelCount;
      this.indexQ = config.slotIndex;
      this.indexX = config.sliceCount;
      this.indexAu = config.depthLimit;
      this.indexK = config.versionNumber;
      this.indexI = config.pageLimit;
      this.indexAs = config.nodeLimit;
   }
}
