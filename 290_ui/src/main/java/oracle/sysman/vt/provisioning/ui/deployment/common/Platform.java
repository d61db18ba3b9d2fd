/*
 * Pairs a platform id with a platform name. The id is an Integer that reads null until set. Both
 * fields are package-private, so classes in this package can read them directly.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

public class Platform
{
    Integer platformId;
    String  platformName;

    public Integer getPlatformId()
    {
        return platformId;
    }

    public void setPlatformId(Integer platformId)
    {
        this.platformId = platformId;
    }
    
    public String getPlatformName()
    {
        return platformName;
    }

    public void setPlatformName(String platformName)
    {
        this.platformName = platformName;
    }

}
