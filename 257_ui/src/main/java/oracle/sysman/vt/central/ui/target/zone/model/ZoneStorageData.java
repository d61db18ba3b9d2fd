/*
 * Holds the storage list for one zone whose target name and type are fixed at construction.
 * getStorages returns null until initializeData runs. After that call the list is empty either
 * way: an ArrayList when both name and type are set, otherwise a LinkedList for callers to fill.
 */
package oracle.sysman.vt.central.ui.target.zone.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ZoneStorageData implements Serializable {
	
    private final String targetName;
    private final String targetType;
    
    //storage info
    private List<StorageBasicInfo>storages;
    
    /**
     * Leaves name and type null, so initializeData takes the LinkedList branch.
     */
    public ZoneStorageData() 
    {
        super();
        targetName = null;
        targetType = null;
    }
    public ZoneStorageData(String zoneName, String zoneType) 
    {
        super();
        this.targetName = zoneName;
        this.targetType = zoneType;
    }
    
    public void initializeData()
    {
        if(targetName != null && targetType != null)
        {
        	ZoneModel model = new ZoneModel();
        	storages = new ArrayList<StorageBasicInfo>();
        	
        	
        }
        else
        {
        	storages = new LinkedList<StorageBasicInfo>();
        
        }
    }
    
	public List<StorageBasicInfo> getStorages() 
	{
		return storages;
	}
	
	public String getTargetName()
    {
    	return targetName;
    }

    public String getTargetType()
    {
    	return targetType;
    }
}
