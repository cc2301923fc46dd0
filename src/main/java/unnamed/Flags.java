/*
 * Holds fixed boolean answers that other code reads to choose a branch. Every method is static,
 * takes no arguments, reads no state and returns a literal, so each call gives the same value for
 * the life of the program. Nothing can be set at run time: changing a path means editing the
 * literal here, and every caller of that method then switches together. Names that sound alike or
 * opposite do not always return matching values, so read the returned literal, not the name,
 * before picking one to branch on.
 */
package unnamed;

/**
 * The static switches: the fixed branch choices that code all over the client reads; each one
 * answers the value under which the code it guards takes its working path.
 */
public class Flags {
    /**
     * Returns true, as isActive does, while isInactive returns false, so the three agree on the
     * active state.
     */
    public static boolean active() {
        return true;
    }

    public static boolean allowCreate() {
        return true;
    }

    public static boolean allowReverse() {
        return true;
    }

    public static boolean alternate() {
        return false;
    }

    public static boolean branchFlag() {
        return true;
    }

    /**
     * False, as are bypassed and isBypassed; the three are separate literals, so flipping one
     * leaves the other two unchanged.
     */
    public static boolean bypass() {
        return false;
    }

    public static boolean bypassed() {
        return false;
    }

    public static boolean c() {
        return true;
    }

    public static boolean check() {
        return true;
    }

    public static boolean checkCompatibility() {
        return true;
    }

    public static boolean checkFlag() {
        return true;
    }

    /**
     * False, while checkSecondary returns true, so of this pair only the secondary check is on.
     */
    public static boolean checkPrimary() {
        return false;
    }

    public static boolean checkSecondary() {
        return true;
    }

    /**
     * False, as are isDebug and debug, while isRelease returns true, so these four agree on a
     * non-debug setting.
     */
    public static boolean debugFlag() {
        return false;
    }

    /**
     * False, as are isDisabled, isOff, isInactive and isClear, while enabled, enabledA, enabledB,
     * isEnabled, isOn and isReady all return true.
     */
    public static boolean disabled() {
        return false;
    }

    public static boolean enabled() {
        return true;
    }

    public static boolean enabledA() {
        return true;
    }

    public static boolean enabledB() {
        return true;
    }

    public static boolean eyeAtFullHeight() {
        return true;
    }

    public static boolean forced() {
        return true;
    }

    public static boolean guard() {
        return true;
    }

    /**
     * False, matching isHalted, paused and isSuspended, while isRunning returns true.
     */
    public static boolean halt() {
        return false;
    }

    public static boolean harvestFlag() {
        return true;
    }

    /**
     * False, as is isFlagQ, while the one-letter q returns true; the three are independent
     * literals.
     */
    public static boolean hasFlagQ() {
        return false;
    }

    public static boolean interactEnabled() {
        return true;
    }

    public static boolean inverted() {
        return false;
    }

    public static boolean isActive() {
        return true;
    }

    /**
     * False, like isAltFlow, isAltMode, isAlternate, isAlternateFlow, alternate and isOnAlt, but
     * isAltFlagSet returns true, so the alternate-named methods do not all agree.
     */
    public static boolean isAltEnabled() {
        return false;
    }

    public static boolean isAltFlow() {
        return false;
    }

    public static boolean isAltMode() {
        return false;
    }

    public static boolean isAlternate() {
        return false;
    }

    public static boolean isAlternateFlow() {
        return false;
    }

    /**
     * False, as are isLocked, isRestricted, isSuppressed, trap and passthrough.
     */
    public static boolean isBlocked() {
        return false;
    }

    public static boolean isBypassed() {
        return false;
    }

    /**
     * True, like isLoadingEnabled and isShadowsEnabled; each is its own literal, so turning one
     * off leaves the others on.
     */
    public static boolean isCachingEnabled() {
        return true;
    }

    public static boolean isCalibrating() {
        return false;
    }

    public static boolean isCheckEnabled() {
        return true;
    }

    public static boolean isChecked() {
        return true;
    }

    public static boolean isClear() {
        return false;
    }

    /**
     * False, although checkCompatibility returns true; the two names do not mirror each other.
     */
    public static boolean isCompat() {
        return false;
    }

    public static boolean isControlFlagSet() {
        return true;
    }

    public static boolean isDebug() {
        return false;
    }

    public static boolean isRelease() {
        return true;
    }

