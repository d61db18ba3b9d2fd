/*
 * Loads the recommended patches for one version and tracks which of them the user selects in a
 * table. Setting the input map triggers the load: populatePatchList opens a repository connection,
 * asks PatchManager for the patches, converts each to the SDK Patch form to look up download
 * status in one batch, then writes a status onto each entry and closes the connection. The
 * selection listener copies the selected rows into oneOffPatchesSelected, which the page reads
 * through its getter.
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
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.mos.patchauto.bean.model.exadata.AvailablePatch;
import oracle.sysman.mos.patchauto.database.impl.PatchManager;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class OneOffPatchesView
{
	private List<AvailablePatch> patchList;
	private RichTable oneOffPatchesTable;
	/**
	 * Starts empty so the selection listener can clear and fill it before any setter has run.
	 */
	private List<AvailablePatch> oneOffPatchesSelected = new ArrayList<AvailablePatch>();
	private static Logger	LOGGER								= Logger.getLogger(OneOffPatchesView.class);
	private PatchManager patchMgr = null;
	private Map<String, String> inputMap = new HashMap<String, String>();
	
	private void populatePatchList()
	{
		Connection conn = null;
		try{
			conn = ConnectionUtils.getRepositoryConnection();
			patchMgr = new PatchManager(conn);
			String versionStr="";
			// TYPE DATABASE selects the DBVersion key and any other value selects Version; a map
			// with no TYPE entry throws here and ends in the catch block, so nothing loads.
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
				// Statuses come back in the order of patches, which was filled in patchList order,
				// so index i links an entry in both lists.
				List<String> pds = PatchDownload.getDownloadStatus(patches, conn);
				AvailablePatch.DownloadStatus check = null;
				for (int i = 0; i < patches.size(); i++)
				{
					AvailablePatch patch = patchList.get(i);
					AvailablePatch.DownloadStatus status = patchMgr.getDownloadStatus(pds.get(i));
					if (status == AvailablePatch.DownloadStatus.UNKNOWN)
					{
						// The fallback is fetched at most once per load and reused: with statuses
						// X, UNKNOWN, UNKNOWN, checkDownloadStatus runs at the second entry only
						// and the third gets the same result.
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
		finally
		{
			// Runs on success and failure alike, so the connection lives only for this load.
			JDBCUtil.close(conn);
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
		// Cleared first so the list mirrors the current selection; with no rows selected it stays
		// empty.
		oneOffPatchesSelected.clear();
		if (oneOffPatchesTable != null && oneOffPatchesTable.getSelectedRowKeys() != null && !oneOffPatchesTable.getSelectedRowKeys().isEmpty())
		{
			List<AvailablePatch> selectedPatches = TableUtilBean.getSelectedRowData(oneOffPatchesTable);
			if(selectedPatches != null)
			{
				oneOffPatchesSelected.addAll(selectedPatches);
			}
		}
	}
	public List<AvailablePatch> getPatchList()
	{
		return patchList;
	}
	public void setOneOffPatchesTable(RichTable oneOffPatchesTable)
	{
		this.oneOffPatchesTable = oneOffPatchesTable;
	}

	public RichTable getOneOffPatchesTable()
	{
		return oneOffPatchesTable;
	}
	public void setOneOffPatchesSelected(List<AvailablePatch> oneOffPatchesSelected)
	{
		this.oneOffPatchesSelected = oneOffPatchesSelected;
	}
	public List<AvailablePatch> getOneOffPatchesSelected()
	{
		return oneOffPatchesSelected;
	}
	public void setInputMap(Map<String, String> inputMap)
	{
		this.inputMap = inputMap;
		// Each call reloads patchList, so the map must already hold TYPE and VERSION.
		populatePatchList();
	}
	public Map<String, String> getInputMap()
	{
		return inputMap;
	}

}
