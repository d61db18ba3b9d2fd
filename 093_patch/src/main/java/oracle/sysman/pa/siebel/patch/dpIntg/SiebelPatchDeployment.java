/*
 * Adapts the patching framework's Deploy hooks to Siebel targets, and all methods share the
 * inherited options object. The constructor adds a custom "rollbackMode" option, which
 * checkDeployability later enables or hides from the first target's type before delegating to the
 * superclass. analyze and deploy each build a PatchDriver from PatchDPIntgManager, run it with the
 * ANALYZE or DEPLOY operation, and register a callback on the resulting instance GUID.
 * getTargetsForCredentials reads credential usages from the latest SIEBEL_PATCHING procedure and
 * gives each target's home a fresh credential list. getTgtVersion reads a version property from
 * the repository and falls back to a fixed default.
 */
package oracle.sysman.pa.siebel.patch.dpIntg;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.oplan.siebel.intg.SiebelOplanIntgFactory;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.Deploy;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.FwkCredentialUtil;
import oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialRegionInfo;
import oracle.sysman.emInternalSDK.core.patch.common.ImpactedTargetsResponse;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance;
import oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionStatus;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.DataBuilderFactory;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionProcessor;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.PatchDPIntgManager;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.PatchDriver;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.ProcedureMapper;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.SubmitProcedure;
import oracle.sysman.emInternalSDK.core.patch.exception.IncompatibleException;
import oracle.sysman.emInternalSDK.core.patch.exception.InvalidInstanceException;
import oracle.sysman.emInternalSDK.core.patch.exception.MissingDataException;
import oracle.sysman.emInternalSDK.core.patch.exception.PatchingCentralFwkException;
import oracle.sysman.emInternalSDK.core.patch.exception.SubmitFailedException;
import oracle.sysman.emSDK.core.job.cred.CredentialUsageDef;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.TargetListDef;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;

public class SiebelPatchDeployment extends Deploy
{
  private Logger            LOGGER                    = Logger.getLogger(SiebelPatchDeployment.class);

  /**
   * Property name bound into both version queries below.
   */
  public final static String SIEBEL_VERSION             = "SiebelVersionCat";

  /**
   * Bind order is target name, property name, then target type; the first row returned supplies
   * the version.
   */
  private final static String TARGET_VERSION_FROM_NAME_TYPE = " SELECT property_value " +
                                                       " FROM MGMT_TARGET_PROPERTIES PROP," +
                                                       "MGMT_TARGETS TGT " +
                                                       " WHERE PROP.TARGET_GUID=TGT.TARGET_GUID " +
                                                       " AND TGT.TARGET_NAME=? " +
                                                       " AND PROP.PROPERTY_NAME=? " +
                                                       "AND TGT.TARGET_TYPE=?";
  
  /**
   * A gateway's version is read from an associated siebel_server. That server is the source of a
   * gc_assoc_instances row whose destination is the named gateway, and rownum = 1 keeps one of
   * them. Bind order is property name, then gateway name.
   */
  private final static String TARGET_VERSION_GATEWAY = "select property_value " + 
                                                       "FROM MGMT_TARGET_PROPERTIES PROP, MGMT_TARGETS TGT " + 
                                                       "WHERE " +
                                                       " PROP.TARGET_GUID=TGT.TARGET_GUID " +
                                                       " AND PROP.PROPERTY_NAME=? " +
                                                       " AND TGT.TARGET_TYPE='siebel_server' " +
                                                       " AND TGT.TARGET_NAME = " +
                                                       "(select target_name " +
                                                       "from mgmt_targets " +
                                                       "where target_guid in " +
                                                       "(select source_me_guid from gc_assoc_instances where dest_me_guid = " +
                                                       "(select target_guid from mgmt_targets where target_name = ? and target_type = 'siebel_gateway')) " +
                                                       "and target_type = 'siebel_server' and rownum = 1)";

  private final static String WARNING_OPLAN_NOT_PRESENT_OR_NOT_LOADABLE = "WARNING_OPLAN_NOT_PRESENT_OR_NOT_LOADABLE";

