/*
 * Binds the shared provisioning table behaviour to the plan's JMS server entities through the
 * JMS_SERVER type.
 */
package oracle.sysman.fmw.provisioning.ui.prov.view.regions;

import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;

public class JmsServersView extends AbstractProvisioningTableView {

	@Override
	public ConfigPlan.ENTITY_TYPE getEntityType() {
		return ConfigPlan.ENTITY_TYPE.JMS_SERVER;
	}
}
