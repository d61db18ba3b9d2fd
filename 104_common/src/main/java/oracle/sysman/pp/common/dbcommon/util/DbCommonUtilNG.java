/*
 * Checks whether credentials stored in the Enterprise Manager credential service resolve, builds
 * the per-host beans shown on a target-selection details page, and copies runtime values into a
 * deployment procedure's configuration. processDetailsTgtsAdded drives the page flow: for each new
 * host it fetches preferred credential set names and named credentials, then calls setCredDet so
 * the new bean takes on the credential choices of the first bean already in the output list. The
 * isOHPrefCredsSet, isRootPrefCredsSet and isAgentPrefCredsSet checks read the preferred set names
 * stored on those beans. setValueToConfigData walks the procedure variables and the enabled
 * top-level component and directive steps, and writes each variable's runtime value as a string
 * through setDPVariableValue. The class holds only constants and a logger; all working state lives
 * in the beans and output objects passed in.
 */
package oracle.sysman.pp.common.dbcommon.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBeanNG;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.core.job.procedure.ComponentStep;
import oracle.sysman.emSDK.core.job.procedure.DirectiveStep;
import oracle.sysman.emSDK.core.job.procedure.HostCommandStep;
import oracle.sysman.emSDK.core.job.procedure.JobStep;
import oracle.sysman.emSDK.core.job.procedure.Phase;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.Step;
import oracle.sysman.emSDK.core.job.procedure.StepType;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelInput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelOutput;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetDataBean;

import org.apache.log4j.Category;

/**
* This class is used for performing common utility activities
 */
public class DbCommonUtilNG
{
     /**
           * Logger to trace messages
     */
    static Category LOGGER = Category.getInstance(DbCommonUtil.class);
     /**
           * Shell Command 
     */
    private static final String S_CMD_SHELL = "CMD.EXE";
    /**
           * Shell Command
     */
    private static final String S_BOURNE_SHELL = "/bin/sh";
    /**
           * field value for Error/Failure.
     */
    public static final int D_ERROR = 4096;
    /**
           * Tgt type "host" 
     */
    private static final String TGT_HOST_TYPE = "host";
    /**
           * Credential Set Type key "HostCredsNormal" 
     */    
    private static final String HOST_NORMAL_CRED_SET_TYPE = "HostCredsNormal";
    /**
           * Credential Set type key "HostCreds" 
     */
    private static final String HOST_CRED_SET_TYPE = "HostCreds";
    /**
           * Agent Type "oracle_emd"
     */
    private static final String AGENT_TARGET_TYPE = "oracle_emd";
    
    /**
     * Validate All creds are set
     * @param credGuid
     * @return boolean
     */
    public static boolean validateCredentials(String credGuid) {
      // The result is true only when the GUID is non-null and non-empty and the lookup, including
      // the username read for the log line, completes without an EMCredentialException; that
      // exception becomes false rather than being passed on.
      boolean ret = true;
      if (null != credGuid && !credGuid.equals(""))
      {
        try
        {
          // The returned reference is used only for logging; the check rests on whether resolving
          // the GUID throws.
          EMCredentialReference retRef = ProvCommonProcedureUtil.getCredRefByGUID(credGuid);
          LOGGER.debug("DBCommonUtilNG.validate ALL_CREDNAME:getTargetUsername: " + retRef.getCredential().getTargetUsername());
        }
        catch (EMCredentialException e)
        {
          LOGGER.debug("DBCommonUtilNG.validate ALL_CREDNAME:" + e.getMessage());
          ret = false;
        }
      }
      else
      {
        // A null or empty GUID counts as unset, and the credential service is not contacted.
        ret = false;
      }
      return ret;
    }
    
