/*
 * Backs the database patching work group pages: it keeps the selected work group, that group's
 * patches and the flag that switches between the group list and the details view. Selecting a row
 * copies the group's attributes into the input map of the page-flow-scoped DbPatchingModel and
 * then loads the group's patches, taking the system patch out of the list into its own field.
 * Deleting uses the stored selection and re-renders the list. The page header is built from the
 * model's type and version.
 */
package oracle.sysman.mos.patchauto.ui.view.database;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.data.RichListView;
import oracle.jbo.Key;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.exception.DBOperationFailedException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.mos.patchauto.exadata.database.DatabasePatchCommonUtil;
import oracle.sysman.mos.patchauto.exadata.database.DbPatchingModel;
import oracle.sysman.mos.patchauto.exadata.database.mgr.WorkGroupManager;
import oracle.sysman.mos.patchauto.util.CorePatchautoUiUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * View class for the database patching work group pages.
 *
 */
public class DbPatchingView
{
	/**
	 * Bound list view component; the selection listener reads its selected row keys, and delete
	 * re-renders it.
	 */
	private RichListView workGroupList;
	/**
	 * Empty until a row is selected; fetchPatchesInfo and onDeleteWorkGroup do nothing while it is
	 * empty, and once set it must parse as a long.
	 */
	private String selectedWorkGroupId = "";
	private String selectedWorkGroupName = "";
	/**
	 * Created on the first delete and reused afterwards.
	 */
	private WorkGroupManager workGroupMgr = null;
	private boolean showSelectedWgDetails = false;

	/**
	 * Patches of the selected group with the system patch removed; see filterSystemPatch.
	 */
	private List<Patch> workgroupPatches = new ArrayList<Patch>();
	 private Patch systemPatch;


	public void setWorkgroupPatches(List<Patch> workgroupPatches)
	{
		this.workgroupPatches = workgroupPatches;
	}

	public List<Patch> getWorkgroupPatches()
	{
		return workgroupPatches;
	}

	public void setSystemPatch(Patch systemPatch)
	{
		this.systemPatch = systemPatch;
	}

	public Patch getSystemPatch()
	{
		return systemPatch;
	}

	public void setShowSelectedWgDetails(boolean showSelectedWgDetails)
	{
		this.showSelectedWgDetails = showSelectedWgDetails;
	}

	public boolean isShowSelectedWgDetails()
	{
		return showSelectedWgDetails;
	}


	private Logger m_logger = Logger.getLogger(DbPatchingView.class);

	/**
	 * Work Group Selection Listener 
	 * Stores the selected work group's details in the model input map
	 * and in local properties.
	 * @param se the selection event
	 */
	public void workGroupSelectionListener(SelectionEvent se)
	{
		if (se == null)
			return;
		
		ViewObject vo = null;
		RowKeySet keys = null;			
		
		if(workGroupList != null)
		{
			// Each selected key is a List whose first element is the row Key. With several
			// selected rows each one is processed in turn, so the last one's values are left in
			// the fields and the input map.
			keys = workGroupList.getSelectedRowKeys();
			Iterator selection = keys.iterator();
			vo  = getWorkGroupsVO();
			// A secondary iterator is created for the row lookups and closed after the loop.
			RowSetIterator iter = vo.createRowSetIterator(null);
			while (selection.hasNext()){
				Key key = (Key)((List)selection.next()).get(0);
				iter.setCurrentRow(iter.getRow(key));
				setSelectedWorkGroupId(iter.getCurrentRow().getAttribute("WorkGroupId").toString());
				setSelectedWorkGroupName(iter.getCurrentRow().getAttribute("WorkGroupName").toString());                
				Map<String, String> inputMap = getModelBean().getInputMap();
				//Populate inputMap with the selected work group's details
				inputMap.put("WORK_GROUP_ID", selectedWorkGroupId);
				inputMap.put("WORKGROUP_NAME", selectedWorkGroupName);
				// Description may be null and is stored as an empty string; Owner and TargetCount
				// get no such check, so a null value there throws NullPointerException.
				Object descObj = iter.getCurrentRow().getAttribute("Description");
				String desc = "";
				if (descObj != null)
					desc =   descObj.toString();
				inputMap.put("WORKGROUP_DESCRIPTION", desc);
				inputMap.put("WORKGROUP_OWNER", iter.getCurrentRow().getAttribute("Owner").toString());
				inputMap.put("DATABASES", iter.getCurrentRow().getAttribute("TargetCount").toString());
			}
				
			iter.closeRowSetIterator();
			// Runs only when the list is bound, after the selection has been stored.
			fetchPatchesInfo();
		}
	}
		
