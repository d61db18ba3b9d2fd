/*
 * Exposes this report module's view object instances by name. Each getter looks the instance up
 * with findViewObject and casts it: three return the EM view object base type, and getAWRInfoVO
 * returns AWRInfoVOImpl.
 */
package oracle.sysman.ssa.taas.model.report.am;

import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.ssa.taas.model.report.vo.AWRInfoVOImpl;

public class TaasReportAMImpl extends EMApplicationModuleImpl 
{
 
  /**
   *
   * This is the default constructor (do not remove).
   */
  public TaasReportAMImpl() 
  {
  }

  public EMViewObjectImpl getGCManageableEntitiesHistVO() 
  {
    return (EMViewObjectImpl)this.findViewObject("GCManageableEntitiesHistVO");
  }

  public EMViewObjectImpl getGCSystemTargetVO() 
  {
    return (EMViewObjectImpl)this.findViewObject("GCSystemTargetVO");
  }

  /**
   * The metric manager reads raw target metric values through this instance.
   */
  public EMViewObjectImpl getGCTargetMetricValuesVO() 
  {
    return (EMViewObjectImpl)this.findViewObject("GCTargetMetricValuesVO");
  }

  public AWRInfoVOImpl getAWRInfoVO() 
  {
    return (AWRInfoVOImpl)this.findViewObject("AWRInfoVO");
  }

}
