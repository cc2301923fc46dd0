package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.LWJGLException;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * The client: opens the window, shows the current screen and runs the loop until the window closes.
 */
public class GameClient
{
    private static final Logger LOGGER = LogManager.getLogger();
    private static GameClient instance;
    private final String[] args;
    public int displayWidth = 854;
    public int displayHeight = 480;
    public Screen screen;
    /** The same screen as screen, under the name some callers read. */
    public Screen currentScreen;
    public FontRenderer fontRenderer;
    /** The settings; options and settings name the same object. */
    public GameSettings gameSettings;
    public GameSettings options;
    public GameSettings settings;
    private final TextureManager textureManager = new TextureManager();
    private final SoundHandler soundHandler = new SoundHandler();
    private volatile boolean running = true;
    private long lastScreenTick;

    public GameClient(final String[] args)
    {
        this.args = args;
        instance = this;
        this.gameSettings = this.options = this.settings = new GameSettings(new java.io.File("options.txt"));
    }

    public static GameClient getInstance()
    {
        return instance;
    }

    public TextureManager getTextureManager()
    {
        return this.textureManager;
    }

    public SoundHandler getSoundHandler()
    {
        return this.soundHandler;
    }

    public void run()
    {
        try
        {
            this.startGame();
            while (this.running)
            {
                this.runTick();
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
            if (Display.isCreated())
            {
                Display.destroy();
            }
        }
    }

    private void startGame() throws LWJGLException
    {
        Display.setDisplayMode(new DisplayMode(this.displayWidth, this.displayHeight));
        Display.setResizable(true);
        Display.create();
        I18n.setTranslator(Translator.create());
        this.fontRenderer = new FontRenderer();
        this.displayScreen(new ErrorScreen("", ""));
    }

    private void runTick()
    {
        if (Display.wasResized())
        {
            this.displayWidth = Math.max(1, Display.getWidth());
            this.displayHeight = Math.max(1, Display.getHeight());
            if (this.screen != null)
            {
                this.screen.setSize(this, this.displayWidth, this.displayHeight);
            }
        }
        GL11.glViewport(0, 0, this.displayWidth, this.displayHeight);
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, this.displayWidth, this.displayHeight, 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        if (this.screen != null)
        {
            final int mouseX = Mouse.getX();
            final int mouseY = this.displayHeight - Mouse.getY() - 1;
            this.screen.handleInput();
            final long now = System.currentTimeMillis();
            if (this.screen != null && now - this.lastScreenTick >= 50L)
            {
                this.lastScreenTick = now;
                this.screen.tick();
            }
            if (this.screen != null)
            {
                this.screen.drawScreen(mouseX, mouseY, 0.0F);
            }
        }
        Display.update();
        Display.sync(60);
    }

    public void displayGuiScreen(final Screen screen)
    {
        this.displayScreen(screen);
    }

    public void displayScreen(final Screen screen)
    {
        if (this.screen != null)
        {
            this.screen.onClosed();
        }
        this.screen = this.currentScreen = screen;
        if (screen != null)
        {
            screen.setSize(this, this.displayWidth, this.displayHeight);
        }
    }

    public void shutdown()
    {
        this.running = false;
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
}
