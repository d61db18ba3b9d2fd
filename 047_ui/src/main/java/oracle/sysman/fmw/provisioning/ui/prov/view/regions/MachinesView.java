/*
 * Table view for the plan's machine entities; after the base class adds a row, the new machine is
 * initialized with 5556 and the state's host aliases.
 */
package oracle.sysman.fmw.provisioning.ui.prov.view.regions;

import javax.faces.event.ActionEvent;

import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicMachine;

public class MachinesView extends AbstractProvisioningTableView {

	@Override
	public ConfigPlan.ENTITY_TYPE getEntityType() {
		return ConfigPlan.ENTITY_TYPE.MACHINE;
	}
	@Override
	public void addRow (ActionEvent ae) {
		super.addRow (ae);
		WebLogicMachine machine = (WebLogicMachine) createdEntity;
		machine.initializeValues (5556, state.getHostAliases ());
	}
}
