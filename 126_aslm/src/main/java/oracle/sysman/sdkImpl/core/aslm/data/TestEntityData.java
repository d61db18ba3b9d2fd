/*
 * Bundles a service-library entity with a display type string and a list of name/value pairs so
 * they travel together as one value. The constructors and setters store what they are given with
 * no checks, and each getter returns the stored field as it is; the no-argument constructor leaves
 * all three fields null.
 */
package oracle.sysman.sdkImpl.core.aslm.data;

import java.util.ArrayList;

import oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryEntityData;
import oracle.sysman.emSDK.core.target.NVPair;

public class TestEntityData 
{
    private ServiceLibraryEntityData    entity          = null;
    private String                      displayType     = null;
    private ArrayList<NVPair>           targetTestsPair = null;
    
    public TestEntityData() {}
    
    /**
     * The list is kept by reference, not copied as OATSZipData copies its lists, so later changes
     * to the caller's list show through getTargetTestsPair.
     */
    public TestEntityData(ServiceLibraryEntityData entity,String type, ArrayList<NVPair> targetTestsPair)
    {
        this.entity     = entity;
        displayType     = type;
        this.targetTestsPair = targetTestsPair;
    }
    /**
     * @param entity the entity to set
     */
    public void setEntity(ServiceLibraryEntityData entity)
    {
        this.entity = entity;
    }
    /**
     * @return the entity
     */
    public ServiceLibraryEntityData getEntity()
    {
        return entity;
    }
    /**
     * @param displayType the displayType to set
     */
    public void setDisplayType(String displayType)
    {
        this.displayType = displayType;
    }
    /**
     * @return the displayType
     */
    public String getDisplayType()
    {
        return displayType;
    }
    /**
     * @param targetTestsPair the targetTestsPair to set
     */
    public void setTargetTestsPair(ArrayList<NVPair> targetTestsPair)
    {
        this.targetTestsPair = targetTestsPair;
    }
    /**
     * @return the targetTestsPair
     */
    public ArrayList<NVPair> getTargetTestsPair()
    {
        return targetTestsPair;
    }
    
}
