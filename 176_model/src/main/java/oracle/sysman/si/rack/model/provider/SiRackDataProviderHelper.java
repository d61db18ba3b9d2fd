/*
 * Resolves the rack for a hardware view context, naming it by the topology parent target when one
 * is set and otherwise by the context's own target.
 */
package oracle.sysman.si.rack.model.provider;

import oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters;
import oracle.sysman.si.extension.model.rack.XRack;
import oracle.sysman.si.rack.model.service.SiRackSFImpl;

public class SiRackDataProviderHelper {
	public static XRack getRack(HwViewContextParameters context) {
		XRack rack = SiRackSFImpl.getInstance().findRackByTargetName(getRackName(context));
		// A missing rack fails at once instead of returning null.
		if (rack == null) {
			throw new IllegalArgumentException("Unable to find Rack for name " + getRackName(context));
		}
		return rack;
	}

	public static String getRackName(HwViewContextParameters context) {
		String rackName = context.getTopologyParentTargetName();
		if (rackName == null) {
			rackName = context.getTargetName();
		}
		return rackName;
	}
}
