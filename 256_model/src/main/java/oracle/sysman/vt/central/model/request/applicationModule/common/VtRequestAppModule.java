/*
 * Declares the two operations this application module exposes to clients, beyond those of
 * ApplicationModule.
 */
package oracle.sysman.vt.central.model.request.applicationModule.common;

import java.util.List;

import oracle.jbo.ApplicationModule;

public interface VtRequestAppModule extends ApplicationModule
{
  public void initializeProps(List filterParamsList);


  public void clearVOCachesForRequestRegion();
}
