/*
 * Passes a preview parameter provider's value sequence to SequencesKt.g0 and returns that int.
 * countValues only forwards to countPreviewValues, so both give the same result for the same
 * provider.
 */
package unnamed;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import java.io.IOException;

import kotlin.sequences.SequencesKt;

public final class PreviewParameterCounts {

    public static int countPreviewValues(PreviewParameterProvider previewParameterProvider) throws IOException {
        // getValues is called again on each invocation, so the result reflects whatever sequence
        // the provider returns at that moment.
        return SequencesKt.g0(previewParameterProvider.getValues());
    }

    public static int countValues(PreviewParameterProvider previewParameterProvider) throws IOException {
        return countPreviewValues(previewParameterProvider);
    }
}
