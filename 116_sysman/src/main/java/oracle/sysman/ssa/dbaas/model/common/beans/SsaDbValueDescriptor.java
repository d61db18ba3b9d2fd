package oracle.sysman.ssa.dbaas.model.common.beans;

import java.io.Serializable;
import java.util.List;

/**
 * This is generic class which acts as wrapper on given value
 * 
 * @param <T>
 */

public class SsaDbValueDescriptor<T extends Serializable> implements Serializable
{

    /**
     * Only the id, value, list and name fields are serialized; the type parameter T is not used by
     * any field.
     */
    private static final long serialVersionUID = -3332207417975631050L;

    /**
     * Id and value are plain Serializable values, so callers cast them back to the type they
     * expect.
     */
    private Serializable m_id = null;

    private Serializable m_value = null;

    /**
     * Stays null until setValueList is called; the constructor never sets it.
     */
    private List<Serializable> m_listValue = null;

    private String m_name = null;

    /**
     * @param id
     * @param value
     * @param name
     */
    public SsaDbValueDescriptor(final Serializable id, final Serializable value, final String name)
    {
        m_id = id;
        m_value = value;
        m_name = name;
    }

    /**
     * @return the m_id
     */
    public Serializable getId()
    {
        return m_id;
    }

    /**
     * @return the m_value
     */
    public Serializable getValue()
    {
        return m_value;
    }

    /**
     * @return the m_name
     */
    public String getName()
    {
        return m_name;
    }

    /**
     * @param m_listValue the m_listValue to set
     */
    public void setValueList(final List<Serializable> m_listValue)
    {
        // Keeps the caller's list as given, so later changes the caller makes to that list show
        // through this bean.
        this.m_listValue = m_listValue;
    }

    /**
     * @return the m_listValue
     */
    public List<Serializable> getValueList()
    {
        return m_listValue;
    }

    /**
     * @param value the m_value to set
     */
    public void setValue(final Serializable value)
    {
        m_value = value;
    }

}
