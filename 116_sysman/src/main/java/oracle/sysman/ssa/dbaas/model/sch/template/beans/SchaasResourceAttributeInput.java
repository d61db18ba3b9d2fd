/*
 * Wraps one workload resource attribute with its display name, description and units, plus a
 * validation regex and a localized error message. A static initializer loads the "PDBAAS"
 * attribute list once per class load and maps each attribute name to a pattern and a bundle key.
 * Each instance then looks both up by its internal name. SchaasWorkLoadInput builds these beans
 * from ResourceAttribute objects and turns them back into plain ResourceAttributeInput objects
 * through extractWorkLoadInput.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.beans;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.beans.ResourceAttributeInput;

@SuppressWarnings("serial")
public class SchaasResourceAttributeInput extends ResourceAttributeInput
{

	private String m_displayName = null;
	
	private String m_description = null;
	
	private String m_unitsDisplayName = null;
	
	private String m_units = null;
	
	private String m_attributePattern;
	
	private String m_attributePatternErrorMessage;
	
	private ResourceBundle m_rb;
	
	/**
	 * Keyed by attribute name; the static initializer fills it and later code only reads it.
	 */
	private static Map<String, String> attributePatternMap;
	
	private static Map<String, String> attributePatternErrorCodeMap;
	

	 private static final Logger s_logger = Logger.getLogger(SchaasResourceAttributeInput.class);

	 /**
	  * Runs once at class load. On SQLException the error is logged and the maps stay empty or
	  * partly filled, so later lookups by name give null.
	  */
	 static
	 {
		 attributePatternMap = new HashMap<String, String>(4);
		 attributePatternErrorCodeMap = new HashMap<String, String>(4);
		 try{
			 Connection conn = EMSecurityContext.getConnection();
			 List<ResourceAttribute> resourceAttributeList = WorkLoadFactory.instance().getAttributesForServiceType(conn,
																		"PDBAAS",
																		NLSUtil.getClientLocale());

			 for(ResourceAttribute resourceAttribute : resourceAttributeList){

				String attributeName = resourceAttribute.getName();
				// Names other than the four checked below keep an empty pattern and a null error
				// code, so their instances get no error message.
				String pattern = "";

				String patternNoMatchErrorCode = null;
				if (attributeName.equals("Memory") ||
					attributeName.equals("CPU") ||
					attributeName.equals("Storage")){

					// An optional integer part without leading zeros, then an optional fraction.
					// Under a whole-string match "12.5", "0" and ".5" pass and "012" fails; the
					// empty string also passes, since both groups are optional.
					pattern="(0|([1-9]\\d*))?(\\.(\\d)+)?";
					patternNoMatchErrorCode = "WORKLOAD_ATTR_NUMBER_REGEX_ERR";
				}
				else if (attributeName.equals("Sessions")){

					// Accepts only a positive integer: under a whole-string match "1" and "25"
					// pass, while "0" and "05" fail.
					pattern="[1-9]\\d*";

					patternNoMatchErrorCode = "WORKLOAD_ATTR_NATURALNUMBER_REGEX_ERR";
				}
				attributePatternMap.put(attributeName, pattern);	
				attributePatternErrorCodeMap.put(attributeName, patternNoMatchErrorCode);
		 	}
		  }
		  catch (SQLException e){
				s_logger.severe("Unable to set the attribute pattern. " + e.getMessage(),e);
		   }  
	 }
	
	public SchaasResourceAttributeInput(ResourceAttribute attr)
	{
		// Copies the display fields, then resolves the pattern and message from the static maps.
		// The bundle uses the execution-context locale, while the static query used the client
		// locale.
		super(attr.getName(), attr.getValue(), attr.getAttributeId());
		m_displayName = attr.getDisplayName();
		m_description = attr.getDescription();
		m_unitsDisplayName = attr.getUnitsDisplayName();
		m_units = attr.getUnits();
		m_rb =  NLSUtil.getBundle(EMExecutionContext.getExecutionContext().getLocale(), "oracle.sysman.ssa.dbaas.ui.SsaDbaasUiMsg");
		m_attributePattern = attributePatternMap.get(getInternalName());		
		// attributes without a pattern have no error code
		String errorCode = attributePatternErrorCodeMap.get(getInternalName());
		// If the bundle has no entry for the code, ResourceBundle.getString throws
		// MissingResourceException.
		m_attributePatternErrorMessage = errorCode == null ? null : m_rb.getString(errorCode);
	}

	/**
	 * Sets only the base name, value and id, and clone fills the rest. m_rb stays null here, and
	 * only the public constructor reads it.
	 */
	private SchaasResourceAttributeInput(ResourceAttributeInput rscInput)
	{
		super(rscInput.getInternalName(), rscInput.getValue(), rscInput.getGuid());
	}

	@Override
	public SchaasResourceAttributeInput clone() throws CloneNotSupportedException
	{
		// The base clone supplies name, value and guid, which are copied into a new instance of
		// this class.
		ResourceAttributeInput rscInput = super.clone();
		SchaasResourceAttributeInput newObj = new SchaasResourceAttributeInput(rscInput);
		newObj.setDisplayName(m_displayName);
		newObj.setDescription(m_description);
		newObj.m_units = m_units;
		newObj.m_unitsDisplayName = m_unitsDisplayName;

		newObj.m_attributePattern = m_attributePattern;
		newObj.m_attributePatternErrorMessage = m_attributePatternErrorMessage;
		return newObj;
	}

	public String getDisplayName() {
		return m_displayName;
	}

	public String getDescription() {
		return m_description;
	}
		

	/**
	 * Keeps only internal name, value and guid and drops the display fields;
	 * SchaasWorkLoadInput.setWorkloadInput uses it to build the base attribute list.
	 */
	public ResourceAttributeInput extractWorkLoadInput()
	{
		return new ResourceAttributeInput(getInternalName(), getValue(), getGuid());
	}

	public void setDisplayName(String m_displayName) {
		this.m_displayName = m_displayName;
	}

	public void setDescription(String m_description) {
		this.m_description = m_description;
	}

	public String getUnitsDisplayName()
	{
		return m_unitsDisplayName;
	}

	public String getUnits()
	{
		return m_units;
	}
	
	@Override
	public String toString() 
	{
		StringBuffer str = new StringBuffer("[ ");								
		str.append("Name = ").append(getInternalName()).append(", ");
		str.append("Display Name = ").append(getDisplayName()).append(", ");
		str.append("Desc = ").append(getDescription()).append(", ");
		str.append("Units = ").append(getUnits()).append(", ");
		str.append("Units Display Name = ").append(getUnitsDisplayName()).append(", ");
		str.append("Value = ").append(getValue()).append(", ");
		str.append("Id = ").append(getGuid()).append(".");
		str.append(" ]");
		return str.toString();						
	}

	/**
	 * For another instance, returns true only when internal name, units and value all match by
	 * equals; display name and description are not compared.
	 */
	public boolean equals(SchaasResourceAttributeInput obj)
	{
		boolean result = true;
		if(this == obj)
		{
			return result;
		}
		if(obj instanceof SchaasResourceAttributeInput)
		{
			SchaasResourceAttributeInput wloadattr = obj;
			if( wloadattr.getInternalName().equals(this.getInternalName()) && 
				wloadattr.getUnits().equals(this.getUnits()) &&
				wloadattr.getValue().equals(this.getValue()))
			{
				return result;
			}
			else
			{
				result = false;
			}
		}
		return result;
	}
	
	public String getAttributePattern(){
		return m_attributePattern;
	}

	public String getAttributePatternErrorMessage(){
		return m_attributePatternErrorMessage;
	}

}
