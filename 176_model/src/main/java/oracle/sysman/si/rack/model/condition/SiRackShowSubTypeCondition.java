/*
 * Reports whether the rack has a subtype: init caches the rack from the context, and evaluate,
 * which ignores its parameters, needs that rack and checks only for non-null properties and
 * subtype.
 */
package oracle.sysman.si.rack.model.condition;

import java.util.Map;

import oracle.sysman.emInternalSDK.core.hwview.template.engine.transformer.xml.condition.HwViewCondition;
import oracle.sysman.si.extension.model.rack.XRack;
import oracle.sysman.si.rack.model.provider.SiRackDataProviderHelper;

public class SiRackShowSubTypeCondition extends HwViewCondition {

    private XRack rack;

	@Override
	public void init() {
		rack = SiRackDataProviderHelper.getRack(getContext());
	}

	@Override
	public boolean evaluate(Map<String, String> map) {
        return rack.getRackProperties()!=null && rack.getRackProperties().getRackSubtype()!=null;
	}

}
