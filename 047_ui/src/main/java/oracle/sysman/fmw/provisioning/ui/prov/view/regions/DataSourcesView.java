package oracle.sysman.fmw.provisioning.ui.prov.view.regions;

import java.util.Iterator;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.JdbcDataSource;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class DataSourcesView extends AbstractProvisioningTableView {

	private RichTable onsTable = null;
	private RichCommandToolbarButton deleteOns = null;

	@Override
	public ConfigPlan.ENTITY_TYPE getEntityType() {
		return ConfigPlan.ENTITY_TYPE.DATA_SOURCE;
	}

	/**
	 * listener that changes the datasource view back to detailed view.
	 * 
	 * @param ae
	 */
	public void gotoDetailed(ActionEvent ae) {
		if (ae != null) {
			// Switches the data source region back to its detailed layout.
			state.setDsView("DETAILED");
		}
	}

	/**
	 * listener to add ons node.
	 * 
	 * @param ae
	 */
	public void addOns(ActionEvent ae) {
		if (ae != null) {
			state.addOns();
		}
	}

	/**
	 * listener that removes the selected ons nodes.
	 * 
	 * @param ae
	 */
	public void removeOns(ActionEvent ae) {
		if (ae == null) {
			return;
		}
		// Each selected ONS node is removed as it is visited, while the selection is still intact;
		// the selection is cleared only afterwards.
		Iterator iter = onsTable.getSelectedRowKeys().iterator();
		while (iter.hasNext()) {
			onsTable.setRowKey(iter.next());
			state.removeOns(onsTable.getRowData());
		}
		onsTable.getSelectedRowKeys().removeAll();
	}

	/**
	 * selection listener for ons table.
	 * 
	 * @param selectionEvent
	 */
	public void onsSelectionListener(SelectionEvent selectionEvent) {
		if (selectionEvent != null) {
			// Re-renders the delete button so its disabled state follows the new selection.
			AdfUtil.addPartialTarget(deleteOns);
		}
	}

	public void setOnsTable(RichTable onsTable) {
		this.onsTable = onsTable;
	}

	public RichTable getOnsTable() {
		return onsTable;
	}

	public void setDeleteOns(RichCommandToolbarButton deleteOns) {
		this.deleteOns = deleteOns;
	}

	public RichCommandToolbarButton getDeleteOns() {
		return deleteOns;
	}

	/**
	 * returns whether delete ons button should be disabled or not.
	 * 
	 * @return boolean
	 */
	public boolean isDeleteOnsDisabled() {
		RowKeySet keys = onsTable.getSelectedRowKeys();
		// Disabled when there is no selection or the state has no ONS node list.
		return (keys == null || keys.getSize() == 0 || state.getOnsNodes() == null) ? true
				: false;
	}

	/**
	 * valuechange listener.
	 * 
	 * @param vce
	 */
	public void refreshDataSources(ValueChangeEvent vce) {
		if (vce != null) {
			// Refreshes the data source region after a value change.
			AdfUtil.addPartialTarget("emT:dc2:adc4");
		}
	}

	@Override
	public void addRow(ActionEvent ae) {
		super.addRow(ae);
		// Depends on super.addRow having set createdEntity; new data sources default to the Oracle
		// JDBC driver.
		JdbcDataSource ds = (JdbcDataSource) createdEntity;
		ds.setDriverClassName("oracle.jdbc.OracleDriver");
	}
}
