package oracle.sysman.si.networking.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import oracle.sysman.si.common.jobs.utils.JobLogger;

import org.junit.Test;

/**
 * J154.3: the deferred CIDRs of an entity are read back from their stored text in order; an entry that
 * is no CIDR is skipped, and text with none gives no deferral.
 */
public class NetworkHelperTest
{
  @Test
  public void storedCidrsAreReadBackSkippingEntriesThatAreNone()
  {
    NetworkHelper.DeferredInfo di =
      NetworkHelper.DeferredInfo.decode("10.1.3.0/24,pending,10.1.2.0/24", new JobLogger());
    assertEquals("10.1.3.0/24,10.1.2.0/24", NetworkHelper.DeferredInfo.encode(di));
    assertNull(NetworkHelper.DeferredInfo.decode("pending", new JobLogger()));
  }
}
