// Stand-in for com.mojang.authlib.properties.Property (the sign-in library, which no registry
// serves): only the members this project calls, written from its callers.
package com.mojang.authlib.properties;

/**
 * A named profile value, with the signature it came with if any.
 */
public class Property {
    private final String name;
    private final String value;
    private final String signature;

    public Property(String name, String value) {
        this(name, value, null);
    }

    public Property(String name, String value, String signature) {
        this.name = name;
        this.value = value;
        this.signature = signature;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public String getSignature() {
        return this.signature;
    }

    public boolean hasSignature() {
        return this.signature != null;
    }
}
