/*
 * Defines a single operation that takes one input target instance, its discovery request and two
 * target maps keyed by string pairs.
 */
package oracle.sysman.vi.bmcservice.pojo.discovery.populator;

import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCDiscoveryRequest;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.vi.bmcservice.pojo.util.Pair;

public interface TargetPopulator
{
  /**
   * Returns nothing, so any result can only reach the caller through the two maps passed in.
   */
  void populate(TargetInstance inputTarget, BMCDiscoveryRequest request,
                Map<Pair<String, String>, Target> autoDisc,
                Map<Pair<String, String>, Target> existing);
}
