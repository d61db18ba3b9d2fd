/*
 * Backing bean for the page that lists the shapes of one target and deletes them. retriveShapes is
 * the entry point: it stores the target, sets the Exalogic and privilege flags, then fills
 * listShapes through the model. Selecting a table row stores selShape and enables Delete. A
 * confirmed delete removes that shape and reloads the list. The create and edit dialogs hand back
 * a returnValue that decides whether the list is reloaded. targetName, targetType and model are
 * shared by every action, so retriveShapes and initialize must run before the others.
 */
package oracle.sysman.vi.nimbulaadmin.ui.shape;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulaadmin.ui.util.Utils;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class InstanceSizeMgmtView {
	private boolean hasPrivilege;
	private boolean editButtonDisabled;
	private boolean deleteButtonDisabled;
	/**
	 * Replaced as a whole on each reload; null until the first retriveShapes call.
	 */
	private List<Shape> listShapes;
	private InstanceSizeMgmtModel model;
	/**
	 * Row last picked in the table; onDelete takes the shape name from it.
	 */
	private Shape selShape;
	private String targetType;
	private String targetName;
	private boolean validPrefCredentials;
	
	private static final String YES="yes";
	private static final Logger logger = Logger.getLogger(InstanceSizeMgmtView.class);
	private boolean isExalogic;
	/**
	 * Compared with "commit" and "update", the values MachineShapeDialogView returns after a
	 * create or an update.
	 */
	private String returnValue;
	private boolean showCreate;
	private boolean showDelete;
	private String pattern = "#";

	/**
	 * Both buttons start disabled until a row is selected. The model comes from page flow scope,
	 * so populateShapes and onDelete need that bean to be registered.
	 */
	@PostConstruct
	public void initialize() {
		editButtonDisabled = true;
		deleteButtonDisabled = true;

		model =
		    (InstanceSizeMgmtModel) AdfUtil.resolveVariable("pageFlowScope.InstSizeMgmtModelBean");

	} //initialize
	
	/**
	 * Reloads only for "commit" or "update"; a null or other value leaves the list as it is.
	 * Delete is disabled in every case, so a row must be picked again.
	 */
	public void onAddSizeDialogReturn(ReturnEvent returnEvent) {
		if(returnValue!=null && returnValue.equals("commit")){
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, 
					Utils.getResourceString("SHAPE_CREATE_SUCCESS"),
					Utils.getResourceString("SHAPE_CREATE_SUCCESS"));	
			populateShapes();
		}
		else if(returnValue!=null && returnValue.equals("update")){
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, 
					Utils.getResourceString("SHAPE_UPDATE_SUCCESS"),
					Utils.getResourceString("SHAPE_UPDATE_SUCCESS"));			
			populateShapes();
		}		
		deleteButtonDisabled = true;
	}

	/**
	 * Reloads whatever the dialog returned.
	 */
	public void onAddMachineSizeDialogReturn(ReturnEvent returnEvent) {			
			populateShapes();
			deleteButtonDisabled = true;		
	}
	
	/**
	 * Acts only on the "yes" outcome. For a query error, the exception message is the server text
	 * wrapped in blank lines, and it becomes the detail of the error dialog. On failure the list
	 * is not reloaded and Delete stays enabled.
	 */
	public void onDelete(DialogEvent dialogEvent)
	
	{
		try{		
			if (dialogEvent.getOutcome().toString().equals(YES))
			    {				
				  
					model.deleteShape(targetType, targetName, selShape.getName());
				    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,Utils.getResourceString("SHAPE_DELETE_SUCCESS"),Utils.getResourceString("SHAPE_DELETE_SUCCESS"));	
					populateShapes();
					deleteButtonDisabled = true;				
					
				}
			}catch (Exception e){
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, Utils.getResourceString("ERROR_DELETE_SHAPE"), e.getMessage());
			}
	}

	public void setCurrentRow(SelectionEvent selectionEvent) {

		// The added set holds only the newly selected keys. A pure deselect yields no key, so
		// selShape and the button keep their state.
		final RowKeySet selection = selectionEvent.getAddedSet();		
		final Iterator itr = (selection != null) ? selection.iterator() : null;	
		
		final Object key = (itr != null && itr.hasNext()) ? itr.next() : null;
        
		if (key != null)
		{
		    RichTable table = (RichTable)selectionEvent.getComponent();
		    // The shape comes from the table's selected row data, not from the key itself.
		    selShape = (Shape)table.getSelectedRowData();				
			deleteButtonDisabled=false;
				
		}		
		
		
	}

	public void setHasPrivilege(boolean hasPrivilege) {
		this.hasPrivilege = hasPrivilege;
	}

	public boolean isHasPrivilege() {
		EMSecurityContext.getSecurityContext().getRole();
		return hasPrivilege;
	}

	public void setEditButtonDisabled(boolean editButtonDisabled) {
		this.editButtonDisabled = editButtonDisabled;
	}

	public boolean isEditButtonDisabled() {
		return editButtonDisabled;
	}

	public void setDeleteButtonDisabled(boolean deleteButtonDisabled) {
		this.deleteButtonDisabled = deleteButtonDisabled;
	}

	public boolean isDeleteButtonDisabled() {
		return deleteButtonDisabled;
	}

	public void setListShapes(List<Shape> listShapes) {
		this.listShapes = listShapes;
	}

	public List<Shape> getListShapes() {
		return listShapes;
	}
	
	/**
	 * The target fields are set first because populateShapes reads them. A null
	 * validPrefCredentials counts as true. An exception raised before the list is loaded, for
	 * example by the connection or the Exalogic lookup, shows an error naming the target.
	 */
	public void retriveShapes(String targetName, String targetType, Boolean validPrefCredentials) {
		try {
			setTargetName(targetName);
			setTargetType(targetType);
			setValidPrefCredentials((validPrefCredentials != null) ? validPrefCredentials : true);
			final Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			isExalogic = SdkViTargetUtil.isManagedByExalogic(conn, targetName);
			this.setShowCreate(Utils.checkHasPrivilege(targetName,
					 		targetType, PrivilegeManager.ViAction.CREATE_SHAPE));
			this.setShowDelete(Utils.checkHasPrivilege(targetName,
					 		targetType, PrivilegeManager.ViAction.DELETE_SHAPE));
			populateShapes();
		}
		catch (Exception e) {
			String message = MessageFormat.format(Utils.getResourceString("SHAPE_MANAGEMENT_RETRIVE_SHAPES_ERROR"),
					targetName);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
		}
	}
	
    /**
     * getShapes catches its own failures and shows a dialog, so a failed query leaves an empty
     * list here rather than throwing.
     */
    private void populateShapes() {	
			setListShapes(model.getShapes(targetName, targetType));
	}
		
	public InstanceSizeMgmtView() {

	}

	public Shape getSelShape() {
		return selShape;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setValidPrefCredentials(boolean validPrefCredentials) {
		this.validPrefCredentials = validPrefCredentials;
	}

	public boolean isValidPrefCredentials() {
		return validPrefCredentials;
	}

	public void setIsExalogic(boolean isExalogic) {
		this.isExalogic = isExalogic;
	}

	public boolean isIsExalogic() {
		return isExalogic;
	}

	public void setReturnValue(String returnValue) {
		this.returnValue = returnValue;
	}

	public String getReturnValue() {
		return returnValue;
	}

	public void setShowCreate(boolean showCreate) {
		this.showCreate = showCreate;
	}

	public boolean isShowCreate() {
		return showCreate;
	}

	public void setShowDelete(boolean showDelete) {
		this.showDelete = showDelete;
	}

	public boolean isShowDelete() {
		return showDelete;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public String getPattern() {
		return pattern;

	}
}
