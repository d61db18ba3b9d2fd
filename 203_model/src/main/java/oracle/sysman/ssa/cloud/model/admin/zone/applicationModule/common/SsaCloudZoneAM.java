/*
 * Module interface shared by the server implementation and the remote client proxy.
 */
package oracle.sysman.ssa.cloud.model.admin.zone.applicationModule.common;

import java.util.List;

public interface SsaCloudZoneAM {
	void getSSAZones(List filterList);
}
