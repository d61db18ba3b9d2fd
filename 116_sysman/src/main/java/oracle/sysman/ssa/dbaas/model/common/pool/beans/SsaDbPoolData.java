package oracle.sysman.ssa.dbaas.model.common.pool.beans;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.Credential;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ResourceProviderType;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ResourceProviderTypeManager;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbValueDescriptor;

/** Resource provider operation holding the data of a database pool.<br>
 */
public class SsaDbPoolData extends ResourceProviderOperation 
{
    /**
     * Additional pool properties.
     */
	private Map<String, String> additionalProperties = new HashMap<String, String>();
	private String resourceProviderType;
	
    /**
    * Constructors of class SsaDbPoolData
    * @param resourceProviderType
    * @param resourceProviderName
    * @param operationContext
    * @throws CfwException
    * @throws SQLException
    */
   public  SsaDbPoolData(String resourceProviderType, String resourceProviderName, OperationContext operationContext)
       throws CfwException, SQLException
   {
       // The type name is kept because initialize looks up the type's characteristics, constraints
       // and credentials from it after the superclass is built.
       super(resourceProviderType, resourceProviderName, operationContext);
       
       this.resourceProviderType = resourceProviderType;
       
       // Runs after the field assignment because initialize reads resourceProviderType.
       initialize();
   }

    /**
     * Inits the credentials, characteristics, plcmt cnsts for the create pool.
     * @throws CfwException
     * @throws SQLException
     */
    private void initialize() throws CfwException, SQLException
    {
        // CfwContext is set explicitly here.
        // Context is reset inside finally block.

        boolean isContextSetAlready = true;
        try
        {
        	// Returns whether a context was already present, so the finally block removes only a
        	// context that this call set.
        	isContextSetAlready = SsaCommonUtil.setCfwContext();
        	
        	ResourceProviderManagerFactory rpmFactory = ResourceProviderManagerFactory.getFactoryInstance();

        	ResourceProviderTypeManager rptm = rpmFactory.getResourceProviderTypeManager(CfwContext.getContext());

        	// Get the resource provider type in question
        	ResourceProviderType rpt = rptm.getResourceProviderType(resourceProviderType);

        	// Get the list of creation characteristics/crdention for pool create 
        	List<Characteristic> charList = rpt.getCharacteristics();
        	
        	// An empty or null list leaves the superclass characteristics untouched rather than
        	// overwriting them.
        	if (!SsaCommonUtil.isNullOrEmpty(charList)){
        		setCharacteristics(charList); 
        	}
        	// Constraints and credentials are taken from the entry keyed by null in the type's
        	// maps.
        	setPlacementCnsts(rpt.getPlacementConstraints().get(null));
        	setCredentials(rpt.getCredentials().get(null)); 
        }
        finally
        {
        	// Runs even when a lookup throws, so the context set above is always restored.
        	SsaCommonUtil.removeCfwContext(isContextSetAlready);        	
        }

     }
    
    /**
     * Sets pool characteristics.
     * @param filters
     */
   public void setPoolFilters(List<SsaDbValueDescriptor> filters) {
	   
	   // A null or empty filter list leaves all characteristics unchanged.
	   if (filters == null || filters.size() == 0)
		   return;
	   
	   List<Characteristic> charList = getCharacteristics();
	   
	    for(SsaDbValueDescriptor filter : filters) {
	    	String filterName = filter.getName();
	    	
	    	// Every characteristic whose name matches the filter is overwritten; characteristics
	    	// with no matching filter keep their value.
	    	for (Characteristic charcteristic : charList) {
	    		if (charcteristic.getSummary().getName().equals(filterName)) {
	    			// the list stays empty when no value is given
		    		List<String> list = new ArrayList<String>(1);
		    		// The value list takes precedence over the single value; when both are null an
		    		// empty list is still set, clearing the characteristic.
		    		if(null!= filter.getValueList()){
		    			List<Serializable> flist = filter.getValueList();
		    			for (Serializable v : flist){
		    				// Elements are converted with toString, so a null element in the list
		    				// throws.
		    				list.add(v.toString());
		    			}	    			
		    		}else{
		    			if(null != filter.getValue()){
		    				list.add(filter.getValue().toString());	    			
		    			}
		    		}		    					    		
		    		ReferencedSimpleValue simpleValue = new ReferencedSimpleValue();
		    		simpleValue.setValue(list);	    		
		    		charcteristic.setSimpleValue(simpleValue);
	    		} // List setting
	    	}
	    }
	}
   
