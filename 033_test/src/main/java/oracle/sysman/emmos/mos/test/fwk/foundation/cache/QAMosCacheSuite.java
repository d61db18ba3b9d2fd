package oracle.sysman.emmos.mos.test.fwk.foundation.cache;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Runs the three cache test classes together, in the order listed.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({ QAMosCache.class, QAMosJocCache.class, QAMosKmCache.class })
public class QAMosCacheSuite {
    // the class remains empty,
    // used only as a holder for the above annotations
}