  public SiebelPatchDeployment()
  {
    super();
    LOGGER.fine("Inside SiebelPatchDeployment Consturctor");

		// processRollbackOption later finds the option added here by its name "rollbackMode" in
		// getCustomOptions.
		List<Option> customOptions = options.getCustomOptions();
		
    try {
	    // The default value is "false". If building or adding the option throws, the exception is
	    // dropped and the object is still constructed, just without this option.
	    Option rollbackPatch = new Option("rollbackMode", "false", false, false);
	    customOptions.add(rollbackPatch);
    } catch (Exception exp) {
	  }
    
  }

  /**
   * 
   * @param targetToPatch Key: Target, Value:List of patches to be applied on that target
   */
  public ExecutionInstance analyze(Map<Target, List<Patch>> targetToPatch) throws MissingDataException, SubmitFailedException 
  {
    ExecutionInstance executionInstance = null;
    // The Siebel option processor, procedure mapper and data builder factory are combined with the
    // framework's submit procedure to build an analysis driver.
    OptionProcessor optionProcessor = new SiebelOptionProcessor();
    ProcedureMapper procedureMapper = new SiebelProcedureMapper();
    DataBuilderFactory dataBuilderFactory = new SiebelDataBuilderFactory();
    SubmitProcedure submitProcedure = PatchDPIntgManager.getSubmitProcedure();
    try {
      PatchDriver driver;
      
        driver = PatchDPIntgManager.getPatchDriver(PCHelper.getConnection(), optionProcessor, procedureMapper, dataBuilderFactory, submitProcedure);

      // Analysis passes no schedule.
      executionInstance = driver.orchestrate(this.options, targetToPatch, OptionData.OperationType.ANALYZE, null);
      // A null instance or a failed registration throws here, and the catch below turns it into
      // SubmitFailedException like any other error.
      PAUtils.registerCallbackForExeInst(executionInstance.getInstanceGuid());
      return executionInstance;
    }
    catch(Exception e  ) {
      throw new SubmitFailedException(e);
    }
  }

  /**
   * 
   * @param targetToPatch Key: Target, Value:List of patches to be applied on that target
   * @param schedule
   */
  public ExecutionInstance deploy(Map<Target, List<Patch>> targetToPatch, Schedule schedule) throws MissingDataException, SubmitFailedException 
  {
    ExecutionInstance executionInstance = null;
    LOGGER.severe("Patch Deployment Started ");
    // Deployment uses a different driver overload than analyze, fed by the Siebel integrator's
    // builders and an OPlan integration factory.
    SiebelIntegrator coreIntg = new SiebelIntegratorImpl();
    SubmitProcedure submitProcedure = PatchDPIntgManager.getSubmitProcedure();
    try
    {
      // The system instance builder and steps mapper receive this call's target map, and the steps
      // mapper also receives options, so they are tied to the targets being deployed now.
      PatchDriver driver = PatchDPIntgManager.getPatchDriver(PCHelper.getConnection(), new SiebelOplanIntgFactory(), coreIntg.getSystemInstanceBuilder(targetToPatch), 
          coreIntg.getMultiPatchProcessor(), coreIntg.getSystemInstanceProcessor(), coreIntg.getProcedureGenerator(), coreIntg.getProcInputPopulator(), coreIntg.getStepsMapper(options, targetToPatch), coreIntg.getRuntimeDataPopulator(), submitProcedure);
      // Argument order differs from orchestrate in analyze: targets come before options here, and
      // the caller's schedule is passed through.
      executionInstance = driver.buildProcedureAndOrchestrate(targetToPatch, this.options, OptionData.OperationType.DEPLOY, schedule);
      LOGGER.severe("after buildProcedureAndOrchestrate in deployment method");
      
      PAUtils.registerCallbackForExeInst(executionInstance.getInstanceGuid());
    }
    catch(Exception e) {
      throw new SubmitFailedException(e);
    }
    // Reached only when orchestration and callback registration both succeed; every exception
    // becomes SubmitFailedException.
    return executionInstance;
  }

  public ExecutionStatus getStatus(ExecutionInstance inst) throws InvalidInstanceException 
  {
    return null;
  }

