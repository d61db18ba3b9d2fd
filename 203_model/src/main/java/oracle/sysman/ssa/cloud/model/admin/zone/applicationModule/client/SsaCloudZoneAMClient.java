/*
 * Remote client proxy for the zone module: getSSAZones forwards the call by method name and
 * parameter type signature, which must match the server-side method exactly.
 */
package oracle.sysman.ssa.cloud.model.admin.zone.applicationModule.client;

import java.util.List;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.ssa.cloud.model.admin.zone.applicationModule.common.SsaCloudZoneAM;

public class SsaCloudZoneAMClient extends ApplicationModuleImpl implements
		SsaCloudZoneAM {

	public SsaCloudZoneAMClient() {
	}

	@Override
	public void getSSAZones(List filterList) {
		riInvokeExportedMethod(this, "getSSAZones", new String[] { "java.util.List" },
				new Object[] { filterList });
	}
	
}
