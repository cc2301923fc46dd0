/*
 * Fills three static int tables, one each for EventType, GameType and ResultType. Each table is
 * indexed by a constant's ordinal() and holds a case number from 1 upward. Each array is sized to
 * its enum's values(), so a constant with no assignment keeps 0. Each assignment has its own try
 * block, so a NoSuchFieldError for a missing constant skips only that one entry and the class
 * still loads.
 */
package unnamed;

// Lookup tables mapping enum ordinals to switch case indices
class EnumOrdinalMaps {

    /**
     * Created at its declaration, unlike the other two tables, which the static block allocates
     * just before filling them.
     */
    static final int[] eventTypeOrdinals = new int[EventType.values().length];
    static final int[] gameTypeOrdinals;
    static final int[] resultTypeOrdinals;

    static {

        try {

            eventTypeOrdinals[EventType.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError nosuchfielderror) {

            ;
        }

        try {

            eventTypeOrdinals[EventType.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError nosuchfielderror1) {

            ;
        }

        try {

            eventTypeOrdinals[EventType.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError nosuchfielderror2) {

            ;
        }

        try {

            eventTypeOrdinals[EventType.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError nosuchfielderror3) {

            ;
        }

        // The case number follows the order of assignment, not the constant's position. For
        // example, GameType.SIXTH gets 4, not 6.
        gameTypeOrdinals = new int[GameType.values().length];

        try {

            gameTypeOrdinals[GameType.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError nosuchfielderror4) {

            ;
        }

        try {

            gameTypeOrdinals[GameType.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError nosuchfielderror5) {

            ;
        }

        try {

            gameTypeOrdinals[GameType.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError nosuchfielderror6) {

            ;
        }

        try {

            gameTypeOrdinals[GameType.SIXTH.ordinal()] = 4;
        } catch (NoSuchFieldError nosuchfielderror7) {

            ;
        }

        // Numbering here starts with THIRD as 1, then FIRST as 2 and SECOND as 3, so code reading
        // this table must use these numbers rather than ordinals.
        resultTypeOrdinals = new int[ResultType.values().length];

        try {

            resultTypeOrdinals[ResultType.THIRD.ordinal()] = 1;
        } catch (NoSuchFieldError nosuchfielderror8) {

            ;
        }

        try {

            resultTypeOrdinals[ResultType.FIRST.ordinal()] = 2;
        } catch (NoSuchFieldError nosuchfielderror9) {

            ;
        }

        try {

            resultTypeOrdinals[ResultType.SECOND.ordinal()] = 3;
        } catch (NoSuchFieldError nosuchfielderror10) {

            ;
        }
    }
}
