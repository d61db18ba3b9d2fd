package oracle.sysman.ssa.cloudapi.pojo.userpreferences;

import oracle.sysman.ssa.cloudapi.pojo.common.SSAResourceAttrs;

/**
 * One entry of ServicePreferencesCatalog naming a service and linking to its preferences.
 */
public class ServicePreferencesCatalogItem extends SSAResourceAttrs {

    private String displayName;
    
    private String description;

    private String serviceFamily;


    /**
     * Constructor
     * @param displayName   Display name for the service
     * @param description   Description of the Service
     * @param serviceFamily Service family for the service preference
     * @param canonicalLink Canonical link for the service preference
     */
    public ServicePreferencesCatalogItem (String displayName, String description, String serviceFamily, String canonicalLink) {
        // Values are stored as given; none are checked for null or empty.
        this.displayName   = displayName;
        this.description   = description;
        this.serviceFamily = serviceFamily;
        // The link goes to the inherited SSAResourceAttrs field.
        this.setCanonicalLink (canonicalLink);
    }

    public void setDescription (String description) {
        this.description = description;
    }

    public String getDescription () {
        return this.description;
    }

    public void setServiceFamily (String serviceFamily) {
        this.serviceFamily = serviceFamily;
    }

    public String getServiceFamily () {
        return this.serviceFamily;
    }

    public void setDisplayName (String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName () {
        return this.displayName;
    }

}
