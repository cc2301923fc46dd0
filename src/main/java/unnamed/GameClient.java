package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import net.sylafen.curves.engine.Timeline;
import net.sylafen.keyhud.OverlayManager;

/**
 * The client: opens the window, shows the current screen and runs the loop until the window closes.
 */
public class GameClient
{
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Set by the constructor. getSettings and getInstance depend on a client having been made.
     */
    private static GameClient instance;
    private final String[] args;
    /**
     * The window's size; a resize updates it, and it never goes below 1.
     */
    public int displayWidth = 854;
    public int displayHeight = 480;
    public Screen screen;
    /** The same screen as screen, under the name some callers read. */
    public Screen currentScreen;
    public FontRenderer fontRenderer;
    /** The same font as fontRenderer, under the name some callers read. */
    public FontRenderer textRenderer;
    /** The settings; options and settings name the same object. */
    public GameSettings gameSettings;
    public GameSettings options;
    public GameSettings settings;
    private final TextureManager textureManager = new TextureManager();
    /** The texture atlas the sprites are registered in. */
    private final ConfigSource configSource = new ConfigSource("textures");
    private final SoundHandler soundHandler = new SoundHandler();
    /** The client's side of the link to the server: the players the server lists. */
    private final ClientNetHandler connection = new ClientNetHandler();
    /** Reads the textures player profiles name (stand-in of the sign-in library's session service). */
    private final com.mojang.authlib.minecraft.MinecraftSessionService sessionService = new com.mojang.authlib.minecraft.MinecraftSessionService();
    /** The skins of player profiles. */
    private final ProfileTextureManager skinLoader = new ProfileTextureManager();
    /**
     * Volatile so that a shutdown from another thread is seen by the loop.
     */
    volatile boolean running = true;
    /** Counts the twenty game ticks a second and the part of a tick that has passed since the last; made when the window opens. */
    public TickTimer timer;
    /** Runs the player pose animations; advanced once a frame. */
    public static final Timeline animationManager = new Timeline();
    /**
     * -1 means no frame has been drawn yet, so the first frame advances the animations by 0.
     */
    private long lastAnimationTime = -1L;
    /** The player's controller in the game joined (a world of the client wraps it in an OverrideProvider); null while no game is joined. */
    public PathNavigator4 controller;
    /**
     * The tutorial, which hears the player's block hits, looks and items. Made at start; null while its class
     * cannot load (it hides its strings), so the client still starts.
     */
    private DelegatingHolder tutorial;
    /** The toasts shown at the top right over the game; null while its class cannot load (it hides its strings). */
    private TaskSlotPool toasts;
    /** The world the client shows and ticks; null while no game is joined. */
    public World world;
    /** The player this client plays; null while no game is joined. */
    public EntityPlayer player;
    /** The particles the world shows, each made by its particle id's factory. */
    public final ParticleManager particles = new ParticleManager();
    /** Sets up the fog the layers draw under. */
    public final GameRenderer gameRenderer = new GameRenderer(this);
    /** Set while a glowing layer (the eyes) draws over a model. */
    public boolean overlayActive;
    /**
     * Times the client's sections (debug screen, crash report's current section). Not created: the
     * class hides its strings and cannot load in this tree, and the client must start without it.
     */
    public SectionProfiler profiler;
    /** The base URL of the project's web API (the auction listings); not set: no line of the tree names it. */
    public String apiUrl;
    /** The name a crash report gives the client by (NameCallable3); not set: no file sets or names it elsewhere. */
    public String name;
    /**
     * Draws item stacks from their models, and block states outside the chunks. Not made yet: the
     * item and block model caches they read (ResultCache, ObjectCache) are not in the build.
     */
    private IconRenderer itemRenderer;
    private Renderer2 blockRenderer;
    /**
     * Finds and calls each entity's renderer. Made at start; null while its class cannot load (its static init and
     * most renderers it makes cut parts out of hidden strings), so the client still starts.
     */
    private RenderContext renderManager;

