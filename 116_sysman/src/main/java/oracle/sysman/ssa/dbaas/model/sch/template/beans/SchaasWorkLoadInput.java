/*
 * Holds one workload size definition. Its name, description, default flag, creator and creation
 * time live as string-keyed entries in the base class's size-descriptor map, and its resource
 * values live in a list of SchaasResourceAttributeInput beans. setWorkloadInput converts that list
 * into plain ResourceAttributeInput objects and hands them to the base class, so it must run after
 * the list changes. clone makes independent attribute copies, whereas copyContents shares the
 * source's attribute beans.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.beans;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.beans.ResourceAttributeInput;
import oracle.sysman.ssa.common.model.workload.beans.WorkLoadInput;

@SuppressWarnings("serial")
public class SchaasWorkLoadInput extends WorkLoadInput
{
	/**
	 * Enum to indicate the current mode for the workload
	 */
	public enum SAVE_ACTIONS
	{
		SAVE,
		CANCEL;

		private static final long serialVersionUID = 1L;
	};

	private List<SchaasResourceAttributeInput> workloadAttributes = null;
	/**
	 * Starts as CANCEL and changes only through setSaveAction; clone and copyContents carry it
	 * over.
	 */
	private SAVE_ACTIONS saveAction = SAVE_ACTIONS.CANCEL;
	public static final String NON_DEFAULT = "N";
	public static final String DEFAULT = "Y";
	
	public SchaasWorkLoadInput(String name, String desc, String isDefault, List<ResourceAttribute> attributes)
	{
		// The null base descriptors are replaced at once by initializeDescriptors. The base
		// attribute list is not set here; that waits until setWorkloadInput is called.
		super(null, null);
		initializeDescriptors(name, desc, isDefault);
		initializeAttributes(attributes);
	}
	
	/**
	 * Used only by clone, which fills every field through setters afterwards.
	 */
	private SchaasWorkLoadInput()
	{		
	}
	
	@Override
	public SchaasWorkLoadInput clone() throws CloneNotSupportedException
	{
		List<SchaasResourceAttributeInput> attrList = null;
		// A null or empty list leaves attrList null, so setWorkloadInput then skips and the copy's
		// base attributes are not set.
		if(this.workloadAttributes != null && this.workloadAttributes.size() != 0)
		{
			attrList = new ArrayList<SchaasResourceAttributeInput>();
			for(SchaasResourceAttributeInput rscattr : workloadAttributes)
			{
				attrList.add(rscattr.clone());
			}
		}
		
		SchaasWorkLoadInput input = new SchaasWorkLoadInput();
		input.setName(this.getName());
		input.setDesc(this.getDesc());
		input.setSaveAction(this.getSaveAction());
		
		Map<String, Object> sizeDesc = new HashMap<String, Object>();
		for (Map.Entry<String, Object> entrySet : getSizeDescriptors().entrySet())
	    {
			sizeDesc.put(entrySet.getKey(), entrySet.getValue());
	    }
		
		input.setWorkloadAttributes(attrList);
		input.setWorkloadInput();
		
		// Applied after setName and setDesc, so the copied NAME, DESC, default flag and creation
		// stamps are what the copy ends with. The map is new, but its values, such as the Date,
		// are the same objects.
		input.setSizeDescriptors(sizeDesc);
		return input;
	}

	public void copyContents(SchaasWorkLoadInput copyObject)
	{
		this.setName(copyObject.getName());
		this.setDesc(copyObject.getDesc());
		this.setSaveAction(copyObject.getSaveAction());
		// The list is new but holds the same bean objects as copyObject, so editing one attribute
		// changes both. A null source list makes the for-each throw NullPointerException.
		List<SchaasResourceAttributeInput> attrList = new ArrayList<SchaasResourceAttributeInput>();
		for(SchaasResourceAttributeInput rscInput : copyObject.getWorkloadAttributes())
		{
			attrList.add(rscInput);
		}
		setWorkloadAttributes(attrList);
		setWorkloadInput();
		Map<String, Object> sizeDesc = new HashMap<String, Object>();
		for (Map.Entry<String, Object> entrySet : copyObject.getSizeDescriptors().entrySet())
	    {
			sizeDesc.put(entrySet.getKey(), entrySet.getValue());
	    }
		setSizeDescriptors(sizeDesc);
		// Stamped after setSizeDescriptors replaces the map, so copyObject's own CREATED_BY and
		// CREATED_ON do not win.
		updateUser();
		updateTime();
	}
	
	private void initializeDescriptors(String name, String desc, String isDefault)
	{
		// Holds five entries, matching the initial capacity; CREATED_ON is a java.sql.Date of the
		// current time.
		Map <String, Object> descriptors = new HashMap<String, Object>(5);
		descriptors .put("NAME", name);
		descriptors.put("DESC", desc);
		descriptors.put("DEPL_SIZE_IS_DEFAULT_KEY", isDefault);
		
		// get EM User
		descriptors.put("CREATED_BY", EMExecutionContext.getExecutionContext().getEMUser());
		descriptors.put("CREATED_ON", new Date(System.currentTimeMillis()));
		super.setSizeDescriptors(descriptors);
	}
	
	private void initializeAttributes(List<ResourceAttribute> attributes)
	{
		// A null or empty list leaves workloadAttributes null rather than empty.
		if(attributes != null && attributes.size() != 0)
		{
			workloadAttributes = new ArrayList<SchaasResourceAttributeInput>(attributes.size());
			for(ResourceAttribute attr : attributes)
			{
				SchaasResourceAttributeInput bean = new SchaasResourceAttributeInput(attr);				
				workloadAttributes.add(bean);
			}			
		}		
	}
	
	public String getName() 
	{
		return (String)super.getSizeDescriptors().get("NAME");
	}

	public void setName(String name) 
	{
		super.getSizeDescriptors().put("NAME", name);
	}

	public String getDesc() 
	{
		return (String)super.getSizeDescriptors().get("DESC");
	}

	public void setDesc(String desc) 
	{
		super.getSizeDescriptors().put("DESC", desc);
	}
	 
	/**
	 * Does nothing while the descriptor map is null.
	 */
	public void setWrkdefault(boolean workloadDefault) {
		if(super.getSizeDescriptors() != null) {
			super.getSizeDescriptors().put("DEPL_SIZE_IS_DEFAULT_KEY", workloadDefault ? "Y" : "N");
		}
	}
	 
	public Boolean getWrkdefault()
	{
		Boolean workloadDefault = false;
		if(super.getSizeDescriptors() != null && super.getSizeDescriptors().get("DEPL_SIZE_IS_DEFAULT_KEY") != null)
		{
			// The check is case-sensitive: only exactly "Y" gives true, so "y" or a missing key
			// gives false.
			workloadDefault = ((String)super.getSizeDescriptors().get("DEPL_SIZE_IS_DEFAULT_KEY")).equals("Y");
		}
		return workloadDefault;
		
	}
	
	// get EM User
	public void updateUser()
	{
		super.getSizeDescriptors().put("CREATED_BY", EMExecutionContext.getExecutionContext().getEMUser());
	}
	public void updateTime()
	{		
		super.getSizeDescriptors().put("CREATED_ON", new Date(System.currentTimeMillis()));
	}
	
	public List<SchaasResourceAttributeInput> getWorkloadAttributes() 
	{
		return workloadAttributes;
	}
	
	public void setWorkloadInput()
	{
		// A null or empty list leaves the base attributes as they were instead of clearing them.
		// For example, two beans become two plain inputs, each with the same name, value and guid
		// as its bean.
		if(this.workloadAttributes != null && this.workloadAttributes.size() != 0)
		{
			List<ResourceAttributeInput> attrs = new ArrayList<ResourceAttributeInput>(workloadAttributes.size());
			for(SchaasResourceAttributeInput attr : workloadAttributes)
			{
				attrs.add(attr.extractWorkLoadInput());
			}
			super.setAttributes(attrs);
		}
	}
	
	public void setWorkloadAttributes(
			List<SchaasResourceAttributeInput> workloadAttributes) {
		// Stores the caller's list itself; the base attributes stay unchanged until
		// setWorkloadInput runs.
		this.workloadAttributes = workloadAttributes;
	}

	public SAVE_ACTIONS getSaveAction()
	{
		return saveAction;
	}

	public void setSaveAction(SAVE_ACTIONS saveAction)
	{
		this.saveAction = saveAction;
	}
	
	@Override
	public String toString() 
	{
		StringBuffer str = new StringBuffer("[ ");
		if(getSizeDescriptors() != null)
		{						
			str.append("Name = ").append(getName()).append(", ");
			str.append("Desc = ").append(getDesc()).append(", ");	
			if(workloadAttributes != null && workloadAttributes.size() != 0)
			{		
				str.append("Attribute list =");		
				for(SchaasResourceAttributeInput attr : workloadAttributes)
				{
					str.append(" ").append(attr.toString());
				}			
			}
		}
		str.append(" ]");
		return str.toString();						
	}
	
	/**
	 * Returns true for the same object, or when both names are null or match ignoring case,
	 * without looking at attributes; "Small" and "SMALL" count as equal. Otherwise attributes are
	 * compared only in pairs that share an internal name, and any unequal pair gives false. An
	 * attribute present on only one side is never compared.
	 */
	public boolean equals(SchaasWorkLoadInput obj)
	{
		boolean result = true;
		if(this == obj)
		{
			return result;
		}
		if(obj instanceof SchaasWorkLoadInput)
		{
			SchaasWorkLoadInput wload = obj;
			if((wload.getName() == null && this.getName() == null)
				|| (wload.getName() != null && wload.getName().equalsIgnoreCase(this.getName())))
			{
				return result;
			}			

			List<SchaasResourceAttributeInput> attrs = wload.getWorkloadAttributes();
			if(null == attrs || null == this.getWorkloadAttributes())
			{
				result = false;
				return result;
			}
			
			for(SchaasResourceAttributeInput attr : attrs)
			{
				for(SchaasResourceAttributeInput currattrs : this.getWorkloadAttributes())
				{
					if(attr.getInternalName().equals(currattrs.getInternalName()))
					{
						if( !attr.equals(currattrs))
						{
							result = false;
							break;
						}
					}
				}
			}
		}
		return result;
	}
}
