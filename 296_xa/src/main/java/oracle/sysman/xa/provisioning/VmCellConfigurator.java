package oracle.sysman.xa.provisioning;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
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
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Configures the cell network files on a newly created VM
 *
 */
public class VmCellConfigurator implements Function
{
  /**
   * Function step that prepares a new VM for cell access: it waits for the VM to answer SSH, pings
   * every cell private IP from it, then writes cellinit.ora and cellip.ora under
   * /etc/oracle/cell/network-config.
   */
  private static Logger mLogger = Logger.getLogger(VmCellConfigurator.class);
  /**
   * Together with SLEEP_TIME_MILLISEC this bounds the wait for the VM at 10 attempts of 30 seconds
   * each, so about 5 minutes before giving up.
   */
  private static final int NUM_RETRIES = 10;
  private static final int SLEEP_TIME_MILLISEC = 30000;
  
  // Get locale information
  private Locale locale = 
          NLSUtil.getClientLocale();
  // Get message bundle
  private ResourceBundle msgBundle = 
          ResourceBundle.getBundle("oracle.sysman.xa.provisioning.rsc.DbmProvMsg",
                                   locale);
  
  /**
   * Set on each execute call so getProcName can look up the running procedure's name for error
   * messages; it stays null if no manager was obtained.
   */
  ProcedureManager mProcManager = null;
  
  /**
   * Implementation of the execute method.
   *
   * @param execContext execution context
   * @param args input arguments
   * @return null
   * @throws ProcedureException an error occured while executing the procedure
   */
  public Object execute(ExecutionContext execContext, Object[] args) 
          throws ProcedureException 
  {
     Connection repConn = null;
     try
     {
        repConn = execContext.getConnection();
        // With no repository connection or no procedure manager, the step does nothing and returns
        // null without reporting an error.
        if (repConn != null)
        {
           // get procedurel manager
           ProcedureManager procManager = 
               ProcedureManagerFactory.instance(repConn).getManager();
           mProcManager = procManager;
           if (procManager != null)
           {
              ExecutionData execData = execContext.getExecutionData();
              // get current target for this task
              Target target = execContext.getCurrentTarget();
              // Obtain authentication credentials
              Map<String, EMCredentialReference> creds = target.getCredentials();
              // The credential is only required to exist; the VM itself is reached with the root
              // scheme built below, not with this credential.
              EMCredentialReference credRef = creds.get("adminCreds");
              if (credRef == null)
              {
                 throw new ProcedureException("adminCreds credential not defined");
              }
              MapValue vmConfigMap = (MapValue)(target.getProperty("vmConfig"));
              if (vmConfigMap == null)
              {
                 throw new ProcedureException("vmConfig property not defined");
              }
              ScalarValue vmHostNameVal = (ScalarValue)(vmConfigMap.getProperty("hostname"));
              // A missing hostname leaves this empty, and the SSH host info is then built for an
              // empty host name.
              String vmHostName = "";
              if(vmHostNameVal != null){
                  vmHostName = vmHostNameVal.getActualValue();
              }
              Variable vmCommonConfigVar = execData.getVar("vmCommonConfig");
              if (vmCommonConfigVar == null)
              {
                 throw new ProcedureException("vmCommonConfig variable not defined");
              }
              MapValue vmCommonConfigMap = (MapValue)(vmCommonConfigVar.getValue());
              // The OS type decides the ping syntax and whether the zero-copy settings go into
              // cellinit.ora; "solaris.sparc64" is the only value treated specially.
              String osType = Util.getMapScalarProp(vmCommonConfigMap, "osType");
             
              // Hard-coded user name and password for the VM
              TMSSHPasswordAuthScheme authScheme = new TMSSHPasswordAuthScheme();
              authScheme.setUsername("root");
              authScheme.setPassword("<root-password>");
              TMSSHHostInfo hostInfo = new TMSSHHostInfo(vmHostName);
              // Marks the SSH host so its commands are not wrapped; every SSH call below goes
              // through this scheme.
              hostInfo.setWrapForbidden(true);              
              authScheme.setSshHostInfo(hostInfo);
              
              // Verify that VM host is online
              waitForDomU(execContext, target, vmHostName, authScheme, NUM_RETRIES, SLEEP_TIME_MILLISEC);
              
              // Check connectivity to cell
              checkCellConnectivity(execContext, execData, target, vmHostName, osType, authScheme);
              
              // Configure cellinit.ora file
              createCellInitFile(execContext, target, vmHostName, osType, authScheme, vmConfigMap);
              
              // Write cellip.ora file on domU
              createCellIpFile(execContext, execData, target, vmHostName, authScheme);
           }
        }
        return null;
     }
     catch(Throwable ex)
     {
        // Every failure, including the ProcedureExceptions thrown above, is logged, reported to
        // the job activity, and rethrown as a ProcedureException.
        mLogger.severe(ex.getMessage(), ex);
        try
        {
           // Update job activity message
           Util.reportError(execContext, ex);
        }
        catch(Throwable ex1)
        {
           mLogger.severe(ex1.toString());
           // If reporting fails, that reporting error is thrown in place of the original one; the
           // original is then only in the log.
           throw new ProcedureException(ex1.getMessage(), ex1);
        }
        
        throw new ProcedureException(ex.getMessage(), ex);
     }
  }
  
