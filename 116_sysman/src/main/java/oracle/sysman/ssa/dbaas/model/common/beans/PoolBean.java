package oracle.sysman.ssa.dbaas.model.common.beans;

/**
 * This class represents a Pool information
 *
 */
public class PoolBean {
    
    // Pool Name
    private String poolName = null;

    // Pool id
    private String poolId = null;
    
    // Pool Description
    private String poolDescription = null;
    
    // Pool Member Type
    private String poolMemberType = null;
    
    // Pool Member Count
    private int poolMemberCount = 0;
    
    /**
     * Constructor this class.
     * @param poolName
     * @param poolId
     * @param poolDescription
     * @param poolMemberType
     * @param poolMemberCount
     */
    public PoolBean(String poolName, String poolId, String poolDescription, String poolMemberType, int poolMemberCount) {
        super();
        this.poolName = poolName;
        this.poolId = poolId;
        this.poolDescription = poolDescription;
        this.poolMemberType = poolMemberType;
        this.poolMemberCount = poolMemberCount;
        
    }

    /**
     * Set pool name
     * @param poolName
     */
    public void setPoolName(String poolName){
        this.poolName = poolName;
    }
    
    /**
     * Get the pool name
     * @return poolName
     */
    public String getPoolName(){
        return poolName;
    }

    /**
     * Set pool id
     * @param poolId
     */
    public void setPoolId(String poolId){
        this.poolId = poolId;
    }
    
    /**
     * Get the pool id
     * @return poolId
     */
    public String getPoolId(){
        return poolId;
    }    
    
    /**
     * Set pool Description
     * @param poolDescription
     */
    public void setPoolDescription(String poolDescription){
        this.poolDescription = poolDescription;
    }
    
    /**
     * Get the pool Description
     * @return poolDescription
     */
    public String getPoolDescription(){
        return poolDescription;
    }
    
    /**
     * Set pool member type
     * @param poolMemberType
     */
    public void setPoolMemberType(String poolMemberType){
        this.poolMemberType = poolMemberType;
    }
    
    /**
     * Get the pool member type
     * @return poolMemberType
     */
    public String getPoolMemberType(){
        return poolMemberType;
    }

    /**
     * Set pool member count
     * @param poolMemberCount
     */
    public void setPoolMemberCount(int poolMemberCount){
        this.poolMemberCount = poolMemberCount;
    }
    
    /**
     * Get the pool member count
     * @return poolMemberCount
     */
    public int getPoolMemberCount(){
        return poolMemberCount;
    }
}
