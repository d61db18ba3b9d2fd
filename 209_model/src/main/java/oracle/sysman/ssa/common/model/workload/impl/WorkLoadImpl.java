/*
 * Builds a workload (deployment size) in stages. The constructor sets the identity and the default
 * flag, and optional setters then add localized text, ownership details and resource attributes,
 * which the getters expose through WorkLoad. The attribute list starts null. It is created on the
 * first addAttribute, or replaced wholesale by setAttributeList, which keeps the caller's list
 * rather than copying it. getDisplayNameWithAttributes joins the display name with each
 * attribute's name, value and unit label.
 */
package oracle.sysman.ssa.common.model.workload.impl;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;

/**
 * Implementation class for WorkLoad
 *
 */
public class WorkLoadImpl implements WorkLoad
{
	private String m_deploymentSizeId = null;
    private String m_name = null;
    private String m_description = null;
    private String m_displayName = null;
    private String m_owner = null;
    private Date m_createdOn = null;
    private String m_lastModifiedBy = null;
    private Date m_lastModified = null;
    private boolean m_workloadDefault = false;
    private List<ResourceAttribute> m_attributeList = null;

    /**
     * Constructor to create the java bean object.
     *
     */
    public WorkLoadImpl (String deploymentSizeId, String name, String desc, boolean workloadDefault)
    {
        m_deploymentSizeId = deploymentSizeId;
        m_name = name;
        m_description = desc;
        // The display name starts as the internal name, so it matches name until
        // setDisplayNameDescription supplies a non-empty one.
        m_displayName = name;
        m_description = desc;
        m_workloadDefault = workloadDefault;
    }

    public void setDisplayNameDescription(String dispName, String description)
    {
        // Null or empty arguments leave the current value untouched, so a missing translation
        // keeps the name and description set by the constructor.
        if (dispName != null && !dispName.isEmpty())
        {
            m_displayName = dispName;
        }
        
        if (description != null && !description.isEmpty())
        {
            m_description = description;
        }
    }
    
    public void setOwnerAndModifiedDetails(String owner, Date createdOn, String lastModifiedBy, Date lastModifiedOn)
    {
        m_owner = owner;
        m_createdOn = createdOn;
        m_lastModifiedBy = lastModifiedBy;
        m_lastModified = lastModifiedOn;
    }
    
    public void addAttribute(ResourceAttribute attribute)
    {
        // The list is created lazily, so getAttributes returns null until an attribute is added or
        // a list is set.
        if (m_attributeList == null)
        {
            m_attributeList = new ArrayList<ResourceAttribute>();
        }
        m_attributeList.add(attribute);
    }
    
    /**
     * The given list is stored by reference, so later changes the caller makes to it show up here,
     * and addAttribute appends to the caller's list.
     */
    public void setAttributeList (List<ResourceAttribute> attrList)
    {
        m_attributeList = attrList;
    }

	@Override
	public String getDeploymentSizeId()
	{
		return m_deploymentSizeId;
	}

	@Override
	public String getName()
	{
		return m_name;
	}

	@Override
	public String getDescription()
	{
		return m_description;
	}

	@Override
	public String getDisplayName()
	{
		return m_displayName;
	}

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.common.model.workload.api.WorkLoad#getOwner()
     */
    @Override
    public String getOwner()
    {
        return m_owner;
    }
    
    /* (non-Javadoc)
     * @see oracle.sysman.ssa.common.model.workload.api.WorkLoad#getCreatedOn()
     */
    @Override
    public Date getCreatedOn()
    {
        return m_createdOn;
    }
    
    /* (non-Javadoc)
     * @see oracle.sysman.ssa.common.model.workload.api.WorkLoad#getLastModifiedBy()
     */
    @Override
    public String getLastModifiedBy()
    {
        return m_lastModifiedBy;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.common.model.workload.api.WorkLoad#getLastModified()
     */
    @Override
    public Date getLastModified()
    {
        return m_lastModified;
    }
    
    /* (non-Javadoc)
     * @see oracle.sysman.ssa.common.model.workload.api.WorkLoad#getAttributes()
     */
    @Override
    public List<ResourceAttribute> getAttributes()
    {
        return m_attributeList;
    }
    
	/* (non-Javadoc)
     * @see oracle.sysman.ssa.common.model.workload.api.WorkLoad#getDisplayNameWithAttributes()
     */
    @Override
    public String getDisplayNameWithAttributes()
    {
        // With no list or an empty list, the result is just the display name, e.g. 'Small'. With
        // attributes CPU Count = 2 (units 'CPUs') and Memory = -1, the result is 'Small(CPU
        // Count-2 CPUs)'. Entries are labelled with getName, not getDisplayName.
        StringBuffer nameWithAttributes = new StringBuffer(m_displayName);

        // no attributes have been added yet
        if (m_attributeList == null)
        {
            return nameWithAttributes.toString();
        }

        // Parentheses are added for any non-empty list, even when every entry is skipped below,
        // which gives 'Small()'.
        if (m_attributeList.size() > 0)
        {
            nameWithAttributes.append("(");
        }
        Iterator listIter = m_attributeList.listIterator();
        ResourceAttribute attribute = null;
        boolean firstEntry = true;

        while(listIter.hasNext())
        {
            attribute = (ResourceAttribute) listIter.next();
            // Values equal to the text -1 are left out. The comparison uses getValue, which for
            // ResourceAttributeImpl is the locale-formatted value.
            if (!attribute.getValue().equals("-1"))
            {
                // firstEntry changes only when an entry is written, so skipped entries never
                // produce a leading or doubled separator.
                if (!firstEntry)
                {
                    nameWithAttributes.append(", ");
                }
                nameWithAttributes.append(attribute.getName());
                nameWithAttributes.append("-");
                nameWithAttributes.append(attribute.getValue());
                // The unit label follows the value after one space, as in '2 CPUs'.
                nameWithAttributes.append( " " ).append(attribute.getUnitsDisplayName());
                firstEntry = false;
            }
        }
        if (m_attributeList.size() > 0)
        {
            nameWithAttributes.append(")");
        }

        return nameWithAttributes.toString();
    }

	@Override
	public boolean isDefault()
	{
		return m_workloadDefault;
	}

}
