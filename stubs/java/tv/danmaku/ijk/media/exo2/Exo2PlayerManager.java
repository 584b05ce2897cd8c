package tv.danmaku.ijk.media.exo2;

/**
 * Stand-in for GSYVideoPlayer's Exo2PlayerManager (not served): only names the play manager kind
 * handed to PlayerFactory; the stand-in player decodes nothing.
 */
public class Exo2PlayerManager {
}
