/*
 * Forwards to media3 TrackOutput.sampleData overloads, fixing the sample data part to 0.
 * readSample pulls from a DataReader, and writeData copies from a ParsableByteArray.
 */
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

public final class TrackOutputs {

    public static int readSample(TrackOutput trackOutput, DataReader dataReader, int length, boolean allowEndOfInput) throws IOException {
        // The returned int is sampleData's own result, handed back unchanged to the caller.
        return trackOutput.sampleData(dataReader, length, allowEndOfInput, 0);
    }

    public static void writeData(TrackOutput trackOutput, ParsableByteArray parsableByteArray, int length) {
        // Consumes length bytes from the array into the track output; nothing is returned.
        trackOutput.sampleData(parsableByteArray, length, 0);
    }
}