	public void fetchPatchesInfo()
	{
		if(DatabasePatchCommonUtil.isNullOrEmpty(selectedWorkGroupId))
			return;
		
		try 
		{
			// The id must be numeric, since Long.valueOf throws NumberFormatException otherwise.
			// On SQLException the error is logged and both fields keep their earlier values.
			workgroupPatches = DatabasePatchCommonUtil.getWorkgroupPatches(Long.valueOf(selectedWorkGroupId), EMExecutionContext.getExecutionContext().getConnection());
			systemPatch = filterSystemPatch(workgroupPatches);
		} 
		catch (SQLException e) 
		{
			m_logger.severe("Exception while initializing data.", e);
		}
			
	}
		
	/**
	 * Removes the first patch flagged as a system patch from the given list and returns it, or
	 * returns null if none is flagged. The caller's list is changed in place, and any later system
	 * patches stay in it.
	 */
	private Patch filterSystemPatch(List<Patch> workgroupPatches)
	{
        Iterator iter = workgroupPatches.iterator();
        while(iter.hasNext())
        {
        	Patch ap = (Patch)iter.next();
        	if (ap.isSystemPatch())
        	{
        		iter.remove();
        		return ap;
        	}
        }
		return null;
	}


	public void onDeleteWorkGroup(ActionEvent ae)
	{
		if (ae != null && !DatabasePatchCommonUtil.isNullOrEmpty(selectedWorkGroupId))
		{
			// The manager is created on first use. If creation fails the error is logged and the
			// delete is skipped.
			if (workGroupMgr == null)
			{
				try 
				{
					workGroupMgr = new WorkGroupManager(EMExecutionContext.getExecutionContext().getConnection());
				} 
				catch (SQLException e) 
				{
					m_logger.severe("Work Group Manager is not initialized.", e);
					return;
				}
			}
			
			// The selection is not cleared after deleting, and the list is re-rendered even when
			// the delete failed.
			long workGroupIdLong = Long.parseLong(selectedWorkGroupId);
			try 
			{
				workGroupMgr.deleteWorkGroup(workGroupIdLong);
			} 
			catch (DBOperationFailedException e) {
				m_logger.severe("Work Group deletion failed for work group ID =" + selectedWorkGroupId, e);
			}
			
			
			AdfUtil.addPartialTarget(workGroupList);
		}
	}

	/**
	 * Get ModelBean object
	 * @return the page flow scoped model bean
	 */
	public static DbPatchingModel getModelBean()
	{
		// Looked up through the EL expression on each call rather than cached.
		DbPatchingModel bean = (DbPatchingModel)AdfUtil.evaluateExpression("#{pageFlowScope.core_patchauto_db_model}",DbPatchingModel.class);
		return bean;
	}

	private ViewObject getWorkGroupsVO()
	{
		// Takes the view object behind the WorkGroup1Iterator binding of the current page's
		// bindings.
		DCBindingContainer bindings = (DCBindingContainer) BindingContext.getCurrent().getCurrentBindingsEntry();
		DCIteratorBinding dcItteratorBindings = bindings.findIteratorBinding("WorkGroup1Iterator");
		return dcItteratorBindings.getViewObject();
	}

	public void setWorkGroupList(RichListView workGroupList)
	{
		this.workGroupList = workGroupList;
	}

	public RichListView getWorkGroupList()
	{
		return workGroupList;
	}

	public void setSelectedWorkGroupId(String selectedWorkGroupId)
	{
		this.selectedWorkGroupId = selectedWorkGroupId;
	}

	public String getSelectedWorkGroupId()
	{
		return selectedWorkGroupId;
	}

	public void setSelectedWorkGroupName(String selectedWorkGroupName)
	{
		this.selectedWorkGroupName = selectedWorkGroupName;
	}

	public String getSelectedWorkGroupName()
	{
		return selectedWorkGroupName;
	}

	public Map<String, String> getInputMap()
	{
        return getModelBean().getInputMap();
	}

	/**
	 * For type GRID with version V this builds the GRID resource text followed by " - V". Any
	 * other type gets no label but still gets " - V" if a version is set. An empty type yields an
	 * empty header regardless of version.
	 */
	public String getPageHeader()
	{
		StringBuilder header = new StringBuilder();
		DbPatchingModel model = getModelBean();
		
		if (!DatabasePatchCommonUtil.isNullOrEmpty(model.getType()))
		{
			if (model.getType().equals("DATABASE"))
			{
				header.append(CorePatchautoUiUtil.getResourceString("DATABASE"));
			}
			else if (model.getType().equals("GRID"))
			{
				header.append(CorePatchautoUiUtil.getResourceString("GRID"));
			}
			
			if (!DatabasePatchCommonUtil.isNullOrEmpty(model.getVersion()))
			{
				header.append(" - ");
				header.append(model.getVersion());
			}
		}
		return header.toString();
	}

	/**
	 * Switches the page to the selected group's details, and showWorkgroups switches back; null
	 * events are ignored.
	 */
	public void showDetails(ActionEvent ae)
	{
		if (ae == null)
			return;
		
		showSelectedWgDetails = true;
	}

	public void showWorkgroups(ActionEvent ae)
	{
		if (ae == null)
			return;
		showSelectedWgDetails = false;
	}

}
