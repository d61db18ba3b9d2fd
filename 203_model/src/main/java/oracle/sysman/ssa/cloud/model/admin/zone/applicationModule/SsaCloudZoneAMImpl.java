/*
 * Server side of the zone application module. getSSAZones re-runs the SSAZone1 view object's
 * query, which reloads SSAZoneVOImpl's per-zone maps, and does nothing when passed a null list.
 */
package oracle.sysman.ssa.cloud.model.admin.zone.applicationModule;

import java.util.List;

import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.ssa.cloud.model.admin.zone.applicationModule.common.SsaCloudZoneAM;

public class SsaCloudZoneAMImpl extends EMApplicationModuleImpl implements
		SsaCloudZoneAM {

	public SsaCloudZoneAMImpl() {
	}

	public EMViewObjectImpl getSSAZone1() {
		return (EMViewObjectImpl) findViewObject("SSAZone1");
	}

	@Override
	public void getSSAZones(List filterList) {
		ViewObject requestVO = getSSAZone1();

		if (filterList != null) {
			requestVO.executeQuery();
		}
	}
}
