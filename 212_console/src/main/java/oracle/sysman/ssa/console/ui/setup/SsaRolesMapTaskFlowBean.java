/*
 * Backs the setup pages that map a role to zones, networks, network profiles and resource limits,
 * and saves the mapping. Each handler fetches a shared SsaRolesMapTaskFlowModel from page-flow
 * scope and reads or updates it. Selector dialogs return their picks through ReturnEvent handlers,
 * which copy them into that model. When zones are dropped, the network choices are cleared. On
 * commit, every field is validated first, and any failures are gathered into one HTML message
 * shown in an error dialog; the model is written to the repository only when all checks pass.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SsaRolesMapTaskFlowModel;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaNetworkProfileBean;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class SsaRolesMapTaskFlowBean
{
	/**
	 * Model cached by several handlers, which fill it from getModelObject only while it is still
	 * null.
	 */
	private SsaRolesMapTaskFlowModel model      = null;

	private static String SSA_UI_MSG_PROPS      = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

	/**
	 * Summary and HTML detail of the last validation failure, filled by validateInputData and read
	 * by onCommit when it shows the error dialog.
	 */
	private String summaryErrMessage            = "";
	private String detailErrMessage             = "";
    
	/**
	 * Name of the target property that isExalogic reads to decide whether a zone is an Exalogic
	 * zone.
	 */
	public static final String IS_EXALOGIC = "is_exalogic";
	private static Logger logger = Logger
			 .getLogger(SsaRolesMapTaskFlowBean.class);


	/*
	 * Handle Commit action.
	 */
	public String onCommit(){
		// Stays "failureError" unless validation passes, so both a missing model and invalid input
		// lead to the failure outcome.
		String outcome      = "failureError";
		 SsaRolesMapTaskFlowModel model = getModelObject();

		  if(model!=null){
			// Validate input
			if(validateInputData(model)){
				// Save data to repository
				model.commitDataToRepository();                   
				// Reached only after commitDataToRepository returns; if that call throws, the
				// outcome is not changed to "commit".
				outcome = "commit";
			}
			else{ 
				// The messages were set by validateInputData just before, because it fills the
				// fields only when it returns false.
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, detailErrMessage);
			}
		  }
		  else{
			  // Unexpected Error Condition
			  summaryErrMessage = SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_UNEXPECTED_ERR_MSG");
			  // The same text serves as both summary and detail, since there is no specific cause
			  // to report.
			  detailErrMessage  = summaryErrMessage;
			  AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, detailErrMessage);
		  }

		return outcome;
	}
 
	public void allowSwlibSaveVC(ValueChangeEvent vce)
	{
		     // Boolean.TRUE.equals treats a null new value as false, so clearing the checkbox
		     // never throws during unboxing.
		     Boolean val = (Boolean)vce.getNewValue();
		     SsaRolesMapTaskFlowModel model = getModelObject();
		     model.setSaveToSwlib(Boolean.TRUE.equals(val));
		     // Re-renders the component with id "pfl2" so the page reflects the new
		     // save-to-software-library setting.
		     AdfUtil.addPartialTarget("pfl2");
	}

     /*
      * Validate input data
      */
	private boolean validateInputData(SsaRolesMapTaskFlowModel model){
		// Every check runs even after one fails, so the user sees all problems at once. For
		// example, a blank role name and memory "0" give two lines.
		boolean valid = true;
		String lineBreak = "<br>";
		// Each failure adds one line ending in <br>; the closing tags are added only when the
		// detail message is built.
		StringBuffer sb = new StringBuffer("<html><body>");
		String val = null;
		// Validate Role Name
		 val   = model.getRoleName();
		 // The role name and the zone and network mappings are required; the numeric fields below
		 // are optional because checkValidNumber accepts empty values.
		 if(SSAModelUtil.isEmpty(val)){
			sb.append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_ROLES_ROLEN_VALID")).append(lineBreak);
			valid = false;
		 }
      // Validate Zones mapping
         List<SSAUserZone> zonesList = model.getZonesMapped();
         if(SSAModelUtil.isEmpty(zonesList)){
         	sb.append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_ROLES_ZONE_VALID")).append(lineBreak);
         	valid = false;
         }
         // Validate Network Mapping 
         if(SSAModelUtil.isEmpty(model.getNetworksMapped())){
         	sb.append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_ROLES_NETWORK_VALID")).append(lineBreak);
         	valid = false;
         }
        // Validate Number Of instance field
          val   = model.getNumberOfInstance();
          if(!checkValidNumber(val)){
        	  // Numeric failures read "label:invalid-number text", so the user can tell which
        	  // field was rejected.
        	  sb.append(SSAModelUtil.getStringFromResourceBundle("NUM_OF_INSTANCES_LABEL")).append(":").append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_INVALID_NO")).append(lineBreak);	  
        	  valid = false;
          }
         // Validate Number Of Vpus field
          val   = model.getVCpus();
          if(!checkValidNumber(val)){
        	  sb.append(SSAModelUtil.getStringFromResourceBundle("NUM_OF_VCPUS_LABEL")).append(":").append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_INVALID_NO")).append(lineBreak);	  
        	  valid = false;
          }
          // Validate Memory Size
          val   = model.getMemory();
          if(!checkValidNumber(val)){
        	  sb.append(SSAModelUtil.getStringFromResourceBundle("MEMORY_LABEL")).append(":").append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_INVALID_NO")).append(lineBreak);	  
        	  valid = false;
          }
          //Validate Local Storage
          val   = model.getLocalStorage();
          if(!checkValidNumber(val)){
        	  sb.append(SSAModelUtil.getStringFromResourceBundle("LOCAL_STORAGE_LABEL")).append(":").append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_INVALID_NO")).append(lineBreak);	  
        	  valid = false;
          }
          
          // Validate External Storage
          val   = model.getExtraStorage();
          if(!checkValidNumber(val)){
        	  sb.append(SSAModelUtil.getStringFromResourceBundle("EXTRA_STORAGE_LABEL")).append(":").append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_INVALID_NO")).append(lineBreak);	  
        	  valid = false;
          }
          
          // Validate Default Duration should be less than equal to Restricted Duration
          
          if(!checkVailidDefaultDuration()){
        	  // Only checked when duration restriction is on; see checkVailidDefaultDuration.
        	  sb.append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_REQUEST_POLICY_DEFAULT_DURATION")).append(":").append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_REQUEST_SETTINGS_DEFAULT_DURATION_ERROR")).append(lineBreak);
              valid = false;
          }

          
          if(!valid){
              // The message fields are set only on failure, so after a pass they keep whatever an
              // earlier failed attempt left.
              summaryErrMessage = SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_INVALID_HDR");
              detailErrMessage  = sb.append("</body></html>").toString();	  
          }
          return valid;
	}
	
	/**
	 * Accepts empty input and positive whole numbers in int range only. For example, "" gives
	 * true, "12" gives true, "0" and "-3" give false, and "3.5" or "abc" give false through
	 * NumberFormatException.
	 */
	private boolean checkValidNumber(String val){
		int no = 0;
		if(!SSAModelUtil.isEmpty(val)){
		    try{
			    no = Integer.parseInt(val);
			    if(no > 0) return true;
			    else return false;
		    }
		    catch(NumberFormatException nfe){
		    	return false;
		    }
		}
		else{
			return true;
		}
	}
	/**
	 * Returns true without comparing unless restriction is enabled and all four amount and unit
	 * values are non-null. Missing settings are therefore not reported as a duration error.
	 */
	private boolean checkVailidDefaultDuration(){
		SsaRolesMapTaskFlowModel model = getModelObject();

		if(model.isRequestDurationRestricted() && 
			 model.getOriginalRequestDefaultDuration() != null && model.getDefaultDurationUom() != null && 
			 model.getRequestRestrictedDuration() != null && model.getRestrictedDurationUom()!= null){
			    Timestamp defaultDuration   = null;
			    Timestamp maximumDuration   = null;
			    // Both durations are measured from this one startTime, so their order depends only
			    // on the two amount and unit pairs, and their units may differ.
			    Timestamp startTime         = SSAModelUtil.getCurrentTimestamp();
		        defaultDuration             = SSAModelUtil.getTimestamp(startTime,Integer.valueOf(model.getOriginalRequestDefaultDuration()),Integer.valueOf(model.getDefaultDurationUom()));	
		        maximumDuration             = SSAModelUtil.getTimestamp(startTime,Integer.valueOf(model.getRequestRestrictedDuration()),Integer.valueOf(model.getRestrictedDurationUom()));
		        // Equal durations pass, so the default may reach the restricted limit but not go
		        // beyond it.
		        return (defaultDuration.before(maximumDuration) || defaultDuration.equals(maximumDuration))?true:false;
		 }
		else{
			return true;
		}
	}
	/* Cancel Action
	 * 
	 */
	public void onCancel(javax.faces.event.ActionEvent ae){
		 SsaRolesMapTaskFlowModel model = getModelObject();
		 // Drops the role bean being added, so a later visit does not start with cancelled input.
		 if(model!=null)model.setNewMappedRoleBean(null);

	}
	
	/*
	 * Return from User Role Selector
	 */
	public void returnFromRoleSelector(ReturnEvent re)
	{
	     Map returnedParams = re.getReturnParameters();
         // The role selector returns the chosen name under the key "selectedRoleName".
         String roleName    = (String)returnedParams.get("selectedRoleName");
         
         if(model==null)model = getModelObject();

         // A missing or blank name leaves the current role name unchanged.
         if(model!=null && roleName!=null && roleName.trim().length()!=0){
             model.setRoleName(roleName);
         }
         
	}

    /*
     * Returns a list of SSAUserZone objects built from the
     * selected TargetSelectorTarget objects
     */
    private List<SSAUserZone> getZoneTargets(List<TargetSelectorTarget> targets) throws Exception
    {
    	// Returns null rather than an empty list when nothing was selected, and callers check for
    	// both.
    	List<SSAUserZone> zoneTargetList = null;
    	SSAUserZone zoneTarget = null;
        if (targets != null && !targets.isEmpty()) {
        	zoneTargetList = new ArrayList<SSAUserZone>();
        	// One connection from the execution context is reused for every target's property
        	// lookup in the loop.
        	Connection conn = EMExecutionContext.getExecutionContext()
				    				.getConnection();
            for (TargetSelectorTarget tgt : targets) {
                if (tgt != null) {
                	// Each selected target gets its own entity-property lookup to record whether
                	// it is an Exalogic zone.
                	boolean isExalogic = isExalogic(tgt.getTargetType(), tgt.getTargetName(), conn);
                    zoneTarget = new SSAUserZone(tgt.getTargetName(), tgt.getTargetType(), 
                    		tgt.getTargetGUID(),isExalogic);
                    zoneTargetList.add(zoneTarget);
                }
            }
        }
        return zoneTargetList;
    }    
    
	/*
	 * Convert zoneTargets to selected targets
	 */
    private List<TargetSelectorTarget> getTargetSelectorListFromZoneTargets(List<SSAUserZone> zoneTargets)
    {
    	// Copies only the name and type of each zone, not its GUID, into the selector's
    	// preselected targets.
    	List<TargetSelectorTarget> zoneList = null;
    	TargetSelectorTarget   tgtBean      = null;
    	
    	if(zoneTargets!=null && !zoneTargets.isEmpty()){
    		zoneList = new ArrayList<TargetSelectorTarget>();
    		for(SSAUserZone zone:zoneTargets){
    			tgtBean = new TargetSelectorTarget();
    			tgtBean.setTargetName(zone.getZoneName());
    			tgtBean.setTargetType(zone.getZoneTargetType());
    			zoneList.add(tgtBean);
    		}
    	}
    	return zoneList;
    }
    /*
     * Return from Zone Selector.
     */
	public void returnFromZoneSelector(ReturnEvent re)
	{
		List<TargetSelectorTarget> targets = null;
		
	    List<SSAUserZone> existingZoneNames = null;

		List<SSAUserZone> zoneTargets = null;
		// The zone selector returns a TargetSelectorUIBean; a null value means no selection and
		// leaves the model as it is.
		TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
		try{
		     if(model==null)model = getModelObject();

		     //retrieve targets from the selector
		     if(bean!=null){
		    	 targets = bean.getSelectedTargets();
		    	 zoneTargets = getZoneTargets(targets);		    		 
		    	
			    	// Fetches the model again from page-flow scope instead of relying on the
			    	// cached field.
			    	model = getModelObject();
			    	
			      	if(model!=null){ 

					    existingZoneNames = model.getZonesMapped();

					    if(zoneTargets!=null && !zoneTargets.isEmpty()){
					    	  for(SSAUserZone zone:zoneTargets){
					    		  // If any selected zone has no target GUID, the whole selection
					    		  // is ignored and the mapped zones stay as before.
					    		  if(zone.getZoneTargetGuid()==null){// zone without a target GUID
					    	        	return;
					    		  }
					    	  }
					    	  model.setZonesMapped(zoneTargets);
					    	
					    	  // Networks and network profiles depend on the zones, so removing a
					    	  // zone that was mapped before clears them. Adding zones keeps them.
					    	  if(hasExistingZonesDeld(existingZoneNames, zoneTargets))
					    	  {
						    	  model.setNwprofilesMapped("");
						    	  model.setNetProfiles(null);
						    	  model.setNetworksMapped("");
						    	
						    	  // Re-renders the network profile and network fields so that
						    	  // their cleared values show.
						    	  AdfUtil.addPartialTarget("plminnt");
						    	  AdfUtil.addPartialTarget("plmnw");
					    	  }
					     } 
			     }
		    }
		}
		catch(Exception ex){
			  // Local variables are used, so the error fields that onCommit reads stay unchanged.
			  String summaryErrMessage = SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_ERR_GET_ZONE");
			  String detailErrMessage  = summaryErrMessage;
			  AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, detailErrMessage);			
		}

	}
	
	/*
	 * Check whether mapped role has existing zones deleted
	 */
	private boolean hasExistingZonesDeld(List<SSAUserZone> oldZones, List<SSAUserZone> newZones){
		// Compares by target GUID. For example, old [A,B] and new [A,C] give true because B is
		// gone, and new [A,B,C] gives false. An empty or null old list always gives false.
		boolean changed = false;
		if(oldZones!=null && !oldZones.isEmpty()){
			List<String> oldZonesTargetGuids = SSAModelUtil.getTargetGuids(oldZones);
			List<String> newZonesTargetGuids = SSAModelUtil.getTargetGuids(newZones);
			
			if(!newZonesTargetGuids.containsAll(oldZonesTargetGuids)){
				changed = true;
			}
		}
		return changed;
	}
	/**
	 * Launch TargetSelector to get Zone Targets.
	 */
	public void launchZoneTgtSelector(javax.faces.event.ActionEvent ae)
    {
         if(model==null)model = getModelObject(); 
    	
         
		 TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
         // No visible filter groups are offered; the zone list is limited instead by the type and
         // hidden filter below.
         List<AbstractTargetFilterGroup> filterGroups = Collections.emptyList();
	     targetSelectorUIBean.getSearchBean().setFilterGroups(filterGroups);

	    //set target types.
	     List<String> m_targetTypes = new ArrayList<String>();
	     m_targetTypes.add("oracle_vm_zone");
	     targetSelectorUIBean.getSearchBean().setTargetTypes(m_targetTypes);
	     targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(m_targetTypes);
	     
	     // The hidden SQL filter limits the candidates to the zone GUIDs returned by
	     // EM_SSA_IAAS_GENERAL.GET_ADMIN_SSA_ZONE_GUIDS.
	     SQLTargetFilter sqlFilter = new SQLTargetFilter("select * from TABLE(EM_SSA_IAAS_GENERAL.GET_ADMIN_SSA_ZONE_GUIDS)");
	     List<AbstractTargetFilter> hiddenFilters = new ArrayList<AbstractTargetFilter>();
	     hiddenFilters.add(sqlFilter);
	     targetSelectorUIBean.getSearchBean().setHiddenFilters(hiddenFilters);
	     
	 //    set the "Columns".
	     TargetSelectorUIBean.TABLE_COLUMN[] m_standardColumns = { TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME, TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE, TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS };
	     List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();
	     TargetSelectorColumn col = null;

	     for (TargetSelectorUIBean.TABLE_COLUMN tbCol : m_standardColumns)
	     {
	       col = new TargetSelectorColumn(tbCol.getDisplayName(), tbCol);
	       columns.add(col);
	     }
	     targetSelectorUIBean.setColumns(columns);
	     
	     // When editing, the zones already mapped are preselected so the user can change the
	     // current set.
	     if(model.isEditMode()){
	     	targetSelectorUIBean.setSelectedTargets(getTargetSelectorListFromZoneTargets(model.getZonesMapped()));
	     }

	    //set page header and Add button Text
	     ResourceBundle rsc = ResourceBundle.getBundle(SSA_UI_MSG_PROPS,NLSUtil.getClientLocale());
	     String tgtHdr      = rsc.getString("ZONES_SELECT_LABEL");
	     String addBtn      = rsc.getString("SSA_SETUP_ADD");
	    
	     targetSelectorUIBean.setPageHeader(tgtHdr);

	     // set the simple search filter option
	     targetSelectorUIBean.setSimpleSearchFilters(3);
	     targetSelectorUIBean.setSelectTargetsButtonText(addBtn);
	     
	     // Passes the configured bean to the target selector; returnFromZoneSelector later reads a
	     // TargetSelectorUIBean from the ReturnEvent.
	     TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
	  	
    }

	/*
	* Launch Network Selector
	*/
	public void launchNetworkSeltr(javax.faces.event.ActionEvent ae){
		    if(model==null)model = getModelObject(); 

		    // Zones must be chosen first; with none mapped, an error is raised instead of opening
		    // anything.
		    List<SSAUserZone> zoneTargets = model.getZonesMapped();
            if(zoneTargets!=null && !zoneTargets.isEmpty()){ 
		        // Launch Network Selector
			// Currently Not implemented
            	return;
            }
            else{
            	   LocalizedMessage summaryMsg = new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_NETWORK_ZONES_NOT_PRESENT"));			        
				   LocalizedMessage detailMsg  = new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_NETWORK_ZONES_MISSING"));			        
				   EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR,summaryMsg, detailMsg);
				   EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);
				   logger.warning("Error while load Networks selector. Zones has to be selected before seleting Networks." ,
					   		  new Object[] {});
				   // The EMApplicationException carries localized summary and detail messages for
				   // the user, while the warning goes to the log.
				   throw emAppEx;
            }
			
	}
	
	/*
	 * Launch Network Profile selector
	 */
	public void launchNtProfSeltr(javax.faces.event.ActionEvent ae){
		// Currently Not implemented
		 
    }
  
	
	/*
	 * Process Network Profile Selected
	 */
	public void returnFromNtProfSelector(ReturnEvent re){
		SsaNetworkProfileBean netProfile = null;

		String mappedNetProfiles = "";
		String delim             = "";
		
           // A null or empty selection leaves the model's profiles and their mapped names
           // unchanged.
           List seldNetProfs = (List)re.getReturnValue();

           if(model==null)model = getModelObject(); 
           if(seldNetProfs!=null && !seldNetProfs.isEmpty()){
           	List<SsaNetworkProfileBean> netProfs = model.getNetProfiles();
           	// The model's existing list is cleared and refilled in place; a new list is made only
           	// when the model has none or an empty one.
           	if(netProfs!=null && !netProfs.isEmpty())netProfs.clear();
           	else netProfs = new ArrayList<SsaNetworkProfileBean>();
           	
        	   for(Object o:seldNetProfs){
          	   netProfile    = (SsaNetworkProfileBean)o;
          	   // Builds a comma-separated name list, for example "P1,P2" for profiles P1 and P2;
          	   // delim is empty only before the first name.
          	   mappedNetProfiles = mappedNetProfiles + delim +netProfile.getName();
          	   delim ="," ;
          	   netProfs.add(netProfile);
           }
           model.setNwprofilesMapped(mappedNetProfiles);
           model.setNetProfiles(netProfs);
           }

	}
	/*
	 * Get Model Object
	 */
	private SsaRolesMapTaskFlowModel getModelObject(){
		SsaRolesMapTaskFlowModel model = null;
		// Looks the model up by its page-flow-scope expression, then tries AdfUtil.resolveVariable
		// if the first lookup gives null. It may still return null, which onCommit and onCancel
		// check.
		model = (SsaRolesMapTaskFlowModel)EMObjectUtil.getEMObject("pageFlowScope.SsaRolesMapTaskFlowModel");
		if(model==null)
			model = (SsaRolesMapTaskFlowModel)AdfUtil.resolveVariable("pageFlowScope.SsaRolesMapTaskFlowModel");
		
		return model;
	}
	/**
	 * Method to return isExalogic says true or not for the target 
	 * @param targetType oracle_vm_zone type target
	 * @param targetName target name for the properties
	 * @param connection Db connection object
	 * @return true or false
	 * @throws Exception Exception
	 */
	public static boolean isExalogic(String targetType, String targetName, Connection connection)throws Exception
	{
		String mTargetProperty = getTargetProperty(targetType,targetName,IS_EXALOGIC,connection);
		// Only the value "true", in any letter case, counts; a missing or empty value or any other
		// text gives false.
		if ((mTargetProperty != null) && (mTargetProperty .length() > 0) && 
				(mTargetProperty.equalsIgnoreCase("true"))){
			return true;
		}
		return false;
	}

	/**
	 * Method to get target property value for the particular target
	 * @param targetType target type
	 * @param targetName target name
	 * @param propName property name whose value required
	 * @param connection DB connection object
	 * @return property value if exists, else null
	 * @throws Exception Exception
	 */
	public static String getTargetProperty(String targetType,String targetName, String propName, Connection connection) throws Exception
	{
		String propValue = null;
		// Identifies the target by type and name, and its properties are read through the
		// EntityManager with the caller's connection.
		ManageableEntity entity = new ManageableEntity(targetType,targetName);
	    EntityManager  mgr      = EntityManager.instance();
	    if (null != entity)
	    {
	      TargetProperty[] props = mgr.getProperties(connection, entity);
	      // Returns the value of the first property whose name equals propName; a null propName
	      // never matches, so null is returned.
	      for (TargetProperty p : props)
	        if ((null != propName) && 
	        		(propName.equals(p.getName()))) {
	          propValue = p.getValue();
	          return propValue;
	        }
	    }
		return propValue;
	}

}