    /**
     * Check the preferred credentials for the ORACLE_HOME.
     * @param tgts The targets to be used for the procedure.
     *      List of TargetDataBean
     * @return boolean value
     */    
    public static boolean isOHPrefCredsSet(List tgts) {
    	// A null list means no targets and reports false, while an empty list skips the loop and
    	// keeps the initial true.
    	if(null == tgts) return false;
    	// The flag starts true and can only turn false. The loop does not stop at the first
    	// failure, so every target is still looked up and logged. Example: with three hosts where
    	// the second has no preferred set name, the result is false, but hosts one and three are
    	// still queried.
    	boolean isPrefCredsSet = true;
    	for(int i=0; i<tgts.size(); i++){
            TargetDataBean tgtBean = (TargetDataBean) tgts.get(i);
            String tgtPrefCredOH = tgtBean.getPrefOHCred();
            // A target with no preferred Oracle home set name counts as not set.
            if(null != tgtPrefCredOH && !"".equals(tgtPrefCredOH)) {
            	try{
            		LOGGER.debug("isOHPrefCredsSet:" + tgtPrefCredOH);
            		String tgtName = tgtBean.getHostName();
            		// The host name is looked up with target type "host", so the preferred set is
            		// resolved against the host target.
            		EMCredentialReference retRef = 
            			ProvCommonProcedureUtil.getPreferredCredentials(tgtName,
                        		    TGT_HOST_TYPE, 
                        		    tgtBean.getPrefOHCred());
            		// A null reference means no preferred credential is stored under that set for
            		// this host.
            		if(null == retRef){
            			isPrefCredsSet = false;
            		}else{
            			LOGGER.debug("isOHPrefCredsSet tgt:" + tgtName + ": " 
            					+ retRef.getCredential().getTargetUsername());
            		}
            	} catch(EMCredentialException e){
            		LOGGER.debug("isOHPrefCredsSet EMCredentialException:" + e.getMessage());
            		isPrefCredsSet = false;
            	}catch(Exception e){
            		LOGGER.debug("isOHPrefCredsSet Exception:" + e.getMessage());
            		isPrefCredsSet = false;
            	}
            }else{
            	isPrefCredsSet = false;
            }
        }
    	
    	return isPrefCredsSet;
    }
    
    /**
     * Check the preferred credentials for the ROOT_HOST.
     * @param tgts The targets to be used for the procedure.
     *      List of TargetDataBean
     * @return boolean value
     */    
    public static boolean isRootPrefCredsSet(List tgts) {
    	// The same rules as isOHPrefCredsSet apply here to the root preferred set name: a null
    	// list gives false and an empty list gives true.
    	if(null == tgts) return false;
    	boolean isPrefCredsSet = true;
    	for(int i=0; i<tgts.size(); i++){
            TargetDataBean tgtBean = (TargetDataBean) tgts.get(i);
            String rootPrefCred = tgtBean.getPrefRootCred();
            // A missing root set name on any one target makes the whole result false.
            if(null != rootPrefCred && !"".equals(rootPrefCred)) {
            	try{
            		LOGGER.debug("isRootPrefCredsSet:" + rootPrefCred);
            		String tgtName = tgtBean.getHostName();
            		EMCredentialReference retRef = 
            			ProvCommonProcedureUtil.getPreferredCredentials(tgtName,
                        		   TGT_HOST_TYPE, 
                        		   tgtBean.getPrefRootCred());
            		if(null == retRef){
            			isPrefCredsSet = false;
            		}else{
            			LOGGER.debug("isRootPrefCredsSet tgt:" + tgtName + ": " 
            					+ retRef.getCredential().getTargetUsername());
            		}
            	} catch(EMCredentialException e){
            		LOGGER.debug("isRootPrefCredsSet EMCredentialException:" + e.getMessage());
            		isPrefCredsSet = false;
            	}catch(Exception e){
            		LOGGER.debug("isRootPrefCredsSet Exception:" + e.getMessage());
            		isPrefCredsSet = false;
            	}
            }else{
            	isPrefCredsSet = false;
            }
        }
    	
    	return isPrefCredsSet;
    }

