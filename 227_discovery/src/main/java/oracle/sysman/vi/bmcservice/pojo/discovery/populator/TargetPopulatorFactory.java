/*
 * Chooses a populator by the target instance's type string, so callers depend only on the
 * TargetPopulator interface.
 */
package oracle.sysman.vi.bmcservice.pojo.discovery.populator;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;

public abstract class TargetPopulatorFactory
{
  private TargetPopulatorFactory()
  {
  }

  public static TargetPopulator getPopulator(final TargetInstance ti)
  {
    final String type = ti.getType();
    // The literal comes first, so a null type skips every branch instead of throwing
    // NullPointerException.
    if ("oracle_bmc".equals(type))
      return BMCRegionTargetPopulator.instance();
    if ("oracle_bmc_compartment".equals(type))
      return BMCCompartmentTargetPopulator.instance();
    if ("oracle_bmc_instance".equals(type))
      return BMCInstanceTargetPopulator.instance();
    if ("oracle_bmc_lbaas".equals(type))
      return BMCLoadBalancerTargetPopulator.instance();
    // Any unmatched type, including null, fails here.
    throw new IllegalArgumentException("Invalid target type: " + type);
  }
}
