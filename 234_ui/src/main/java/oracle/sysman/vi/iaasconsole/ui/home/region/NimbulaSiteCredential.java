package oracle.sysman.vi.iaasconsole.ui.home.region;

/**
 * One site row in the preferred credentials table. The selection code reads only siteName from it.
 */
public class NimbulaSiteCredential {

    private String siteName;
    /**
     * User name shown for the site's credential; may be null when none is set.
     */
    private String creUserName;

    /**
     * Default constructor
     */
    public NimbulaSiteCredential() {
        
    }

    public NimbulaSiteCredential(String siteName, String creUserName) {
        this.siteName = siteName;
        this.creUserName = creUserName;
    }
    /**
     * Setter for siteName property
     * @param siteName String
     */
    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    /**
     * Getter for siteName property
     * @return siteName String
     */
    public String getSiteName() {
        return siteName;
    }

    /**
     * Setter for creUserName property
     * @param creUserName String
     */
    public void setCreUserName(String creUserName) {
        this.creUserName = creUserName;
    }

    /**
     * Getter for creUserName property
     * @return creUserName String
     */
    public String getCreUserName() {
        return creUserName;
    }
}
