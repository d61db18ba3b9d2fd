package oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.applicationModule.common;

import java.util.List;

import oracle.jbo.ApplicationModule;

/**
 * Interface for the application module for Cloud Policies
 *
 */
public interface VTCloudPolicyRegionAM
    extends ApplicationModule
{
  /**
   * @param  lastXDays: time duration
   * @param  serverPoolNames: A List of server pool names or null for all server pools
   * @param  zoneNames: A List of zone names or null for all zones
   * @param  ovmMgrNames: A List of OVM manager names or null for all OVM managers
   * @param  topCount: query for top X for policy evaluations
   */
  public void filterVOs(int lastXDays, List<String> serverPoolNames,
      List<String> zoneNames, List<String> ovmMgrNames, int topCount);
}
