/*
 * Resolves the Oracle home targets named in the inputTargetNames job variable to their host
 * targets. It then registers those hosts with the resource-provider action manager under the
 * executionId job variable and the current procedure's GUID. execute stores the execution context
 * in a field, and getHostListUsingHome reads that field for its database lookups, so execute must
 * run first. getHostListUsingHome also checks, through the DEL_TYPE field, that all homes share
 * one type, and for rac_database homes that every cluster node has a selected home.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.cleanup;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.action.CfwActionManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.action.ResourceProviderActionManager;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

public class SoftwareDeProvisioningInitializeDP  extends DbaasAbstractComputeStep
{
  private static Logger LOGGER = Logger.getLogger(InitializeCleanupDp.class);
  final String TARGET_LIST_NAME = "inputTargetList";
  final String EXECUTION_ID = "executionId";
  /**
   * Set in execute; getHostListUsingHome reads it, so calling that method on its own leaves it
   * null.
   */
  private ExecutionContext executionContext;
  /**
   * Holds the type of the first home checked and stays on the instance, so later homes, including
   * those of a later call, are compared against it.
   */
  private String DEL_TYPE = null;
  @Override
  public Object execute() throws ProcedureException
  {
    writeDebugMsgToJobLog("\n\n Software De Provision Init Step " + "\n");
    writeDebugMsgToJobLog("\n\n Init Delete..." + "\n\n");
    executionContext = getExecutionContext();
    // First step
    // collect the host targets to register
    List<CfwManagedEntityInfo> targetToRegister = new LinkedList<CfwManagedEntityInfo>();
    // Resolve all the oraclehome name specified to hosts
    List<String> delTargetList = getVariableValueAsList("inputTargetNames", null);

    // The empty list is replaced at once; getHostListUsingHome never returns null.
    List<String> delHostTargetList = new LinkedList<String>();
    //First get host list using home
    delHostTargetList = getHostListUsingHome(delTargetList);

    // Even with no hosts, the registration below still runs, with an empty list.
    if(delHostTargetList != null && !delHostTargetList.isEmpty()){
      for (String delhost : delHostTargetList) {
        CfwManagedEntityInfo entity = new CfwManagedEntityInfo(delhost, "host");
        entity.setTargetName(delhost);
        entity.setTargetType("host");
        targetToRegister.add(entity);
      }

    }else{
      writeDebugMsgToJobLog("No host selected for delete.");
    }

    // Register the host targets with CFW for this execution
    try {
      // A missing or non-numeric executionId throws here and ends up as the ProcedureException
      // below.
      long executionId = Long.parseLong(getVariableValueAsString(EXECUTION_ID));
      writeDebugMsgToJobLog("executionId = " + executionId);
      Connection rpAcConnection = executionContext.getContextConnection();
      ResourceProviderActionManager rpAcMgr = (ResourceProviderActionManager) CfwActionManagerFactory
              .getFactoryInstance().getCfwActionManager(CfwEntityType.RESOURCE_PROVIDER);
      // The context is set before registerTargets and always removed in finally, so it does not
      // stay on the thread after a failure.
      CfwContext.setContext(rpAcConnection, null, executionContext.getJobOwner());

      rpAcMgr.registerTargets(targetToRegister, executionId, executionContext.getCurrentProcedure().getGUID());
      // The registration is committed on the context connection itself; on failure no commit
      // happens here.
      rpAcConnection.commit();

    } catch (Exception e) {
      writeDebugMsgToJobLog("\n\n CFW Exception while setting host targets" + "\n");
      throw new ProcedureException("CFW Exception while setting host targets" + e.getMessage());
    } finally {
      CfwContext.removeContext();
    }
    return null;
  }
  /**
   * Resolves the given Oracle home targets to their host targets. All homes must be
   * of the same type, and for RAC every cluster node must be among the selected homes.
   *
   * @param delTargetList Oracle home targets to delete
   * @return host targets of the Oracle homes
   */
  public List<String> getHostListUsingHome(List<String> delTargetList) throws ProcedureException
  {
    List<String> delHostTargetList = new LinkedList<String>();
    if(delTargetList != null && !delTargetList.isEmpty()){
      for (String delhome : delTargetList) {
        writeDebugMsgToJobLog("\n\n Delete OH target"+delhome+"\n");
        try {
          TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(delhome, "oracle_home");
          String hostTargetName = tgtInst.getHost();
          writeDebugMsgToJobLog("Associated host target for "+delhome+"is : "+hostTargetName+"\n");
          // The first home fixes DEL_TYPE; each later one must report the same type, otherwise the
          // whole step fails.
          if(DEL_TYPE==null){
            DEL_TYPE = SsaCommonUtil.getOracleHomeType(executionContext.getContextConnection(),delhome);
          }else{
            if(!DEL_TYPE.equals(SsaCommonUtil.getOracleHomeType(executionContext.getContextConnection(),delhome))){
              writeDebugMsgToJobLog("All Oracle Homes are not of same Type.");
              throw new ProcedureException("All Oracle Homes are not of same Type.");
            }
          }
          writeDebugMsgToJobLog("Deleting targets of Type: "+DEL_TYPE+"\n");
          if("rac_database".equals(DEL_TYPE)){
            String nodesforthishome = SsaCommonUtil.getClusterMembersfromOracleHome(executionContext.getContextConnection(),delhome);
            writeDebugMsgToJobLog("Nodes for this cluster"+nodesforthishome+"\n");
            // Braces are stripped and the string is split on commas without trimming, so "{n1,n2}"
            // gives n1 and n2, while a space after a comma stays part of the next name and would
            // not match.
            nodesforthishome   = nodesforthishome.replace("{", "");
            nodesforthishome   = nodesforthishome.replace("}", "");
            String nodeList[]  = nodesforthishome.split(",");
            //Check if Node list selected by user contains all nodes

            for(String node:nodeList){
              boolean nodeFound = false;
              for (String deletehome : delTargetList) {
                TargetInstance oracleHomeInst = TargetManager.getInstance().getTargetInstance(deletehome, "oracle_home");
                String oracleHomeHost=oracleHomeInst.getHost();
                // A node matches a selected home if it equals, ignoring case, either the home's
                // full host name or the part before the first dot; for example, host hostA.x also
                // matches node hostA.
                String shortHost =oracleHomeHost;
                if (oracleHomeHost.indexOf(".")!=-1) {
                  shortHost= oracleHomeHost.substring(0,oracleHomeHost.indexOf("."));
                }

                if(node.equalsIgnoreCase(oracleHomeHost) || node.equalsIgnoreCase(shortHost)){
                  nodeFound=true;
                  break;
                }
              }
              // One uncovered node fails the step; the check repeats for each RAC home against the
              // whole selection.
              if(!nodeFound)
                throw new ProcedureException("Node "+node+" is not selected for deletion.");
            }
          }
          // Homes on the same host add that host once per home, so duplicates can reach
          // registration.
          delHostTargetList.add(hostTargetName);
        }
        catch(TargetException e){
          // Lookup and SQL failures both become a ProcedureException, so one bad home stops the
          // whole resolution.
          writeDebugMsgToJobLog("Target Exception." + e.getMessage());
          throw new ProcedureException("CFW Exception while finding targets" + e.getMessage());
        } catch (SQLException e) {
          writeDebugMsgToJobLog("SQL Exception."+e.getMessage());
          throw new ProcedureException("SQL Exception while finding targets" + e.getMessage());
        }

      }
    }
    return delHostTargetList;
  }

}
