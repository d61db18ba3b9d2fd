/*
 * Handles the My Library region's UI events: region entry, search, sharing-type change, row
 * selection, share, unshare, delete and file upload. Each handler reaches the page-flow-scoped
 * model through getModel and changes either its data or the software library, the latter through
 * the model's ComponentManager. Most handlers then call refreshTableData, which clears both the
 * table's and the model's selection and re-renders the bound panel collection. Share, unshare and
 * delete run transaction handling after every library change, roll back and show an error dialog
 * on failure, and show a confirmation built from a resource-bundle pattern on success.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputFile;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSAMyLibraryTableNode;
import oracle.sysman.ssa.console.model.pojo.SsaUserRoleBean;
import oracle.sysman.ssa.console.model.pojo.SsaUserRoleSelectorParam;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.UploadedFile;

public class MyLibraryRegionViewBean {

	/**
	 * Bound from the page. refreshTableData finds "pc1" and "t1" inside this collection, so it
	 * must be set before any handler that refreshes runs.
	 */
	private RichPanelCollection m_treeCollection;

	private static Logger s_log = Logger.getLogger(MyLibraryRegionViewBean.class);

	/**
	 * Entry point for My Library application flow region
	 * @param isMultiSelectEnabled - For selecting single row or multiple rows
	 * @param urnsOfAssembliesPublished - List of URN's of assemblies published by user
	 * @return JSF outcome.
	 */
	public String regionPreTask(Object isMultiSelectEnabled, List urnsOfAssembliesPublished) {

		// The model may come back null from getModel, and then every call on it here throws
		// NullPointerException.
		MyLibraryRegionModelBean model = getModel();
		/**
		 * Sets whether multiple rows selection is required
		 */
		if (isMultiSelectEnabled != null && isMultiSelectEnabled instanceof String) {
			// Only a String value is read: "true" in any letter case enables multi-select and any
			// other string disables it. A non-String value leaves the model's setting unchanged.
			model.setIsMultiSelectEnabled(Boolean.valueOf((String) isMultiSelectEnabled));
		}
		// An empty URN list is passed on as null, so the model receives the same argument for null
		// and for empty.
		if (urnsOfAssembliesPublished != null && !urnsOfAssembliesPublished.isEmpty()) {
			model.initializeMyLibraryData(true, urnsOfAssembliesPublished);
		} else {
			model.initializeMyLibraryData(true, null);
		}
		// The same navigation outcome is returned whatever the inputs are.
		return "ssaHomeMyLibraryRegionOutCome";
	}

	/**
	 * Handles a search on the library table by showing the found components.
	 *
	 * @param regularSearchCriteria - The component summaries found by the search
	 * @param advanceMode - Whether the search was made in advanced mode
	 * @param re - The QueryEvent associated with it.
	 */
	public void handleSearchEvent(ComponentSummary[] regularSearchCriteria, boolean advanceMode, QueryEvent re) {
		MyLibraryRegionModelBean model = getModel();
		// The table is rebuilt from the search results alone, replacing the nodes shown before;
		// the query event and the advanceMode flag are not read.
		List<SSAMyLibraryTableNode> nodeList = model.getSwlibCompList(regularSearchCriteria);
		model.setTableNodes(nodeList);
		refreshTableData();
	}

	/**
	 * Invoked when the selected sharing type changes. Stores the new choice in the
	 * model, reloads the table data and refreshes the table.
	 * @param returnEvent
	 */
	public void sharingTypeValueChangeListener(ValueChangeEvent returnEvent) {

		String newSelectedValue = (String) returnEvent.getNewValue();
		MyLibraryRegionModelBean model = getModel();
		model.setSharingTypeSelectedChoice(newSelectedValue);
		model.loadTableData();
		// Clearing the selection here keeps rows selected under the old sharing type from carrying
		// over into the reloaded table.
		refreshTableData();
	}

	private void refreshTableData() {
		// Both ids are looked up relative to m_treeCollection. If "t1" is not found, treeComp is
		// null and getSelectedRowKeys throws NullPointerException.
		UIComponent panelComp = m_treeCollection.findComponent("pc1");
		RichTable treeComp = (RichTable) m_treeCollection.findComponent("t1");
		// The key set is cleared and set back so the table shows no selection, and the model's
		// list is cleared next so that both stay empty together.
		RowKeySet rks = treeComp.getSelectedRowKeys();
		if (rks != null) {
			rks.clear();
			treeComp.setSelectedRowKeys(rks);
		}
		getModel().getSelectedRows().clear();
		// Both the collection and the inner panel are added as partial targets, so both re-render
		// in the same partial page response.
		AdfUtil.addPartialTarget(m_treeCollection);
		AdfUtil.addPartialTarget(panelComp);
	}

	public MyLibraryRegionModelBean getModel() {
		// Looks in page flow scope first and falls back to resolving the same EL expression only
		// when that returns null. The result can still be null.
		MyLibraryRegionModelBean model = (MyLibraryRegionModelBean) EMObjectUtil
			.getEMObject("pageFlowScope.ssaHomeMyLibraryRegionModel");

		if (model == null) {
			model = (MyLibraryRegionModelBean) AdfUtil.resolveVariable("pageFlowScope.ssaHomeMyLibraryRegionModel");
		}

		return model;
	}

	public void handleSelectAction(SelectionEvent event) {
		MyLibraryRegionModelBean model = getModel();
		// Replaces the model's selection with the rows selected in the event's table;
		// getDeleteDialogText and handleDeleteDialog read this selection later.
		model.setSelectedRows(TableUtilBean.getSelectedRowData(event));
	}

	/**
	 * Processes the return value from the userRole unshare selector dialog.
	 * <p>
	 * The {@code ReturnEvent} passed to this method should have a return
	 * value of {@code SsaUserRoleSelectorParam}.
	 *
	 * @param re               the {@code ReturnEvent} from the unshare selector dialog
	 */
	public void userRoleUnshareSeltrDialogReturn( ReturnEvent re ) {
		Connection conn = null;
		String methodName = "userRoleUnshareSeltrDialogReturn";

		try {
			SsaUserRoleSelectorParam unsharedSsaUserRoles = (SsaUserRoleSelectorParam) re.getReturnValue();

			// With no direct return value the selection is read from the return parameters and
			// then processed in the same way.
			if ( unsharedSsaUserRoles == null ) {
				unsharedSsaUserRoles = (SsaUserRoleSelectorParam) re.getReturnParameters().get( "unsharedSsaUserRoles" );
			}
			if ( unsharedSsaUserRoles != null ) {
				// If no user roles were chosen, nothing is revoked and no dialog appears.
				List<SsaUserRoleBean> selectedUserRolesList = unsharedSsaUserRoles.getUserRoleSelOutputList();

				if ( selectedUserRolesList != null && !selectedUserRolesList.isEmpty() ) {
					List<URN> urnList = unsharedSsaUserRoles.getUrnList();
					List<String> entityNamesList = unsharedSsaUserRoles.getEntityNamesList();
					int i = 0;
					// args[0] collects the entity names and args[1] the role names; they fill the
					// message pattern's placeholders in that order.
					String[] args = { "", "" };
					String message = null;

          // Singular or plural wording depends on the number of entities, not on the number of
          // roles.
          if(urnList.size() == 1)
          {
            message = SSAModelUtil.getStringFromResourceBundle(                                                                           
                "SSA_SETUP_USERROLE_SELECTOR_CONFIRMATION_UNSHARE_SINGLE");                                                              
          }
          else
          {
            message = SSAModelUtil.getStringFromResourceBundle(                                                                           
                "SSA_SETUP_USERROLE_SELECTOR_CONFIRMATION_UNSHARE_MULTIPLE");                                                              
          }
					ComponentManager compMgr = getModel().getSwlibComponentManager();
					// conn is assigned before the loop so the catch blocks can roll back on it. A
					// failure before this line passes null to performRollback.
					conn = ProvisioningRequest.getContext().getRepositoryConnection();
					String name = null;

					// entityNamesList is read at the same index as urnList, so it needs at least
					// as many names as there are URNs, in the same order; otherwise get throws and
					// the error path runs.
					for ( URN urn : urnList ) {
						if ( i == 0 ) {
							args[ 0 ] = args[ 0 ] + entityNamesList.get( i );
						} else {
							args[ 0 ] = args[ 0 ] + ", " + entityNamesList.get( i );
						}

						boolean first = true;

						for ( SsaUserRoleBean bean : selectedUserRolesList ) {
							name = bean.getName();
							// Transaction handling runs once per entity-role pair, so 2 entities
							// and 3 roles give 6 revokes and 6 performTransactionManagement calls.
							compMgr.revokePriv( urn, name, "ENTITY_AVAILABLE_TO_CLOUD_USER" );
							SSAModelUtil.performTransactionManagement( conn, "job", methodName );

							// Role names are added only for the first entity, so each role appears
							// once. For example, entities A, B with roles r1, r2 give args {"A,
							// B", "r1, r2"}.
							if ( i == 0 ) {
								if ( first ) {
									args[ 1 ] = args[ 1 ] + name;
									first = false;
								} else {
									args[ 1 ] = args[ 1 ] + ", " + name;
								}
							}
							
						}

						i++;
					}

					message = MessageFormat.format( message, args );
					AdfUtil.showMessageDialog( AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true, "emT:inlineMsgParentLayout" );
					// The library data is reloaded and the table refreshed only on success; the
					// error paths leave the table and selection as they were.
					getModel().initializeMyLibraryData( false );
					refreshTableData();
				}
			}
		} catch ( ComponentException ce ) {
			// ComponentException and every other Exception get the same handling: log the error,
			// roll back on conn, then show the unshare error dialog.
			s_log.severe( "Error occurred while unsharing the entity in method userRoleUnshareSeltrDialogReturn", ce );
			SSAModelUtil.performRollback( conn, methodName );
			String message = SSAModelUtil.getStringFromResourceBundle(
					"SSA_SETUP_USERROLE_SELECTOR_UNSHARE_ERROR" );
			AdfUtil.showMessageDialog( AdfUtil.MESSAGE_TYPE.ERROR, message, message, true,
				"emT:inlineMsgParentLayout" );
		} catch ( Exception e ) {

			s_log.severe( "Error occurred while unsharing the entity in method userRoleUnshareSeltrDialogReturn", e );
			SSAModelUtil.performRollback( conn, methodName );
			String message = SSAModelUtil.getStringFromResourceBundle(
					"SSA_SETUP_USERROLE_SELECTOR_UNSHARE_ERROR" );
			AdfUtil.showMessageDialog( AdfUtil.MESSAGE_TYPE.ERROR, message, message, true,
				"emT:inlineMsgParentLayout" );
		}
	}

	/**
	 * Builds the delete confirmation from the selected rows' names joined by ", ". Rows X and Y
	 * give "X, Y, ", which is trimmed to "X, Y". With no selection, the pattern is returned
	 * unformatted.
	 */
	public String getDeleteDialogText(){
		String message = SSAModelUtil.getStringFromResourceBundle(
					"SSA_SETUP_USERROLE_SELECTOR_CONFIRMATION_DELETE_CONFIRMATION");
		String args = null;
		StringBuffer argsBuffer = new StringBuffer();
		List<SSAMyLibraryTableNode> selectedNodes = getModel().getSelectedRows();
		if(!SSAModelUtil.isEmpty(selectedNodes))
		{
			for(SSAMyLibraryTableNode node : selectedNodes)
			{
				argsBuffer.append(node.getName()).append(", ");
			}
			// The list is non-empty here, so the buffer always ends with the two characters of ",
			// " to remove.
			argsBuffer.delete(argsBuffer.length() - 2, argsBuffer.length());
			args = argsBuffer.toString();
			message = MessageFormat.format(message, args);
		}

		return message;
	}


	/**
	 * Deletes each selected component by URN, with one transaction step per component. The
	 * confirmation then lists display names, whereas getDeleteDialogText lists node names.
	 */
	public void handleDeleteDialog(ActionEvent event){
		Connection conn = null;
		String methodName = "handleDeleteDialog";
		try
		{
			List<SSAMyLibraryTableNode> selectedNodes = getModel().getSelectedRows();
			if(!SSAModelUtil.isEmpty(selectedNodes))
			{
				URN compUrn = null;
				ComponentManager compMgr = getModel().getSwlibComponentManager();
				conn = ProvisioningRequest.getContext().getRepositoryConnection();
				StringBuffer argsBuffer = new StringBuffer();
				String args = null;
				String message = null;

				// Singular or plural wording follows the number of selected rows.
				if(selectedNodes.size() == 1)
				{
					message = SSAModelUtil.getStringFromResourceBundle(
							"SSA_SETUP_USERROLE_SELECTOR_CONFIRMATION_DELETE_SINGLE");
				}
				else
				{
					message = SSAModelUtil.getStringFromResourceBundle(
							"SSA_SETUP_USERROLE_SELECTOR_CONFIRMATION_DELETE_MULTIPLE");
				}
				ComponentSummary compSummary = null;
				for(SSAMyLibraryTableNode node : selectedNodes)
				{
					compSummary = node.getCompSummary();
					compUrn = compSummary.getUrn();
					compMgr.deleteComponent(compUrn);
					SSAModelUtil.performTransactionManagement(conn, "job", methodName);
					argsBuffer.append(compSummary.getDisplayName()).append(", ");
				}
				// Trims the trailing ", " so that components P and Q read "P, Q".
				argsBuffer.delete(argsBuffer.length() - 2, argsBuffer.length());
				args = argsBuffer.toString();
				message = MessageFormat.format(message, args);
				AdfUtil.showMessageDialog( AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true,
						"emT:inlineMsgParentLayout" );
				// The table is refreshed after the reload, so the deleted rows and the old
				// selection both disappear.
				getModel().initializeMyLibraryData( false );
				refreshTableData();
			}
		}
		catch(Throwable th)
		{
			// Throwable is caught, so errors as well as exceptions lead to the rollback and the
			// delete error dialog.
			s_log.severe( "Error occurred while deleting the entity in method handleDeleteDialog", th );
			SSAModelUtil.performRollback( conn, methodName );
			String message = SSAModelUtil.getStringFromResourceBundle(
					"SSA_SETUP_USERROLE_SELECTOR_DELETE_ERROR");
			AdfUtil.showMessageDialog( AdfUtil.MESSAGE_TYPE.ERROR, message, message, true,
				"emT:inlineMsgParentLayout" );
		}
	}

	/**
	 * Processes the return value from the userRole selector dialog.
	 * <p>
	 * The {@code ReturnEvent} passed to this method should have a return
	 * value of {@code SsaUserRoleSelectorParam}.
	 *
	 * @param re               the {@code ReturnEvent} from the selector dialog
	 */
	public void userRoleSeltrDialogReturn( ReturnEvent re ) {
		
			// Mirrors userRoleUnshareSeltrDialogReturn, but uses grantPriv instead of revokePriv,
			// the share message keys, and the "selectedSsaUserRoles" return parameter.
			Connection conn = null;
			String methodName = "userRoleSeltrDialogReturn";
		
				try {
					SsaUserRoleSelectorParam selectedSsaUserRoles = (SsaUserRoleSelectorParam) re.getReturnValue();
					// As in the unshare handler, a value found only in the return parameters is
					// processed as well.
					if ( selectedSsaUserRoles == null ) {
						selectedSsaUserRoles = (SsaUserRoleSelectorParam) re.getReturnParameters().get( "selectedSsaUserRoles" );
					}
					if ( selectedSsaUserRoles != null ) {
					
							List<SsaUserRoleBean> selectedUserRolesList = selectedSsaUserRoles.getUserRoleSelOutputList();
						if ( selectedUserRolesList != null && !selectedUserRolesList.isEmpty() ) {
							List<URN> urnList = selectedSsaUserRoles.getUrnList();
							List<String> entityNamesList = selectedSsaUserRoles.getEntityNamesList();
							int i = 0;
							String[] args = { "", "" };
							String message = null;

							// As in unshare, singular or plural wording follows the number of
							// entity URNs, not the number of roles.
							if(urnList.size() == 1)
							{
								message = SSAModelUtil.getStringFromResourceBundle(                                                                           
									"SSA_SETUP_USERROLE_SELECTOR_CONFIRMATION_SHARE_SINGLE");                                                              
							}
							else
							{
								message = SSAModelUtil.getStringFromResourceBundle(                                                                           
									"SSA_SETUP_USERROLE_SELECTOR_CONFIRMATION_SHARE_MULTIPLE");                                                              
							}
			
							ComponentManager compMgr = getModel().getSwlibComponentManager();		

							String name = null;
							// Obtained after the message lookup and before any grant, so once
							// granting starts the catch blocks have a connection to roll back.
							conn = ProvisioningRequest.getContext().getRepositoryConnection();	

							for ( URN urn : urnList ) {
								if ( i == 0 ) {
									args[ 0 ] = args[ 0 ] + entityNamesList.get( i );
								} else {
									args[ 0 ] = args[ 0 ] + ", " + entityNamesList.get( i );
								}

								boolean first = true;
			
								for ( SsaUserRoleBean bean : selectedUserRolesList ) {
									name = bean.getName();
									// One grant and one transaction step per entity-role pair, so
									// 3 entities and 1 role give 3 of each.
									compMgr.grantPriv(urn, name, "ENTITY_AVAILABLE_TO_CLOUD_USER");
									SSAModelUtil.performTransactionManagement( conn, "job", methodName );
							
									// Role names are collected only while the first entity is
									// processed, so a role granted on several entities is listed
									// once.
									if ( i == 0) {
										if ( first ) {
											args[ 1 ] = args[ 1 ] + name;
											first = false;
										} else {
											args[ 1 ] = args[ 1 ] + ", " + name;
										}									
									}									
								}

								i++;
							}				

							// Entity names fill the pattern's first placeholder and role names the
							// second, for example "A, B" and "r1".
							message = MessageFormat.format( message, args );
							AdfUtil.showMessageDialog( AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true, "emT:inlineMsgParentLayout" );
							getModel().initializeMyLibraryData( false );
							refreshTableData();
						}	
					}				
				} catch ( ComponentException ce ) {
					// Both catch blocks log the error, roll back on conn, and show the share error
					// dialog instead of the confirmation.
					s_log.severe( "Error occurred while sharing the entity in method userRoleSeltrDialogReturn", ce );
					SSAModelUtil.performRollback( conn, methodName );
					String message = SSAModelUtil.getStringFromResourceBundle(
							"SSA_SETUP_USERROLE_SELECTOR_SHARE_ERROR" );
					AdfUtil.showMessageDialog( AdfUtil.MESSAGE_TYPE.ERROR, message, message, true,
						"emT:inlineMsgParentLayout" );
				} catch ( Exception e ) {
					s_log.severe( "Error occurred while sharing the entity in method userRoleSeltrDialogReturn", e );
					SSAModelUtil.performRollback( conn, methodName );
					String message = SSAModelUtil.getStringFromResourceBundle(
							"SSA_SETUP_USERROLE_SELECTOR_SHARE_ERROR" );
					AdfUtil.showMessageDialog( AdfUtil.MESSAGE_TYPE.ERROR, message, message, true,
						"emT:inlineMsgParentLayout" );
				}
		}		


	/**
	 * Each icon getter returns a fixed path for the request, share or unshare button in its
	 * enabled, depressed, hover or disabled state.
	 */
	public String getRequestServersIconPath() {
		return "/images/newrequest_ena.png";
	}

	public String getRequestServersDepressedIconPath() {
		return "/images/newrequest_dwn.png";
	}

	public String getRequestServersHoverIconPath() {
		return "/images/newrequest_ovr.png";
	}

	public String getRequestServersDisabledIconPath() {
		return "/images/newrequest_dis.png";
	}

	public String getShareIconPath() {
		return "/ssa/console/images/share_ena.png";
	}

	public String getShareDepressedIconPath() {
		return "/ssa/console/images/share_dwn.png";
	}

	public String getShareHoverIconPath() {
		return "/ssa/console/images/share_ovr.png";
	}

	public String getShareDisabledIconPath() {
		return "/ssa/console/images/share_dis.png";
	}

	public String getUnshareIconPath() {
		return "/ssa/console/images/unshare_ena.png";
	}

	public String getUnshareDepressedIconPath() {
		return "/ssa/console/images/unshare_dwn.png";
	}

	public String getUnshareHoverIconPath() {
		return "/ssa/console/images/unshare_ovr.png";
	}

	public String getUnshareDisabledIconPath() {
		return "/ssa/console/images/unshare_dis.png";
	}


	/**
	 * Reads the "aInf" file input found relative to the event's component. A null value or an
	 * empty list throws out of the listener before anything is created.
	 */
	public void handleReturnFromUploadDialog(ActionEvent event){
		UIComponent comp = event.getComponent();
		MyLibraryRegionModelBean pageModel = getModel();
		RichInputFile inputFile = (RichInputFile) comp.findComponent("aInf");
		List list = (ArrayList) inputFile.getValue();
		// Only the first uploaded file is passed to createSwlibComp; any further files in the list
		// are ignored.
		UploadedFile uf = (UploadedFile)list.get(0);
		pageModel.createSwlibComp(uf);
		// The library is reloaded after the component is created so the new entry shows once
		// refreshTableData re-renders the table.
		pageModel.initializeMyLibraryData( false );
		refreshTableData();
	}

	public void setTreeCollection(RichPanelCollection treeCollection) {
		this.m_treeCollection = treeCollection;
	}

	public RichPanelCollection getTreeCollection() {
		return this.m_treeCollection;
	}


}