    public GameClient(final String[] args)
    {
        this.args = args;
        instance = this;
        // One settings object under three names, read from a file in the working directory.
        this.gameSettings = this.options = this.settings = new GameSettings(new java.io.File("game_settings.txt"));
    }

    public static GameClient getInstance()
    {
        return instance;
    }

    /** The entity the view is drawn from: the player this client plays (null while no game is joined). */
    public Entity2 getRenderViewEntity()
    {
        return this.player;
    }

    /** Whether the debug view is cut down, so the render context draws no entity boxes; this client never cuts it down. */
    public boolean isDebugBoxesEnabled()
    {
        return false;
    }

    /** The running client's settings. */
    public static GameSettings getSettings()
    {
        return instance.settings;
    }

    /** The time in milliseconds from the system's high resolution timer. */
    public static long getSystemTime()
    {
        // Converts timer ticks to milliseconds. For example, with a resolution of 1000 ticks a
        // second the value is unchanged.
        return Sys.getTime() * 1000L / Sys.getTimerResolution();
    }

    public TextureManager getTextureManager()
    {
        return this.textureManager;
    }

    public com.mojang.authlib.minecraft.MinecraftSessionService getSessionService()
    {
        return this.sessionService;
    }

    /** The signed-in user, as the launch arguments --username, --uuid and --accessToken give it. */
    public PlayerProfile getSession()
    {
        // Without arguments the name is "Player" and the uuid and access token are null.
        return new PlayerProfile(this.argument("--username", "Player"), this.argument("--uuid", null), this.argument("--accessToken", null));
    }

    private String argument(final String name, final String fallback)
    {
        // The first match wins. A flag in the last place, with no value after it, is ignored.
        for (int i = 0; i + 1 < this.args.length; i++)
        {
            if (this.args[i].equals(name))
            {
                return this.args[i + 1];
            }
        }
        return fallback;
    }

    public ProfileTextureManager getSkinLoader()
    {
        return this.skinLoader;
    }

    public ClientNetHandler getConnection()
    {
        return this.connection;
    }

    public SoundHandler getSoundHandler()
    {
        return this.soundHandler;
    }

    public ConfigSource getConfigSource()
    {
        return this.configSource;
    }

    public RenderContext getRenderManager()
    {
        return this.renderManager;
    }

    public IconRenderer getItemRenderer()
    {
        return this.itemRenderer;
    }

    /** The renderer of the items entities hold: the item renderer. */
    public IconRenderer getHeldItemRenderer()
    {
        return this.itemRenderer;
    }

    public Renderer2 getBlockRenderer()
    {
        return this.blockRenderer;
    }

    public void run()
    {
        // A daemon, so it never keeps the JVM alive; it is interrupted when the loop ends.
        final Thread keepAlive = new KeepAliveThread(this, "Keep-alive thread");
        keepAlive.setDaemon(true);
        keepAlive.start();
        try
        {
            this.startGame();
            while (this.running)
            {
                try
                {
                    this.runTick();
                }
                catch (final RuntimeException e)
                {
                    // crash calls shutdown, so the loop ends after this pass.
                    this.crash(this.addDetails(ErrorReport.create(e, "Running the client loop")));
                }
                if (Display.isCloseRequested())
                {
                    this.shutdown();
                }
            }
        }
        catch (LWJGLException e)
        {
            LOGGER.error("Could not open the window", e);
        }
        finally
        {
            // Display.isCreated covers the case where creating the window failed.
            keepAlive.interrupt();
            if (Display.isCreated())
            {
                Display.destroy();
            }
        }
    }

