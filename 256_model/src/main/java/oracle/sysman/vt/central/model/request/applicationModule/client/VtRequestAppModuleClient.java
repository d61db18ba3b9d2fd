/*
 * Client-side proxy for the request application module: each method forwards its call through
 * riInvokeExportedMethod by method name, with its parameter type names and arguments.
 */
package oracle.sysman.vt.central.model.request.applicationModule.client;

import java.util.List;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.vt.central.model.request.applicationModule.common.VtRequestAppModule;

public class VtRequestAppModuleClient extends ApplicationModuleImpl implements VtRequestAppModule
{
  public VtRequestAppModuleClient()
  {
  }


  public void initializeProps(List filterParamsList)
  { 
    riInvokeExportedMethod(this, "initializeProps", new String[]{"java.util.List"}, new Object[]{filterParamsList});
  }


  public void clearVOCachesForRequestRegion()
  {
    // Both arrays are null because the method takes no parameters.
    riInvokeExportedMethod(this, "clearVOCachesForRequestRegion", null, null);
  }
}
