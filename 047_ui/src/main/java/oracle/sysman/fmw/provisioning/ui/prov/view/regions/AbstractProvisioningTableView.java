/*
 * Shared base for the advanced-configuration table views. Each subclass names one entity type of
 * the provisioning plan, and the add, remove and delete-enable logic here works on the plan's list
 * for that type. The state comes from the current train bean when the bean is built and is shared
 * with subclasses. addRow stores the new entity in createdEntity, so an override can fill in
 * defaults right after calling super.addRow.
 */
package oracle.sysman.fmw.provisioning.ui.prov.view.regions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean;
import oracle.sysman.fmw.provisioning.model.prov.state.AdvancedConfigurationState;
import oracle.sysman.fmw.provisioning.ui.common.view.AbstractTableViewBean;
import oracle.sysman.fmw.provisioning.ui.prov.pagemodel.FmwProvisioningTrainBean;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public abstract class AbstractProvisioningTableView extends AbstractTableViewBean {
	protected AdvancedConfigurationState state = null;
	/**
	 * Set only when addRow receives a non-null event; otherwise it keeps the entity from an
	 * earlier call.
	 */
	protected BaseFmwProvisioningBean createdEntity = null;
	
	public AbstractProvisioningTableView () {
		state = FmwProvisioningTrainBean.getCurrentInstance ().getAdvancedConfState ();
	}
	
	public abstract ConfigPlan.ENTITY_TYPE getEntityType ();
	
	/**
	 * listener for return event of target selection.
	 * @param re
	 */
	public void returnFromTargetSelector (ReturnEvent re) {
		if (re != null) {
			state.populateSelectedTarget (InterPageMessageBean.getCurrentInstance (), re.getComponent ().getId ());
		}
	}
	
	/**
	 * add new row and sets it as the current row in row data.
	 * @param ae
	 */
	public void addRow (ActionEvent ae) {
		if (ae != null) {
			createdEntity = state.getPlan ().createEntity (getEntityType ());
		}
		// Selects the last row of this type's list and makes it the only selected row; with two
		// entities, size is 2 and row index 1 is selected.
		int size = ((List) state.getPlan ().getFullPlan ().get (getEntityType ())).size ();
		table.setRowIndex (size -1);
		table.getSelectedRowKeys ().removeAll ();
		table.getSelectedRowKeys ().add (table.getRowKey ());
	}
	
	/**
	 * removes selected rows
	 */
	@Override
	public void removeRows (ActionEvent ae) {
		if (ae == null) {
			return;
		}
		// Row data is gathered before any deletion, so the plan changes once, in a single
		// deleteEntities call; setRowKey also moves the table's current row.
		Iterator iter = table.getSelectedRowKeys ().iterator ();
		List<BaseFmwProvisioningBean> beans = new ArrayList<BaseFmwProvisioningBean> ();
		while (iter.hasNext ()) {
			table.setRowKey (iter.next ());
			beans.add ((BaseFmwProvisioningBean) table.getRowData ());
		}
		table.getSelectedRowKeys ().removeAll ();
		state.getPlan ().deleteEntities (getEntityType (), beans);
		AdfUtil.addPartialTarget ("emT:dc2");
	}
	
	/**
	 * returns true if delete button should be disabled.
	 * @return boolean
	 */
	@Override
	public boolean isDeleteDisabled () {
		RowKeySet keys = table.getSelectedRowKeys ();
		if (keys == null || keys.getSize () == 0) {
			return true;
		}
		Iterator iter = keys.iterator ();
		boolean disabled = false;
		// Any selected bean that reports it is not deletable disables the button; null row data is
		// skipped, so a selection of only null rows leaves it enabled.
		while (iter.hasNext ()) {
			table.setRowKey (iter.next ());
			BaseFmwProvisioningBean bean = (BaseFmwProvisioningBean) table.getRowData ();
			if (bean != null) {
				if (!bean.isDeletable ()) {
					disabled = true;
					break;
				}
			}
		}
		return disabled;
	}
	
	/**
	 * valuechange listener to refresh the topology
	 * @param vce
	 */
	public void refreshTopology (ValueChangeEvent vce) {
		if (vce != null) {
			AdfUtil.addPartialTarget ("emT:dc2");
		}
	}
}