    /**
     * Sets pool characteristics and keeps the version entry of the given map in sync.
     * @param filters
     */
   public void setPoolFiltersEx(List<SsaDbValueDescriptor> filters, Map<String, List<String>> characteristicValueMap) {
	   
	   if (filters == null || filters.size() == 0)
		   return;
	   
	   List<Characteristic> charList = getCharacteristics();
	   
	    for(SsaDbValueDescriptor filter : filters) {
	    	String filterName = filter.getName();
	    	
	    	for (Characteristic charcteristic : charList) {
	    		if (charcteristic.getSummary().getName().equals(filterName)){
		    		List<String> list = new ArrayList<String>(1);
		    		if(null!= filter.getValueList()){
		    			List<Serializable> flist = filter.getValueList();
		    			// Unlike setPoolFilters, blank entries are dropped, so a list of only
		    			// blanks sets an empty value.
		    			if(!flist.isEmpty()) {
			    			for (Serializable v : flist){
			    				if (!SsaCommonUtil.isNullOrEmpty(v)) {
				    				list.add(v.toString());
			    				}		    				
			    			}
		    			}

			    		ReferencedSimpleValue simpleValue = new ReferencedSimpleValue();
			    		simpleValue.setValue(list);	    		
			    		charcteristic.setSimpleValue(simpleValue);			    			
			    		// replace the version value in the characteristic map with the list
			    		String key = "";
			    		// When the filter is the version characteristic, every key equal to
			    		// ORACLE.SYSMAN.CFW.VERSION, ignoring case, gets the same list instance that
			    		// was set on the characteristic.
			    		for(Map.Entry<String, List<String>> entry : characteristicValueMap.entrySet()){
			    			  System.out.println("Key : " + entry.getKey() + " Value : "+ entry.getValue());
			    			  key = entry.getKey();
			    			  if (key.equalsIgnoreCase("ORACLE.SYSMAN.CFW.VERSION") && key.equalsIgnoreCase(filterName)) {
			    				  entry.setValue(list);
			    			  }
			    		}
		    		} else {
		    			// With no value list and a null value, the characteristic is left as it
		    			// was rather than cleared.
		    			if(null != filter.getValue()){
		    				list.add(filter.getValue().toString());	    			
				    		ReferencedSimpleValue simpleValue = new ReferencedSimpleValue();
				    		simpleValue.setValue(list);	    		
				    		charcteristic.setSimpleValue(simpleValue);
		    			}	    			
		    		}
	    		} // List setting
	    	}
	    }
	}
   
    /**
     * This will set the characteristics for the pool
     * @param characteristicValueMap
     */
	public void setAdditionalCharacteristics(Map<String, List<String>> characteristicValueMap)
	{
		// Only characteristics named in the map are replaced; the map's list is set directly as
		// the value.
		if (characteristicValueMap == null || characteristicValueMap.size() == 0)
		{
			return;
		}
		
		List<Characteristic> characteristicList = getCharacteristics();
		
	    for(Characteristic charcteristic : characteristicList) {
	    	
	    	String characteristicName = charcteristic.getSummary().getName();
	    	
	    	// A key present with a null list still replaces the value, with null.
	    	if (characteristicValueMap.containsKey(characteristicName))
	    	{
	    		ReferencedSimpleValue simpleValue = new ReferencedSimpleValue();
	    		simpleValue.setValue(characteristicValueMap.get(characteristicName));
	    		charcteristic.setSimpleValue(simpleValue);
	    	}
	    }
		
	}