    /**
     * Check the preferred credentials for the AGENT_HOST.
     * @param tgts The targets to be used for the procedure.
     *      List of TargetDataBean
     * @return boolean value
     */    
    public static boolean isAgentPrefCredsSet(List tgts) {
    	// The same pattern is applied to the agent preferred set name. Each target is checked on
    	// its own, and one failure makes the result false.
    	if(null == tgts) return false;
    	boolean isPrefCredsSet = true;
    	for(int i=0; i<tgts.size(); i++){
            TargetDataBean tgtBean = (TargetDataBean) tgts.get(i);
            String agentPrefCred = tgtBean.getPrefAgentCred();
            if(null != agentPrefCred && !"".equals(agentPrefCred)) {
            	try{
            		LOGGER.debug("isAgentPrefCredsSet:" + agentPrefCred);
            		String tgtName = tgtBean.getHostName();
            		EMCredentialReference retRef = 
            			ProvCommonProcedureUtil.getPreferredCredentials(tgtName,
                        		    TGT_HOST_TYPE, 
                        		    tgtBean.getPrefAgentCred());
            		if(null == retRef){
            			isPrefCredsSet = false;
            		}else{
            			LOGGER.debug("isAgentPrefCredsSet tgt:" + tgtName + ": " 
            					+ retRef.getCredential().getTargetUsername());
            		}
            	} catch(EMCredentialException e){
            		LOGGER.debug("isAgentPrefCredsSet EMCredentialException:" + e.getMessage());
            		isPrefCredsSet = false;
            	}catch(Exception e){
            		LOGGER.debug("isAgentPrefCredsSet Exception:" + e.getMessage());
            		isPrefCredsSet = false;
            	}
            }else{
            	isPrefCredsSet = false;
            }
        }
    	
    	return isPrefCredsSet;
    }
    
    /**
     * Processing the Selected Targets for the Details Page
     * @param selectedTargets
     * @param outputParam
     * @param srcPlatformId
     * @param tgtAddedFromStgLoc
     * @param inputParam
     */
    public static void processDetailsTgtsAdded(List selectedTargets, TargetSelOutput outputParam, String srcPlatformId, boolean tgtAddedFromStgLoc, TargetSelInput inputParam)
    {
      // Only these two arguments are checked here; srcPlatformId and inputParam go on to
      // setPathDetails unchecked.
      if (null == selectedTargets || null == outputParam)
        return;
      // New beans are appended directly to this list, so the output is changed in place and later
      // iterations see the hosts added earlier in the same call.
      List tgtsAlreadyAdded = outputParam.getTargetSelDetails().getTgtDataList();
      
      for (int i = 0; i < selectedTargets.size(); i++)
      {
        final TargetData selTarget = (TargetData) selectedTargets.get(i);

        // The duplicate check is given the growing list and the host name; when it reports a
        // match, no bean is built for this selection.
        if (!DbCommonUtil.checkIfDuplicate(tgtsAlreadyAdded, selTarget.getHostName()))
        {
          // The first added target fixes the output platform only when none was set yet; later
          // targets do not change it.
          if(DbCommonUtil.isNullOrEmpty(outputParam.getPlatformId()))
          {
            outputParam.setPlatformId(selTarget.getTgtPlatformId());
          }

          // srcPlatformId is a local parameter copy, so this assignment affects only later
          // iterations of this call. Example: with a staged location, no source id, and hosts A on
          // platform X then B on platform Y, both A and B get path details computed with X.
          if(tgtAddedFromStgLoc && DbCommonUtil.isNullOrEmpty(srcPlatformId))
          {
            srcPlatformId = selTarget.getTgtPlatformId();
          }
          // The bean is filled in a fixed order: host name, paths, preferred set names, named
          // credentials, stage flag, and only then setCredDet, which reads the two credential
          // lists set just before it.
          TargetDataBean tgtData = new TargetDataBean();
          tgtData.setHostName(selTarget.getHostName());
          DbCommonUtil.setPathDetails(tgtData, outputParam, srcPlatformId, inputParam, tgtAddedFromStgLoc);

          List preferredCredSetNames = fetchCredSetNames(TGT_HOST_TYPE);
          tgtData.setPrefCredSets(preferredCredSetNames);
          //Named cred naming
          List<ProvCommonCredentialsDataBeanNG> nameCredList = fetchNamedCredentials(selTarget.getHostName(),
        		  TGT_HOST_TYPE);
          tgtData.setNameCredList(nameCredList);
          tgtData.setTgtAddedByStageLoc(tgtAddedFromStgLoc);
          // This runs before the bean joins the list, so the first entry it copies from is an
          // earlier target; for the very first target the list is empty and nothing is copied.
          setCredDet(tgtData, outputParam);
          tgtsAlreadyAdded.add(tgtData);
        }
      }// end for loop
    }

