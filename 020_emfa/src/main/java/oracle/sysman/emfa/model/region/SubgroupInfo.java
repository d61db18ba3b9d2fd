package oracle.sysman.emfa.model.region;

import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;

/**
 * Wrapper class for the Subgroup data (which subgroup and the violations).
 *
 */
public class SubgroupInfo
{
    
    private static final String TECH_CONFIG_NAME = "Configuration";
    
    private static final String PATCH_REC_NAME = "Patch Recommendations";

    /**
     * The bundle is loaded with the locale of the current execution context when the object is
     * created, so display names keep that locale afterwards.
     */
    private ResourceBundle m_bundle =
        ResourceBundle.getBundle("oracle.sysman.emfa.view.rsc.EMFAViewMsg", EMExecutionContext.getExecutionContext()
                .getLocale());

    private String m_name;

    private int m_numViols;

    private List<ViolationInfo> m_violations;

    private int m_violCounts;

    public SubgroupInfo(String name, int numViols, List<ViolationInfo> violations)
    {
        m_name = name;
        m_numViols = numViols;
        m_violations = violations;
        // The violation count starts equal to numViols and changes only through setViolCounts;
        // numViols itself never changes after construction.
        m_violCounts = m_numViols;
    }

    /**
     * @return the number of violations
     */
    public int getNumViols()
    {
        return m_numViols;
    }

    /**
     * @return all violation information for this subgroup.
     */
    public List<ViolationInfo> getViolations()
    {
        return m_violations;
    }

    /**
     *Gets the name of the subgroup.
     * 
     * @return name
     */
    public String getName()
    {
        return m_name;
    }  

    /**
     * Gets the displayName. 
     *
     * @return The display name.
     */
    public String getDisplayName()
    {    	
        // The getString call throws MissingResourceException if the bundle has no "VIOLATIONS"
        // key.
        return getName() + " " + m_bundle.getString("VIOLATIONS");
    }

    /**
     * Gets the techConfigName.
     *
     * @return The technical configuration name.
     */
    public String getTechConfigName()
    {
        // Returns a fixed English text that is not taken from the resource bundle.
        return TECH_CONFIG_NAME;
    }

    /**
     * Gets the patchRecName.
     *
     * @return The patch recommendation name.
     */
    public String getPatchRecName()
    {
        return PATCH_REC_NAME;
    }
    
    /**
     * @param violations the violations to set
     */
    public void setViolations(List<ViolationInfo> violations) {
        m_violations = violations;
    }
    
    /**
     * @param violCounts the violCounts to set
     */
    public void setViolCounts(int violCounts) {
        m_violCounts = violCounts;
    }
    
    /**
     * @return the violCounts
     */
    public int getViolCounts()
    {
        return m_violCounts;
    }

}