  /**
   * Check for domU to be online
   * 
   * @param execContext
   * @param target
   * @param vmHostName
   * @param authScheme
   * @param numRetries
   * @param sleepTimeMillis
   * @throws Exception
   */
  private void waitForDomU(ExecutionContext execContext, Target target,
                           String vmHostName, TMAuthScheme authScheme,
                           int numRetries, int sleepTimeMillis) throws Exception
  {
    // Get locale information
    Locale locale = NLSUtil.getClientLocale();
    // Get message bundle
    ResourceBundle msgBundle = 
            ResourceBundle.getBundle("oracle.sysman.xa.provisioning.rsc.DbmProvMsg",
                                     locale);
    
    // The message is written before every attempt, so it repeats once per retry.
    String message = msgBundle.getString("WAIT_FOR_VM");
    int idx = 0;

    // Check for on-line status after each sleep, up to numRetries attempts
    for (idx = 0; idx < numRetries; idx++)
    {
      try
      {
        execContext.writeOutput(message);
        // Sleeping comes before the first probe, so even a VM that is already up costs one full
        // sleep interval.
        Thread.sleep(sleepTimeMillis);
        // Use an SSH scriptlet to confirm domU is on-line.
        String script = "exit 0";
        
        // Use the SshCommand utility to simplify SSH command execution
        SshCommand.execSshCommand(target.getName(), target.getType(), authScheme,
                                  "/bin/bash", script, execContext);
        // An "exit 0" that runs successfully proves SSH works; leave the loop at once so idx stays
        // below numRetries.
        break;  
      }
      catch(InterruptedException ie)
      {
        // Interrupted while waiting: keep the interrupt status and stop waiting
        Thread.currentThread().interrupt();
        throw ie;
      }
      catch(Exception ex)
      {
        // Connection failed, continue waiting
        mLogger.warning(ex.toString());
        // Other exceptions from the sleep and from the probe are treated the same way, as a
        // failed attempt.
        continue;
      }
    }
    
    // idx reaches numRetries only when every attempt failed, because a success breaks out early.
    if (idx >= numRetries)
    {
      // Maximum retry exceeded
      throw new ProcedureException("Cannot connect to virtual machine " + vmHostName);
    }
  }
  
