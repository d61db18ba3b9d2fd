/*
 * Simple value holder that pairs a platform id with its name; the constructor sets both and the
 * getters read them, and the fields are package-visible.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.util;

public class Platform
{

    Integer m_platformId;

    String m_platformName;

    public Platform(Integer platformId, String platformName)
    {
        m_platformId = platformId;
        m_platformName = platformName;
    }

    public Integer getPlatformId()
    {
        return m_platformId;
    }

    public String getPlatformName()
    {
        return m_platformName;
    }
}
