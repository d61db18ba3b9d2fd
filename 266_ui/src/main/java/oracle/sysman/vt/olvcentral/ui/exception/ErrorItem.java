package oracle.sysman.vt.olvcentral.ui.exception;

/**
 * A data class that holds the information for an NLS error, to be displayed
 * to an end user.
 */
public class ErrorItem 
{
    private String m_errorDesc = null;
    /**
     * Null when built with the single-argument constructor, meaning the description is used as
     * given rather than looked up.
     */
    private String m_resourceBundleId = null;
 
    /**
     * A constructor of the class, where error description is provided explicitly
     * @param errorDesc
     */
    public ErrorItem(String errorDesc)
    {
       m_errorDesc = errorDesc;      
    }
 
    /**
     * A constructor of class with all the parameters.
     * @param errorDesc
     * @param resourceBundleId - the resource bundle id of the localized error description.
     */
    public ErrorItem(String errorDesc, String resourceBundleId)
    {
       m_errorDesc = errorDesc;      
       m_resourceBundleId = resourceBundleId;      
    }
    
    public String getErrorDesc() {
        return m_errorDesc;
    }

    public String getResourceBundleId() {
        return m_resourceBundleId;
    }
}