  /**
   * Configure /etc/oracle/cell/network-config/cellinit.ora
   * 
   * @param execContext
   * @param target
   * @param vmHostName
   * @param osType
   * @param authScheme
   * @param vmConfigMap
   * @throws Exception
   */
  private void createCellInitFile(ExecutionContext execContext, Target target,
                                  String vmHostName, String osType, TMAuthScheme authScheme,
                                  MapValue vmConfigMap) throws Exception
  {
     // get input parameters from current execution context
     MapValue privNetworksMap = 
             Util.getMapProp(vmConfigMap, "privateNetworks");
     // IPs and netmasks are paired by position, so the netmasks list must have at least as many
     // entries as the IPs list or the get(idx - 1) below throws.
     ArrayList<String> privIps = 
             Util.getMapListProp(privNetworksMap, "ips");
     ArrayList<String> privNetmasks = 
             Util.getMapListProp(privNetworksMap, "netmasks");
     
     // Construct cidr netmasks
     ArrayList<String> privCidrNetmasks = new ArrayList<String>();
     for(String privNetmask : privNetmasks)
     {
        int netmaskCidr = Util.netmaskToCidr(privNetmask);
        privCidrNetmasks.add(Integer.toString(netmaskCidr));
     }
      
     // Configure cellinit.ora
     StringBuilder cellInitContent = new StringBuilder();
     // For non-Solaris, need to set _zcopy custom settings
     if (!("solaris.sparc64".equals(osType)))
     {
        // Set _skgxp_min_rpc_rcv_zcpy_len and _skgxp_min_zcpy_len custom attribute
        cellInitContent.append("_skgxp_min_rpc_rcv_zcpy_len").append("=").
                        append(2000000).append("\n");
        // Both zero-copy thresholds are written as 2000000 on every OS except solaris.sparc64.
        cellInitContent.append("_skgxp_min_zcpy_len").append("=").
                        append(2000000).append("\n");
     }  
     // Initialize index to create entries like ipaddress1, ipaddress2 etc.
     int idx = 1;
     // Save netmask in cidr format
     for (String privIp : privIps)
     {
        // Configure ipaddress1, ipaddress2 entries
        cellInitContent.append("ipaddress" + idx).append("=")
          .append(privIp).append("/").append(privCidrNetmasks.get(idx - 1)).append("\n");
        // Entries are numbered from 1, so the first IP is written as ipaddress1=<ip>/<prefix>.
        idx++;
     }
     // Construct script to configure cellinit.ora
     String script =
        "set -e; mkdir -p /etc/oracle/cell/network-config;\n" +
        "cd /etc/oracle/cell/network-config;\n" +
        "printf '%s' " + quoteForShell(cellInitContent.toString()) + " > cellinit.ora\n";
        
     // Use the SshCommand utility to simplify SSH command execution
     SshCommand.execSshCommand(target.getName(), target.getType(), authScheme,
                               "/bin/bash", script, execContext);
  }
  
  /**
   * Returns an empty string when there is no manager or context; the name is used only as a
   * message argument.
   */
  private String getProcName(ExecutionContext execContext)
  {
      // Retrieve procedure name
      if(mProcManager != null && execContext != null)
      {
          return mProcManager.getExecution(execContext.getExecutionGUID()).getName();
      }
      
      return "";
  }
  