    private void startGame() throws LWJGLException
    {
        // The display mode has to be set before Display.create.
        Display.setDisplayMode(new DisplayMode(this.displayWidth, this.displayHeight));
        Display.setResizable(true);
        Display.create();
        this.timer = new TickTimer(20.0F);
        I18n.setTranslator(Translator.create());
        // Made after the window exists, since its first draw builds a GL texture.
        this.fontRenderer = this.textRenderer = new FontRenderer();
        this.textureManager.loadTexture(ConfigSource.BLOCKS_TEXTURE, this.configSource);
        try
        {
            // Both are made in one try. If the toasts fail, the tutorial is never made; if the
            // tutorial fails, the toasts stay.
            this.toasts = new TaskSlotPool(this);
            this.tutorial = new DelegatingHolder(this);
        }
        catch (final ExceptionInInitializerError | NoClassDefFoundError e)
        {
            LOGGER.warn("Toasts and tutorial not available", e);
        }
        new OverlayManager(this);
        try
        {
            this.displayScreen(new ConfirmScreen());
        }
        catch (final ExceptionInInitializerError | NoClassDefFoundError e)
        {
            LOGGER.warn("Menu screen not available", e);
            // The first <clinit> frame names the class whose static initialiser failed. Without
            // one, the menu screen itself is named.
            final Throwable cause = e.getCause() == null ? e : e.getCause();
            String failed = ConfirmScreen.class.getName();
            for (final StackTraceElement frame : cause.getStackTrace())
            {
                if ("<clinit>".equals(frame.getMethodName()))
                {
                    failed = frame.getClassName();
                    break;
                }
            }
            this.displayScreen(new ErrorScreen(failed, cause.toString()));
        }
        try
        {
            this.renderManager = new RenderContext(this.textureManager, this.itemRenderer);
        }
        catch (final ExceptionInInitializerError | NoClassDefFoundError e)
        {
            LOGGER.warn("Entity renderers not available", e);
        }
    }

    private void runTick()
    {
        if (Display.wasResized())
        {
            // Minimising can report a size of 0, which would give an empty viewport and a flat
            // projection.
            this.displayWidth = Math.max(1, Display.getWidth());
            this.displayHeight = Math.max(1, Display.getHeight());
            if (this.screen != null)
            {
                this.screen.setSize(this, this.displayWidth, this.displayHeight);
            }
        }
        GlStateManager.viewport(0, 0, this.displayWidth, this.displayHeight);
        GlStateManager.clearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager.clear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GlStateManager.matrixMode(GL11.GL_PROJECTION);
        GlStateManager.loadIdentity();
        // The y axis points down, so the origin is top left with one unit a pixel. The translate
        // of -2000 puts z 0 midway between the 1000 and 3000 clip planes.
        GlStateManager.ortho(0.0D, this.displayWidth, this.displayHeight, 0.0D, 1000.0D, 3000.0D);
        GlStateManager.matrixMode(GL11.GL_MODELVIEW);
        GlStateManager.loadIdentity();
        GlStateManager.translate(0.0F, 0.0F, -2000.0F);
        if (this.screen != null)
        {
            // Input is handled before this frame's game ticks.
            this.screen.handleInput();
        }
        this.timer.update();
        // Runs as many game ticks as the timer counted, so game time follows the 20-a-second timer
        // and not the frame rate.
        for (int tick = 0; tick < this.timer.tickCount; ++tick)
        {
            this.runGameTick();
        }
        if (this.screen != null)
        {
            final int mouseX = Mouse.getX();
            // LWJGL counts y up from the bottom. With a height of 480, a mouse y of 0 becomes 479.
            final int mouseY = this.displayHeight - Mouse.getY() - 1;
            if (this.screen != null)
            {
                try
                {
                    this.screen.drawScreen(mouseX, mouseY, this.timer.elapsedTicks);
                }
                catch (final Throwable t)
                {
                    final ErrorReport report = ErrorReport.create(t, "Drawing the screen");
                    final ReportCategory details = report.makeCategory("Screen drawn");
                    details.addDetail("Screen class", new TargetNameCallable(this.screen));
                    details.addDetail("Mouse position", new MouseCoordsTask(this.gameRenderer, mouseX, mouseY));
                    // Rethrown with the screen class and mouse position added to the report.
                    throw new ErrorWrapper(report);
                }
            }
        }
        if (this.toasts != null)
        {
            this.toasts.drawToasts();
        }
        final long frameTime = System.currentTimeMillis();
        // Milliseconds since the last frame.
        animationManager.update(this.lastAnimationTime < 0L ? 0.0F : (float) (frameTime - this.lastAnimationTime));
        this.lastAnimationTime = frameTime;
        Display.update();
        // Caps the loop at 60 frames a second.
        Display.sync(60);
    }

