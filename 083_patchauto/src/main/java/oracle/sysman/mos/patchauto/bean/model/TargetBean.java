/*
 * Adds a list of associated TargetBeans and an inPlan string to Target, and each constructor
 * passes the target fields up to Target.
 */
package oracle.sysman.mos.patchauto.bean.model;

import java.util.List;

import oracle.sysman.emInternalSDK.core.patch.common.OracleHome;
import oracle.sysman.emInternalSDK.core.patch.common.Target;

public class TargetBean extends Target
{
  List<TargetBean> associatedTargets = null;
  String inPlan = null;

  public TargetBean(String name, String type, String guid, String version, String platform, OracleHome oh, String hostName, String inPlan)
  {
    super(name, type, guid, version, platform,oh,hostName);
    this.inPlan = inPlan;
  }
  
  public TargetBean(String name, String type, String guid, String version, String platform, String inPlan)
  {
    super(name, type, guid, version, platform);
    this.inPlan = inPlan;
  }
  
  /**
   * Copies name, type, GUID, version, platform, Oracle home and host from the given target. inPlan
   * and the associated list stay null.
   */
  public TargetBean(Target t)
    {
    super(t.getName(),t.getType(),t.getGUID(),t.getVersion(),t.getPlatform(),t.getOracleHome(),t.getHostName());
    }
  
  public List<TargetBean> getAssociatedTargetBeans()
  {
    return this.associatedTargets;
  }
  
  public void setAssociatedTargetBeans(List<TargetBean> assoTargets)
  {
    this.associatedTargets = assoTargets;
  }

  public void setInPlan(String inPlan)
  {
    this.inPlan = inPlan;
  }

  public String getInPlan()
  {
    return inPlan;
  }

  /**
   * Overrides only to call Target's getType and return its value unchanged.
   */
  @Override
  public String getType()
  {
    return super.getType();
  }
}