    /**
     * Fetch Preferred credential set with the provided Target type name.
     * @param targetType
     * @return List<String>
     */
    public static List<String> fetchCredSetNames(final String targetType) {
        // The list starts empty, so a credential-service failure yields an empty list rather than
        // null.
        List<String> preferredCredSetNames = new ArrayList<String>(); 
        try {        	
            EMSecurityContext.getSecurityContext();
            final EMCredentialService cs = EMSecurityContext.getCredentialService();
            
            // The call asks for preferred, not named, credential sets defined for the target type;
            // its result replaces the empty default.
            preferredCredSetNames = cs.findCredSetNames(
                               targetType,
                               EMCredentialService.CredSetType.Preferred);
        } catch (final EMCredentialException e) {
           LOGGER.debug("Unable to find the credential sets for the target type: " + targetType + 
                 " Error: " + e.getMessage());
        }
        
        return preferredCredSetNames;
    }
    
    /**
     * Fetch NamedCredentials matching the Target type
     * @param targetName
     * @param targetType
     * @return the named credentials found for the target
     */
    public static List<ProvCommonCredentialsDataBeanNG> fetchNamedCredentials(final String targetName, final String targetType) {
      LOGGER.debug("DBCommonUtilNG.fetchNamedCredentials entry");
      List<String> credTypeList = null;
      List<EMCredentialInfo> credList = null;
      List<ProvCommonCredentialsDataBeanNG> credDataList = new ArrayList<ProvCommonCredentialsDataBeanNG>();
      ProvCommonCredentialsDataBeanNG credData = null;
      EMCredentialReference ref = null;
      EMSecurityContext.getSecurityContext();
      final EMCredentialService cs = EMSecurityContext.getCredentialService();
      
      // Only database and RAC database types are authenticated as "oracle_database"; for other
      // types, such as the "host" type used by processDetailsTgtsAdded, an empty authenticating
      // type is passed.
      String authenticatingTargetType = "";
      if("oracle_database".equals(targetType) || "rac_database".equals(targetType))
      {
        authenticatingTargetType = "oracle_database";
      }
        try {
        	LOGGER.debug("fetchNamedCredentials: targetType: " + targetType);
        	LOGGER.debug("fetchNamedCredentials: targetName: " + targetName);
        	// A null or empty type returns the empty list before the credential service is
        	// searched.
        	if(targetType == null || targetType.equals(""))
        	 {
        	   return credDataList;
        	 }
        	
        	// The credential type filter stays null, so the search is narrowed only by scope,
        	// target name and the two types.
        	credList = cs.searchNamedCredentials("TARGETS", targetName , targetType, 
        	    authenticatingTargetType,	credTypeList);
        	        	
           if(credList != null && credList.size() > 0) {
           for(Iterator iter = credList.iterator();iter.hasNext();){
              EMCredentialInfo credSelInfo = (EMCredentialInfo)iter.next();
              LOGGER.debug("fetchNamedCredentials: getCredentialGuid: " + credSelInfo.getCredentialGuid());
              // Each search hit is resolved by GUID; only references that are named-credential
              // references are kept, and the rest are dropped without logging.
              ref =	cs.getCredentialReference(credSelInfo.getCredentialGuid());
              if(null!=ref && ref instanceof EMCredentialReferenceForCredName){
                EMCredentialReferenceForCredName namecred = (EMCredentialReferenceForCredName)ref;
                credData = new ProvCommonCredentialsDataBeanNG();
                LOGGER.debug("fetchNamedCredentials: Fetch Named Cred: " + namecred.getCredName());
                LOGGER.debug("fetchNamedCredentials: Fetch Named Cred Owner: " + namecred.getCredOwner());
                credData.setCredName(namecred.getCredName());
                credData.setCredOwner(namecred.getCredOwner());
                // The GUID is stored so that setCredDet can match a target's chosen credential
                // against this list by GUID.
                credData.setCredGuid(credSelInfo.getCredentialGuid());
                credDataList.add(credData);
              }
               
           }
           }
           else
           {
             LOGGER.debug("fetchNamedCredentials: credList is null or empty");
           }
        } catch (EMCredentialException e) {
           LOGGER.debug("DBCommonUtilNG.fetchNamedCredentials: Error occured while fetching the named credentials. " + e.getMessage());
        }
        
        return credDataList;
    }
    
