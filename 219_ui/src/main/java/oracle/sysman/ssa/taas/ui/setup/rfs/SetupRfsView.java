package oracle.sysman.ssa.taas.ui.setup.rfs;

import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.component.rich.nav.RichCommandImageLink;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.rfs.RFSManager;
import oracle.sysman.ssa.taas.model.rfs.ResultFileSystem;
import oracle.sysman.ssa.taas.ui.setup.AbstractSetupView;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * SetupRfsView class - view class to manage Result File System Setup.
 *
 */
public class SetupRfsView extends AbstractSetupView
{
	/**
	 * The name(resource key) of error message for "Required" validation of RFS name.
	 */
	private static final String RFS_NAME_ERROR_MESSAGE_REQUIRED = "RFS_NAME_ERROR_MESSAGE_REQUIRED";

	/**
	 * The name(resource key) of error message for "Required" validation of RFS export path.
	 */
	private static final String RFS_EXPORT_PATH_ERROR_MESSAGE_REQUIRED = "RFS_EXPORT_PATH_ERROR_MESSAGE_REQUIRED";

	/**
	 * The name(resource key) of confirmation message when adding a RFS.
	 */
	private static final String RFS_ADD_CONFIRMATION = "RFS_ADD_CONFIRMATION";

	/**
	 * The name(resource key) of confirmation message when updating a RFS.
	 */
	private static final String RFS_EDIT_CONFIRMATION = "RFS_EDIT_CONFIRMATION";

	/**
	 * The name(resource key) of confirmation message when removing a RFS.
	 */
	private static final String RFS_DEL_CONFIRMATION = "RFS_DEL_CONFIRMATION";

	/**
	 * The name(resource key) of popup dialog title for adding a RFS.
	 */
	private static final String ADD_RFS = "TAAS_SETUPPAGE_ADD_RFS_DLG_TITLE";

	/**
	 * The name(resource key) of popup dialog title for editing a RFS.
	 */
	private static final String EDIT_RFS = "TAAS_SETUPPAGE_EDIT_RFS_DLG_TITLE";

	/**
	 * The name(resource key) of popup dialog title for removing a RFS.
	 */
	private static final String REMOVE_RFS = "TAAS_SETUPPAGE_REMOVE_RFS_DLG_TITLE";

	/**
	 * The name(resource key) of error message when a RFS is referred by some test driver.
	 */
	private static final String RFS_CANNOT_REMOVE = "TAAS_SETUPPAGE_RFS_CANNOT_REMOVE";
	
	/**
	 * The name(resource key) of error message for duplicated validation of RFS name.
	 */
	private static final String RFS_NAME_ERROR_MESSAGE_DUPLICATED = "RFS_NAME_ERROR_MESSAGE_DUPLICATED";
	
	/**
	 * The name(resource key) of error message when registering a RFS.
	 */
	private static final String TAAS_SETUPPAGE_RFS_REGISTER_ERROR = "TAAS_SETUPPAGE_RFS_REGISTER_ERROR";
	
	/**
	 * The name(resource key) of error message when editing a RFS.
	 */
	private static final String TAAS_SETUPPAGE_RFS_EDIT_ERROR = "TAAS_SETUPPAGE_RFS_EDIT_ERROR";
	
	/**
	 * The name(resource key) of error message when removing a RFS.
	 */
	private static final String TAAS_SETUPPAGE_RFS_REMOVE_ERROR = "TAAS_SETUPPAGE_RFS_REMOVE_ERROR";
	
	/**
	 * View ID - default jspx file name.
	 */
	private static final String VIEW_ID = "/ssa-taas-setup-rfs";
	
	/**
	 * Logger.
	 */
	private static final Logger _logger = Logger.getLogger(SetupRfsView.class);

	/**
	 * View model.
	 */
	private SetupRfsViewModel rfsModel = null;

	/**
	 * rtRfsList reference
	 */
	private ComponentReference<RichTable> rtRfsList;
	
