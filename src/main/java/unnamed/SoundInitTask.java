/*
 * When run, sets up the sound system for its owning manager and logs a fixed message that the
 * static block builds once.
 */
package unnamed;

import paulscode.sound.SoundSystemConfig;

class SoundInitTask implements Runnable
{
    final SoundManager owner;
    private static final String decoded;

    static
    {
        // Each character is XORed with 31 XOR a mask chosen by its index modulo 7, so the masks
        // repeat every seven characters.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int key = 31;
        // short inputs start by decoding a character, longer ones by checking the bound
        boolean decodeNext = length <= 1;
        // The loop alternates a decode step with a bound check. It ends once the index reaches the
        // length, and the result is interned.
        while(true)
        {
            if(decodeNext)
            {
                int mask;
                switch(index % 7)
                {
                    case 0:
                        mask = 67;
                        break;
                    case 1:
                        mask = 56;
                        break;
                    case 2:
                        mask = 48;
                        break;
                    case 3:
                        mask = 110;
                        break;
                    case 4:
                        mask = 77;
                        break;
                    case 5:
                        mask = 14;
                        break;
                    default:
                        mask = 61;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
                decodeNext = false;
                continue;
            }
            if(length <= index)
            {
                decoded = new String(chars).intern();
                break;
            }
            decodeNext = true;
        }
    }

    SoundInitTask(SoundManager soundHandler)
    {
        owner = soundHandler;
    }

    @Override
    public void run()
    {
        // The logger is installed before the system is created, so messages produced while
        // creating it go through the new logger.
        SoundSystemConfig.setLogger(new SoundLogger(this));
        // The system is assigned before the volume call below, which goes through this field.
        owner.soundSystem = new ManagedSoundSystem(owner, null);
        owner.loaded = true;
        owner.soundSystem.setMasterVolume(owner.settings.getVolume(RenderLayer.MASTER));
        SoundManager.LOGGER.info(SoundManager.LOG_MARKER, decoded);
    }
}
