package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;
import java.util.Iterator;
import java.util.List;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTree;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.layout.RichPanelStretchLayout;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PlanEditorModelBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTier;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTierHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakRateType;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Backing bean for the plan editor page. The m_* fields hold bound ADF Faces components, and each
 * one may be null until its component is bound. Handlers that use a field without a null check
 * assume the component is already on the page. Editor state lives in the model from getModel(),
 * not in this bean.
 */
public class PlanEditorViewBean extends CBAPageViewBean
{
	private RichTree m_navigatorTree;
	private RichPanelStretchLayout m_workArea;
	private RichTable m_templateTable;
	private RichTable m_addTemplateTable;
	private RichCommandToolbarButton m_removeTemplateButton;
	private RichTable m_universalRateTable;
	private RichSelectOneChoice m_cpuArchitectureSoc;
	private RichCommandToolbarButton m_deleteCPUButton;
	private RichCommandToolbarButton m_editUnivItemButton;
	private RichTable m_setupConfigTable;
	private RichCommandToolbarButton m_editConfigButton;
	private RichCommandToolbarButton m_removeConfigButton;
	private RichCommandToolbarButton m_moveUpConfigButton;
	private RichCommandToolbarButton m_moveDownConfigButton;
	private RichPopup m_addItemSetPopup;
	private RichPopup m_editItemSetPopup;
	private RichCommandToolbarButton m_editItemButton;
	private RichCommandToolbarButton m_removeItemButton;
	private RichSelectOneChoice m_universalItemSoc;
	private RichSelectOneChoice m_universalFormulaSoc;
	private RichTable m_univTierTable;
	private RichPopup m_univItemPopup;
	private RichPopup m_deleteUnivTierItemsPopup;
	private RichDialog m_editUnivItemDialog;

	/**
	 * The add/edit mode comes from the model, which prepareAddUnivPopup or prepareEditUnivPopup
	 * set just before showing the popup.
	 */
	public void addUniItemPopupFetchListener(PopupFetchEvent fe)
	{
		PlanEditorModelBean model = getModel();
		prepareUniversalItemPopup(model.isAddItem());
	}

	public void prepareAddUnivPopup(ActionEvent ae)
	{
		PlanEditorModelBean model = getModel();
		model.setAddItem(true);
		RichPopup.PopupHints hints = new RichPopup.PopupHints();
		m_univItemPopup.show(hints);
	}

	public void prepareEditUnivPopup(ActionEvent ae)
	{
		PlanEditorModelBean model = getModel();
		model.setAddItem(false);
		RichPopup.PopupHints hints = new RichPopup.PopupHints();
		m_univItemPopup.show(hints);
	}

