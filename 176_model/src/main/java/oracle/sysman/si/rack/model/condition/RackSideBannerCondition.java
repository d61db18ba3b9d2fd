/*
 * Decides whether the rack side banner shows: init caches the rack from the condition context, and
 * evaluate, which needs init to have run first, compares the rack type with the expected_es
 * parameter.
 */
package oracle.sysman.si.rack.model.condition;

import java.util.Map;

import oracle.sysman.emInternalSDK.core.hwview.template.engine.transformer.xml.condition.HwViewCondition;
import oracle.sysman.si.extension.model.rack.XRack;
import oracle.sysman.si.rack.model.provider.SiRackDataProviderHelper;

/**
 * HwView Condition to show side banner fr rack
 */
public class RackSideBannerCondition extends HwViewCondition {
	private static final String PARAM_EXPECTED_ES = "expected_es";
	private XRack rack;
	
	@Override
	public void init() {
		rack = SiRackDataProviderHelper.getRack(getContext());
	}

	@Override
	public boolean evaluate(Map<String, String> params) {
		String expectedEs = params.get(PARAM_EXPECTED_ES);
		// A missing parameter or an unset rack type yields false instead of a comparison against
		// null.
		if(expectedEs != null && rack.getRackProperties().getRackType() != null) {
			return expectedEs.equals(rack.getRackProperties().getRackType());
		}
		return false;
	}

}