	/**
	 * rpEditRfs reference
	 */
	private ComponentReference<RichPopup> rpEditRfs;
	
	/**
	 * rpAddRfs reference
	 */
	private ComponentReference<RichPopup> rpAddRfs;
	
	/**
	 * pglRfsButtons reference
	 */
	private ComponentReference<RichPanelGroupLayout> pglRfsButtons;
	
	/**
	 * itNewRfsName reference
	 */
	private ComponentReference<RichInputText> itNewRfsName;
	
	/**
	 * itNewRfsPath reference
	 */
	private ComponentReference<RichInputText> itNewRfsPath;
	
	/**
	 * itNewRfsHttpUrl reference
	 */
	private ComponentReference<RichInputText> itNewRfsHttpUrl;
	
	/**
	 * itEditRfsName reference
	 */
	private ComponentReference<RichInputText> itEditRfsName;
	
	/**
	 * itEditRfsPath reference
	 */
	private ComponentReference<RichInputText> itEditRfsPath;
	
	/**
	 * itEditRfsHttpUrl reference
	 */
	private ComponentReference<RichInputText> itEditRfsHttpUrl;

	/**
	 * rpRemoveRfs reference
	 */
	private ComponentReference<RichPopup> rpRemoveRfs;
	
	/**
	 * cilRfs reference
	 */
	private ComponentReference<RichCommandImageLink> cilRfs;

	/**
	 * Constructor.
	 */
	public SetupRfsView()
	{
		// The view model is held in view scope, so the list, current RFS and saved name persist
		// across requests of this page while this bean reads them.
		rfsModel = (SetupRfsViewModel) AdfUtil.resolveVariable("viewScope.ssa_taas_setupRfsViewModel");
	}

	/**
	 * Methods inherited from parent class.
	 */
	/**
	 * method: getViewId.
	 *
	 * @return view id of this page
	 */
	@Override
	protected String getViewId()
	{
		return VIEW_ID;
	}

	/**
	 * method: getLogger.
	 *
	 * @return default logger of this page
	 */
	@Override
	public Logger getLogger()
	{
		return _logger;
	}

	/**
	 * Event handler of submit button on add rfs dialog.
	 * 
	 * @param dialogEvent the dialog event
	 */
	public void addRfsConfirmed(DialogEvent dialogEvent)
	{
		// if validation failed, return directly
		if(!validateAddRfs())
		{
			return;
		}
		// Stays -1 only if creation fails, and that path returns before it is used; -1 later means
		// no row is selected.
		long rfsId = -1L;
		
		try{
			// create rfs
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
					NLSUtil.getClientLocale(),
					TaasContext.getEMUser());
			// The returned id is used below to reselect the new row after the list is reloaded.
			rfsId = RFSManager.getInstance().createResultFileSystem(rfsModel.getCurrentRfs());
		}
		catch(Exception e)
		{
			// On failure the dialog content stays as entered and the list, selection and message
			// are left untouched.
			displayPopupMessage("", AdfUtil.MESSAGE_TYPE.ERROR, null, 
					MessageUtil.getDefaultBundleString(TAAS_SETUPPAGE_RFS_REGISTER_ERROR));
			return;
		}
		finally{
			TaasContext.clearContext();
		}

