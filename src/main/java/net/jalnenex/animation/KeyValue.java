package net.jalnenex.animation;

/**
 * One statement of a {@link RuleSet}: it can be run, and tells whether it holds in an environment.
 */
public interface KeyValue {
    void run();

    boolean matches(Environment environment);
}
