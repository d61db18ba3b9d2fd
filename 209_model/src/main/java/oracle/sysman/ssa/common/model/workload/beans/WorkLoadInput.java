package oracle.sysman.ssa.common.model.workload.beans;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bean Class for defining the Deployment Size, can be used by implementation classes to build the resource size in their
 * specific implementations.
 *
 */
public class WorkLoadInput implements Cloneable
{
	private Map<String, Object> m_sizeDescriptors = null;
	private List<ResourceAttributeInput> m_attributes = null;

	/** Constructor taking size descriptors and resource attributes as parameters.
	 * @param sizeDescriptors size descriptors.
	 * @param attrs resource attributes.*/
	public WorkLoadInput(Map<String, Object> sizeDescriptors, List<ResourceAttributeInput> attrs)
	{
		m_sizeDescriptors = sizeDescriptors;
		m_attributes = attrs;
	}
	
	/** Constructor creating an empty size descriptor map. */
	protected WorkLoadInput()
	{
		// The attribute list stays null on this path until setAttributes is called, so callers of
		// getAttributes must handle null.
		m_sizeDescriptors = new HashMap<>();
	}

	/**
	 * Method to clone this instance.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// Object.clone() makes a shallow copy, so the copy shares the same descriptor map and
		// attribute list.
		return super.clone();
	}

	/**
	 * Returns the live map, so changes made by the caller are seen by this bean.
	 */
	public Map<String, Object> getSizeDescriptors()
	{
		return m_sizeDescriptors;
	}
	/**
	 * @return resource attribute
	 */
	public List<ResourceAttributeInput> getAttributes()
	{
		return m_attributes;
	}

        /**
	 * @param attributes for setting the resource attribute
	 */
	public void setAttributes(List<ResourceAttributeInput> attributes)
	{
		m_attributes=attributes;
	}	

	public void setSizeDescriptors(Map<String, Object> sizeDescriptors)
	{
		m_sizeDescriptors = sizeDescriptors;
	}
}
