package oracle.sysman.vt.provisioning.ui.deployment.common;

/**
 * Holds one product's license text together with whether the user accepted it. No field is
 * validated, and the no-argument constructor leaves both strings null and accepted false.
 */
public class EulaLicense
{
    private String productName;
    private String licenseText;
    private boolean accepted;
    
    /**
     * Constructor
     */
    public  EulaLicense()
    {    
    }
    
    /**
     * Constructor
     *  
     * @param prodName Product Name
     * @param lText License Text
     * @param flag Whether Accepted ?
     */
    public  EulaLicense(String prodName, String lText, boolean flag)
    {
        licenseText = lText;
        accepted    = flag;
        productName = prodName;
    }
    
    /**
     * Set License Text
     * 
     * @param licenseText
     */
    public void setLicenseText(String licenseText)
    {
        this.licenseText = licenseText;
    }
    
    /**
     * Get License Text
     * 
     * @return License Text
     */
    public String getLicenseText()
    {
        return licenseText;
    }
    
    /**
     * Set Accepted or not ?
     * 
     * @param accepted
     */
    public void setAccepted(boolean accepted)
    {
        this.accepted = accepted;
    }
    
    /**
     * Check Accepted or not ?
     * 
     * @return true if accepted, otherwise false
     */
    public boolean isAccepted()
    {
        return accepted;
    }
    
    /**
     * Set Product Name for License Text
     * 
     */
    public void setProductName(String productName) 
    {
        this.productName = productName;
    }
    
    /**
     * Get Product Name for License Text
     * 
     */
    public String getProductName() 
    {
        return productName;
    }
}