    /**
     * Setting the Credential Details for the Target Data Bean Object.
     * @param selTarget
     * @param outputParam
     */
    public static void setCredDet(TargetDataBean selTarget, TargetSelOutput outputParam)
    {
      // Copying happens only when at least one target is already in the output and the bean is
      // non-null; for the first target added nothing is inherited.
      List tgtsAlreadyAdded = outputParam.getTargetSelDetails().getTgtDataList();
      if(tgtsAlreadyAdded != null && tgtsAlreadyAdded.size() > 0 && selTarget != null ) {
        // The "CRED_DD_OPT_OVR_SAME" option skips all copying; any other value, including null,
        // lets the new target inherit from the first one.
        if(!"CRED_DD_OPT_OVR_SAME".equals(outputParam.getCredSelVal()))
    {
      // Values are always copied from index 0, the first target added, not from the most recent
      // one.
      TargetDataBean firstTgt = (TargetDataBean) tgtsAlreadyAdded.get(0);
    
      // A named credential GUID is copied only when it also appears in the new host's own named
      // credential list, so a credential not offered for this host stays unset. Example: if the
      // first target's OH GUID is G1 and the new host lists G1 and G2, G1 is copied; if the new
      // host lists only G2, the OH credential stays unset.
      if (!DbCommonUtil.isNullOrEmpty(firstTgt.getOHCred()))
      {
        for (Iterator iter = selTarget.getNameCredList().iterator(); iter.hasNext();)
        {
          ProvCommonCredentialsDataBeanNG data = (ProvCommonCredentialsDataBeanNG) iter.next();
          if (data.getCredGuid().equals(firstTgt.getOHCred()))
          {
            selTarget.setOHCred(firstTgt.getOHCred());
            break;
          }
        }
      }
      if (!DbCommonUtil.isNullOrEmpty(firstTgt.getRootCred()))
      {
        for (Iterator iter = selTarget.getNameCredList().iterator(); iter.hasNext();)
        {
          ProvCommonCredentialsDataBeanNG data = (ProvCommonCredentialsDataBeanNG) iter.next();
          if (data.getCredGuid().equals(firstTgt.getRootCred()))
          {
            selTarget.setRootCred(firstTgt.getRootCred());
            break;
          }
        }
      }
      if (!DbCommonUtil.isNullOrEmpty(firstTgt.getAgentCred()))
      {
        for (Iterator iter = selTarget.getNameCredList().iterator(); iter.hasNext();)
        {
          ProvCommonCredentialsDataBeanNG data = (ProvCommonCredentialsDataBeanNG) iter.next();
          if (data.getCredGuid().equals(firstTgt.getAgentCred()))
          {
            selTarget.setAgentCred(firstTgt.getAgentCred());
            break;
          }
        }
      }
      else
      {
        // When the first target has no agent credential, the agent credential falls back to this
        // bean's OH credential, which may have just been copied above or may still be unset.
        selTarget.setAgentCred(selTarget.getOHCred());
      }
      // Preferred set names follow the same rule, but they are checked against the host's
      // preferred set names instead of its named credentials.
      if (!DbCommonUtil.isNullOrEmpty(firstTgt.getPrefOHCred()) && selTarget.getPrefCredSets().contains(
      firstTgt.getPrefOHCred()))
      {
        selTarget.setPrefOHCred(firstTgt.getPrefOHCred());
      }
      if (!DbCommonUtil.isNullOrEmpty(firstTgt.getPrefRootCred()) && selTarget.getPrefCredSets().contains(
      firstTgt.getPrefRootCred()))
      {
        selTarget.setPrefRootCred(firstTgt.getPrefRootCred());
      }
      if (!DbCommonUtil.isNullOrEmpty(firstTgt.getPrefAgentCred()))
      {
        if (selTarget.getPrefCredSets().contains(firstTgt.getPrefAgentCred()))
          selTarget.setPrefAgentCred(firstTgt.getPrefAgentCred());
      }
      else
      {
        // With no preferred agent set on the first target, the agent set mirrors this bean's
        // preferred OH set, set or not.
        selTarget.setPrefAgentCred(selTarget.getPrefOHCred());
      }
    }
      }
    }
    
