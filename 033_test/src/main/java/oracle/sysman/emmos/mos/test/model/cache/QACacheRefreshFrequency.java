/*
 * Opens a MOS session, then calls the CacheManager singleton's loadAll four times with a 17-second
 * pause after each. Nothing is asserted, so the test fails only if a load or a sleep throws.
 */
package oracle.sysman.emmos.mos.test.model.cache;

import oracle.sysman.emmos.mos.model.cache.CacheManager;
import oracle.sysman.emmos.mos.test.util.QAMOSBase;

import org.junit.Test;

public class QACacheRefreshFrequency extends QAMOSBase {
  @Test
  public void testCacheRefreshFrequency() throws Exception
  {
    getMOSSession();
    CacheManager.instance().loadAll();
    sleep();
    CacheManager.instance().loadAll();
    sleep();
    CacheManager.instance().loadAll();
    sleep();
    CacheManager.instance().loadAll();
    sleep();
  }

  private void sleep() throws Exception {
    int sleepTimeMs = 17*1000;
    System.out.println("About to sleep for " + sleepTimeMs + " ms.");
    Thread.sleep(sleepTimeMs);
  }
}
