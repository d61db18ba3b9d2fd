/*
 * Tracks which virtual server pools belong to a zone while the user edits them, so the edit can be
 * sent as added and removed sets. initializeData loads the current members, sorts them and takes a
 * snapshot of them by pool name in originalVSP. Add and remove calls then change only memeberVSP,
 * and the two diff methods compare it to the snapshot. initializeData has to run before the list
 * methods, because the list and snapshot stay null until then. Changing the parent manager clears
 * members, snapshot and selection, and getAllVSPs caches the pool choices for that manager.
 */
package oracle.sysman.vt.central.ui.target.zone.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ZoneVSPData 
{
    private final String targetName;
    private final String targetType;
    
    //virtual server pool info
    private List<VSPBasicInfo>memeberVSP;
    
    //selected virtual server pool info
    private List<VSPBasicInfo>selectedVSP;
    
    //OVM Manager to which the zone belongs
    private String parentOVMManager;
    
    //Maintain original VSP List, for computing changes
    private Map<String, VSPBasicInfo> originalVSP;
    
    //For add workflow, all available VSP assign to Zone
    private Map<String, VSPBasicInfo> allVSPs;
    
    public ZoneVSPData() 
    {
        super();
        targetName = null;
        targetType = null;
    }
    public ZoneVSPData(String zoneName, String zoneType, String ovmManager) 
    {
        super();
        this.targetName = zoneName;
        this.targetType = zoneType;
        this.parentOVMManager = ovmManager;
    }
    
    public void initializeData()
    {
        if(targetName != null && targetType != null)
        {
        	ZoneModel model = new ZoneModel();
        	
        	memeberVSP = model.getMemberVSP(targetName, targetType);
        	
        	// Sorting uses VSPBasicInfo's natural order. The snapshot is keyed by pool name, so if
        	// two members share a name, only the later one is kept.
        	Collections.sort(memeberVSP);
        	
        	originalVSP = new HashMap<String, VSPBasicInfo>();
        	
        	for (VSPBasicInfo vsp:memeberVSP)
        	{
        		originalVSP.put(vsp.getVspName(), vsp);
        	}
        }
        else
        {
        	// Without a name and type, both the member list and the snapshot start empty, so every
        	// pool added later counts as added.
        	memeberVSP = new LinkedList<VSPBasicInfo>();
        	originalVSP = new HashMap<String, VSPBasicInfo>();
        	
        }
    }
	
	public String getTargetName()
    {
    	return targetName;
    }

    public String getTargetType()
    {
    	return targetType;
    }
	
	public List<VSPBasicInfo> getVirtualServerPool()
	{
		return memeberVSP;
	}
	
	public List<VSPBasicInfo> getAddedVSPMembers()
	{
		List<VSPBasicInfo>addedVSP= new LinkedList<VSPBasicInfo>();
		Iterator <VSPBasicInfo> iter = memeberVSP.iterator();
		
		while (iter.hasNext())
		{
			VSPBasicInfo vsp = iter.next();
			
			// Matched by pool name: a member whose name is absent from the snapshot counts as
			// added.
			if (!originalVSP.containsKey(vsp.getVspName()))
			{
				addedVSP.add(vsp);
			}
		}
		
		return addedVSP;
	}
	
	public List<VSPBasicInfo> getRemovedVSPMembers()
	{
		List<VSPBasicInfo> removedVSP = new LinkedList<VSPBasicInfo>();
		Iterator <VSPBasicInfo> iter = originalVSP.values().iterator();
		
		while (iter.hasNext())
		{
			VSPBasicInfo vsp = iter.next();
			
			// Matched with List.contains, which uses VSPBasicInfo.equals, not by name as in
			// getAddedVSPMembers.
			if (!memeberVSP.contains(vsp))
			{
				removedVSP.add(vsp);
			}
		}
		
		return removedVSP;
	}
	
	public void setSelectedVSP (List<VSPBasicInfo> selectedVSP)
	{
		this.selectedVSP = selectedVSP;
	}
	
	public List<VSPBasicInfo> getSelectedVSP()
	{
		return selectedVSP;
	}
	
	public void removeVSPFromZone ()
	{
		if (selectedVSP != null)
		{
			// Removes every member equal to a selected pool, then drops the selection, so a
			// repeated call does nothing.
			memeberVSP.removeAll(selectedVSP);
			selectedVSP = null;
		}
	}
	
	public void addVSPToZone (List<VSPBasicInfo> vsps)
	{
		if (vsps != null)
		{
			memeberVSP.addAll(vsps);
			// Re-sorted so the list keeps the same order it had after initializeData.
			Collections.sort(memeberVSP);
		}
	}
	
	public void setParentOVMManager (String parentOVMManager)
	{
		// Clears only when a previous manager was set and differs. For example, "A" to "B" clears,
		// while null to "A" or "A" to "A" keeps everything. Because the snapshot is cleared too,
		// getRemovedVSPMembers then returns nothing.
		if (this.parentOVMManager != null && !this.parentOVMManager.equals(parentOVMManager))
		{
			//ovm manager is changed, remove all current assigned VSPs 
			memeberVSP.clear();
			originalVSP.clear();
			selectedVSP = null;
		}
		this.parentOVMManager = parentOVMManager;
	}
	
	public String getParentOVMManager()
	{
		return this.parentOVMManager;
	}
	
	public Map<String, VSPBasicInfo> getAllVSPs(boolean queryRepos)
	{
		// With queryRepos false the last fetched map is returned, which is null until the first
		// true call. The snapshot is merged in so pools already in the zone stay listed, and it
		// replaces any fetched entry with the same name.
		if (queryRepos)
		{
			ZoneModel model = new ZoneModel();
			allVSPs = model.getAllVSPInOVMManager(parentOVMManager);
			
			allVSPs.putAll(originalVSP);
		}

		return allVSPs;
	}
	

}
