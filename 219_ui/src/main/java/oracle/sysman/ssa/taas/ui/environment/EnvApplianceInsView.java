/*
 * Backs a page fragment that shows an appliance tree table, reading its data and selection state
 * from a view model that it resolves from page-flow scope on every call. getTreeModel pulls the
 * tree from that model and shows the first retrieval error as an inline message. Whenever the
 * model reports that it has just rebuilt the tree, getTreeModel also clears the table's selected
 * and disclosed rows, so old row keys do not point into the new tree. selectionChanged copies the
 * clicked row's target name, type and guid into the model's SelectedAppliance and asks for a
 * partial refresh of the component named by its trigger target.
 */
package oracle.sysman.ssa.taas.ui.environment;

import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;

import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;
import oracle.sysman.ssa.taas.ui.environment.appliance.ApplianceTreeItem;
import oracle.sysman.ssa.taas.ui.environment.appliance.SelectedAppliance;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * View class for EnvApplianceInsView PageFragment
 */
public class EnvApplianceInsView extends AbstractViewBean
{
	/**
	 * Shared by every instance and handed to the base class through getLogger.
	 */
	private static Logger			LOGGER						= Logger.getLogger(EnvApplianceInsView.class);
	private static final String		VIEW_MODEL_BEAN				= "pageFlowScope.envAppInsViewModel";
	private static final String TAAS_COMMON_ERROR_SUMMARY = "TAAS_COMMON_ERROR_SUMMARY";
	/**
	 * Filled by the component binding setter; getTreeModel reads it on the rebuild path, so the
	 * binding has to be in place before the tree is rendered after a rebuild.
	 */
	private ComponentReference<RichTreeTable> 		applianceTreeTable;

	public EnvApplianceInsView()
	{
		super();
	}

	/**
	 * Returning the Logger object responsible for writing log messages for this class
	 */
	@Override
	public Logger getLogger()
	{
		return LOGGER;
	}

	/**
	 * Any exception, including one thrown by the model while it builds the tree, is logged and
	 * shown in a popup, and null is returned so the table renders without data.
	 */
	public TreeModel getTreeModel()
	{
		try {
			TreeModel treeModel = getEnvApplianceInsViewModel().getTreeModel();
			List<Throwable> exceptions = getEnvApplianceInsViewModel().getApplianceListExceptions();
			// Only the first collected error is shown; any others in the list are not displayed.
			if (exceptions != null && exceptions.size() > 0) {
				Throwable exception = exceptions.get(0);
				displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.ERROR, exception.getLocalizedMessage(), null);
			}
			// The model sets its refreshed flag inside its own getTreeModel, so the call above
			// must come first; the flag is true only on the call that rebuilt the tree, so the
			// reset below runs once per rebuild.
			if (getEnvApplianceInsViewModel().getRefreshed() && applianceTreeTable.getComponent() != null)
			{
				if (applianceTreeTable.getComponent().getSelectedRowKeys() != null
						&& applianceTreeTable.getComponent().getSelectedRowKeys().size() > 0)
				{
					applianceTreeTable.getComponent().getSelectedRowKeys().removeAll();
				}
				if (applianceTreeTable.getComponent().getDisclosedRowKeys() != null
						&& applianceTreeTable.getComponent().getDisclosedRowKeys().size() > 0)
				{
					applianceTreeTable.getComponent().getDisclosedRowKeys().removeAll();
				}
			}
			return treeModel;
		} catch (Exception e) {
			LOGGER.severe("getTreeModel", e);
			displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(TAAS_COMMON_ERROR_SUMMARY), e.getLocalizedMessage(), e);
			return null;
		}

	}

	/**
	 * Resolved through the EL expression on each call rather than cached, so the view always uses
	 * the model of the current page flow.
	 */
	private EnvApplianceInsViewModel getEnvApplianceInsViewModel()
	{
		return ((EnvApplianceInsViewModel)AdfUtil.resolveVariable(VIEW_MODEL_BEAN));
	}

	/**
	 * Wraps the component in a ComponentReference so the bean does not keep the component instance
	 * itself.
	 */
	public void setApplianceTreeTable(RichTreeTable applianceTreeTable) {
		this.applianceTreeTable = setCompRef(applianceTreeTable);
	}

	public RichTreeTable getApplianceTreeTable() 
	{
		return getComp(applianceTreeTable);
	}

	/**
	 * This function resets the RichTreeTable shown in the appliance pageFagment to its initial state where nothing is disclosed.
	 */
	public void regionInitialize()
	{
		if (getApplianceTreeTable() != null && getApplianceTreeTable().getDisclosedRowKeys() != null)
		{
			getApplianceTreeTable().getDisclosedRowKeys().clear();
		}
	}

	/**
	 *
	 * Find the selection change of the appliance tree and change the selection state held by the envAppInsViewModel.
	 */
	public void selectionChanged(SelectionEvent selectionEvent)
	{
		Object source = selectionEvent.getSource();
		SelectedAppliance sel = getEnvApplianceInsViewModel().getSelectedAppliance();
		//we clear the selection, it will be reset in case there is a selected item
		if (sel != null)
		{
			// The target type is not cleared here, so if the new row is not an ApplianceTreeItem
			// it keeps its previous value while name and guid become null.
			sel.setSelectedItemName(null);
			sel.setSelectedItemTargetGuid(null);
			if (source instanceof RichTreeTable)
			{
				RichTreeTable rt = (RichTreeTable)source;
				// Only the first key in the set is read.
				RowKeySet rks = rt.getSelectedRowKeys(); //always a set with one item inside
				Iterator rksIterator = rks.iterator();
				if (rksIterator.hasNext())
				{
					// The wrapped data is treated as a flat list indexed by the key's single
					// integer, so a key of [2] selects element 2 of the list; a key with any other
					// size leaves name and guid cleared.
					Object wrap = ((CollectionModel)(rt.getValue())).getWrappedData();
					List key = (List)rksIterator.next();
					//the key is a list with an integer inside
					if (key.size() == 1)
					{
						if (wrap instanceof List)
						{
							List ls = (List)wrap;
							if (ls.get((Integer)(key.get(0))) instanceof ApplianceTreeItem)
							{
								ApplianceTreeItem at = (ApplianceTreeItem)(ls.get(((Integer)key.get(0)).intValue()));
								sel.setSelectedItemName(at.getTargetName());
								sel.setSelectedItemTargetType(at.getTargetType());
								sel.setSelectedItemTargetGuid(at.getTargetGuid());
							}
						}
					}

					// This refresh runs whenever a key was present, even when no item matched, so
					// the target also re-renders after the values were cleared.
					if (sel.getTriggerTarget() != null)
					{
						UIComponent outcomp = AdfUtil.findComponent(sel.getTriggerTarget());
						if (outcomp != null)
						{
							AdfFacesContext ctx = AdfFacesContext.getCurrentInstance();
							ctx.addPartialTarget(outcomp);
						}
					}

				}
			}
		}
	}

}
