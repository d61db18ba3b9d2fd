package oracle.sysman.vi.nimbulatenancymanagement.ui.user.view;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Managed bean class acts as a controller for Users page.
 * The methods of this class handle action events on the Users page.
 */
public class UserHomeRegionViewBean
{
	/** logger */
	private final static Logger _logger = Logger.getLogger(UserHomeRegionViewBean.class);

	/** name of the return parameter holding the user from the "Create/Edit user" dialog */
	public final static String USER_PARAM_NAME = "createEditUser";

	RichTable userTable;	

	private UserHomeRegionModelBean getModelBean()
	{
		// Looks the model bean up in pageFlowScope on each call instead of keeping a reference, so
		// it always uses the instance for the current task flow.
		return (UserHomeRegionModelBean) AdfUtil.resolveVariable("pageFlowScope.vi_tenancy_userHomeModelBean");
	}


	public void handleTableSelection(final SelectionEvent event)
	{
		UserHomeRegionModelBean modelBean = getModelBean();
		List selectedRows = TableUtilBean.getSelectedRowData(event);

		// In selector mode the non-null selected rows go to the selector bean. When nothing is
		// selected, the selector bean's previous selection is left unchanged.
		if (modelBean.isSelectorMode()) {
			java.util.List<User> selectedUsers = new ArrayList<User>();
			if (selectedRows != null && !selectedRows.isEmpty()) {
				for (Object row : selectedRows)
				{
					if (row != null) {
						selectedUsers.add((User) row);
					}
				}
				modelBean.getUserSelectorBean().setSelectedUsers(selectedUsers);
			}

			AdfUtil.addPartialTarget("emT:cbrole");

		} else {

			if (selectedRows != null && !selectedRows.isEmpty()) {
				// Only the first selected row becomes the current user outside selector mode.
				User user = (User) selectedRows.get(0);
				modelBean.setSelectedUser(user);
				modelBean.setSelectedUserName(user.getName());
			}
		}
	}	
	
	/**
	 * OK listener for User delete confirmation dialog
	 * 
	 * @param dialogEvent DialogEvent
	 */
	
	public void onDelete(final DialogEvent dialogEvent)
	{
		if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
			UserHomeRegionModelBean model = getModelBean();
			String userName = "";
			userName = model.getSelectedUserName();
			model.deleteUser(userName);
			if(model.isDeleteSuc()) {

				// The user is removed from the model's list, which is the same object as the
				// filtered table rows, so the rows disappear without a refetch.
				removeDeletedRowFromUserCollection(model.getUserList()); 
				model.setSelectedUserName(null);
				refreshTableAfterDelete(dialogEvent);

			}
		}
	}	
	
	/**
	 * Remove the deleted Row from the User Collection
	 * 
	 */
	
	private void removeDeletedRowFromUserCollection(List<User> userCollectionModel)
	{
		// Runs before the selection is cleared in refreshTableAfterDelete, because the selected
		// row keys are what identify the deleted user.
		RowKeySet rks = userTable.getSelectedRowKeys();

		Iterator iter = rks.iterator();
		Object oldRowKey = null;
		while (iter.hasNext()) {
			try {
				oldRowKey = userTable.getRowKey();
				userTable.setRowKey(iter.next());
				User user  = (User) userTable.getRowData();
				// remove the User from the wrapped collection
				userCollectionModel.remove(user);
			} finally {
				// Be sure to restore the original row key!
				userTable.setRowKey(oldRowKey);
			}
		}		
	}
	
	/**
	 * Refresh the table and reset the selected rows upon delete
	 * 
	 */	
	
	private void refreshTableAfterDelete(final DialogEvent dialogEvent)
	{
		UIComponent comp = dialogEvent.getComponent();
		UIComponent comp2 = comp.findComponent("pc2");
		// The same RowKeySet is passed back after clearing so that the table registers the emptied
		// selection.
		RowKeySet rks = userTable.getSelectedRowKeys();
		if (rks != null) {
			rks.clear();
			userTable.setSelectedRowKeys(rks);
		}

		AdfUtil.addPartialTarget(comp2);
	}	

	/**
	 * Action listener for the "create/edit user" buttons; sets the dialog size
	 * 
	 * @param ae action event
	 */
	public void createEditUserActionListener(final ActionEvent ae)
	{
		final UserHomeRegionModelBean model = getModelBean();
		final boolean exalogicNimbula = model.isExalogicNimbula(); 
		// The Exalogic case uses the smaller dialog, 600 by 280, while the other case uses 975 by
		// 650.
		if(exalogicNimbula) {
			model.setCreateEditUserDialogWidth("600");
			model.setCreateEditUserDialogHeight("280");
		} else {
			model.setCreateEditUserDialogWidth("975");
			model.setCreateEditUserDialogHeight("650");
		}
	}
	
	/**
	 * Return listener for "create user dialog"
	 * 
	 * @param returnEvent ReturnEvent
	 */
	public void returnFromCreateUser(final ReturnEvent returnEvent)
	{
		Map returnMap = returnEvent.getReturnParameters();
		User createdUser = (User) returnMap.get(USER_PARAM_NAME);

		if (createdUser != null) {
			// This also sets the selected user name, so the confirmation message below names the
			// user who was just created.
			this.refreshTableAfterCreateEdit(createdUser.getName());

			ViNimbulatenancymanagementUtil.displayMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
					"USER_MANAGEMENT_CREATE_USER_SUCCESS", new Object[] { getModelBean().getSelectedUserName() },
					true);
		}
	}
	
	/**
	 * Return Listener for "edit user dialog"
	 * 
	 * @param returnEvent ReturnEvent
	 */
	public void returnFromEditUser(final ReturnEvent returnEvent)
	{
		Map returnMap = returnEvent.getReturnParameters();
		User modifiedUser = (User) returnMap.get(UserHomeRegionViewBean.USER_PARAM_NAME);

		if (modifiedUser != null) {
			refreshTableAfterCreateEdit(modifiedUser.getName());

			ViNimbulatenancymanagementUtil.displayMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
					"USER_MANAGEMENT_UPDATE_USER_SUCCESS",
					new Object[] { getModelBean().getSelectedUserName() }, true);
		}
	}

	private void refreshTableAfterCreateEdit(final String userName)
	{
		UserHomeRegionModelBean userHomeRegionModelBean = getModelBean();

		// The list is refetched from the service, and the returned user is then selected by name,
		// which is the row key.
		userHomeRegionModelBean.initializeUserList();
		userHomeRegionModelBean.setSelectedUserName(userName);

		RowKeySet userRowKeySet = userTable.getSelectedRowKeys();
		userRowKeySet.clear();
		userRowKeySet.add(userName);

		AdfUtil.addPartialTarget(userTable);
	}	

	public void setUserTable(RichTable userTable)
	{
		this.userTable = userTable;
	}

	public RichTable getUserTable()
	{
		return userTable;
	}	
}
