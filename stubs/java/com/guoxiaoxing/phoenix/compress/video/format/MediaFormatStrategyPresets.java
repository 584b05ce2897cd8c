package com.guoxiaoxing.phoenix.compress.video.format;

/**
 * Stand-in for the Phoenix video compressor's MediaFormatStrategyPresets (not served).
 */
public class MediaFormatStrategyPresets {

    /**
     * Returns a strategy with no settings here; the library's preset scales video to 480p.
     */
    public static MediaFormatStrategy createAndroid480pFormatStrategy() {
        return new MediaFormatStrategy() {
        };
    }

    private MediaFormatStrategyPresets() {
    }
}
