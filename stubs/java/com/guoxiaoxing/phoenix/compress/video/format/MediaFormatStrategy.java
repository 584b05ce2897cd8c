package com.guoxiaoxing.phoenix.compress.video.format;

/**
 * Stand-in for the Phoenix video compressor's MediaFormatStrategy (not served): names the output
 * format; the stand-in transcoder only copies, so it carries no settings.
 */
public interface MediaFormatStrategy {
}