    public static boolean isDisabled() {
        return false;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isFastPath() {
        return true;
    }

    public static boolean isFlagA() {
        return true;
    }

    public static boolean isFlagB() {
        return true;
    }

    public static boolean isFlagC() {
        return true;
    }

    public static boolean isFlagOne() {
        return true;
    }

    public static boolean isFlagQ() {
        return false;
    }

    public static boolean isFlagSet() {
        return true;
    }

    public static boolean isFlagTwo() {
        return true;
    }

    public static boolean isFlagged() {
        return true;
    }

    public static boolean isFlowFlagSet() {
        return true;
    }

    public static boolean isHalted() {
        return false;
    }

    public static boolean isInactive() {
        return false;
    }

    public static boolean isInstrumented() {
        return false;
    }

    public static boolean isInverted() {
        return false;
    }

    /**
     * False, with isLenientMode, lenient and isRelaxed, while isStrict, isStrictMode and strict
     * return true.
     */
    public static boolean isLenient() {
        return false;
    }

    public static boolean isLenientMode() {
        return false;
    }

    public static boolean isLoadingEnabled() {
        return true;
    }

    public static boolean isLocked() {
        return false;
    }

    public static boolean isMainFlow() {
        return true;
    }

    public static boolean isMainMode() {
        return true;
    }

    /**
     * True, as are isNormalFlow, isNormalMode, isMainFlow, isMainMode, isStandard, isStandardFlow
     * and isFastPath, while isShortcutFlow returns false.
     */
    public static boolean isNormal() {
        return true;
    }

    public static boolean isNormalFlow() {
        return true;
    }

    public static boolean isNormalMode() {
        return true;
    }

    public static boolean isOff() {
        return false;
    }

    public static boolean isOn() {
        return true;
    }

    public static boolean isOnAlt() {
        return false;
    }

    /**
     * True, like isPrimarySet, isPrimaryFlagSet, isPrimaryMode, primary, primaryFlag and
     * primaryToggle; checkPrimary is the one primary-named method returning false, and every
     * secondary-named method except checkSecondary returns false.
     */
    public static boolean isPrimary() {
        return true;
    }

    public static boolean isPrimaryFlagSet() {
        return true;
    }

    public static boolean isPrimarySet() {
        return true;
    }

    public static boolean isReady() {
        return true;
    }

    public static boolean isRelaxed() {
        return false;
    }

    public static boolean isRestricted() {
        return false;
    }

    public static boolean isReversed() {
        return false;
    }

    public static boolean isRunning() {
        return true;
    }

    public static boolean isSecondary() {
        return false;
    }

    public static boolean isSecondaryFlagSet() {
        return false;
    }

    public static boolean isSecondarySet() {
        return false;
    }

    /**
     * False even though isFlagSet, isControlFlagSet, isFlowFlagSet and isPrimaryFlagSet return
     * true; isSetAlt is false as well.
     */
    public static boolean isSet() {
        return false;
    }

    public static boolean isSetAlt() {
        return false;
    }

    public static boolean isShadowsEnabled() {
        return true;
    }

    public static boolean isShortcutFlow() {
        return false;
    }

    /**
     * False, as are isSkipping, skip, skipCheck and skipChecks, while check, passCheck and verify
     * return true.
     */
    public static boolean isSkipped() {
        return false;
    }

    public static boolean isSkipping() {
        return false;
    }

    public static boolean isStandard() {
        return true;
    }

    public static boolean isStandardFlow() {
        return true;
    }

    public static boolean isStrict() {
        return true;
    }

    public static boolean isStrictMode() {
        return true;
    }

    public static boolean isSuppressed() {
        return false;
    }

    public static boolean isSuspended() {
        return false;
    }

    /**
     * False, as are isTracing and isInstrumented.
     */
    public static boolean isTraceEnabled() {
        return false;
    }

    public static boolean isTracing() {
        return false;
    }

    public static boolean lenient() {
        return false;
    }

    /**
     * False, as are looping, stopAfterFirst, stopEarly and shortCircuit.
     */
    public static boolean loopFlag() {
        return false;
    }

    public static boolean looping() {
        return false;
    }

    public static boolean passCheck() {
        return true;
    }

    public static boolean passthrough() {
        return false;
    }

    public static boolean paused() {
        return false;
    }

    public static boolean primary() {
        return true;
    }

    public static boolean primaryFlag() {
        return true;
    }

    public static boolean primaryToggle() {
        return true;
    }

    public static boolean proceed() {
        return true;
    }

    public static boolean q() {
        return true;
    }

    public static boolean query() {
        return false;
    }

    public static boolean ready() {
        return true;
    }

    public static boolean secondary() {
        return false;
    }

    public static boolean secondaryFlag() {
        return false;
    }

    public static boolean secondaryToggle() {
        return false;
    }

    public static boolean shortCircuit() {
        return false;
    }

    public static boolean skip() {
        return false;
    }

    public static boolean skipCheck() {
        return false;
    }

    public static boolean skipChecks() {
        return false;
    }

    public static boolean stopAfterFirst() {
        return false;
    }

    public static boolean stopEarly() {
        return false;
    }

    public static boolean strict() {
        return true;
    }

    public static boolean test() {
        return true;
    }

    public static boolean trap() {
        return false;
    }

    public static boolean verify() {
        return true;
    }
    /**
     * False while isFullMode returns true; the two are opposite literals and have to be changed
     * together to stay opposite.
     */
    public static boolean isReducedMode() {
        return false;
    }

    public static boolean isFullMode() {
        return true;
    }

    public static boolean serverCheck() {
        return true;
    }

    /**
     * False, unlike serverCheck, check and checkFlag, which return true.
     */
    public static boolean flowCheck() {
        return false;
    }

    public static boolean debug() {
        return false;
    }

    public static boolean isAltFlagSet() {
        return true;
    }

    public static boolean isPrimaryMode() {
        return true;
    }
}
