package oracle.sysman.sdkInternal.core.regions.model.availability;

import java.io.Serializable;

/**
 * Plain serializable holder for one target's name, type and guid. It does not override equals or
 * hashCode, so two instances with the same guid are distinct in sets and map keys.
 */
public class TargetInfo implements Serializable
{
    /** Target name */
    private String m_targetName;

    /** target type */
    private String  m_targetType;

    /** Target guid */
    private String m_targetGuid;

    /**
     * @return the targetName
     */
    public String getTargetName()
    {
        return m_targetName;
    }

    /**
     * @param targetName the targetName to set
     */
    public void setTargetName(String targetName)
    {
        m_targetName = targetName;
    }

    /**
     * @return the targetType
     */
    public String getTargetType()
    {
        return m_targetType;
    }

    /**
     * @param targetType the targetType to set
     */
    public void setTargetType(String targetType)
    {
        m_targetType = targetType;
    }

    /**
     * @return the targetGuid
     */
    public String getTargetGuid()
    {
        return m_targetGuid;
    }

    /**
     * @param targetGuid the targetGuid to set
     */
    public void setTargetGuid(String targetGuid)
    {
        // Any string, including null, is stored as given, with no check against name or type.
        m_targetGuid = targetGuid;
    }
}
