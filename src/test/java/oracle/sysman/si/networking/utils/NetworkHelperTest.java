package oracle.sysman.si.networking.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.si.common.jobs.event.SiEventProcessContext;

import oracle.sysman.si.common.jobs.utils.JobLogger;

import org.junit.Test;

/**
 * The deferred CIDRs of an entity are read back from their stored text in order; an entry that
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

  /** An interface's global address gives its network (IPv4 by its mask, IPv6 with its prefix); a loopback one gives none. */
  @Test
  public void globalAddressesGiveTheirNetworkAndLoopbackNone() throws Exception
  {
    NetworkHelper helper = new NetworkHelper(new SiEventProcessContext(), null);
    List<String> nets = new ArrayList<String>();
    nets.add(helper.processInterface("10.1.2.5", "255.255.255.0", null, null, null, null).get(0).getIpv4Address());
    nets.add(helper.processInterface("2001:db8::5/64", null, null, null, null, null).get(0).getIpv6Address());
    assertEquals("[10.1.2.0/24, 2001:db8:0:0:0:0:0:5/64]", nets.toString());
    assertEquals(0, helper.processInterface("127.0.0.1", "255.0.0.0", null, null, null, null).size());
  }
}
