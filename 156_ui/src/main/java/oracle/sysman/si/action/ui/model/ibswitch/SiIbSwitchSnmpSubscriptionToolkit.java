/*
 * Finds the alert rule on a switch's service processor that should carry an SNMP trap
 * subscription. getFirstUnallocatedRuleForSnmpSubscription takes the user name and password from
 * the credential and, through an agent operation, runs one SSH command that lists every alert
 * rule. IlomParser.buildTargetMap turns that text into an ordered map from rule path to its
 * properties. findAlertForListener walks that map in output order and returns either a rule
 * already sending traps to the given listener or the first disabled or unset rule. The public
 * method adds " ALREADY_EXISTS" to an active match and falls back to rule 15 when nothing is
 * found.
 */
package oracle.sysman.si.action.ui.model.ibswitch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * This is toolkit for IlomSnmpSubscription support
 */
public abstract class SiIbSwitchSnmpSubscriptionToolkit
{
  /**
   * Records why the lookup failed; the caller only gets null and cannot see the reason.
   */
  private static final Logger LOGGER = Logger.getLogger(SiIbSwitchSnmpSubscriptionToolkit.class);
  
  /**
   * Get desirable alert rule for given community string, port and version. Result string is rule
   * id (like /SP/alertmgmt/rules/15) or null if error occurred. If rule id assigned with suffix 
   * "ALREADY_EXISTS", caller should do nothing, since desirable configuration already set. Otherwise
   * caller should set up given alert rule with desired parameters.
   * @param targetName
   * @param credRef
   * @param managementIP
   * @param port
   * @param agentUrl
   * @param agentHost
   * @param agentPort
   * @param destinationPrincipal
   * @param destinationVersion
   * @return returns the free alert rule id or existing one
 * @throws EMCredentialException 
   */
  public static String getFirstUnallocatedRuleForSnmpSubscription(String targetName, EMCredentialReference credRef, 
		  String managementIP, 
		  int port, 
		  String agentUrl, 
		  String agentHost, 
		  String agentPort,
		  String destinationPrincipal, 
		  String destinationVersion) throws EMCredentialException, Exception{
   
	  // Both login values come from the credential's "username" and "password" attributes and are
	  // used only for the SSH login below.
	  EMCredential credential = credRef.getCredential();
	  String userName = new String(credential.getAttributeValue("username"));
	  String password = new String(credential.getAttributeValue("password"));

	  String rule = null;
	  // A null return means failure, and the caller shows an error dialog for it.
	  if ((userName == null) || (password == null)) {
		  return null;
	  }
	  TMClient tmClient = TMClientFactory.getTMClient(agentUrl);
	  TMSSHPasswordAuthScheme authScheme = new TMSSHPasswordAuthScheme();
	  TMSSHHostInfo hostInfo = new TMSSHHostInfo(managementIP, port);
	  hostInfo.setWrapForbidden(true);
 
	  authScheme.setUsername(userName);
	  authScheme.setPassword(password);
	  authScheme.setSshHostInfo(hostInfo);
	  // Pipes the show command into spsh so one SSH call lists every alert rule with the six
	  // properties the matcher below reads.
	  String command = "''echo \"show -l all -d properties /SP/alertmgmt/rules community_or_username destination destination_port level snmp_version type\" | spsh''";
	  // The argument list is empty because the whole command, pipe included, is in the command
	  // string.
	  TMUserDefinedOperation operation = new TMUserDefinedOperation(command, Collections.emptyList());
	  TMOperationInput opInput = operation.input();
	  TMOperationOutput opOutput = operation.output();
	  TMOperationStatus status = tmClient.performOperation(operation, authScheme, opInput, opOutput);
	  // Any status other than SUCCEEDED ends the lookup with null, after logging whatever output
	  // the operation produced.
	  if (status != TMOperationStatus.SUCCEEDED)
	  {
	    LOGGER.severe("\n Error while executing command "+opOutput.getOutput());
	    return null;
	  }
	  String result = opOutput.getOutput();
	  
	 // This point is reached only after the operation reported success, yet the switch can still
	 // refuse the shell. That refusal shows up only in the output text, so the text is checked
	 // before it is parsed.
	 if (result.contains("shell: Maximum number of sessions exhausted"))
	 {
	    LOGGER.severe("\n Could not execute the command on "+targetName+" - Maximum number of sessions exhausted ");
	    return null;
	  }
	 
	 // Keys are the trimmed header lines that start with the rule prefix, in the order the switch
	 // printed them. findAlertForListener therefore prefers the lowest-listed free rule.
	 Map<String, IlomParser.Target> alerts = IlomParser.buildTargetMap("/SP/alertmgmt/rules", result);
	 String fRule = findAlertForListener(alerts, destinationPrincipal, agentHost, agentPort, destinationVersion);
	 if (null != fRule){
		 IlomParser.Target alert = alerts.get(fRule);
		 String level = alert.props.get("level");
		 String dest = alert.props.get("destination");
		 if (!("disable".equals(level) || "0.0.0.0".equals(dest)))
				 fRule += " ALREADY_EXISTS";
    }
   	 // When no rule matches and none is free, for example when all rules are active and point
   	 // elsewhere, rule 15 is chosen and the caller overwrites it.
   	 rule = (fRule != null) ? fRule : "/SP/alertmgmt/rules/15";
    
	  return rule;
   }

