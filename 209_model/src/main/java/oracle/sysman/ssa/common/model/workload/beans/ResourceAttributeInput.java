package oracle.sysman.ssa.common.model.workload.beans;

/**
 * Bean class for defining the Resource attribute, can be used by implementation classes to build the resource attributes in their
 * specific implementations.
 *
 */
public class ResourceAttributeInput
{
	private String m_internalName = null;
	private String m_guid = null;
	private String m_value = null;

	/**
	 * constructor taking the internal name, value and guid of the attribute.
	 */
	public ResourceAttributeInput(String internalName, String value, String guid)
	{
		m_internalName = internalName;
		m_value = value;
		m_guid=guid;
	}

	/**
	 * Method to return the clone of this bean.
	 * @return clone of the input bean
	 */
	@Override
	protected ResourceAttributeInput clone() throws CloneNotSupportedException
	{
		// Builds a new instance from the three fields instead of calling super.clone(), so no
		// CloneNotSupportedException is thrown even though the class does not implement Cloneable.
		// The strings are shared, but setValue on the copy does not affect the original.
		return new ResourceAttributeInput(m_internalName, m_value, m_guid);
	}

	/**
	 * @return the internal name
	 */
	public String getInternalName()
	{
		return m_internalName;
	}
	/**
	 * @return the m_value
	 */
	public String getValue()
	{
		return m_value;
	}
	/**
	 * @return the guid of the attribute
	 */
	public String getGuid()
	{
		return m_guid;
	}
	/**
         * @param value the Value to set
         */
        public void setValue(String value)
        {
                // The only mutator; internal name and guid stay fixed after construction.
                m_value = value;
        }
}