  /**
   * Scans the procedure's top-level target lists in order for one named "hostBeingPatched"
   * (ignoring case) that has a child named "homeBeingPatched". The first such child found ends the
   * scan, and a host entry without that child lets the scan continue. If no procedure or no such
   * child exists, every target's home gets an empty credential list.
   */
  public Set<Target> getTargetsForCredentials(Set<Target> targets) throws PatchingCentralFwkException
  {
    Procedure procedure = null;
    procedure = getProcedure();
    TargetListDef homeTgtListDef = null;
    if(procedure != null)
    {
      List<TargetListDef> tgtListDefList = procedure.getTargetListDefs();
      for(int i=0; i<tgtListDefList.size(); i++)
      {
        TargetListDef aTgtListDef = tgtListDefList.get(i);
        // Reset on each pass so that only the current entry can match.
        TargetListDef hostTgtListDef = null;
        if("hostBeingPatched".equalsIgnoreCase(aTgtListDef.getName()))
        {
          hostTgtListDef = aTgtListDef;
        }
        if(hostTgtListDef != null)
        {
          List<TargetListDef> homeTgtListDefList = hostTgtListDef.getTargetListDefs();
          for(int j=0; j<homeTgtListDefList.size(); j++)
          {
            TargetListDef aHomeTgtListDef = homeTgtListDefList.get(j);
            if("homeBeingPatched".equalsIgnoreCase(aHomeTgtListDef.getName()))
            {
              homeTgtListDef = aHomeTgtListDef;
              break;
            }
          }
          // Breaks the outer loop only once a home list is found; otherwise later host entries are
          // still examined.
          if(homeTgtListDef != null)
          {
            break;
          }
        }
      }
    }
    for(Target tgt: targets)
    {
    // Built anew for each target, so targets never share CredentialInfo objects.
    List<CredentialInfo> credInfoList = new ArrayList<CredentialInfo>();
    if(homeTgtListDef != null)
    {
      List<CredentialUsageDef> credUsageDefList = homeTgtListDef.getCredentialUsageDefs();
      for(int i=0; i<credUsageDefList.size(); i++)
      {
        CredentialUsageDef credUsageDef = credUsageDefList.get(i);
        if(credUsageDef != null)
        {
          // Display name and description are read with a null argument, and every entry carries
          // the same fixed resource bundle name.
          CredentialInfo credInfo = new CredentialInfo(credUsageDef.getAuthTargetType(),
                                                  credUsageDef.getUsage(), credUsageDef.getDisplayName(null),
                                                  credUsageDef.getDescription(null), credUsageDef.getDefaultCredentialSet(),
                                                  "oracle.sysman.emInternalSDK.core.patch.resource.PatchAdvisorResourceMsg", credUsageDef.getCredentialTypes());
          credInfoList.add(credInfo);
        }
      }
    }
      // Each target must have a non-null Oracle home, or this throws.
      List<CredentialInfo> existingCreds = tgt.getOracleHome().getHomeCreds();
      if(existingCreds != null && !existingCreds.isEmpty())
      {
        for(CredentialInfo credInfo : credInfoList)
        {
          for(CredentialInfo existingCred : existingCreds)
          {
            // Usages match without regard to case, and every match overwrites the GUID. If two
            // existing creds have usage "HostCreds" and "hostcreds", the later one's GUID is kept.
            if(existingCred.getUsage().equalsIgnoreCase(credInfo.getUsage()))
            {
              credInfo.setCredentialGUID(existingCred.getCredentialGUID());
            }
          }
        }
      }
      // Each target gets its own list, built afresh for that target.
      tgt.getOracleHome().setHomeCreds(credInfoList);
      // The custom options are scanned again for each target.
      List<Option> custOpts = options.getCustomOptions();
      CredentialsOptionValue credOptVal = null;
      ProcedureOptionValue procOptVal = null;
      for(Option opt : custOpts)
      {
        String optName = opt.getName();
        OptionValue optVal = opt.getOptionValue();
        if(optName.equalsIgnoreCase("TargetCredentialsMode"))
        {
          if(optVal instanceof CredentialsOptionValue)
          {
            credOptVal = (CredentialsOptionValue) opt.getOptionValue();
            // A mode is added only when the type has none yet. Two siebel_server targets therefore
            // add PREFERRED once, and a mode already set for that type is kept.
            if(!credOptVal.getTargetCredsMode().containsKey(tgt.getType()))
            {
              credOptVal.update(tgt.getType(), CredentialsOptionValue.CredentialMode.PREFERRED);
            }
          }
          else
          {
            // A TargetCredentialsMode option holding any other value type aborts the whole call.
            throw new IncompatibleException("Unable to get CredentialsOptionValue");
          }
        }
        else if(optName.equalsIgnoreCase("deploymentProcedure"))
        {
          if(optVal instanceof ProcedureOptionValue)
          {
            // Kept only in this local variable and not used further in the method.
            procOptVal = (ProcedureOptionValue) opt.getOptionValue();
          }
          else
          {
            throw new IncompatibleException("Unable to get ProcedureOptionValue");
          }
        }
      }
    }
    // Returns the caller's own set, whose targets now have updated home credentials.
    return targets;
  }

