/*
 * Creates grid disks on one cell, one set per configured disk group, as a step of a job procedure.
 * execute reads the target's monitorType and emdUrl properties into instance fields, then calls
 * createGriddisks, which uses them to choose between a CellCLI command sent over SSH and a cell
 * REST call. createGriddisks reads the cell count from cellList and the parallel name, size,
 * redundancy and caching lists from diskGroupMap. It then gets the credentials for the chosen
 * path, asks the cell for its disk type and cell disk count, and issues one create command per
 * group. Any failure is logged, reported through Util.reportError and rethrown as
 * ProcedureException.
 */
package oracle.sysman.xa.provisioning;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;

/**
 * This class is responsible for creating griddisks on an ExaCell target
 */
public class GriddiskConfigurator implements Function
{

  private static Logger mLogger = Logger.getLogger(GriddiskConfigurator.class);
  /**
   * Set by execute before createGriddisks runs, so createGriddisks must not be called without
   * execute; a value other than CellCLI or RESTfulAPI leaves authScheme null, diskType empty and
   * numCellDisks zero, so the first disk group fails.
   */
  private String monitorType = "";
  private String monitorEmdUrl = "";
  
  @Override
  public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException
  {
    Connection repConn = null;

    try {
      repConn = execContext.getConnection();
      if (repConn != null) {
        ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();

        if (procManager != null) {
          ExecutionData execData = execContext.getExecutionData();
          Target target = execContext.getCurrentTarget();
          ScalarValue monTypeVal = (ScalarValue) target.getProperty("monitorType");
          monitorType = monTypeVal.getActualValue();
          ScalarValue monEmdUrlVal = (ScalarValue) target.getProperty("emdUrl");
          monitorEmdUrl = monEmdUrlVal.getActualValue();
          createGriddisks(execContext, execData, target);
        }
      }
      // Also returns null, doing nothing, when there is no repository connection or no procedure
      // manager.
      return null;
    }
    catch (Throwable ex)
    {
      mLogger.severe(ex.getMessage(), ex);
      // If reporting the error itself fails, that second exception is the one rethrown and the
      // original is only logged.
      try {
        Util.reportError(execContext, ex);
      }
      catch (Throwable ex1) {
        mLogger.severe(ex1.toString(), new Object[0]);
        throw new ProcedureException(ex1.getMessage(), ex1);
      }
      throw new ProcedureException(ex.getMessage(), ex);
    }
  }

