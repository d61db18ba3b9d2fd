package oracle.sysman.vt.central.model.region.applicationModule.common;

import oracle.jbo.ApplicationModule;

/**
 * Client interface of the application module; only methods declared here can be invoked through
 * the client proxy.
 */
public interface VTModuleAM extends ApplicationModule {

	/**
	 * Clears the cached data of the view objects used by the members region.
	 */
	void clearVOCachesForMembersRegion();
}