		// display confirmation message
		String msg = getMsg(RFS_ADD_CONFIRMATION, rfsModel.getCurrentRfs().getName());
		displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, null);

		// refresh list of RFS
		rfsModel.refreshRfs();
		
		// update selected row, refresh rfs table, button status and menu
		updateSelectedRfsRow(rfsId);
		refreshRfsTable();
		refreshRfsButtonStatus();
		refreshRfsMenu();
	}

	/**
	 * Event handler of submit button on edit rfs dialog.
	 * 
	 * @param dialogEvent the dialog event
	 */
	public void editRfsConfirmed(DialogEvent dialogEvent)
	{
		// The id is read before validation and the update, because the table is rebuilt afterwards
		// and the same row must be found again by id.
		long rfsId = rfsModel.getCurrentRfs().getId();
		
		// if validation failed, return directly
		if(!validateEditRfs())
		{
			return;
		}

		try{
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
					NLSUtil.getClientLocale(),
					TaasContext.getEMUser());
			RFSManager.getInstance().updateResultFileSystem(rfsModel.getCurrentRfs());
		}
		catch(Exception e)
		{
			// On failure the confirmation message is skipped. The list is still reloaded, because the
			// edit dialog wrote into the selected row, which must show the stored values again.
			displayPopupMessage("", AdfUtil.MESSAGE_TYPE.ERROR, null,
					MessageUtil.getDefaultBundleString(TAAS_SETUPPAGE_RFS_EDIT_ERROR));
			rfsModel.refreshRfs();
			updateSelectedRfsRow(rfsId);
			refreshRfsTable();
			return;
		}
		finally{
			TaasContext.clearContext();
		}
		
		// display confirmation message
		String name = rfsModel.getCurrentRfs().getName();
		String msg = getMsg(RFS_EDIT_CONFIRMATION, name);
		displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, null);

		// refresh list of RFS
		rfsModel.refreshRfs();

		// update selected row and refresh rfs table
		updateSelectedRfsRow(rfsId);
		refreshRfsTable();
	}

	/**
	 * Event handler of RFS table's selection change.
	 * 
	 * @param selectionEvent the selection event
	 */
	public void rfsSelectionChange(SelectionEvent selectionEvent)
	{
		// refresh current rfs object in view model
		rfsModel.setCurrentRfs(getSelectedRfsRow());

		// refresh button status
		refreshRfsButtonStatus();
	}

	/**
	 * Event handler for remove rfs menu item's action event.
	 * 
	 * @param actionEvent the action event
	 */
	public void removeRfs(ActionEvent actionEvent)
	{
		// if validation success, display remove confirmation popup
		if(validateRemoveRfs())	
		{
			getRpRemoveRfs().show(new RichPopup.PopupHints());
		}
	}
	
	/**
	 * Event handler for add rfs button's action event.
	 * 
	 * @param actionEvent the action event
	 */
	public void addRfsAction(ActionEvent actionEvent)
	{
		showNewRfsPopup();
	}
	
	/**
	 * Event handler for edit rfs button's action event.
	 * 
	 * @param actionEvent the action event
	 */
	public void editRfsAction(ActionEvent actionEvent)
	{
		showEditRfsPopup();
	}
	
	/**
	 * Event handler for remove rfs confirm popup.
	 * 
	 * @param dialogEvent the dialog event
	 */
	public void removeRfsConfirmed(DialogEvent dialogEvent)
	{
		// The current RFS is captured before the delete so its name is still available for the
		// message after the list is reloaded.
		ResultFileSystem currentRfs = rfsModel.getCurrentRfs();
		if(currentRfs == null)
		{
			return;
		}
		
		// remove rfs
		try{
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
					NLSUtil.getClientLocale(),
					TaasContext.getEMUser());
			RFSManager.getInstance().deleteResultFileSystem(rfsModel.getCurrentRfs().getId());
		}
		catch(Exception e)
		{
			// On failure the removal confirmation is not shown and the selection is kept.
			displayPopupMessage("", AdfUtil.MESSAGE_TYPE.ERROR, null,
					MessageUtil.getDefaultBundleString(TAAS_SETUPPAGE_RFS_REMOVE_ERROR));
			return;
		}
		finally{
			TaasContext.clearContext();
		}
		
		// display confirmation message
		String name = currentRfs.getName();
		String msg = getMsg(RFS_DEL_CONFIRMATION, name);
		displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, null);
		
		// refresh list of RFS
		rfsModel.refreshRfs();

		// update selected row, refresh rfs table, button status and menu
		updateSelectedRfsRow(-1L);
		refreshRfsTable();
		refreshRfsButtonStatus();
		refreshRfsMenu();
	}
	
	/**
	 * Other methods.
	 */
	/**
	 * method: getToolbarButtonsDisabled.
	 * @return is tool bar buttons disabled
	 */
	public boolean getToolbarButtonsDisabled()
	{
		// This is re-evaluated on every render, so the buttons follow the table selection without
		// being stored in any state.
		return (getSelectedRfsRow() == null);
	}

	/**
	 * Gets current selected row from rfs table.
	 * 
	 * @return the selected rfs, or null if none is selected
	 */
	private ResultFileSystem getSelectedRfsRow()
	{
		ResultFileSystem ret = null;

		// Only the first key of the selection is used; the table is treated as single selection.
		RowKeySet rks = getRtRfsList().getSelectedRowKeys();
		if(rks != null && rks.getSize() > 0)
		{
			Object temp = rks.iterator().next();
			Integer rowKey = null;
			// Keys that are not Integer are ignored, so the method then returns null instead of
			// throwing a ClassCastException.
			if(temp instanceof Integer)
			{
				rowKey = (Integer) temp;
			}
			// isRowAvailable guards against a stale key that points past the end of a reloaded
			// list.
			if(rowKey != null && getRtRfsList().isRowAvailable(rowKey))
			{
				Object tempTd = getRtRfsList().getRowData(rowKey);
				if(tempTd instanceof ResultFileSystem)
				{
					ResultFileSystem row = (ResultFileSystem) tempTd;
					ret = row;
				}
			}
			return ret;
		}

		return ret;
	}

	/**
	 * Refreshes button status on rfs
	 */
	private void refreshRfsButtonStatus()
	{
		// These refresh helpers only add the component as a partial target, so it is redrawn in
		// this response without reloading the page.
		AdfUtil.addPartialTarget(getPglRfsButtons());
	}

	/**
	 * Refreshes menu on rfs
	 */
	private void refreshRfsMenu()
	{
		AdfUtil.addPartialTarget(getCilRfs());
	}

	/**
	 * Refreshes rfs table.
	 */
	private void refreshRfsTable()
	{
		AdfUtil.addPartialTarget(getRtRfsList());
	}

	/**
	 * Validates new rfs.
	 * 
	 */
	private boolean validateAddRfs()
	{
		boolean valid = true;
		String errorTitle = getMsg(ADD_RFS);

		// validate RFS name field.
		if(StringUtil.isNullOrEmpty(getItNewRfsName().getValue()))
		{
			valid = false;
			displayPopupMessage(getItNewRfsName(),
								AdfUtil.MESSAGE_TYPE.ERROR,
								errorTitle,
								getMsg(RFS_NAME_ERROR_MESSAGE_REQUIRED));
		}

		// validate RFS name, check if it is in db or not
		if(valid)
		{
			// The duplicate check hits the manager, so it runs only after the name is known to be
			// non-empty. If the lookup fails, the name counts as free.
			if(isRfsNameExisted((String) getItNewRfsName().getValue()))
			{
				valid = false;
				displayPopupMessage(getItNewRfsName(), 
						AdfUtil.MESSAGE_TYPE.ERROR, 
						errorTitle, 
						getMsg(RFS_NAME_ERROR_MESSAGE_DUPLICATED));
			}
		}

		// validate RFS export path field.
		if(valid)
		{
			if(StringUtil.isNullOrEmpty(getItNewRfsPath().getValue()))
			{
				valid = false;
				displayPopupMessage(getItNewRfsPath(),
									AdfUtil.MESSAGE_TYPE.ERROR,
									errorTitle,
									getMsg(RFS_EXPORT_PATH_ERROR_MESSAGE_REQUIRED));
			}
		}

		return valid;
	}

	/**
	 * Validates modified rfs.
	 * 
	 */
	private boolean validateEditRfs()
	{
		boolean valid = true;
		String errorTitle = getMsg(EDIT_RFS);

		// validate RFS name field.
		Object rfsName = getItEditRfsName().getValue();
		if(StringUtil.isNullOrEmpty(rfsName))
		{
			valid = false;
			displayPopupMessage(getItEditRfsName(),
					AdfUtil.MESSAGE_TYPE.ERROR,
					errorTitle,
					getMsg(RFS_NAME_ERROR_MESSAGE_REQUIRED));
		}

		// validate RFS name, check if it is in db or not
		if(valid)
		{
			// Keeping the name unchanged is allowed; only a new name is checked for duplicates.
			// The name is compared with the one saved when the edit dialog was opened.
			if(!((String) rfsName).equals(rfsModel.getRfsNameBeforeUpdate())
			&& isRfsNameExisted((String) rfsName))
			{
				valid = false;
				displayPopupMessage(getItEditRfsName(), 
						AdfUtil.MESSAGE_TYPE.ERROR, 
						errorTitle, 
						getMsg(RFS_NAME_ERROR_MESSAGE_DUPLICATED));
			}
		}

		// validate RFS export path field.
		if(valid)
		{
			if(StringUtil.isNullOrEmpty(getItEditRfsPath().getValue()))
			{
				valid = false;
				displayPopupMessage(getItEditRfsPath(),
						AdfUtil.MESSAGE_TYPE.ERROR, 
						errorTitle, 
						getMsg(RFS_EXPORT_PATH_ERROR_MESSAGE_REQUIRED));
			}
		}
		return valid;
	}

	/**
	 * Validates remove rfs.
	 * 
	 */
	private boolean validateRemoveRfs()
	{
		boolean valid = true;
		ResultFileSystem currentRfs = getSelectedRfsRow();

		// check if RFS is in use
		if(currentRfs != null)
		{
			try{
				TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
						NLSUtil.getClientLocale(),
						TaasContext.getEMUser());

				// Removal is refused while any test driver refers to this RFS, and also when the
				// lookup throws.
				List<String> listRefTd = RFSManager.getInstance().getReferringTestDrivers(currentRfs.getId());
				if(listRefTd != null && listRefTd.size() > 0)
				{
					valid = false;
					String errorTitle = getMsg(REMOVE_RFS);

					StringBuffer sb = new StringBuffer();
					for(int i=0; i<listRefTd.size(); i++)
					{
						sb.append(listRefTd.get(i) + ", ");
					}

					// This cuts the trailing ", " at the last comma, so "a, b, " becomes "a, b".
					// The list is non-empty here, so the index is never -1.
					String tds = sb.substring(0, sb.lastIndexOf(","));

					displayPopupMessage("", 
							AdfUtil.MESSAGE_TYPE.ERROR, 
							errorTitle, 
							getMsg(RFS_CANNOT_REMOVE, tds));
				}
			}
			catch(Exception e)
			{
				_logger.severe("validateRemoveRfs", e);
				valid = false;
				displayPopupMessage("", AdfUtil.MESSAGE_TYPE.ERROR, null,
						MessageUtil.getDefaultBundleString(TAAS_SETUPPAGE_RFS_REMOVE_ERROR));
			}	
			finally{
				TaasContext.clearContext();
			}
		}
		return valid;
	}

	/**
	 * Checks if the RFS(specified by name) exists in db or not.
	 * 
	 * @return true if the RFS exists, otherwise false
	 */
	private boolean isRfsNameExisted(String name)
	{
		boolean nameExisted = false;

		try{
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
					NLSUtil.getClientLocale(),
					TaasContext.getEMUser());

			// The manager reports whether the name is available; the result is inverted here.
			nameExisted = !RFSManager.getInstance().isRFSNameAvailable(name);
		}
		catch(Exception e)
		{
			_logger.severe("isRfsNameExisted", e);
		}
		finally{
			TaasContext.clearContext();
		}

		return nameExisted;
	}

	/**
	 * Display popup for adding a rfs.
	 */
	private void showNewRfsPopup()
	{
		RichPopup.PopupHints ph = new RichPopup.PopupHints();
		getRpAddRfs().show(ph);
	}

	/**
	 * Display popup for editing a rfs.
	 */
	private void showEditRfsPopup()
	{
		RichPopup.PopupHints ph = new RichPopup.PopupHints();
		getRpEditRfs().show(ph);	
	}

	/**
	 * Updates selected row in RFS table.
	 */
	private void updateSelectedRfsRow(long rfsId)
	{
		List<ResultFileSystem> rfsList = rfsModel.getListRfs();
		int size = rfsList == null ? 0 : rfsList.size();
		
		RowKeySet oldSelRows = getRtRfsList().getSelectedRowKeys();
		RowKeySet newSelRows = new RowKeySetImpl();

		// With -1, for example an id of 0 or below, an empty list or an id not found, row key -1
		// is added, which matches no row.
		int idx = -1;
		
		// Check if the RFS is in the new list.
		// If it is in the list, then idx is the row where the object is located
		if (size > 0 && rfsId > 0)
		{
			for (int i = 0; i < size; i ++)
			{
				if (rfsId == rfsList.get(i).getId())
				{
					idx = i;
					break;
				}
			}
		}		
		
		newSelRows.add(idx);
		getRtRfsList().setSelectedRowKeys(newSelRows);
		// A selection event is queued by hand because setting the keys from code does not fire
		// one. This makes rfsSelectionChange update the current RFS and the buttons.
		SelectionEvent selectionEvent = new SelectionEvent(oldSelRows, newSelRows, getRtRfsList());
		getRtRfsList().queueEvent(selectionEvent);
	}    

	/**
	 * Event handler for add rfs popup.
	 * 
	 * @param popupFetchEvent the popup fetch event
	 */
	public void beforeFetchAddRfsDialog(PopupFetchEvent popupFetchEvent)
	{
		// update and refresh current RFS object
		rfsModel.setCurrentRfs(new ResultFileSystem());
		rfsModel.setRfsNameBeforeUpdate(null);
	}

	/**
	 * Event handler for edit rfs popup.
	 * 
	 * @param popupFetchEvent the popup fetch event
	 */
	public void beforeFetchEditRfsDialog(PopupFetchEvent popupFetchEvent)
	{
		// update and refresh current RFS object
		rfsModel.setCurrentRfs(getSelectedRfsRow());
		// The edit dialog binds to the selected row itself, not a copy. Edits go into that list
		// element until refreshRfs replaces the list.
		rfsModel.setRfsNameBeforeUpdate(getSelectedRfsRow().getName());
	}

	/**
	 * Getter and Setter for member variables.
	 */
	/**
	 * @return the rfsModel
	 */
	public SetupRfsViewModel getRfsModel()
	{
		return rfsModel;
	}

	/**
	 * @param rtRfsList the rtRfsList to set
	 */
	public void setRtRfsList(RichTable rtRfsList)
	{
		// Components are kept as ComponentReference, not held directly, so this bean never keeps
		// component instances between requests.
		this.rtRfsList = setCompRef(rtRfsList);
	}

	/**
	 * @return the rtRfsList
	 */
	public RichTable getRtRfsList()
	{
		return getComp(rtRfsList);
	}
	
	/**
	 * @param rpEditRfs the rpEditRfs to set
	 */
	public void setRpEditRfs(RichPopup rpEditRfs)
	{
		this.rpEditRfs = setCompRef(rpEditRfs);
	}

	/**
	 * @return the rpEditRfs
	 */
	public RichPopup getRpEditRfs()
	{
		return getComp(rpEditRfs);
	}

	/**
	 * @param rpAddRfs the rpAddRfs to set
	 */
	public void setRpAddRfs(RichPopup rpAddRfs)
	{
		this.rpAddRfs = setCompRef(rpAddRfs);
	}

	/**
	 * @return the rpAddRfs
	 */
	public RichPopup getRpAddRfs()
	{
		return getComp(rpAddRfs);
	}
	
	/**
	 * @param pglRfsButtons the pglRfsButtons to set
	 */
	public void setPglRfsButtons(RichPanelGroupLayout pglRfsButtons)
	{
		this.pglRfsButtons = setCompRef(pglRfsButtons);
	}

	/**
	 * @return the pglRfsButtons
	 */
	public RichPanelGroupLayout getPglRfsButtons()
	{
		return getComp(pglRfsButtons);
	}

	/**
	 * @param itNewRfsName the itNewRfsName to set
	 */
	public void setItNewRfsName(RichInputText itNewRfsName)
	{
		this.itNewRfsName = setCompRef(itNewRfsName);
	}

	/**
	 * @return the itNewRfsName
	 */
	public RichInputText getItNewRfsName()
	{
		return getComp(itNewRfsName);
	}

	/**
	 * @param itNewRfsPath the itNewRfsPath to set
	 */
	public void setItNewRfsPath(RichInputText itNewRfsPath)
	{
		this.itNewRfsPath = setCompRef(itNewRfsPath);
	}

	/**
	 * @return the itNewRfsPath
	 */
	public RichInputText getItNewRfsPath()
	{
		return getComp(itNewRfsPath);
	}
	
	/**
	 * @param itNewRfsHttpUrl the itNewRfsHttpUrl to set
	 */
	public void setItNewRfsHttpUrl(RichInputText itNewRfsHttpUrl)
	{
		this.itNewRfsHttpUrl = setCompRef(itNewRfsHttpUrl);
	}

	/**
	 * @return the itNewRfsHttpUrl
	 */
	public RichInputText getItNewRfsHttpUrl()
	{
		return getComp(itNewRfsHttpUrl);
	}

	/**
	 * @param itEditRfsName the itEditRfsName to set
	 */
	public void setItEditRfsName(RichInputText itEditRfsName)
	{
		this.itEditRfsName = setCompRef(itEditRfsName);
	}

	/**
	 * @return the itEditRfsName
	 */
	public RichInputText getItEditRfsName()
	{
		return getComp(itEditRfsName);
	}

	/**
	 * @param itEditRfsPath the itEditRfsPath to set
	 */
	public void setItEditRfsPath(RichInputText itEditRfsPath)
	{
		this.itEditRfsPath = setCompRef(itEditRfsPath);
	}

	/**
	 * @return the itEditRfsPath
	 */
	public RichInputText getItEditRfsPath()
	{
		return getComp(itEditRfsPath);
	}
	
	/**
	 * @param itEditRfsHttpUrl the itEditRfsHttpUrl to set
	 */
	public void setItEditRfsHttpUrl(RichInputText itEditRfsHttpUrl)
	{
		this.itEditRfsHttpUrl = setCompRef(itEditRfsHttpUrl);
	}

	/**
	 * @return the itEditRfsHttpUrl
	 */
	public RichInputText getItEditRfsHttpUrl()
	{
		return getComp(itEditRfsHttpUrl);
	}
	
	/**
	 * @param rpRemoveRfs the rpRemoveRfs to set
	 */
	public void setRpRemoveRfs(RichPopup rpRemoveRfs)
	{
		this.rpRemoveRfs = setCompRef(rpRemoveRfs);
	}

	/**
	 * @return the rpRemoveRfs
	 */
	public RichPopup getRpRemoveRfs()
	{
		return getComp(rpRemoveRfs);
	}
	
	/**
	 * @param cilRfs the cilRfs to set
	 */
	public void setCilRfs(RichCommandImageLink cilRfs)
	{
		this.cilRfs = setCompRef(cilRfs);
	}

	/**
	 * @return the cilRfs
	 */
	public RichCommandImageLink getCilRfs()
	{
		return getComp(cilRfs);
	}
}
