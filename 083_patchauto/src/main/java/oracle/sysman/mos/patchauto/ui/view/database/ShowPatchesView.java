/*
 * Loads the patches of one target and splits them into its system patch and the rest for display.
 * initializeData must run after targetGuid is set; the other members only hold page state.
 */
package oracle.sysman.mos.patchauto.ui.view.database;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.exadata.database.DatabasePatchCommonUtil;

public class ShowPatchesView
{
	private String targetGuid;
	private Patch systemPatch;
	private List<Patch> otherPatches = new ArrayList<Patch>();
	private Patch selectedPatch;
	private Logger m_logger = Logger.getLogger(ShowPatchesView.class);
	
	public void initializeData()
	{
		if(targetGuid == null)
			return;
		
		try 
		{
			// On SQLException the error is logged and both fields keep their earlier values.
			otherPatches = DatabasePatchCommonUtil.getTargetPatches(targetGuid, EMExecutionContext.getExecutionContext().getConnection());
			systemPatch = filterSystemPatch(otherPatches);
		} 
		catch (SQLException e) 
		{
			m_logger.severe("Exception while initializing data.", e);
		}
			
	}
		
	/**
	 * Same as in DbPatchingView: removes the first system patch from the list in place and returns
	 * it, or returns null when none is flagged.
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
	
	public void setTargetGuid(String targetGuid)
	{
		this.targetGuid = targetGuid;
	}

	public String getTargetGuid()
	{
		return targetGuid;
	}

	public void setSystemPatch(Patch systemPatch)
	{
		this.systemPatch = systemPatch;
	}

	public Patch getSystemPatch()
	{
		return systemPatch;
	}

	public void setOtherPatches(List<Patch> otherPatches)
	{
		this.otherPatches = otherPatches;
	}

	public List<Patch> getOtherPatches()
	{
		return otherPatches;
	}
	
	public void setSelectedPatch(Patch selectedPatch)
	{
		this.selectedPatch = selectedPatch;
	}

	public Patch getSelectedPatch()
	{
		return selectedPatch;
	}
	
	/**
	 * Returns 0 when the list has been set to null.
	 */
	public int getOtherPatchesSize()
	{
		if (otherPatches != null)
		{
			return otherPatches.size();
		}
		
		return 0;
	}
}
