package com.s.plugin.platform.model;

/**
 * The game's settings from the platform config.
 */
public class GameConfig {
    /**
     * 0 is landscape.
     */
    public int direction;
}
