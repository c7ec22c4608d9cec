/*
 * Static adapters that expose an ImageDecoder's output and input buffer calls with Object-typed
 * buffers.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.image.ImageDecoder;

public final class ImageDecoderHelpers {
    @Nullable
    public static Object dequeueOutputBuffer(ImageDecoder imageDecoder) throws DecoderException {
        // The result is nullable, so callers must handle null.
        return imageDecoder.a_3();
    }

    public static void queueInputBuffer(ImageDecoder imageDecoder, Object inputBuffer) throws DecoderException {
        // Any object that is not a DecoderInputBuffer fails the cast with ClassCastException
        // before it reaches the decoder.
        imageDecoder.queueInputBuffer((DecoderInputBuffer) inputBuffer);
    }
}
