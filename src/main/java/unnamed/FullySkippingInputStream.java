package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Verweist einen <code>inputStream</code> gewissenhaft auf eine vorgenommene Verschiebung beim lesen.
 * Überspringt bei Bedarf einzelne Bytes durch lesen, bis die gewünschte Anzahl erreicht ist.
 * <br />
 *
 */
class FullySkippingInputStream extends FilterInputStream {

    public FullySkippingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public long skip(final long n) throws IOException {
        long skipped = 0L;
        // in.skip may return 0 before the end, so reading one byte tells a stall from end of
        // stream. At the end, the count skipped so far is returned, which may be less than n.
        while (skipped < n) {
            long step = in.skip(n - skipped);
            if (step == 0L) {
                if (read() < 0) {
                    return skipped;
                }
                step = 1L;
            }
            skipped += step;
        }
        return skipped;
    }
}