  /**
   * Create /etc/oracle/cell/network-config/cellip.ora file based on input from
   * local variable cellList
   * 
   * @param execContext
   * @param execData
   * @param target
   * @param vmHostName
   * @param authScheme
   * @throws Exception
   */
  private void createCellIpFile(ExecutionContext execContext, ExecutionData execData,
                                Target target, String vmHostName, 
                                TMAuthScheme authScheme) throws Exception
  {
     // The cell list is read again here; the connectivity check has already rejected cells with no
     // privateIp1.
     Variable cellListVar = execData.getVar("cellList");
     StringBuilder cellIpContent = new StringBuilder();
     if (cellListVar != null)
     {
       TargetList cellList = (TargetList)(cellListVar.getValue());
       if (cellList != null)
       {
          List<Target> cellTargets = cellList.getValues();
          // Each cell becomes one line of the form cell="ip1" or cell="ip1;ip2", in the order of
          // the target list.
          for (Target cell : cellTargets)
          {
             // Configure cellip.ora entry for this cell
             cellIpContent.append("cell").append("=");
             // Save cellip IB addresses
             cellIpContent.append("\"");
            
             // Get cell private IP (IB addresses). These are the IB addresses of
             // the cell for multi-homed configuration
             String privIp = "";
             ScalarValue privIpVal = (ScalarValue)(cell.getProperty("privateIp1"));
             if (privIpVal != null)
             {
               privIp = privIpVal.getActualValue();
                // cell private IP may not be defined
               if ((privIp == null) || (privIp.equals("")))
               {
                  // Throw an exception
                  // Load Message bundle
                  throw new ProcedureException(Util.getProvMsg("CELL_PRIVATEIP_NOT_DEFINED_INSTR",
                                                new Object[]{"privateIp1",
                                                             getProcName(execContext)}));
               }
               cellIpContent.append(privIp);
             }
             else
             {
                // Throw an exception
                // Load Message bundle
                throw new ProcedureException(Util.getProvMsg("CELL_PRIVATEIP_NOT_DEFINED_INSTR",
                                              new Object[]{"privateIp1",
                                                           getProcName(execContext)}));
             }
             // Get 2nd IB address if configured
             String privIp2 = "";
             // The second address is optional; if it is missing or empty, the line holds only
             // privateIp1.
             ScalarValue privIpVal2 = (ScalarValue)(cell.getProperty("privateIp2"));
             if (privIpVal2 != null)
             {
               privIp2 = privIpVal2.getActualValue();
                // cell private IP may not be defined
               if ((privIp2 != null) && (!(privIp2.equals(""))))
               {
                   cellIpContent.append(";").append(privIp2);
               }                 
             }

             // An empty cell list still runs the script and leaves cellip.ora empty.
             cellIpContent.append("\"\n");
          }
          
          // Construct script to configure cellip.ora
          String script =
             "set -e; mkdir -p /etc/oracle/cell/network-config;\n" +
             "cd /etc/oracle/cell/network-config;\n" +
             "printf '%s' " + quoteForShell(cellIpContent.toString()) + " > cellip.ora\n";

          // Use the SshCommand utility to simplify SSH command execution
          SshCommand.execSshCommand(target.getName(), target.getType(), authScheme,
                                    "/bin/bash", script, execContext);

       }
       else
       {
          // A null variable and a null value give the same error.
          throw new ProcedureException("cellList is not defined");
       }
     }
     else
     {
       throw new ProcedureException("cellList is not defined");
     }    
  }
  