    /**
     * Sets pool placement constraints.
     * @param constraintValueList
     */	
	public void setPoolConstraints(List<SsaDbValueDescriptor> constraintValueList) {
		
		if (constraintValueList == null || constraintValueList.size() == 0)
			return;
		
		List<PlacementConstraint> constraintList = getPlacementConstraints();
	
	    for(SsaDbValueDescriptor constraintValue : constraintValueList) {
	    	String constraintName = constraintValue.getName();
	    	
	    	for (PlacementConstraint constraint : constraintList) {
	    		if(constraint.getValueHolder().getValueDescriptor().getName().equals(constraintName)) {
	    			// Throws when a matching descriptor has a null value.
	    			constraint.getValueHolder().setValue(constraintValue.getValue().toString());
	    		}
	    	}
	    }
	}
	
	/** Sets the pool credentials: passwords for generic password credentials, credential guids otherwise.
	 */
	public void setPoolCredentials(Map <String,String> credentialValueMap)
	{
		// A null or empty map leaves all credentials unchanged.
		if (credentialValueMap == null || credentialValueMap.size() == 0)
			return;

		List<Credential> credentialList = getCredentials();
                
        for(Credential credential : credentialList)
        {
        	// Every credential is assigned, so one missing from the map gets null.
        	if(credential.isGenericPassword())
        	{           	 
        		credential.setPassword(credentialValueMap.get(credential.getInternalName()));        		
            }
        	else
        	{      		
        		credential.setCredentialGuid(credentialValueMap.get(credential.getInternalName()));
        	}
        }	
	
	}
	
	/**
	 * Sets the member targets to be associated with pool.
	 * @param memberTargets
	 */
	public void addMemberTargets(List<DatabaseTargetBean> memberTargets)
	{
	    // Duplicates collapse only as far as CfwManagedEntityInfo equality allows; a null list
	    // throws.
	    Set<CfwManagedEntityInfo> childMembers = new HashSet<CfwManagedEntityInfo>();	    
	    for (DatabaseTargetBean bean: memberTargets)
	    {
	    	CfwManagedEntityInfo meInfo = new CfwManagedEntityInfo(bean.getName(), bean.getType());
	    	meInfo.setTargetGuid(bean.getGuid());
	        childMembers.add(meInfo);
	    }
	
	    // set target type for all the members
	    if (childMembers.size() > 0) 
	    {
	        // The member type is taken from an arbitrary element of the set, assuming all members
	        // share one type.
	        String memberTargetType = childMembers.iterator().next().getTargetType();
	        setMemberTargetType(memberTargetType);            	
	    }
	    
	    // Called even for an empty list, which records an empty added set.
	    setMembersAdded(childMembers);		
	}
	
	/**
	 * Same as addMemberTargets but records removals; the target guid is not set on these entries.
	 */
	public void removeMemberTargets(List<DatabaseTargetBean> memberTargets)
	{
	    Set<CfwManagedEntityInfo> childMembers = new HashSet<CfwManagedEntityInfo>();	    
	    for (DatabaseTargetBean bean: memberTargets)
	    {
	        childMembers.add(new CfwManagedEntityInfo(bean.getName(), bean.getType()));
	    }
	
	    // set target type for all the members
	    if (childMembers.size() > 0) 
	    {
	        String memberTargetType = childMembers.iterator().next().getTargetType();
	        setMemberTargetType(memberTargetType);            	
	    }
	    
	    setMembersRemoved(childMembers);		
	}

    /**
     * Sets additional pool properties.
     * @param additionalProperties
     */
	public void setAdditionalProperties(Map <String,String> additionalProperties) 
	{

		this.additionalProperties = additionalProperties;
	}

	public Map <String,String> getAdditionalProperties() 
	{
		return additionalProperties;
	}
}