  /**
   * This method creates the Grid Disks of each configured disk group on a Cell
   * @param execContext ExecutionContext
   * @param execData ExecutionData
   * @param target Target
   * @throws Exception 
   */
  private void createGriddisks(ExecutionContext execContext, ExecutionData execData, Target target) throws Exception
  {
    // numCells feeds the per-disk size division below, so a missing or empty cellList must stop
    // the step here rather than divide by zero.
    Variable<TargetList> cellListVar = execData.getVar("cellList");
    int numCells = 0;
    if (cellListVar != null) {
      TargetList cellList = (TargetList) cellListVar.getValue();
      if (cellList != null) {
        List<Target> cellTargets = cellList.getValues();
        numCells = cellTargets != null ? cellTargets.size() : 0;
      }
    }
    if (numCells == 0) {
      throw new ProcedureException("cellList is not defined or the number of cells is zero");
    }
    Variable<MapValue> dgMapVar = execData.getVar("diskGroupMap");
    if (dgMapVar == null) {
      throw new ProcedureException("diskGroupMap is not defined");
    }
    MapValue dgMap = (MapValue) dgMapVar.getValue();
    if (dgMap == null) {
      throw new ProcedureException("diskGroupMap is not defined correctly");
    }
    // The four lists are read by the same index, so each must hold at least as many entries as
    // names; a missing entry or an index past the end fails the step.
    ArrayList<String> dgNames = Util.getMapListProp(dgMap, "names");
    ArrayList<String> dgSizes = Util.getMapListProp(dgMap, "sizesInGb");
    ArrayList<String> dgRedundancySettings = Util.getMapListProp(dgMap, "redundancySettings");
    ArrayList<String> dgCachingPolicies = Util.getMapListProp(dgMap, "cachingPolicies");
    Map<String, EMCredentialReference> creds = target.getCredentials();
    TMAuthScheme authScheme = null;
    String exacliUser = ""; 
    String exacliPwd = "";
      if (monitorType.equalsIgnoreCase("CellCLI")) {
        EMCredentialReference credRef = creds.get("adminCreds");
        if (credRef == null) {
          throw new ProcedureException("adminCreds credential not defined");
        }
        authScheme = Util.getCellTMAuthScheme(execContext, target.getName(), credRef);
      }else if (monitorType.equalsIgnoreCase("RESTfulAPI")){
         EMCredentialReference agentCredRef = creds.get("monAgentCreds");
      if (agentCredRef == null) {
          throw new ProcedureException("monAgentCreds credential not defined");
        }
          // Under RESTfulAPI the auth scheme comes from the monitoring agent credential for
          // monitorEmdUrl, and the ExaCLI user and password are kept separately for each REST
          // call.
          authScheme = agentCredRef.getTMAuthScheme(monitorEmdUrl);
           EMCredentialReference exacliCredRef = creds.get("exacliCreds");
      if ( exacliCredRef== null) {
          throw new ProcedureException("exacliCreds credential not defined");                
        }
        exacliUser = new String(exacliCredRef.getCredential().getAttributeValue("ExaCLIUserName"));
        exacliPwd  = new String(exacliCredRef.getCredential().getAttributeValue("ExaCLIPassword"));
      }
    
    // Fetched on both paths, but only the REST branch of the loop passes cellProps on.
    Map<String, String> cellProps=DbMachineUtil.getCellPropsForRestAPI(target.getName());
    String diskType = "";
    int numCellDisks = 0;
    if (monitorType.equalsIgnoreCase("CellCLI")) {
      diskType = Util.getDiskTypeCellCLI(execContext, target, authScheme);
      numCellDisks = Util.getNumCellDisksCellCLI(execContext, target, authScheme, diskType);
    }else if(monitorType.equalsIgnoreCase("RESTfulAPI")){
      diskType = Util.getDiskTypeRestAPI(execContext, target, authScheme,exacliUser,exacliPwd, monitorEmdUrl);
      numCellDisks = Util.getNumCellDisksRestAPI(execContext, target, authScheme, diskType,exacliUser,exacliPwd, monitorEmdUrl);
    }
    for (int idx = 0; idx < dgNames.size(); idx++) {
      String dgName = dgNames.get(idx);
      String dgSizeStr = dgSizes.get(idx);
      int dgSize = 0;
      if ((dgSizeStr != null) && (!dgSizeStr.equals("")))
      {
        // A non-numeric size throws NumberFormatException, which execute reports; an empty or null
        // size leaves dgSize 0, so gdSize is 0 and the group fails below.
        dgSize = Integer.valueOf(dgSizeStr).intValue();
      }
      String dgRedunancy = dgRedundancySettings.get(idx);
      double gdSize = 0.0D;

      if ((dgRedunancy != null) && (!dgRedunancy.equals(""))) {
        // Any non-empty value other than high (any case) counts as two mirrors; an empty or null
        // redundancy leaves gdSize 0.
        int numMirrors = dgRedunancy.toLowerCase(Locale.US).equals("high") ? 3 : 2;
        // Per-disk size is group size times mirrors, spread over every cell disk of every cell;
        // for example 3000 GB high on 3 cells of 12 disks gives 3000*3/3/12 = 250.0 G. If
        // numCellDisks is zero, gdSize stays 0 so the group fails below.
        if (numCellDisks > 0) {
          gdSize = (double) dgSize * numMirrors / numCells / numCellDisks;
        }
      }

      String cachingPolicy = dgCachingPolicies.get(idx);
      if ((cachingPolicy == null) || (cachingPolicy.equals(""))) {
        cachingPolicy = "none";
      }
      // On flash disks the configured caching policy is overridden with default.
      if (diskType.equalsIgnoreCase("flashdisk")) {
        cachingPolicy = "default";
      }
      
      // A group with no name or a non-positive computed size aborts the whole step, even if
      // earlier groups were already created.
      if ((gdSize > 0.0D) && (dgName != null)) {
        String output = "";
        if (monitorType.equalsIgnoreCase("CellCLI")) {
          // gdSize is appended in double form, so a size of 250 becomes size=250.0G.
          String cellCommand = "create griddisk all " + diskType + " prefix=" + dgName + ",size=" + gdSize + "G";

          cellCommand = cellCommand + ",cachingPolicy=" + cachingPolicy;
          // Quoting passes the whole CellCLI command to the remote shell as one argument to -e.
          String command = "cellcli -e " + quoteShellArg(cellCommand);
          output = SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, command, null, execContext);
        } else if (monitorType.equalsIgnoreCase("RESTfulAPI")) {
          String command = "create griddisk all " + diskType + " prefix=" + dgName + ",size=" + gdSize + "G,cachingPolicy=" + cachingPolicy;
          output = DbMachineUtil.issueCellRestAPICall(command,target.getName(),exacliUser,exacliPwd,monitorEmdUrl,authScheme,false,cellProps);
        }
        // Both checks match case-insensitively anywhere in the command output and turn these
        // CellCLI messages into step failures.
        if (output.toLowerCase().contains("No grid disks qualified for this create operation".toLowerCase())) {
          throw new ProcedureException(Util.getProvMsg("CELL_NO_GRID_DISK_QUALIFIED_ERR") + "\n" + output + "\n");
        }

        if (output.toLowerCase().contains("Cell disks were skipped".toLowerCase())) {
          throw new ProcedureException(Util.getProvMsg("CELL_DISK_CREATION_SKIPPED") + "\n" + output + "\n");
        }
      } else {
        throw new ProcedureException(Util.getProvMsg("CELL_NO_DG_SPECIFIED") + "\n");
      }
    }
  }

  /**
   * Wraps arg in single quotes and turns each embedded quote into '\'' (close, escaped quote,
   * reopen), so a'b becomes 'a'\''b'.
   */
  private static String quoteShellArg(String arg)
  {
    return "'" + arg.replace("'", "'\\''") + "'";
  }
}
