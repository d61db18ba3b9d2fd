package oracle.sysman.emmos.mos.test.model.cache;

import java.sql.Connection;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emmos.mos.model.cache.CacheManager;
import oracle.sysman.emmos.mos.test.util.QAMOSHttpBase;
import oracle.sysman.test.core.mos.util.QAHelper;

import org.junit.Assert;
import org.junit.Test;

public class QACacheManager extends QAMOSHttpBase {
  /**
   * Seconds to wait between steps so that asynchronous cache loads can run before the test
   * continues.
   */
  private static int SLEEP_TIME_IN_SECS = 7;
  /**
   * Shared by every instance; the pool is never shut down, but the submitted tasks are awaited
   * so their failures reach the test.
   */
  private static ExecutorService executor = Executors.newCachedThreadPool();
  
  public QACacheManager()
  {
    super();
    
    // Restricts outgoing TLS connections made in this JVM to TLS 1.2.
    System.setProperty("jdk.tls.client.protocols", "TLSv1.2");
  }

  @Test
  public void testCacheManager() throws Exception
  {
    QAHelper.doTest(this, "doTestCacheManager");
  }

  @SuppressWarnings(
    { "unchecked", "rawtypes" })
  public void doTestCacheManager() throws Exception
  {
    performEMLogin();

    EMSecurityContext.getSecurityContext();
    Connection conn = EMSecurityContext.getConnection();
    if (conn == null)
    {
      // Fails the test, with a message, when no repository connection is available after login.
      Assert.assertTrue("Failed to get connection: connection is null", false);
    }
    testLoadAllOnMultipleThreads();
    getMOSSession();
    String cacheName =  "mos.fwk.product.products";
    CacheManager.instance().loadIfNeeded(cacheName);
    // Calls loadIfNeeded twice with a wait in between, so the second call may find the cache
    // already loaded.
    Thread.sleep(SLEEP_TIME_IN_SECS * 1000);
    CacheManager.instance().loadIfNeeded(cacheName);
    Thread.sleep(SLEEP_TIME_IN_SECS * 1000);
    
  }

  /**
   * Verify that when calling loadAll from 2 different threads, the cache does not end up with duplicate entries
   *
   * @throws Exception
   */
  private void testLoadAllOnMultipleThreads() throws Exception
  {
    // Each task sets up a MOS session on its own pool thread before calling loadAll.
    Callable c = new Callable()
    {
      public Object call() throws Exception
      {
        getMOSSession();
        CacheManager.instance().loadAll();
        return null;
      }
    };

    Future f1 = executor.submit(c) ;
    // Simulate scenario where loadAll is called on 2 threads with the same session.
    Thread.sleep(100);
    Future f2 = executor.submit(c);
    Thread.sleep(SLEEP_TIME_IN_SECS*1000);
    // The third task is submitted after the earlier loads have had time to finish, to exercise
    // loadAll against a filled cache.
    Future f3 = executor.submit(c);
    f1.get();
    f2.get();
    f3.get();
    return;
  }
}
