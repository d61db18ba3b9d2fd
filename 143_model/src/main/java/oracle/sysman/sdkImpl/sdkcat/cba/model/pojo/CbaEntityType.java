/*
 * Serializable description of one entity type. It links a type name to an EM entity type and
 * carries status, category, display and NLS data, a plugin id, a resource bundle, a default usage
 * mode id and a map from strings to string sets. Apart from clone, every member only stores or
 * returns a field.
 */
package oracle.sysman.sdkImpl.sdkcat.cba.model.pojo;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * CBA Entity Type
 * 
 */

public class CbaEntityType implements Serializable {
    
    /**
     * CBA entity type
     */
    private String entityType;
    /**
     * EM entity type
     */
    private String emEntityType;
    /**
     * status
     */
    private int status;
    /**
     * category
     */
    private String category;
    /**
     * display name
     */
    private String displayName;
    
    
    /**
     * display name nls id
     */
    private String displayNameNLSId;
    /**
     * plugin id
     */
    private String pluginId;
    /**
     * resource bundle
     */
    private String resourceBundle;
    
    /**
     * default usage mode
     */
    private int defaultUsageModeId;
    
    /** chargeable type usageMode map */
    private Map<String, Set<String>> chargeableTypeUsageMap;

    public CbaEntityType() {
        super();
    }

    /**
     * Builds a new instance field by field through the setters instead of calling Object.clone, so
     * the class needs no Cloneable; chargeableTypeUsageMap is not carried over and is null in the
     * copy.
     */
    @Override
    public CbaEntityType clone() {
        CbaEntityType et = new CbaEntityType();
        // Every value copied here is a String or an int, so the copy shares no mutable state with
        // the original.
        et.setEntityType(this.entityType);
        et.setEmEntityType(this.emEntityType);
        et.setStatus(this.status);
        et.setCategory(this.category);
        et.setDisplayName(this.displayName);
        et.setDisplayNameNLSId(this.displayNameNLSId);
        et.setPluginId(this.pluginId);
        et.setResourceBundle(this.resourceBundle);
        et.setDefaultUsageModeId(this.defaultUsageModeId);
        return et;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEmEntityType(String emEntityType) {
        this.emEntityType = emEntityType;
    }

    public String getEmEntityType() {
        return emEntityType;
    }

    /**
     * status and defaultUsageModeId are primitives, so an object never given them reports 0 rather
     * than null.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    /**
     * The NLS id is stored next to displayName; nothing in this class resolves one from the other.
     */
    public void setDisplayNameNLSId(String displayNameNLSId) {
        this.displayNameNLSId = displayNameNLSId;
    }

    public String getDisplayNameNLSId() {
        return displayNameNLSId;
    }

    public void setPluginId(String pluginId) {
        this.pluginId = pluginId;
    }

    public String getPluginId() {
        return pluginId;
    }

    public void setResourceBundle(String resourceBundle) {
        this.resourceBundle = resourceBundle;
    }

    public String getResourceBundle() {
        return resourceBundle;
    }

    public void setDefaultUsageModeId(int defaultUsageModeId) {
        this.defaultUsageModeId = defaultUsageModeId;
    }

    public int getDefaultUsageModeId() {
        return defaultUsageModeId;
    }

    /**
     * Set the display name
     * 
     * @param displayName
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Get the display name
     * 
     * @return String
     */
    public String getDisplayName() {
        return displayName;
    }
    
    /**
     * set the chargeable type usage mode map.
     * @param chargeableTypeUsageMap
     */
    public void setChargeableTypeUsageMap(Map<String, Set<String>> chargeableTypeUsageMap) {
        // Stores the caller's map as it is, so later changes to that map or to its sets show
        // through this object.
        this.chargeableTypeUsageMap = chargeableTypeUsageMap;
    }
    
    /**
     * Get the chargeable type usage mode map.
     * @return Map
     */
    public Map<String, Set<String>> getChargeableTypeUsageMap() {
        return this.chargeableTypeUsageMap;
    }
    
}
