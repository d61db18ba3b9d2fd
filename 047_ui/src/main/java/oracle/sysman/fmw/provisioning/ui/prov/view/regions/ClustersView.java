/*
 * Binds the shared provisioning table behaviour to the plan's cluster entities through the CLUSTER
 * type.
 */
package oracle.sysman.fmw.provisioning.ui.prov.view.regions;

import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;

public class ClustersView extends AbstractProvisioningTableView {

	@Override
	public ConfigPlan.ENTITY_TYPE getEntityType() {
		return ConfigPlan.ENTITY_TYPE.CLUSTER;
	}
}
