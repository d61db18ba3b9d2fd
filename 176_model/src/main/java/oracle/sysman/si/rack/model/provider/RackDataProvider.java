/*
 * Supplies rack display values for a hardware view: init looks up the rack named by the view
 * context and loads the rack message bundle, and the public getters turn slot and placement counts
 * into strings. init must run before getSlots or getLocalizedSubType, because both read the rack
 * field it sets. Slot counts come from the assets position service and from SiRackSFImpl, each
 * keyed by the same rack name taken from the context.
 */
package oracle.sysman.si.rack.model.provider;

import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSF;
import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSFImpl;
import oracle.sysman.emInternalSDK.core.hwview.model.pojo.provider.DataProvider;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.rack.RackProperties;
import oracle.sysman.si.extension.model.rack.XRack;
import oracle.sysman.si.rack.model.service.SiRackSFImpl;

public class RackDataProvider extends DataProvider {

	private static final String MSG_BUNDLE_RACK = "oracle.sysman.si.rack.ui.SiRackUiMsg";
	/**
	 * Set only by init and null until then.
	 */
	private XRack rack;
	private ResourceBundle bundle;

	@Override
	public void init() {
		rack = SiRackDataProviderHelper.getRack(this.getContext());
		bundle = ProxyUtil.getBundle(MSG_BUNDLE_RACK, EMExecutionContext.getExecutionContext().getLocale());
	}

	public String getSlots() {
		StringBuilder slots = new StringBuilder();
		RackProperties properties = rack.getRackProperties();
		int totalSlots = 0;
		if (properties != null) {
			totalSlots = properties.getTotalSlots();
		}
		// Total slots default to 0 when the rack has no properties, and PDU slots are empty plus
		// occupied, so 42 total slots with 2 empty and 4 occupied PDU slots give "42 + 6 PDU".
		slots.append(totalSlots).append(" + ");
		slots.append(getCountOfEmptyPduSlots() + getCountOfOccupiedPduSlots()).append(" PDU");
		return slots.toString();
	}

	public String getOccupiedSlots() {
		StringBuilder slots = new StringBuilder();
		slots.append(getCountOfRackOccupiedSlots()).append(" + ");
		slots.append(getCountOfOccupiedPduSlots()).append(" PDU");
		return slots.toString();
	}

	public String getNumberOfPlacedTargets() {
		return String.valueOf(getLocationBean().getCountOfComponentTargetsInsideContainerTarget(
				SiRackDataProviderHelper.getRackName(getContext()), "oracle_si_rack"));
	}

	public String getLocalizedSubType() {
		String subtype = rack.getRackProperties().getRackSubtype();
		// Falls back to the raw subtype, which may be null, when the bundle is missing or lacks
		// that key.
		if (bundle != null && subtype != null && bundle.containsKey(subtype)) {
			return (bundle.getString(subtype));
		}
		return subtype;
	}

	private AssetsPositionMgmtSF getLocationBean() {
		return AssetsPositionMgmtSFImpl.getInstance();
	}

	private long getCountOfOccupiedPduSlots() {
		return getLocationBean().getCountOfOccupiedSlots(SiRackDataProviderHelper.getRackName(getContext()),
				"oracle_si_rack", "pdu");
	}

	private long getCountOfEmptyPduSlots() {
		return SiRackSFImpl.getInstance().findCountOfEmptySlots(SiRackDataProviderHelper.getRackName(getContext()),
				"pdu");
	}

	private long getCountOfRackOccupiedSlots() {
		return getLocationBean().getCountOfOccupiedSlots(SiRackDataProviderHelper.getRackName(getContext()),
				"oracle_si_rack", "rack_slot");
	}

}
