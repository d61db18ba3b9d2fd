/*
 * Checks that a virtual machine host can take a new VM and writes a PASSED or FAILED report for
 * each check to the job output. execute reads the target's vmConfig property, the vmCommonConfig
 * job variable and the adminCreds credential, and builds an auth scheme from them. It then runs
 * the network checks and the CPU and memory checks as commands over SSH on the target. Each check
 * returns a failure flag, and the flags are OR-ed so every check runs and reports before the job
 * fails once at the end. Any throwable is logged, passed to Util.reportError and rethrown as a
 * ProcedureException.
 */
package oracle.sysman.xa.provisioning;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class VmPrereqCheck implements Function {
  private static Logger mLogger = Logger.getLogger(VmPrereqCheck.class);
  /**
   * Matches a dotted quad whose octets are each 0-255. It has no anchors, so find() returns the
   * first such address anywhere in the ping output.
   */
  private static final String IPV4_ADDR_PATTERN = "(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)";

  /**
   * Both are set once per instance from the client locale; a missing message key makes getString
   * throw a MissingResourceException.
   */
  private Locale locale = NLSUtil.getClientLocale();
  private ResourceBundle msgBundle = ResourceBundle.getBundle(
    "oracle.sysman.xa.provisioning.rsc.DbmProvMsg", locale);

  public Object execute(ExecutionContext execContext, Object[] args)
    throws ProcedureException {
    Connection repConn = null;
    boolean checkFailed = false;
    try {
      repConn = execContext.getConnection();
      // When the connection or the procedure manager is null, none of the checks run and execute
      // returns null without failing.
      if (repConn != null) {
        ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
        if (procManager != null) {
          ExecutionData execData = execContext.getExecutionData();
          Target target = execContext.getCurrentTarget();

          // Get the vmConfig property
          MapValue vmConfigMap = (MapValue) target.getProperty("vmConfig");
          if (vmConfigMap == null) {
            throw new ProcedureException("vmConfig property not defined");
          }

          // Get the vmHostName
          ScalarValue vmHostNameVal = (ScalarValue) vmConfigMap.getProperty("hostname");
          String vmHostName = "";
          if (vmHostNameVal != null) {
            vmHostName = vmHostNameVal.getActualValue();
          }

          // Get the vmCommonConfig variable
          Variable vmCommonConfigVar = execData.getVar("vmCommonConfig");
          if (vmCommonConfigVar == null) {
            throw new ProcedureException("vmCommonConfig variable not defined");
          }
          MapValue vmCommonConfigMap = (MapValue) vmCommonConfigVar.getValue();

          // Locate credential values for userName and password.
          Map<String, EMCredentialReference> creds = target.getCredentials();
          EMCredentialReference credRef = creds.get("adminCreds");
          if (credRef == null) {
            throw new ProcedureException("adminCreds credential not defined");
          }
          TMAuthScheme authScheme = Util.getVpTMAuthScheme(target.getName(), credRef);

          String vmName = Util.getMapScalarProp(vmConfigMap, "vmName");
          execContext.writeOutput(MessageFormat.format(msgBundle.getString("VM_PREREQ_CHECK"),
                                                       vmName, target.getName()));
          execContext.writeOutput("\n\n");
          // The non-short-circuit |= still runs the CPU and memory check after a network check has
          // failed, so the output covers every check.
          checkFailed |= checkHostNamesAndIps(vmConfigMap, target, authScheme, execContext);
          checkFailed |= checkCpuAndMemory(vmCommonConfigMap, target, authScheme, execContext);

          if (checkFailed) {
            // This throw lands in the catch below, so a failed prerequisite is logged and reported
            // like any other error.
            throw new ProcedureException(msgBundle.getString("PREREQ_CHECK_FAILED"));
          }
        }
      }
    }
    catch (Throwable ex) {
      mLogger.severe(ex.getMessage(), ex);
      try {
        // If reporting itself throws, that second exception is rethrown and the original one is
        // only logged.
        Util.reportError(execContext, ex);
      }
      catch (Throwable ex1) {
        mLogger.severe(ex1.toString());
        throw new ProcedureException(ex1.getMessage(), ex1);
      }
      throw new ProcedureException(ex.getMessage(), ex);
    }
    return null;
  }

  // Wraps a value in single quotes so the remote shell treats it as one literal argument.
  private static String shellQuote(String value) {
    // Each embedded quote becomes '"'"' (close, quoted quote, reopen), so O'Brien becomes
    // 'O'"'"'Brien'; a null value becomes the literal 'null' through String.valueOf.
    return "'" + String.valueOf(value).replace("'", "'\"'\"'") + "'";
  }

  /**
   * Checks the management, client and vip networks in that order, then the private networks; all
   * four run even after one fails.
   */
  private boolean checkHostNamesAndIps(MapValue vmConfigMap, Target target,
                                       TMAuthScheme authScheme, ExecutionContext execContext)
    throws Exception {
    boolean checkFailed = false;

    // Get the management network map.
    MapValue mgmtNetwork = Util.getMapProp(vmConfigMap, "managementNetwork");

    // Check the management hostname and IP.
    checkFailed |= checkNonPrivateInterface(mgmtNetwork, target, authScheme, execContext);

    // Get the client network map.
    MapValue clientNetwork = Util.getMapProp(vmConfigMap, "clientNetwork");

    // Check the client hostname and IP.
    checkFailed |= checkNonPrivateInterface(clientNetwork, target, authScheme, execContext);

    // Get the vip network map.
    MapValue vip = Util.getMapProp(vmConfigMap, "vip");

    // Check the vip hostname and IP.
    checkFailed |= checkNonPrivateInterface(vip, target, authScheme, execContext);

    // Check the private network interface.
    checkFailed |= checkPrivateInterface(vmConfigMap, target, authScheme, execContext);

    return checkFailed;
  }

  private boolean checkNonPrivateInterface(MapValue network, Target target,
                                           TMAuthScheme authScheme, ExecutionContext execContext)
    throws Exception {
    boolean checkFailed = false;

    // Get the hostname for this network.
    String hostname = Util.getMapScalarProp(network, "hostname");

    // Get the assigned IP.
    String ip = Util.getMapScalarProp(network, "ip");

    // The protocol is chosen from the configured ip, not the hostname, and the choice selects
    // ping6 or ping.
    boolean isIPV6 = Util.isValidInet6Address(ip);
    String PING_CMD = isIPV6 ? "ping6" : "ping";

    // See if this hostname is already being used.
    String command = PING_CMD + " -c 1 -q -W 10 " + shellQuote(hostname);
    TMOperationOutput opOutput = SshCommand.execSshCommand(target.getName(),
                                                           target.getType(), authScheme,
                                                           command);
    int exitCode = opOutput.getExitCode();
    String resolvedIp = null;

    boolean pingable = false;
    boolean invalidIp = false;
    boolean invalidHostname = false;

    // If the exit code is 0 or 1 then assume the hostname resolved to an ip
    if (exitCode == 0 || exitCode == 1) {
      String cmdOutput = opOutput.getOutput();
      if (!isIPV6) {
        Pattern pattern = Pattern.compile(IPV4_ADDR_PATTERN);
        Matcher matcher = pattern.matcher(cmdOutput);
        if (matcher.find()) {
          resolvedIp = matcher.group();
        }
      }
    }
    else {
      invalidHostname = true;
    }

    if (exitCode == 0) {
      pingable = true;
    }

    // For IPv4: Make sure the ips match.
    if (!isIPV6) {
      // With IPv6, or when no address was found, invalidIp stays false and the match is not
      // tested.
      if (ip != null && resolvedIp != null) {
        if (!ip.equals(resolvedIp)) {
          invalidIp = true;
        }
      }
    }

    execContext.writeOutput(MessageFormat.format(msgBundle.getString("HOSTNAME_CHECK"), hostname));

    if (pingable || invalidIp || invalidHostname) {
      checkFailed = true;
      execContext.writeOutput(" " + msgBundle.getString("FAILED") + "\n");
    }
    else {
      execContext.writeOutput(" " + msgBundle.getString("PASSED") + "\n");
    }

    if (invalidHostname) {
      // The raw ping output is included so the resolution error can be seen in the job log.
      execContext.writeOutput(MessageFormat.format(msgBundle.getString("INVALID_HOSTNAME"),
                                                   hostname, opOutput.getOutput()) +
                              "\n");
    }

    if (pingable) {
      execContext.writeOutput(MessageFormat.format(msgBundle.getString("HOSTNAME_IN_USE"),
                                                   hostname) + "\n");
    }

    if (invalidIp) {
      execContext.writeOutput(MessageFormat.format(msgBundle.getString("INVALID_IP"),
                                                   hostname, resolvedIp, ip) + "\n");
    }
    execContext.writeOutput("\n");

    return checkFailed;
  }

  private boolean checkPrivateInterface(MapValue vmConfigMap, Target target,
                                        TMAuthScheme authScheme, ExecutionContext execContext)
    throws Exception {
    boolean checkFailed = false;

    // Get the private networks map.
    MapValue privNetworksMap = Util.getMapProp(vmConfigMap, "privateNetworks");

    // Get the hostnames list for the private networks.
    ArrayList<String> hostnames = Util.getMapListProp(privNetworksMap, "hostnames");

    // Get the ip list for the private networks.
    ArrayList<String> ips = Util.getMapListProp(privNetworksMap, "ips");


    // ibIdx pairs the hostname at position i with the ip at position i. If ips is shorter than
    // hostnames, ips.get throws and execute reports the error; extra ips are never checked.
    int ibIdx = 0;
    for (String hostname : hostnames) {

      // Get the ip to check.
      String ip = ips.get(ibIdx);

      // See if this ip is already being used.
      String command = "ping -c 1 -q -W 10 " + shellQuote(ip);
      TMOperationOutput opOutput = SshCommand.execSshCommand(target.getName(),
                                                             target.getType(),
                                                             authScheme, command);
      int exitCode = opOutput.getExitCode();

      boolean pingable = false;
      // Only exit code 0 (a reply came) fails the check; any other exit code, including a ping
      // error, counts as PASSED.
      if (exitCode == 0) {
        pingable = true;
      }

      execContext.writeOutput(MessageFormat.format(msgBundle.getString("IP_CHECK"), hostname, ip));

      if (pingable) {
        checkFailed = true;
        execContext.writeOutput(" " + msgBundle.getString("FAILED") + "\n");
      }
      else {
        execContext.writeOutput(" " + msgBundle.getString("PASSED") + "\n");
      }

      if (pingable) {
        execContext.writeOutput(MessageFormat.format(msgBundle.getString("IP_IN_USE"),
                                                     hostname, ip) + "\n");
      }
      execContext.writeOutput("\n");
      ibIdx++;
    }

    return checkFailed;
  }

  private boolean checkCpuAndMemory(MapValue vmCommonConfigMap, Target target,
                                    TMAuthScheme authScheme, ExecutionContext execContext)
    throws Exception {
    boolean checkFailed = false;

    // Get the cpu count for the new vm.
    String vmNumCpuStr = Util.getMapScalarProp(vmCommonConfigMap, "numCpu");

    // Get the vm memory size for the new vm.
    String memSizeGb = Util.getMapScalarProp(vmCommonConfigMap, "memSizeGb");

    // Get the free (available) number of cpus.
    // count number of CPUs not allocated to running VMs
    String freeCpuScript =
      "ncpus=`xm info | grep nr_cpus | awk -F ':' '{ gsub(\" \",\"\",$0); print $2; }'`\n"+
      "used_cpus=`xm list | sed 1d | awk 'BEGIN{nvcpus=0;} {if(($4 ~ /[0-9]+/) && ($1 !~ /\\\\(null\\\\)/)) { nvcpus=nvcpus+$4; }} END { print nvcpus}'`\n"+
      "free_cpus=`expr $ncpus - $used_cpus`\n"+
      "echo $free_cpus";
    // The script takes nr_cpus from xm info and subtracts the VCPUs column ($4) summed over xm
    // list rows. It skips the header and any row named (null). With 16 CPUs and running VMs of 2
    // and 4 VCPUs it echoes 10.
    String freeCpuStr = SshCommand.execSshCommand(target.getName(), target.getType(),
                                                  authScheme, "/bin/sh", freeCpuScript);
    // Integer.parseInt throws NumberFormatException when numCpu or the script output is not a
    // plain integer.
    int vmNumCpu = Integer.parseInt(vmNumCpuStr);
    int freeCpu = 0;

    // If no output comes back, freeCpu stays 0, so any positive CPU request fails.
    if (freeCpuStr != null) {
      freeCpuStr = freeCpuStr.trim();
      freeCpu = Integer.parseInt(freeCpuStr);
    }

    execContext.writeOutput(msgBundle.getString("CPU_CHECK") + " ");

    // Equal counts pass: 4 requested with 4 free gives PASSED.
    if (vmNumCpu > freeCpu) {
      checkFailed = true;
      execContext.writeOutput(msgBundle.getString("FAILED") + "\n");
    }
    else {
      execContext.writeOutput(msgBundle.getString("PASSED") + "\n");
    }
    execContext.writeOutput(MessageFormat.format(msgBundle.getString("VM_CPU_AND_FREE_CPU"),
                                                 vmNumCpu, freeCpu) + "\n\n");

    // Get the free memory size.
    String freeMemCmd = "xm info | grep free_memory | awk -F ':' '{ gsub(\" \",\"\",$0); print $2; }'";
    // Reads xm info's free_memory value, which is compared below as megabytes.
    String freeMemMbStr = SshCommand.execSshCommand(target.getName(), target.getType(),
                                                    authScheme, freeMemCmd, null);
    // Converts the requested size from GB to MB: 8 becomes 8192.
    int vmSizeMb = Integer.parseInt(memSizeGb) * 1024;
    int freeMemMb = 0;

    // As with CPUs, a null reply leaves freeMemMb at 0 and the check fails for any positive size.
    if (freeMemMbStr != null) {
      freeMemMbStr = freeMemMbStr.trim();
      freeMemMb = Integer.parseInt(freeMemMbStr);
    }

    execContext.writeOutput(msgBundle.getString("MEM_CHECK") + " ");

    // A request of 8192 MB against 7800 MB free fails, and both numbers are printed on the next
    // line.
    if (vmSizeMb > freeMemMb) {
      checkFailed = true;
      execContext.writeOutput(msgBundle.getString("FAILED") + "\n");
    }
    else {
      execContext.writeOutput(msgBundle.getString("PASSED") + "\n");
    }
    execContext.writeOutput(MessageFormat.format(msgBundle.getString("VM_MEM_AND_FREE_MEM"),
                                                 vmSizeMb, freeMemMb) + "\n\n");

    return checkFailed;
  }
}
