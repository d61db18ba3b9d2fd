/*
 * Remote client proxy for SsaCloudInstanceAM. Each method forwards its call by name to the server
 * module through riInvokeExportedMethod, along with the fully qualified type names of its
 * parameters and the argument values. These names and types must match the server method
 * signatures exactly.
 */
package oracle.sysman.ssa.cloud.model.admin.instance.applicationModule.client;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.ssa.cloud.model.admin.instance.applicationModule.common.SsaCloudInstanceAM;

public class SsaCloudInstanceAMClient extends ApplicationModuleImpl implements SsaCloudInstanceAM {
    /**
     * This is the default constructor
     */
    public SsaCloudInstanceAMClient() {
    }

	public void clearServiceInstancesViewCriteria()
	{
		 // The method takes no arguments, so both the type array and the value array are null.
		 riInvokeExportedMethod(this,
		                "clearServiceInstancesViewCriteria",
		                null,
		                null);
		
	}


	public void getServiceInstancesByZone(String zoneName, String zoneType)
	{
		 riInvokeExportedMethod(this,
		                "getServiceInstancesByZone",
		                new java.lang.String[] { "java.lang.String",
		                                         "java.lang.String" },
		                new Object[] { zoneName,
		                               zoneType });
		
	}   
}
