package oracle.sysman.emmos.mos.fwk.foundation.logging;

import static org.junit.Assert.assertSame;

import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;

import org.junit.Test;

/** The MOS framework's logger reports the level of the platform logger it writes to. */
public class MosLoggerTest {

    @Test
    public void levelIsTheMappedLevelOfThePlatformLogger() {
        // The platform logger stands in switched off (it writes nothing), so its level is OFF.
        MosLogger logger = (MosLogger) Maf.getLogger(MosLoggerTest.class);

        assertSame(ILogger.Level.OFF, logger.getLevel());
    }
}
