/*
 * An immutable pair of a PlatformResults code and a message, built by the PlatformResults
 * factories.
 */
package com.s.plugin.platform.model;

/**
 * A failed or cancelled platform call, as the game gets it.
 */
public class PlatformResult {
    public final int code;
    public final String message;

    public PlatformResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
