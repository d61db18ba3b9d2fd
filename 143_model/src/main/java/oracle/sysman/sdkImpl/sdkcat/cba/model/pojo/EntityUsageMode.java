package oracle.sysman.sdkImpl.sdkcat.cba.model.pojo;

import java.io.Serializable;

/**
 * Usage mode of an entity type, holding its id, name, display name and int flags for chargeable,
 * navigational and status.
 */
public class EntityUsageMode implements Serializable {
    /**
     * CBA entity type
     */
    private String entityType;
    /**
     * EM entity type
     */
    private String emEntityType;
    /**
     * usage mode id
     */
    private Integer usageModeID;
    /**
     * usage mode name
     */
    private String usageModeName;
    /**
     * usage mode display name
     */
    private String usageModeDisplayName;
    /**
     * chargeable.
     */
    private int chargeable;
    /**
     * navigational.
     */
    private int navigational;
    /**
     * Display Name Nls Id
     */
    private String displayNameNlsId;
    /**
     * status
     */
    private int status;
    
    
    /**
     * Creates EntityUsageMode object
     */
    public EntityUsageMode() {
        super();
    }
    /**
     * Set entity type
     * @param entityType 
     */
    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }
    /**
     * Return entity type
     * @return String
     */
    public String getEntityType() {
        return this.entityType;
    }
    /**
     * set EM Entity Type
     * @param emEntityType
     */
    public void setEmEntityType(String emEntityType) {
        this.emEntityType = emEntityType;
    }
    /**
     * Return EM entity type
     * @return String
     */
    public String getEmEntityType() {
        return this.emEntityType;
    }
    /**
     * Set Usage mode ID
     * @param usageModeID
     */
    public void setUsageModeID(Integer usageModeID) {
        this.usageModeID = usageModeID;
    }
    /**
     * Return Usage mode ID
     * @return Integer
     */
    public Integer getUsageModeID() {
        return this.usageModeID;
    }
    /**
     * set Usage mode name
     * @param usageModeName
     */
    public void setUsageModeName(String usageModeName) {
        this.usageModeName = usageModeName;
    }
    /**
     * Return Usage mode name
     * @return String
     */
    public String getUsageModeName() {
        return usageModeName;
    }
    /**
     * set Chargeable
     * @param chargeable
     */
    public void setChargeable(int chargeable) {
        this.chargeable = chargeable;
    }
    /**
     * Return Chargeable
     * @return int
     */
    public int getChargeable() {
        return chargeable;
    }
    /**
     * set Navigational
     * @param navigational
     */
    public void setNavigational(int navigational) {
        this.navigational = navigational;
    }
    /**
     * Return Navigational
     * @return int
     */
    public int getNavigational() {
        return navigational;
    }
    
    /**
     * set DisplayNameNlsId
     * @param displayNameNlsId
     */
    public void setDisplayNameNlsId(String displayNameNlsId) {
        this.displayNameNlsId = displayNameNlsId;
    }
    /**
     * Return DisplayNameNlsId
     * @return String
     */
    public String getDisplayNameNlsId() {
        return displayNameNlsId;
    }
    /**
     * set Status
     * @param status
     */
    public void setStatus(int status) {
        this.status = status;
    }
    /**
     * Return Status
     * @return int
     */
    public int getStatus() {
        return status;
    }
    /**
     * set UsageModeDisplayName
     * @param usageModeDisplayName
     */
    public void setUsageModeDisplayName(String usageModeDisplayName) {
        this.usageModeDisplayName = usageModeDisplayName;
    }
    /**
     * Return UsageModeDisplayName
     * @return String
     */
    public String getUsageModeDisplayName() {
        return usageModeDisplayName;
    }
    
    
}