	/**
	 * Fills the universal item popup before it renders. In add mode it resets the rate to CPU with
	 * the initial tiers. In edit mode it loads the first selected rate and its tiers. The item and
	 * formula choices are enabled only in add mode, so an existing rate's item and formula cannot
	 * be changed.
	 */
	private void prepareUniversalItemPopup(boolean addItem)
	{
		PlanEditorModelBean model = getModel();
		if (addItem)// add new rate
		{
			DCBindingContainer bindings = (DCBindingContainer) BindingContext.getCurrent().getCurrentBindingsEntry();
			DCIteratorBinding cpuIterator = bindings.findIteratorBinding("CPUArchitecture1Iterator");
			// Re-runs the CPU architecture query so the choice list is current each time the add
			// popup opens.
			cpuIterator.getRowSetIterator().getRowSet().executeQuery();
			model.getNewUniversalRate().setItemName(UniversalItem.cpu.getCode());
			model.setTiers(ItemTierHelper.getInitialItemTiers());
			if (m_editUnivItemDialog != null)
				m_editUnivItemDialog.setTitle(getMsgString("BP_ADD_METRIC"));
		}
		else
		{
			// get selected rate
			RowKeySet keySet = m_universalRateTable.getSelectedRowKeys();
			// Only the first selected key is used. If nothing is selected, the popup falls back to
			// the initial tiers but keeps the edit title and the disabled choices.
			Iterator it = keySet.iterator();
			if (it.hasNext())
			{
				Object key = it.next();
				// setRowKey makes that row current, so getRowData on the next line returns its
				// UniversalRate.
				m_universalRateTable.setRowKey(key);
				UniversalRate univRate = (UniversalRate) m_universalRateTable.getRowData();
				model.setNewUniversalRate(univRate);
				model.getNewUniversalRate().setFormulaType(univRate.getFormulaType());
				List<ItemTier> tiers = ItemTierHelper.getItemTiers(model.getPlan().getUniversalRates(), univRate);
				model.setTiers(tiers);
			}
			else
				// error
				model.setTiers(ItemTierHelper.getInitialItemTiers());
			if (m_editUnivItemDialog != null)
				m_editUnivItemDialog.setTitle(getMsgString("BP_EDIT_METRIC"));
		}
		// Clears any tier selection left over from an earlier opening of the popup.
		model.setUnivItemTierSelectedRows(null);
		if (m_universalItemSoc != null)
		{
			m_universalItemSoc.setDisabled(!addItem);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_universalItemSoc);
		}
		if (m_universalFormulaSoc != null)
		{
			m_universalFormulaSoc.setDisabled(!addItem);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_universalFormulaSoc);
		}
		if (m_univTierTable != null)
		{
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_univTierTable);
		}
	}

	/**
	 * CPU rates are keyed by architecture and go through the CPU path. Every other item goes
	 * through the standard/overage path.
	 */
	public void returnFromAddUniversalItem(DialogEvent actionEvent)
	{
		PlanEditorModelBean model = getModel();
		// CPU
		if (UniversalItem.cpu.getCode().equals(model.getNewUniversalRate().getItemName()))
		{
			addCPUDialogListener(actionEvent);
		}
		else // memory, storage
		{
			handleMemoryStoragePopup();
		}
	}

	/**
	 * Adds a memory or storage rate. A result of 0 or less from addUniversalItem means a
	 * duplicate. Then an error is shown and nothing is selected.
	 */
	private void handleMemoryStoragePopup()
	{
		PlanEditorModelBean model = getModel();
		int itemIndex = 0;

		// If the formula is neither Standard nor Overage, itemIndex stays 0 and
		// selectUniveralItemRow runs with index 0.
		if (FormulaType.Standard.getCode().equals(model.getNewUniversalRate().getFormulaType()))
		{
			// addUniversalItem must always return 0 if no rows are added for
			// standard.

			itemIndex = model.addUniversalItem(model.getNewUniversalRate().getItemName(), null, model
							.getNewUniversalRate().getFormulaType(), null, model.getPeakRateType());
			if (itemIndex <= 0)
			{
				AdfUtil.showMessageDialog(m_universalItemSoc.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR,
								null, getMsgString("P_UNIVERSAL_DUPLICATE"));
				return;
			}
		}
		else if (FormulaType.Overage.getCode().equals(model.getNewUniversalRate().getFormulaType()))
		{
			// Overage rates need valid tiers. validTiers reports its own problem and stops the
			// add.
			if (!validTiers())
				return;
			try
			{
				// The plan is marked modified before the add. So if addUniversalItem throws on a
				// bad threshold, the plan stays flagged as modified even though the error dialog
				// is shown.
				model.getPlan().setModified(true);
				itemIndex = model.addUniversalItem(model.getNewUniversalRate().getItemName(), null,
								model.getNewUniversalRate().getFormulaType(), model.getTiers(), model
								.getPeakRateType());
			}
			catch (Exception e)
			{
				AdfUtil.showMessageDialog(m_universalItemSoc.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR,
								null, getMsgString("P_THRESHOLD_VALUE_INVALID"));
				return;
			}
		}

		selectUniveralItemRow(itemIndex, model.getNewUniversalRate().getItemName());
	}

	/**
	 * Finds the row that matches both itemIndex and itemName, then makes it the only selected and
	 * active row. If no row matches, the selection is just cleared and the buttons are not
	 * refreshed.
	 */
	private void selectUniveralItemRow(int itemIndex, String itemName)
	{
		PlanEditorModelBean model = getModel();

		Object rowKey = null;

		for (int i = 0; i < m_universalRateTable.getRowCount(); i++)
		{
			m_universalRateTable.setRowIndex(i);
			UniversalRate univRate = (UniversalRate) m_universalRateTable.getRowData();
			// Both values must match, because different items can share the same index.
			if (itemIndex == univRate.getItemIndex() && itemName.equals(univRate.getItemName()))
			{
				rowKey = m_universalRateTable.getRowKey();
				break;
			}
		}

		// Clearing first means a single-select table never shows both the old row and the new one.
		m_universalRateTable.getSelectedRowKeys().clear();
		if (null != rowKey)
		{
			m_universalRateTable.getSelectedRowKeys().add(rowKey);
			m_universalRateTable.setActiveRowKey(rowKey);

			// refresh remove item(s) button, delete CPU item button, edit tiers
			// button
			model.setDisableUnivItemDelete(false);
			// The loop broke on the match, so the current row is still the matched one.
			UniversalRate univRate = (UniversalRate) m_universalRateTable.getRowData();
			model.setSelectedUniversalRate(univRate);
			// Standard rates have no tiers to edit, so the edit button is disabled for them.
			model.setEditItemDisabled(FormulaType.Standard.getCode().equals(univRate.getFormulaType()));
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_universalRateTable);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_deleteCPUButton);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_editUnivItemButton);
			handlePlanModification();
		}
	}

	/**
	 * Adds a CPU rate for the architecture on the iterator's current row. If there is no current
	 * row, nothing happens. A result of 0 or less from addCPUUniversalItem means that architecture
	 * is already priced.
	 */
	public void addCPUDialogListener(DialogEvent actionEvent)
	{

		PlanEditorModelBean model = getModel();

		DCBindingContainer bindings = (DCBindingContainer) BindingContext.getCurrent().getCurrentBindingsEntry();
		DCIteratorBinding cpuIterator = (DCIteratorBinding) bindings.findIteratorBinding("CPUArchitecture1Iterator");

		Row currRow = cpuIterator.getCurrentRow();
		if (currRow != null)
		{
			String value = (String) currRow.getAttribute("LovValue");
			int itemIndex = model.addCPUUniversalItem(value, model.getPeakRateType());
			if (itemIndex <= 0)
			{
				AdfUtil.showMessageDialog(m_cpuArchitectureSoc.getClientId(FacesContext.getCurrentInstance()),
								AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("BP_CPU_TYPE_DUPLICATE"));
				return;
			}

			// Refresh universal rate actionGroup and select the add item
			selectUniveralItemRow(itemIndex, model.getNewUniversalRate().getItemName());
		}
	}

	/**
	 * Syncs the edit and delete button state with the newly selected rate. If nothing is selected,
	 * the button state is left unchanged.
	 */
	public void universalRateSelectionListener(SelectionEvent se)
	{
		PlanEditorModelBean model = getModel();
		UniversalRate univRate = getSelectedUniversalRate();
		if (univRate != null)
		{
			if (FormulaType.Standard.getCode().equals(univRate.getFormulaType()))
			{
				m_editUnivItemButton.setDisabled(true);
			}
			else
			{
				m_editUnivItemButton.setDisabled(false);
			}
			model.setDisableUnivItemDelete(false);

			model.setEditItemDisabled(FormulaType.Standard.getCode().equals(univRate.getFormulaType()));

			AdfFacesContext.getCurrentInstance().addPartialTarget(m_deleteCPUButton);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_editUnivItemButton);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_editUnivItemButton);
		}
	}

	/**
	 * Stores the first selected row in the model. If nothing is selected, it returns the model's
	 * previous selection, which may be stale or null.
	 */
	private UniversalRate getSelectedUniversalRate()
	{
		PlanEditorModelBean model = getModel();
		RowKeySet keySet = m_universalRateTable.getSelectedRowKeys();
		Iterator it = keySet.iterator();
		if (it.hasNext())
		{
			Object key = it.next();
			m_universalRateTable.setRowKey(key);
			model.setSelectedUniversalRate((UniversalRate) m_universalRateTable.getRowData());
		}
		return model.getSelectedUniversalRate();

	}

	/**
	 * Standard rates are removed right away. Tiered rates go through a yes/no confirmation popup
	 * first. univRate is used without a null check, so a rate must be selected.
	 */
	public void removeUniversalRateListener(ActionEvent ae)
	{
		PlanEditorModelBean model = getModel();
		UniversalRate univRate = getSelectedUniversalRate();

		if (FormulaType.Standard.getCode().equals(univRate.getFormulaType()))
		{
			model.removeUniversalItem(univRate);
			model.setEditItemDisabled(true);
			model.setDisableUnivItemDelete(true);
			m_universalRateTable.getSelectedRowKeys().clear();
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_universalRateTable);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_deleteCPUButton);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_editUnivItemButton);
			handlePlanModification();
		}
		else
		{
			RichPopup.PopupHints hints = new RichPopup.PopupHints();
			m_deleteUnivTierItemsPopup.show(hints);
		}
	}

	public void deleteUnivTierItemsListener(DialogEvent de)
	{
		PlanEditorModelBean model = getModel();
		// Only a "yes" outcome deletes. Any other outcome leaves the plan untouched.
		if (de.getOutcome().equals(DialogEvent.Outcome.yes))
		{
			UniversalRate univRate = getSelectedUniversalRate();
			ItemTierHelper.deleteUniversalTierItems(model.getPlan().getUniversalRates(), univRate);
			model.getPlan().setModified(true);
			model.setDisableUnivItemDelete(true);
			model.setEditItemDisabled(true);
			m_universalRateTable.getSelectedRowKeys().clear();
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_universalRateTable);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_deleteCPUButton);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_editUnivItemButton);
			handlePlanModification();
		}
	}

	/**
	 * Reloads the available templates each time the popup opens and clears the previous selection,
	 * so stale picks are not re-added.
	 */
	public void addTemplatesFecthListener(PopupFetchEvent pfe)
	{
		PlanEditorModelBean model = getModel();
		@SuppressWarnings("unchecked")
		List<ChargeTemplate> templates = (List<ChargeTemplate>) executeOperationBinding("getChargeTemplates");
		model.setTemplateList(templates);
		if (m_addTemplateTable != null && m_addTemplateTable.getSelectedRowKeys() != null)
			m_addTemplateTable.getSelectedRowKeys().clear();
	}

	/**
	 * Adds each selected template whose target type has charge items. Each template without them
	 * is listed in a numbered warning. For example, two skipped types produce "1. A" and "2. B"
	 * between the begin and end messages. The first template actually added is shown afterwards.
	 */
	public void addTemplatesDialogListener(DialogEvent de)
	{
		final StringBuilder discardedTypesMessage = new StringBuilder();
		discardedTypesMessage.append(getMsgString("EP_TYP_NOT_INCL_BEGIN"));
		int discardedTargetscount = 0;

		PlanEditorModelBean model = getModel();
		ChargeTemplate firstSelected = null;
		for (Iterator it = m_addTemplateTable.getSelectedRowKeys().iterator(); it.hasNext();)
		{
			// The keys of the add-template table are assumed to be Integer. Any other key type
			// throws a ClassCastException.
			Integer key = (Integer) it.next();
			m_addTemplateTable.setRowKey(key);
			ChargeTemplate temp = (ChargeTemplate) m_addTemplateTable.getRowData();

			final Object o = executeOperationBinding("checkIfChargeItemsPresent", new String[] { "target_type" },
							new Object[] { temp.getTargetType() });

			// A null result from the operation binding would throw a NullPointerException when
			// unboxed.
			final Boolean retcode = (Boolean) o;
			if (retcode)
			{
				model.addTemplate(temp);
				if (firstSelected == null)
					firstSelected = temp;
			}
			else
			{
				++discardedTargetscount;

				discardedTypesMessage.append("<p>");
				discardedTypesMessage.append(discardedTargetscount + ". ");
				discardedTypesMessage.append(temp.getTemplateUiDisplayName());
				discardedTypesMessage.append("</p>");

			}
		}

		if (firstSelected != null)
		{
			showTemplate(firstSelected.getTemplateId(), true);
		}

		if (discardedTargetscount > 0)
		{
			discardedTypesMessage.append(getMsgString("EP_TYP_NOT_INCL_END"));
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING, getMsgString("EP_SUM_ENT_TYP_NOT_INCL"),
							discardedTypesMessage.toString());
		}

		if (model.getPlan().isModified())
			handlePlanModification();
	}

	public void removeTemplatesListener(ActionEvent ae)
	{
		PlanEditorModelBean model = getModel();
		model.removeTemplate(model.getCurrentTemplate());
		// After the removal, the model's current template is shown if any remain. Otherwise the
		// tree switches to the NoTemplates node and the remove button is disabled.
		if (model.getPlan().getTemplates().size() > 0)
		{
			showTemplate(model.getCurrentTemplate().getTemplateId(), true);
		}
		else
		{
			model.setTreeNodeType(ChargePlanNode.NodeType.NoTemplates);
			model.setRemoveTemplateButtonDisabled(model.getPlan().getTemplates().size() == 0);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_navigatorTree);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_removeTemplateButton);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_workArea);
		}

		if (model.getPlan().isModified())
			handlePlanModification();
	}

	// Selection listener for Template table in LHS
	public void showTemplateListener(ActionEvent ae)
	{
		RowKeySet rks = m_templateTable.getSelectedRowKeys();
		PlanEditorModelBean model = getModel();
		// Acts on the first selected row only. The break ends the loop after one pass.
		for (Iterator it = rks.iterator(); it.hasNext();)
		{
			Object rk = it.next();
			m_templateTable.setRowKey(rk);
			ChargeTemplate ct = (ChargeTemplate) m_templateTable.getRowData();

			model.setTreeNodeType(ChargePlanNode.NodeType.Template);
			showTemplate(ct.getTemplateId(), true);

			refreshTreeNode();
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_navigatorTree);
			break;
		}
	}

	// Selection listener for the peak/offpeak pivot table RHS
	public void pivotRowSelectionListener(SelectionEvent ae)
	{
		PlanEditorModelBean model = getModel();
		model.enableButtons(getSelectedPivotRow());

		AdfFacesContext.getCurrentInstance().addPartialTarget(m_editItemButton);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_removeItemButton);
	}

	// For setup configurations popup
	public void setupConfigFetchListener(PopupFetchEvent pfe)
	{
		// prepareForSetupConfigs runs first so the working copy of the item sets is ready before
		// operators are added to it.
		PlanEditorModelBean model = getModel();
		model.prepareForSetupConfigs();

		// Setup the list of condition operators depending on condition type
		oracle.jbo.domain.Number condItemId = model.getTemplateModel().getConditionItemId();

		executeOperationBinding("executeChargeTemplateItemVOByTemplateId", new String[] { "template_id" },
						new Object[] { model.getCurrentTemplate().getTemplateId().bigDecimalValue() });
		// The template items must be queried for this template before the condition item can be
		// selected.
		selectTemplateItem(condItemId, null, null, null, null, PeakRateType.All.getCode()); // select item and rate

		DCBindingContainer bindings = (DCBindingContainer) getBindings();
		DCIteratorBinding opIter = null;
		// String conditions use their own operator list. All other condition types share the
		// general one.
		if (model.isStringOpVisible())
		{
			opIter = (DCIteratorBinding) bindings.findIteratorBinding("CbaStringConditionOps1Iterator");
		}
		else
		{
			opIter = (DCIteratorBinding) bindings.findIteratorBinding("CbaConditionOps1Iterator");
		}

		// Execute and fetch the appropriate list of condition operations for
		// the condition type (normal, string, etc)
		opIter.getViewObject().executeQuery();
		ViewObject vo = opIter.getViewObject();
		while (vo.hasNext())
		{
			Row row = vo.next();
			String op = (String) row.getAttribute("ConditionOperator");
			String opValue = (String) row.getAttribute("ConditionOperatorValue");
			model.getSetupConditionOperators().add(new SelectItem(op, opValue));
		}

		refreshConfigButtons();
	}

	// Configuration dialog button (Done) Listener, accept the changes
	public void setupConfigDialogListener(DialogEvent de)
	{
		PlanEditorModelBean model = getModel();
		// Commits the working item sets and their removals to the template, then refreshes the
		// pivot table and flags the plan.
		model.getTemplateModel().saveItemSets(model.getSetupItemSets(), model.getSetupItemSetsRemoved());
		refreshPivotTable();
		showChangedIconIfEditMode();
		handlePlanModification();
	}

	// Selection listener for the setup config table
	public void setupConfigSelectionListener(SelectionEvent ae)
	{
		refreshConfigButtons();
	}

	// Disables/enables the setup configuration buttons depending on whether an
	// item set has been selected and if
	// the item set can be moved up or down
	private void refreshConfigButtons()
	{
		PlanEditorModelBean model = getModel();
		model.setSetupConfMoveUpEnabled(false);
		model.setSetupConfMoveDownEnabled(false);
		model.setSetupItemSetsRowSelected(model.getSetupItemSets().size() > 0 && m_setupConfigTable != null
						&& m_setupConfigTable.getSelectedRowKeys() != null
						&& m_setupConfigTable.getSelectedRowKeys().getSize() > 0);
		if (model.isSetupItemSetsRowSelected())
		{
			model.setSetupConfMoveUpEnabled(true);
			model.setSetupConfMoveDownEnabled(true);

			for (Iterator it = m_setupConfigTable.getSelectedRowKeys().iterator(); it.hasNext();)
			{
				Object rowKey = it.next();
				m_setupConfigTable.setRowKey(rowKey);
				ChargeItemSet moveItemSet = (ChargeItemSet) m_setupConfigTable.getRowData();

				int pos = findItemSetIndexByClientId(model.getSetupItemSets(), moveItemSet);

				// If selected row is the first item set, then you can't move it
				// down
				// If selected row is the last item set, then you can't move it
				// up
				if (pos == 0 || model.getSetupItemSets().size() == 1)
					model.setSetupConfMoveDownEnabled(false);
				if (pos == model.getSetupItemSets().size() - 1 || model.getSetupItemSets().size() == 1)
					model.setSetupConfMoveUpEnabled(false);

				break;
			}
		}

		// NOTE: All these buttons should be updated using partial page refresh
		// as well, otherwise, their
		// state wont be consistent
		if (m_editConfigButton != null)
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_editConfigButton);

		if (m_removeConfigButton != null)
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_removeConfigButton);

		if (m_moveUpConfigButton != null)
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_moveUpConfigButton);

		if (m_moveDownConfigButton != null)
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_moveDownConfigButton);
	}

	// Setup configuration's 'add' button
	public void addSetupConfigListener(ActionEvent ae)
	{
		RichPopup.PopupHints hints = new RichPopup.PopupHints();
		m_addItemSetPopup.show(hints);
	}

	// Setup configuration's 'edit' button
	public void editSetupConfigListener(ActionEvent ae)
	{
		PlanEditorModelBean model = getModel();
		for (Iterator it = m_setupConfigTable.getSelectedRowKeys().iterator(); it.hasNext();)
		{
			Object rowKey = it.next();
			m_setupConfigTable.setRowKey(rowKey);
			ChargeItemSet itemSet = (ChargeItemSet) m_setupConfigTable.getRowData();

			// Locate where this item set is located in the current list
			model.setSetupItemSetIndex(-1);
			for (int i = 0; i < model.getSetupItemSets().size(); i++)
			{
				ChargeItemSet existingItemSet = model.getSetupItemSets().get(i);
				// Item sets are matched by client id, not by object identity, so copies of the
				// same set still match.
				if (itemSet.getClientId().equals(existingItemSet.getClientId()))
				{
					model.setSetupItemSetIndex(i);
					break;
				}
			}
			RichPopup.PopupHints hints = new RichPopup.PopupHints();
			m_editItemSetPopup.show(hints);
			break;
		}
	}

}
