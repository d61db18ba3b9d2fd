/*
 * Client-side proxy for the application module: each call on the interface is forwarded to the
 * server-side implementation instead of running locally.
 */
package oracle.sysman.vt.central.model.region.applicationModule.client;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.vt.central.model.region.applicationModule.common.VTModuleAM;

public class VTModuleAMClient extends ApplicationModuleImpl implements VTModuleAM {

	
    /**
     * This is the default constructor.
     */
    public VTModuleAMClient() {
        super();
    }

	@Override
	public void clearVOCachesForMembersRegion() {
		// Invokes the exported server method by its name, passing null for both the parameter-type
		// array and the argument array because the method takes no arguments.
		riInvokeExportedMethod(this, "clearVOCachesForMembersRegion", null,
				null);
	}
}
