package lib.video.compress.transcode.core;

import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategy;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the video transcoder (not served): no re-encoding; transcodeVideo copies the input
 * file to the output path and returns that path.
 */
public class VideoTranscoder {

    private static final VideoTranscoder INSTANCE = new VideoTranscoder();

    public static VideoTranscoder getInstance() {
        return INSTANCE;
    }

    public String transcodeVideo(String inPath, String outPath, MediaFormatStrategy strategy) throws IOException {
        Files.copy(new File(inPath).toPath(), new File(outPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
        return outPath;
    }
}