    /**
     * Set the Values bound to DP Variable to configData
     * @param configData
     *      the configData to set these values
     * @param rd
     *          the runtime data to access the profile variable values
     * @param proc
     *      the procedure to access the DP variable
     * @throws LockedVariableException
     */
    public static void setValueToConfigData(ConfigData configData,
        RuntimeData rd,
        Procedure proc) throws LockedVariableException{
        // Values are written in a fixed order: procedure-level variables first, then the unbound
        // variables of enabled component steps, then those of enabled directive steps. Only
        // top-level steps are looked at.
        LOGGER.debug("DbCommonUtilNG.setValueToConfigData :  Method Entry");
       //set the DP Variable value
        
       setDPVariableValue(configData, proc.getVariableDefs(),rd);
       // Iterate the VariableDefs at Step level & set its value
       List<Step> enabledList = getSteps(proc, true);
       //for components
       List<ComponentStep> compSteps = getComponentSteps(enabledList);
       // getComponentSteps returns null rather than an empty list when it finds none, hence this
       // null check; the same holds for directive steps below.
       if (compSteps != null) {
           for (ComponentStep dcs : compSteps) {
                    setDPVariableValue(configData, dcs.getUnboundVariableDefs(),rd);
               
           }
       }
       // Both filters read the same enabled list, so a step disabled in the procedure contributes
       // no variables.
       List<DirectiveStep> dirSteps = getDirectiveSteps(enabledList);
       
       if (dirSteps != null) {
           for (DirectiveStep dcs : dirSteps) {
        	       setDPVariableValue(configData, dcs.getUnboundVariableDefs(),rd);
                                
            }
       }
       LOGGER.debug("DbCommonUtilNG.setValueToConfigData :  Method Exit");
    }
    
    /**
     * Set the Values bound to DP Variable to configData
     * @param configData
     *      the configData to set values to
     * @param varList
     *      the list of DP variables
     * @param rd
     *      the runtime data to access the profile variable values
     * @throws LockedVariableException
     */
    public static void setDPVariableValue(ConfigData configData, List<VariableDef> varList,RuntimeData rd) throws LockedVariableException{
        LOGGER.debug("DbCommonUtilNG.setDPVariableValue :  Method Entry");
        // Null config or runtime data means nothing is written, and no error is raised.
        if(null == configData || null == rd){
            return;
        }
        for (VariableDef vd : varList) {
            // Each value is looked up in the runtime data by the variable's own name.
            Object mappedValue = rd.get(vd.getName());  
            String strValue;
            // Boolean values become "true" or "false", a missing value becomes the empty string,
            // and anything else is cast to String. Example: a flag mapped to Boolean.TRUE writes
            // "true", and an unmapped name writes "".
            if(mappedValue instanceof Boolean)
            {
              strValue = mappedValue.toString();
            }
            else
            {
              strValue = mappedValue != null ? (String)mappedValue : "";
            }
            LOGGER.debug("DbCommonUtilNG.setDPVariableValue: strValue: "+strValue);
            LOGGER.debug("DbCommonUtilNG.setDPVariableValue: vd.getName: "+vd.getName());
            // The value is written with lock set to false, so the variable is not locked by this
            // call.
            setStringValueToDPVariable(configData, vd.getName(), strValue,false);
        }
        LOGGER.debug("DbCommonUtilNG.setDPVariableValue :  Method Exit");
    }
    