  public void stopRunningAnalysis(ExecutionInstance inst) throws InvalidInstanceException 
  {
  }

  public ExecutionInstance rescheduleDeploy(ExecutionInstance currentInst, Schedule schedule) throws MissingDataException, SubmitFailedException
  {
    return null;
  }

  @Override
  public boolean checkDeployability(Map<Target, List<Patch>> existingTargetToPatch, Map<Target, List<Patch>> newTargetToPatch,
      Map<Target, List<Patch>> validTargetToPatch, Map<Target, List<Patch>> warningTargetToPatch, Map<Target, List<Patch>> invalidTargetToPatch, List<Target> impactedTargets,
      ImpactedTargetsResponse impactedTargetResponse, boolean ignoreWarnings, boolean createPlan, boolean addOp) throws IncompatibleException
  {
  	
    // The map must be non-empty. Only the first key is checked, so with mixed target types the
    // result depends on the map's iteration order.
    Target tgt = newTargetToPatch.keySet().iterator().next();	// NOPMD
    String tgtType = tgt.getType();
    // Passing false means gateway and server targets get the rollback option enabled and shown.
    processRollbackOption(tgtType, false);
    boolean flag = super.checkDeployability(existingTargetToPatch, newTargetToPatch, validTargetToPatch, warningTargetToPatch, invalidTargetToPatch, impactedTargets,
        impactedTargetResponse, ignoreWarnings, createPlan, addOp);
    return flag;
  }

  protected void populateTargetVersion(Connection conn, Target tgt) throws SQLException
  {
    // The version comes from getTgtVersion, so a target with no stored version property gets
    // "8.1.1".
    String targetVersion = getTgtVersion(conn, tgt.getName(), tgt.getType());
    tgt.setVersion(targetVersion); 
  }

  public void resetTargetDeploymentOptions() 
  { 
  }
  /**
   * Any target type other than siebel_server or siebel_gateway runs no query and gets the default
   * version.
   */
  public static String getTgtVersion(Connection conn, String targetName, String targetType) throws SQLException
  {
    String targetVersion = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    // targetType must be non-null, since equals is called on it.
    if(targetType.equals("siebel_server"))
    {
      pStmt = conn.prepareStatement(TARGET_VERSION_FROM_NAME_TYPE);
      pStmt.setString(1, targetName);
      pStmt.setString(2, SIEBEL_VERSION);
      pStmt.setString(3, targetType);
    }
    //In case of discovery, version for gateway is also set according to server type.
    else if(targetType.equals("siebel_gateway"))
    {
      // Bound in the order the gateway query expects: property name first, then the gateway's
      // name.
      pStmt = conn.prepareStatement(TARGET_VERSION_GATEWAY);
      pStmt.setString(1, SIEBEL_VERSION);
      pStmt.setString(2, targetName);
    }
    
    try
    {
      // For any other type no statement exists, so rs stays null and the default applies.
      rs = (pStmt != null) ? pStmt.executeQuery() : null;
      // Only the first row is read, even if the query returns several.
      if (rs != null && rs.next())
      {
        targetVersion = rs.getString(1);
      }      
    }
    finally
    {
      // Closes the statement and result set even when the query throws.
      JDBCUtil.close(pStmt, rs);
    }
    
    // A null stored value also takes the default; for example, a siebel_server with no
    // SiebelVersionCat row yields "8.1.1".
    if(targetVersion == null)
    {
      //Default target version for Siebel.
      targetVersion = "8.1.1";      
    }
    
    return targetVersion;
  }

  public boolean shouldEnablePreDeploy()
  {
    return false;
  }
  
  public void processRelatedDeplOpts(DeploymentOption deplOpts, Map<Target, List<Patch>> targetToPatch) throws IncompatibleException, PatchingCentralFwkException
  {
  }
  
  public boolean isRequiredToCheckPlatformAmongstTargetsForDeployability()
  {
    return false;
  }