    /** One tick, twenty a second: the screen, then the world's due block updates, its blocks' random ticks and its entities. */
    private void runGameTick()
    {
        if (this.screen != null)
        {
            this.screen.tick();
        }
        if (this.world != null)
        {
            // Due block updates run first, then random block ticks, then the entities.
            this.world.tickUpdates();
            this.world.tickRandomBlocks();
            this.world.updateEntities();
            this.particles.updateEffects();
        }
        if (this.tutorial != null)
        {
            this.tutorial.refresh();
        }
    }

    /** The tutorial; null while its class cannot load. */
    public DelegatingHolder getHitTracker()
    {
        return this.tutorial;
    }

    /** The toast area the tutorial's steps add their toasts to. */
    public TaskSlotPool getToasts()
    {
        return this.toasts;
    }

    /**
     * Whether a block the player breaks stays in the client's world until the server says it is gone. No file
     * gives when it should, so the client takes broken blocks out at once.
     */
    public boolean keepsBrokenBlocks()
    {
        return false;
    }

    public World getWorld()
    {
        return this.world;
    }

    /** Sets the world the client shows and ticks; null leaves the game. */
    public void setWorld(final World world)
    {
        this.world = world;
        // Particles of the old world are cleared whenever the world changes, including when it is
        // set to null.
        this.particles.clearEffects(world);
        if (this.renderManager != null)
        {
            this.renderManager.setWorld(world);
        }
    }

    public void displayGuiScreen(final Screen screen)
    {
        this.displayScreen(screen);
    }

    public void displayScreen(final Screen screen)
    {
        if (this.screen != null)
        {
            // The old screen is told it is closed before the new one takes its place.
            this.screen.onClosed();
        }
        this.screen = this.currentScreen = screen;
        if (screen != null)
        {
            // The new screen is laid out at once for the current window size. A null screen shows
            // nothing.
            screen.setSize(this, this.displayWidth, this.displayHeight);
        }
    }

    /** Adds what the client was showing to a report. */
    public ErrorReport addDetails(final ErrorReport report)
    {
        final ReportCategory client = report.makeCategory("Client");
        client.addDetail("Screen class", new ClassNameCallable(this));
        client.addDetail("OpenGL", new NameLookupTask(this));
        if (this.world != null)
        {
            // World details are added only while a game is joined.
            this.world.addWorldInfoToCrashReport(report);
        }
        return report;
    }

    /** Logs the report and stops the loop. */
    public void crash(final ErrorReport report)
    {
        // Logs the full report at fatal level, then ends the loop after this pass.
        LOGGER.fatal(report.getReport());
        this.shutdown();
    }

    public void shutdown()
    {
        this.running = false;
    }

    /** Whether a finished progress screen must stay up, as it must for the maker's hosted servers, which this client never joins. */
    public boolean isScreenLocked()
    {
        return false;
    }

    /** Whether the client runs a server of its own for the game joined; no file starts one, so it never does. */
    public boolean hasIntegratedServer()
    {
        return false;
    }

    /** The server the client runs for its own game: none (see hasIntegratedServer). */
    public net.minecraft.server.MinecraftServer getIntegratedServer()
    {
        return null;
    }

    /** Whether the font draws the large unicode glyphs, which need an even GUI scale; the client's font never does. */
    public boolean isHD()
    {
        return false;
    }

    public boolean isRunning()
    {
        return this.running;
    }

    /** Whether the window is there and has the focus. */
    public boolean isActive()
    {
        return Display.isCreated() && Display.isActive();
    }
}