  /**
   * Check connectivity to the private IPs of each cell.
   * 
   * @param execContext
   * @param execData
   * @param target
   * @param vmHostName
   * @param osType
   * @param authScheme
   * @throws Exception
   */
  private void checkCellConnectivity(ExecutionContext execContext, 
                                     ExecutionData execData,
                                     Target target, String vmHostName, 
                                     String osType, TMAuthScheme authScheme) throws Exception
  {
     Variable cellListVar = execData.getVar("cellList");
     // Failures are collected across all cells, so every IP gets pinged and reported before the
     // step fails once at the end.
     boolean checkFailed = false;
     if (cellListVar != null)
     {
       TargetList cellList = (TargetList)(cellListVar.getValue());
       if (cellList != null)
       {
          List<Target> cellTargets = cellList.getValues();
          for (Target cell : cellTargets)
          {
             // The cell name is the {0} argument of the bundle pattern.
             execContext.writeOutput(MessageFormat.format(msgBundle.getString("CELL_IB_CHECK"), cell.getName()));
             execContext.writeOutput("\n");
             // Check cell private IP (IB addresses)
             String privIp = "";
             ScalarValue privIpVal = (ScalarValue)(cell.getProperty("privateIp1"));
             if (privIpVal != null)
             {
               privIp = privIpVal.getActualValue();
                // cell private IP may not be defined
               if ((privIp == null) || (privIp.equals("")))
               {
                  // Throw an exception
                  // Load Message bundle
                  throw new ProcedureException(Util.getProvMsg("CELL_PRIVATEIP_NOT_DEFINED_INSTR",
                                                new Object[]{"privateIp1",
                                                             getProcName(execContext)}));
               }
               // Check cell status. Accumulate 'boolean OR' result so
               // write error message in case either interface check fail
               checkFailed |= checkIpStatus(privIp, target, osType, authScheme, execContext);
             }
             else
             {
                // Throw an exception
                // Load Message bundle
                throw new ProcedureException(Util.getProvMsg("CELL_PRIVATEIP_NOT_DEFINED_INSTR",
                                              new Object[]{"privateIp1",
                                                           getProcName(execContext)}));
             }
             
             // Unlike privateIp1, a missing or empty privateIp2 is skipped and does not fail the
             // step.
             String privIp2 = "";
             // get 2nd cell IP if defined
             ScalarValue privIpVal2 = (ScalarValue)(cell.getProperty("privateIp2"));
             if (privIpVal2 != null)
             {
               privIp2 = privIpVal2.getActualValue();
               // cell private IP may not be defined
               if ((privIp2 != null) && (!(privIp2.equals(""))))
               {
                  // Check cell status. Accumulate 'boolean OR' result so
                  // write error message in case either interface check fail
                  checkFailed |= checkIpStatus(privIp2, target, osType, authScheme, execContext);
               }
             }
          }
          // An empty cell list passes this check with no pings at all.
          execContext.writeOutput("\n");
          if (checkFailed)
          {
             // Throw an exception
             throw new ProcedureException(msgBundle.getString("CELL_IB_CHECK_FAILED"));
          }
       }
       else
       {
          throw new ProcedureException("cellList is not defined");
       }
     }
     else
     {
       throw new ProcedureException("cellList is not defined");
     }
  }

  /**
   * Check connectivity to individual IP
   * 
   * @param ip
   * @param target
   * @param osType
   * @param authScheme
   * @param execContext
   * @return true if the IP could not be pinged
   * @throws Exception
   */
  private boolean checkIpStatus(String ip, Target target, String osType, 
                          TMAuthScheme authScheme, ExecutionContext execContext)
                          throws Exception
  {
     // ping syntax depends on OS
     String command;
     // Only the exit code is used; each branch sends a single ping packet, with a 10-second wait
     // on the Linux variant.
     if ("solaris.sparc64".equals(osType))
     {
        command = "/usr/sbin/ping -s " + quoteForShell(ip) + " 1 1";
     }
     else
     {
        // Linux version
        command = "ping -c 1 -q -W 10 " + quoteForShell(ip);
     }
     
     // Execute SSH command
     TMOperationOutput opOutput = 
             SshCommand.execSshCommand(target.getName(), target.getType(), 
                                       authScheme, command);     
     
     // Parse exit code to check SSH command execution status
     int exitCode = opOutput.getExitCode(); 
     boolean pingable = false;
     
     // Any non-zero exit code, whether the ping failed or something else went wrong, counts as
     // unreachable.
     if (exitCode == 0)
     {
        pingable = true;
     }

     // Print result
     if (pingable)
     {
         execContext.writeOutput(MessageFormat.format(
                 msgBundle.getString("CELL_IB_CHECK_IP_PASSED"), ip));
     }
     else
     {
         execContext.writeOutput(MessageFormat.format(
                 msgBundle.getString("CELL_IB_CHECK_IP_FAILED"), ip));
     }     
     execContext.writeOutput("\n");

     // The result is inverted so that callers can OR failures together.
     return(!pingable);
  }

  /**
   * Quote a value as a single shell word
   */
  private static String quoteForShell(String value)
  {
     // Wraps the value in single quotes and turns each embedded quote into '\'' so the shell reads
     // the whole value as one word, for example a'b becomes 'a'\''b'.
     return "'" + value.replace("'", "'\\''") + "'";
  }
}