  /**
   * A utility method to search for and return a given option.
   */
  static Option getRequiredOption(List<Option> options, String optionName) {
    Option option = null;
    for (Option anOption : options) {
      // Matching is exact and case-sensitive, unlike the name checks elsewhere in this class. The
      // first match wins, and null is returned when no option has that name.
      if (anOption.getName().equals(optionName)) {
        option = anOption;
        break;
      }
    }
    return option;
  }
  public boolean isCredentialFrameworkEnabled()
  {
    return false;
  }
  
  /**
   * Groups the targets by type, keeping their order within each type, then asks FwkCredentialUtil
   * for one Oracle home credential region per type. Types are visited in HashMap order, so the
   * region order is not fixed.
   */
  public List<FwkTargetCredentialRegionInfo> getTargetCredentialRegionList(List<Target> targetsForCredentialList, List<Target> targetPatchMapList)
  {
  	List<FwkTargetCredentialRegionInfo> list = new ArrayList<FwkTargetCredentialRegionInfo>();
    HashMap<String, List<Target>> newList = new HashMap<String, List<Target>>();
    for(Target tgt : targetsForCredentialList)
    {
    	if(newList.containsKey(tgt.getType()))
    	{
    		newList.get(tgt.getType()).add(tgt);
    	}
    	else
    	{
    		List<Target> temp = new ArrayList<Target>();
    		temp.add(tgt);
    		newList.put(tgt.getType(), temp);
    	}
    }
  	
		try {
			for(String type : newList.keySet())
			{
	
					FwkTargetCredentialRegionInfo reg = FwkCredentialUtil.getOracleHomeCredentialRegion(newList.get(type), targetPatchMapList, type, this.options.getCustomOptions(), false);
					list.add(reg);				
			}
		} catch (PatchingCentralFwkException e) {
			// A failure stops the loop, and the regions built so far are still returned.
			LOGGER.severe("PCFException occurred: ", e);
		}
	  
		return list;
  }
  /**
   * Looks up the latest procedure stored under the mapper's name, SIEBEL_PATCHING. A connection
   * failure or a procedure lookup failure is rethrown as PatchingCentralFwkException.
   */
  private Procedure getProcedure() throws PatchingCentralFwkException
  {
    SiebelProcedureMapper siebProcMapper = new SiebelProcedureMapper();
    String procName = siebProcMapper.getProcedureName();
    Procedure procedure = null;
    if(procName != null)
    {
      Connection conn = null;
      try
      {
        conn = PCHelper.getConnection();
      }
      catch(SQLException se)
      {
        throw new PatchingCentralFwkException("Unable to get the repository connection!", se);
      }
      ProcedureManagerFactory procedureMgrFactory = ProcedureManagerFactory.instance(conn);
      ProcedureManager procedureMgr = procedureMgrFactory.getManager();
      try
      {
        procedure = procedureMgr.getLatestProcedureByName(procName);
      }
      catch(PAFException pe)
      {
        throw new PatchingCentralFwkException("Error occurred while getting procedure!", pe);
      }
    }
		return procedure;
  }

  /**
   * Disable/Enable the custom deployment option "rollbackMode" based on the target type.
   * Only Gateway and Server has the rollbackMode deployment option
   */ 
  private void processRollbackOption(String targetType, boolean isCloneAndPatch) throws IncompatibleException {
    List<Option> custOpts = options.getCustomOptions();
  	
    for(Option opt : custOpts)
    {
      String optName = opt.getName();
      if(optName.equalsIgnoreCase("rollbackMode"))
      {
      	
	      if (targetType.equalsIgnoreCase("siebel_gateway") || targetType.equalsIgnoreCase("siebel_server"))
	      {
	      	// For clone-and-patch the option stays visible but cannot be changed.
	      	if (!isCloneAndPatch) {
	      		opt.setEnabled(true);
	      		opt.setRendered(true);

	      	} else {
	      		opt.setEnabled(false);
	      		opt.setRendered(true);
	      	}
	      }
	      else
	      {
	      	// Every other target type has the option hidden and disabled.
	      	opt.setEnabled(false);
	      	opt.setRendered(false);
	      }

				// Only the first option named "rollbackMode" is adjusted; if none exists, nothing
				// changes.
				break;
      }
    }
  }
}