    /**
     * Set the string value to DP Variable
     * @param configData
     *      the configData to set values to
     * @param variableName
     *      the variable name
     * @param value
     *        the value of the variable
     * @param lock
     *      whether to lock the variable after setting its value.
     * @throws LockedVariableException
     */
    public static void setStringValueToDPVariable(ConfigData configData, 
               String variableName,
               String value, 
               boolean lock)
     throws LockedVariableException{
        // The call passes its arguments unchanged to ProvCommonProcedureUtil; this wrapper adds no
        // checks of its own.
        ProvCommonProcedureUtil.setStringValueToDPVariable(configData, variableName, value, lock);
    }
    
    /**
     * Return the list of ComponentStep from the given input.
     * @param steps
     *      all the enabled steps
     * @return
     *      filtered Component Steps
     */
    private static List<ComponentStep> getComponentSteps(List<Step> steps){
        List<ComponentStep> retVal = new ArrayList<ComponentStep>();
        if(steps != null){
            for(Step step : steps){
                if(step instanceof ComponentStep){
                    retVal.add((ComponentStep) step);
                }
            }
        }
        // An empty result becomes null, so callers must check for null, as setValueToConfigData
        // does.
        if(retVal.isEmpty())
        {
          return null;
       }
        return retVal;
    }
    
    /**
     * Return the list of all DirectiveStep from the given input.
     * @param steps
     *      all the steps
     * @return
     *      filtered Directive Steps
     */
    
    private static List<DirectiveStep> getDirectiveSteps(List<Step> steps){
        List<DirectiveStep> retVal = new ArrayList<DirectiveStep>();
        if(steps != null){
            for(Step step : steps){
                if(step instanceof DirectiveStep){
                    retVal.add((DirectiveStep) step);
                }
            }
        }
        // This follows the same rule as getComponentSteps: it returns the matching steps in their
        // original order, or null when there are none.
        if(retVal.isEmpty())
        {
          return null;
       }
        return retVal;
    }
    
    
    /**
     * Return the list of all the step from the procedure
     * @param proc
     *      the Procedure
     * @param enabledOnly
     *      if its true it would return only enabled step;false it would return all steps
     * @return
     *      the list of the procedure's top-level steps.The step order will be maintained.
     */
    private static List<Step> getSteps(Procedure proc, boolean enabledOnly){
        List<Step> allList = new ArrayList<Step>();
        List<Step> enabledList = new ArrayList<Step>();
        List<Step> allSteps = proc.getSteps();
        // A procedure without a step list yields null; both filters treat null input as no steps
        // and return null in turn.
        if( allSteps == null ) {
            return null;
        }
        Step oneStep = null;
        
        for( Step aStep : allSteps ) {
       	 StepType sType = aStep.getStepType();
       	 Step oneStepResolved=aStep;
       	 // Each branch casts to the subtype that matches the step type, but the variable still
       	 // points at the same step object, so both lists hold the procedure's own steps in
       	 // procedure order. Step types not listed are kept as they are.
       	 if(sType == StepType.PARALLEL_PHASE_STEP || sType == StepType.ROLLING_PHASE_STEP) {
       		 oneStepResolved = (Phase)aStep;             		 
        	 } else if( sType == StepType.JOB_STEP ) {
        		 oneStepResolved = (JobStep) aStep;
        	 } else if( sType == StepType.HOST_COMMAND_STEP ) {
        		 oneStepResolved = (HostCommandStep) aStep;
        	 }else if( sType == StepType.DIRECTIVE_STEP ) {
        		 oneStepResolved = (DirectiveStep) aStep;
             }else if (sType == StepType.GENERIC_COMPONENT_STEP) {
        		 oneStepResolved = (ComponentStep) aStep;
             }
               	 
        		 // Every top-level step goes into allList; only steps that report themselves
        		 // enabled also go into enabledList.
        		 allList.add(oneStepResolved);
        	 
        	 if( oneStepResolved.isEnabled() ) {
        		 enabledList.add( oneStepResolved );
        	 }                                        	
        }       
        // Steps nested inside phases are not expanded here, so setValueToConfigData does not reach
        // their variables through this list.
        return enabledOnly ? enabledList : allList;
    }
    
   
  
        
}