  /**
   * Scans the rules in map order and returns the first one whose type, destination, port,
   * community and version all match the listener. If none matches, it returns the first free rule,
   * or null if there is no free rule either.
   */
  private static String findAlertForListener(Map<String, IlomParser.Target> alerts, String principal, String hostname,
      String listenPort, String version) {
    String firstFree = null;
    String trapVersion = version;  
    // Strips a leading "v" so that a requested "v2c" compares equal to the switch's snmp_version
    // value "2c".
    if(trapVersion.startsWith("v"))
    	trapVersion = trapVersion.substring(1);
    for (Map.Entry<String, IlomParser.Target> ent : alerts.entrySet()) {
      IlomParser.Target t = ent.getValue();
      String type = t.props.get("type");
      String dest = t.props.get("destination");
      String level = t.props.get("level");
      // Only the first free rule is recorded, and it is skipped without match testing. Later free
      // rules still go through the match tests below.
      if((null == firstFree) && ("disable".equals(level) || "0.0.0.0".equals(dest))){
        firstFree = ent.getKey();
        continue;
      }
      // The destination must equal the host string exactly, so an IP address and a host name for
      // the same machine do not match.
      if (!"snmptrap".equals(type) || !dest.equals(hostname))
        continue;
      // check if port OK
      String port = t.props.get("destination_port");
      if (null != port) {
        // Example: a destination_port of "0" with listenPort "162" is accepted, because 0 means
        // the default of 162. A port of "0" with listenPort "1162" is compared as text and
        // rejected. A rule with no port property passes this check.
        int iPort = Integer.parseInt(port);
        // 0 means default
        if (iPort != 0 || !listenPort.equals("162")) {
          // default is 162; 
          if (!port.equals(listenPort))
            continue;
        }
      }
      // check principal/community
      String commOrUser = t.props.get("community_or_username");
      // A missing community on either side does not exclude the rule. Only two present values that
      // differ do.
      if (null != commOrUser && null != principal) {
        if (!commOrUser.equals(principal))
          continue;
      }
      String ver = t.props.get("snmp_version");
      // The version must be present and equal, so a rule without snmp_version is never returned as
      // a match.
      if (null != ver && ver.equals(trapVersion)) {
        // found!
        return ent.getKey();
      }
    }
    // Null only when nothing matched and no rule was disabled or set to 0.0.0.0.
    return firstFree;
  }

  /**
   * Turns the text printed by "show -l all -d properties" into one Target per header line. Each
   * Target collects the names under a "Targets:" line and the name = value pairs under a
   * "Properties:" line.
   */
  private static class IlomParser {
    public static final int DEFAULT_TIMEOUT_SEC = 1700;

    /**
     * A header is accepted when it is a single token with no inner spaces. Otherwise the whole
     * trimmed line is used as the name.
     */
    private static final Pattern TARGET_LINE_PATTERN = Pattern.compile("^\\s*(\\S+)\\s*$");
    private static final Pattern SUBTARGETS_LINE_PATTERN = Pattern.compile("^(\\w+)\\s*$");
    /**
     * The value group takes the rest of the line, so values containing spaces or "=" are kept
     * whole. The name must be word characters only.
     */
    private static final Pattern PROPERTY_LINE_PATTERN = Pattern.compile("^(\\w+)\\s*=\\s*(.+)\\s*$");

    /**
     * Holds one parsed target. Properties keep the order they were printed in.
     */
    private static class Target {
      public final String name;
      public final List<String> subTargetNames;
      public final Map<String, String> props;

      private Target(String name) {
        this.name = name;
        this.subTargetNames = new ArrayList<String>();
        this.props = new LinkedHashMap<String, String>();
      }
    }

    /**
     * Reads the output line by line, tracking the current Target and which section it is in. A
     * header line resets both section flags, so a new target's properties are never added to the
     * previous one.
     */
    private static Map<String, Target> buildTargetMap(String target, String cmdOut) throws Exception {
      String line = null;
      BufferedReader br = new BufferedReader(new StringReader(cmdOut));
      Target cTarget = null;
      Map<String, Target> retMap = new LinkedHashMap<String, Target>();
      boolean inTargets = false;
      boolean inProps = false;
      try {
        while (null != (line = br.readLine())) {
          if (line.isEmpty())
            continue;
          // indentation is only for human readers, so ignore it
          line = line.trim();
          // separator
          if (line.startsWith(target)) {
            Matcher m = TARGET_LINE_PATTERN.matcher(line);
            if (m.find())
              cTarget = new Target(m.group(1));
            else
              cTarget = new Target(line.trim());
            // A repeated header replaces the earlier Target under the same key. LinkedHashMap
            // keeps the entry's original position.
            retMap.put(cTarget.name, cTarget);
            inTargets = false;
            inProps = false;
          } else {
            if ("Targets:".equals(line)) {
              inTargets = true;
              inProps = false;
            } else if ("Properties:".equals(line)) {
              inTargets = false;
              inProps = true;
            } else {
              if (inTargets) {
                Matcher m = SUBTARGETS_LINE_PATTERN.matcher(line);
                // Lines that come before the first header have no current Target and are dropped.
                if (cTarget != null && m.find()) {
                  cTarget.subTargetNames.add(m.group(1));
                  continue;
                }
              }
              if (inProps) {
                Matcher m = PROPERTY_LINE_PATTERN.matcher(line);
                if (cTarget != null && m.find()) {
                  cTarget.props.put(m.group(1), m.group(2));
                }
              }
            }
          }
        }

      } catch (IOException ioe) {
        // IOException is wrapped so callers deal only with Exception.
        throw new Exception("failed to read the String passed", ioe);
      }
      return retMap;
    }

  }
}
