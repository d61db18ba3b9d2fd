package oracle.sysman.emas.mwc.ssa.uimodel.logs;

/**
 * A class to hold a name-value pair.
 */

public class NameValuePair
{
    private String   m_name;
    private String   m_label;
    private String   m_value;
    


    /**
     * Ctor
     * @param name
     * @param value
     */
    public NameValuePair(String name, String value)
    {
        m_name = name;
        m_label = name;
        m_value = value;
    }

    /**
     * Ctor
     * @param name
     * @param label
     * @param value
     */
    public NameValuePair(String name, String label, String value)
    {
        m_name = name;
        m_label = label;
        m_value = value;
    }

    /**
     * Sets the name.
     * 
     * @param name String
     */
    public void setName(String name)
    {
        m_name = name;
    }

    /**
     * Gets the name.
     * 
     * @return String
     */
    public String getName()
    {
        return m_name;
    }
    
    /**
     * Sets the label.
     * 
     * @param label String
     */
    public void setLabel(String label)
    {
        m_label = label;
    }

    /**
     * Gets the label.
     * 
     * @return String
     */
    public String getLabel()
    {
        return m_label;
    }

  /**
     * Sets the value.
     * 
     * @param value String
     */
    public void setValue(String value)
    {
        m_value = value;
    }

    /**
     * Gets the value.
     * 
     * @return String value
     */
    public String getValue()
    {
        return m_value;
    }
    
}
