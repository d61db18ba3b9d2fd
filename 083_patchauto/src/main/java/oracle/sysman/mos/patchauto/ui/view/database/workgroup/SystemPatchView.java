/*
 * Lets the user pick one recommended system patch for a work group and shows its readme. Setting
 * the input map loads the patches for the given type and version and puts a download status on
 * each, as the one-off patch view does, but keeps the repository connection and PatchManager in
 * fields after the load. Work group name and description are stored in that same input map. The
 * selection listener records the selected row, and the readme getters have PatchManager process
 * that row's readme on first use.
 */
package oracle.sysman.mos.patchauto.ui.view.database.workgroup;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.core.patch.aru.PatchDownload;
import oracle.sysman.emSDK.core.patch.data.Patch;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.bean.model.exadata.AvailablePatch;
import oracle.sysman.mos.patchauto.database.impl.PatchManager;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class SystemPatchView
{
	private List<AvailablePatch> patchList;
	private boolean patchSelected;
	private List<AvailablePatch> systemPatchSelected;
	private RichTable systemPatchesTable;
	private static Logger	LOGGER								= Logger.getLogger(SystemPatchView.class);
	private PatchManager patchMgr = null;
	/**
	 * The connection from the latest load, which patchMgr was built with.
	 */
	private Connection repositoryConn = null;
	private Map<String, String> inputMap = new HashMap<String, String>();
	private List<AvailablePatch> oneOffPatches = new ArrayList<AvailablePatch>();
	
	/**
	 * Kept in inputMap, so a later setInputMap drops a name set here unless the new map has one.
	 */
	public void setWorkGroupName(String workGroupName)
	{
		this.inputMap.put("WORKGROUP_NAME", workGroupName);
	}

	public String getWorkGroupName()
	{
		return this.inputMap.get("WORKGROUP_NAME");
	}

	public void setWorkGroupDescription(String workGroupDescription)
	{
		this.inputMap.put("WORKGROUP_DESCRIPTION", workGroupDescription);
	}

	public String getWorkGroupDescription()
	{
		return this.inputMap.get("WORKGROUP_DESCRIPTION");
	}
	
	public void setOneOffPatches(List<AvailablePatch> oneOffPatches)
	{
		this.oneOffPatches = oneOffPatches;
	}

	public List<AvailablePatch> getOneOffPatches()
	{
		return oneOffPatches;
	}

	private void populatePatchList()
	{
		try{
			Connection conn = ConnectionUtils.getRepositoryConnection();
			patchMgr = new PatchManager(conn);
			// Closes the connection kept from the previous load before keeping this one.
			JDBCUtil.close(repositoryConn);
			repositoryConn = conn;
			String versionStr="";
			if(inputMap.get("TYPE").equals("DATABASE"))
			{
				versionStr = "DBVersion";
			}
			else{
				versionStr = "Version";
			}
			patchList = patchMgr.getRecommendedPatches(versionStr,inputMap.get("VERSION"));
			if (patchList != null && !patchList.isEmpty())
			{
				List<Patch> patches = new ArrayList<Patch>(patchList.size());
				for (AvailablePatch ap : patchList)
				{
					patches.add(getEMPatch(ap.getPatch()));
				}
				// Index i of pds matches index i of patchList, since patches was filled in that
				// order.
				List<String> pds = PatchDownload.getDownloadStatus(patches, conn);
				AvailablePatch.DownloadStatus check = null;
				for (int i = 0; i < patches.size(); i++)
				{
					AvailablePatch patch = patchList.get(i);
					AvailablePatch.DownloadStatus status = patchMgr.getDownloadStatus(pds.get(i));
					if (status == AvailablePatch.DownloadStatus.UNKNOWN)
					{
						// All UNKNOWN entries share one fallback status, looked up at most once
						// per load.
						if (check == null)
							check = patchMgr.checkDownloadStatus(conn);
						status = check;
					}
					patch.setStatus(status);
				}
			}
		}
		catch(Exception e)
		{
			LOGGER.severe("[populatePatchList]", e);
		}
	}
	
	private Patch getEMPatch(oracle.sysman.emInternalSDK.core.patch.common.Patch patch)
	{
		Patch emPatch = new Patch();
		emPatch.setPatchId(patch.getPatchID());
		emPatch.setReleaseId(patch.getReleaseID());
		emPatch.setPlatformId(patch.getPlatformID());
		emPatch.setLanguageId(patch.getLanguageID());
		return emPatch;
	}
	
	/**
	 * Listener to check if any row is selected from patch table and update the bean variable
	 */
	public void tableSelectionListener(SelectionEvent se)
	{
		if(se == null)
		{
			return;
		}
		// Stays true once any selection event arrives; nothing in this class resets it.
		patchSelected = true;
		systemPatchSelected.clear();
		// Holds one entry, the table's current row, which is null when no row is selected.
		systemPatchSelected.add(getSelectedPatch());
	}
	public List<AvailablePatch> getPatchList()
	{
		return patchList;
	}
	public boolean isPatchSelected()
	{
		return patchSelected;
	}
	public AvailablePatch getSelectedPatch()
	{
		RichTable table = getSystemPatchesTable();
		// Null when there is no table binding or no selected row.
		if (table != null && table.getSelectedRowKeys() != null && !table.getSelectedRowKeys().isEmpty())
		{
			return ((AvailablePatch) table.getSelectedRowData());
		}
		return null;
	}
	/**
	 * Recommended patch will not have the readme text initially. 
	 * When UI invokes this method, 
	 * - get the readme text by invoking patch manager's api
	 * - store the text in the patch instance.
	 * - return the stored text
	 */
	public String getReadmeText()
	{
		//get the selected patch
		AvailablePatch ap = getSelectedPatch();
		if (ap == null)
		{
			return "";
		}
		// processReadme runs only while the patch's readme check is null, and it needs patchMgr
		// from an earlier load.
		if (ap.getCheckReadme() == null)
		{
			patchMgr.processReadme(ap);
		}
		return ap.getReadmeText();
	}
	/**
	 * Recommended patch will not have the readme as text flag initially. 
	 * When UI invokes this method, 
	 * - get the readme as text flag by invoking patch manager's api
	 * - store the flag in the patch instance.
	 * - return the stored flag
	 */
	public boolean getReadmeAsText()
	{
		//get the selected patch
		AvailablePatch ap = getSelectedPatch();
		if (ap == null)
		{
			return false;
		}
		// Same lazy step as getReadmeText, so whichever getter the page reads first triggers the
		// processing.
		if (ap.getCheckReadme() == null)
		{
			patchMgr.processReadme(ap);
		}
		return ap.getReadmeAsText();
	}
	public void setSystemPatchesTable(RichTable systemPatchesTable)
	{
		this.systemPatchesTable = systemPatchesTable;
	}

	public RichTable getSystemPatchesTable()
	{
		return systemPatchesTable;
	}
	public void setSystemPatchSelected(List<AvailablePatch> systemPatchSelected)
	{
		this.systemPatchSelected = systemPatchSelected;
	}
	public List<AvailablePatch> getSystemPatchSelected()
	{
		return systemPatchSelected;
	}
	public void setInputMap(Map<String, String> inputMap)
	{
		this.inputMap = inputMap;
		// Each call reloads the patches; the map needs TYPE and VERSION entries.
		populatePatchList();
	}
	public Map<String, String> getInputMap()
	{
		return inputMap;
	}

}
