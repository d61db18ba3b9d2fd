/*
 * Exposes the view objects of the OLT report application module by instance name. Each getter
 * looks its view object up with findViewObject and casts it to EMViewObjectImpl, so the names must
 * match those declared in the module's definition.
 */
package oracle.sysman.ssa.taas.model.report.olt.am;

import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class OltReportAMImpl extends EMApplicationModuleImpl
{
  public EMViewObjectImpl getOltCounterHdrVO()
  {
    // The cast throws ClassCastException if the registered view object is not an EMViewObjectImpl.
    return (EMViewObjectImpl) findViewObject("OltCounterHdrVO");
  }

  public EMViewObjectImpl getOltSharedCountersVO()
  {
    return (EMViewObjectImpl) findViewObject("OltSharedCountersVO");
  }

  public EMViewObjectImpl getOltTimeCounterInstVO()
  {
    return (EMViewObjectImpl) findViewObject("OltTimeCounterInstVO");
  }

  public EMViewObjectImpl getOltTimeCounterScriptVO()
  {
    return (EMViewObjectImpl) findViewObject("OltTimeCounterScriptVO");
  }

  public EMViewObjectImpl getOltTimeCounterSessionVO()
  {
    return (EMViewObjectImpl) findViewObject("OltTimeCounterSessionVO");
  }

  public EMViewObjectImpl getOltUserCountersVO()
  {
    return (EMViewObjectImpl) findViewObject("OltUserCountersVO");
  }
}
