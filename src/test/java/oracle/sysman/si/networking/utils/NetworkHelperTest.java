package oracle.sysman.si.networking.utils;

import static org.junit.Assert.assertEquals;

import oracle.sysman.si.common.jobs.utils.JobLogger;

import org.junit.Test;

/**
 * J154.3: the deferred CIDRs of an entity are stored as text and read back; the same network given
 * twice (by a host address and by its network address) is kept once.
 */
public class NetworkHelperTest
{
  @Test
  public void deferredCidrsRoundTripByNetwork()
  {
    NetworkHelper.DeferredInfo di =
      NetworkHelper.DeferredInfo.decode("10.1.2.7/24,10.1.3.0/24,10.1.2.0/24", new JobLogger());
    assertEquals("10.1.2.0/24,10.1.3.0/24", NetworkHelper.DeferredInfo.encode(di));
  }
}
