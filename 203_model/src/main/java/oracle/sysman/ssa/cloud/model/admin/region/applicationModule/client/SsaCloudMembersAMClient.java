/*
 * Client-side proxy for the cloud members application module: each of its four methods passes its
 * call by name, with parameter type names and argument values, to riInvokeExportedMethod.
 */
package oracle.sysman.ssa.cloud.model.admin.region.applicationModule.client;

import java.util.List;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.ssa.cloud.model.admin.region.applicationModule.common.SsaCloudMembersAM;

public class SsaCloudMembersAMClient extends ApplicationModuleImpl
    implements SsaCloudMembersAM

{


public void initializeWithZoneName(String zoneName, String memberType)
{
  riInvokeExportedMethod(this, "initializeWithZoneName",
    new String[]{"java.lang.String", "java.lang.String"}, 
    new Object[]{zoneName, memberType});
  
}

public void initializeWithFilterParams(String zoneName, List filterList)
{
  riInvokeExportedMethod(this, "initializeWithFilterParams",
    new String[]{"java.lang.String", "java.util.List"}, 
    new Object[]{zoneName, filterList});
}


public void clearVOCachesForCloudMembers()
{
  // A method with no parameters passes null for both the type-name and value arrays.
  riInvokeExportedMethod(this, "clearVOCachesForCloudMembers", null, null);
}

public void clearViewCriteria(boolean isZoneHome)
{
  // The type name stays the primitive "boolean" while the value is boxed, because the value array
  // holds only objects.
  riInvokeExportedMethod(this, "clearViewCriteria", 
    new String[]{"boolean"}, 
    new Object[]{new Boolean(isZoneHome)});
}
}
