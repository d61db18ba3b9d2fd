/*
 * Holds a fixed, ordered catalog of shell command templates for Solaris and Linux hosts (network
 * links, SMF services, ipmitool, dbmcli and similar tools), keyed by macro name, and turns
 * callers' requests into those templates. The static block fills the shared map once at class
 * load, and nothing in the class changes it afterwards. getNmrCommand looks a template up by exact
 * name. getIpmitoolNmrCommand builds a prefix from an ipmitool path, a connection scheme and
 * arguments, scans the map in insertion order and lets the first suitable template build the
 * commands. Schemes starting with "hmp", "local" or "sudo" go through the catalog; any other
 * scheme, null included, gets the command back unchanged.
 */
package oracle.sysman.si.core.utils.agent.pojo.osutils;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.NmrCommand;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.NmrException;

public class UnixNmrCommands
{
  /**
   * Each value is built with its own key as the second argument. LinkedHashMap keeps insertion
   * order, and getIpmitoolNmrCommand depends on it because its scan returns the first matching
   * entry, so moving an entry can change which template a prefix resolves to. A repeated put would
   * replace the value but keep the key's original position.
   */
  private static final Map<String, NmrCommand> NMR_COMMAND_MAP = new LinkedHashMap<String, NmrCommand>();
  /**
   * These are the same files that the GET_SNMPCONFIG_SOLARIS11 and GET_SNMPCONFIG_SOLARIS10
   * templates grep, so changing a path here without changing the template makes the two disagree.
   */
  public static final String SNMPD_CONF_PATH_SOLARIS11 = "/etc/net-snmp/snmp/snmpd.conf";
  public static final String SNMPD_CONF_PATH_SOLARIS10 = "/etc/sma/snmp/snmpd.conf";

  /**
   * Schemes are compared with startsWith, so any scheme that merely begins with one of these
   * strings, such as "localhost", gets the same treatment.
   */
  private static final String SCHEME_HMP = "hmp";
  private static final String SCHEME_LOCAL = "local";
  private static final String SCHEME_SUDO = "sudo";
       
  /**
   * Order matters for the ipmitool entries: for each ipmitool path the CLI "show" entry is placed
   * before the matching "version" entry, which the version handling in getIpmitoolNmrCommand
   * relies on.
   */
  static
  {
    NMR_COMMAND_MAP.put("POWERTOP_SOLARIS11", new NmrCommand("/usr/bin/powertop -d 1 -t 1",
                                                             "POWERTOP_SOLARIS11"));
    NMR_COMMAND_MAP.put("DLADM_SHOWLINK_SOLARIS", new NmrCommand("/usr/sbin/dladm show-link",
                                                                 "DLADM_SHOWLINK_SOLARIS"));
    NMR_COMMAND_MAP.put("DLADM_SHOWDEV_SOLARIS", new NmrCommand("/usr/sbin/dladm show-dev",
                                                                "DLADM_SHOWDEV_SOLARIS"));
    NMR_COMMAND_MAP.put("DLADM_SHOWAGGR_SOLARIS", new NmrCommand("/usr/sbin/dladm show-aggr %s",
                                                                 "DLADM_SHOWAGGR_SOLARIS"));

    NMR_COMMAND_MAP.put("DLADM_SHOW_AGGR_OPTS", new NmrCommand("/usr/sbin/dladm show-aggr -p -x -o LINK,PORT,ADDRESS",
                                                               "DLADM_SHOW_AGGR_OPTS"));

    NMR_COMMAND_MAP.put("DLADM_SHOW_AGGR_P", new NmrCommand("/usr/sbin/dladm show-aggr -p -P -o LINK,POLICY,LACPACTIVITY,LACPTIMER,ADDRPOLICY",
                                                            "DLADM_SHOW_AGGR_P"));

    NMR_COMMAND_MAP.put("DLADM_SHOW_AGGR_P_MODE", new NmrCommand("/usr/sbin/dladm show-aggr -p -P -o LINK,MODE,POLICY,LACPACTIVITY,LACPTIMER,ADDRPOLICY",
                                                                  "DLADM_SHOW_AGGR_P_MODE"));

    NMR_COMMAND_MAP.put("DLADM_SHOW_AGGR_P_SOL10", new NmrCommand("/usr/sbin/dladm show-aggr -p", 
                                                                  "DLADM_SHOW_AGGR_P_SOL10"));

    NMR_COMMAND_MAP.put("DLADM_SHOW_AGGR_L_IDX", new NmrCommand("/usr/sbin/dladm show-aggr -L %s", 
                                                                 "DLADM_SHOW_AGGR_L_IDX"));

    NMR_COMMAND_MAP.put("IFCONFIG_A_SOLARIS", new NmrCommand("/usr/sbin/ifconfig -a",
                                                             "IFCONFIG_A_SOLARIS"));
    
    NMR_COMMAND_MAP.put("PKGCHK_IPMITOOL_SOLARIS10", new NmrCommand("/usr/sbin/pkgchk -l SUNWipmi ipmitool",
                                                                           "PKGCHK_IPMITOOL_SOLARIS10"));
    
    NMR_COMMAND_MAP.put("WHICH_IPMITOOL_SOLARIS10", new NmrCommand("/usr/bin/which ipmitool",
                                                                           "WHICH_IPMITOOL_SOLARIS10"));

    NMR_COMMAND_MAP.put("GET_SNMPCONFIG_SOLARIS10", new NmrCommand("/usr/bin/grep %s /etc/sma/snmp/snmpd.conf",
                                                                            "GET_SNMPCONFIG_SOLARIS10"));
    
    NMR_COMMAND_MAP.put("GET_SNMPCONFIG_SOLARIS11", new NmrCommand("/usr/bin/grep %s /etc/net-snmp/snmp/snmpd.conf",
                                                                            "GET_SNMPCONFIG_SOLARIS11"));
    
    NMR_COMMAND_MAP.put("FMADM_FAULTY_SOLARIS", new NmrCommand("/usr/sbin/fmadm faulty",
                                                                   "FMADM_FAULTY_SOLARIS"));
    
    NMR_COMMAND_MAP.put("SERVICE_STATUS_LINUX", new NmrCommand("/sbin/service --status-all",
                                                                   "SERVICE_STATUS_LINUX"));
    
    NMR_COMMAND_MAP.put("SERVICE_STATUS_LINUX_OEL7", new NmrCommand("/bin/systemctl list-units --type service --no-pager",
                                                                   "SERVICE_STATUS_LINUX_OEL7"));
    NMR_COMMAND_MAP.put("SERVICE_LIST_LINUX", new NmrCommand("/sbin/initctl list",
                                                                   "SERVICE_LIST_LINUX"));
    
    NMR_COMMAND_MAP.put("SVCS_X_SOLARIS", new NmrCommand("/usr/bin/svcs -x %s",
                                                         "SVCS_X_SOLARIS"));
    
    NMR_COMMAND_MAP.put("SVCS_LP_SOLARIS", new NmrCommand("/usr/bin/svcs -l -p %s",
                                                          "SVCS_LP_SOLARIS"));
    
    NMR_COMMAND_MAP.put("SVCS_STATE_SOLARIS", new NmrCommand("/usr/bin/svcs -Ho state %s",
                                                             "SVCS_STATE_SOLARIS"));

    NMR_COMMAND_MAP.put("SVCS_STATUS_SOLARIS", new NmrCommand("/usr/bin/svcs -a -o STATE,FMRI",
                                                              "SVCS_STATUS_SOLARIS"));

    NMR_COMMAND_MAP.put("SVCPROP_SOLARIS", new NmrCommand("/usr/bin/svcprop %s", 
                                                          "SVCPROP_SOLARIS"));
    
    
    // The ipmitool paths /opt/ipmitool/bin, /opt/ipmitool/sbin, /usr/bin and /usr/sbin each get a
    // show, a version and an sbled entry, so an hmp lookup chooses the variant by the ipmitool
    // path the caller passes.
    NMR_COMMAND_MAP.put("HMP_CLI_SHOW_SOLARIS", new NmrCommand("/opt/ipmitool/bin/ipmitool sunoem cli \"show %s\"",
                                                               "HMP_CLI_SHOW_SOLARIS"));

    NMR_COMMAND_MAP.put("HMP_CLI_SHOW_SOLARIS_SBIN", new NmrCommand("/opt/ipmitool/sbin/ipmitool sunoem cli \"show %s\"",
                                                                    "HMP_CLI_SHOW_SOLARIS_SBIN"));
    
    NMR_COMMAND_MAP.put("HMP_CLI_SHOW_LINUX", new NmrCommand("/usr/bin/ipmitool sunoem cli \"show %s\"",
                                                             "HMP_CLI_SHOW_LINUX"));
    
    NMR_COMMAND_MAP.put("HMP23_CLI_SHOW_SOLARIS", new NmrCommand("/usr/sbin/ipmitool sunoem cli \"show %s\"",
                                                                 "HMP23_CLI_SHOW_SOLARIS"));

    NMR_COMMAND_MAP.put("HMP_CLI_VERSION_SOLARIS", new NmrCommand("/opt/ipmitool/bin/ipmitool sunoem cli \" version \" ",
                                                                  "HMP_CLI_VERSION_SOLARIS"));

    NMR_COMMAND_MAP.put("HMP_CLI_VERSION_SOLARIS_SBIN", new NmrCommand("/opt/ipmitool/sbin/ipmitool sunoem cli \" version \" ",
                                                                       "HMP_CLI_VERSION_SOLARIS_SBIN"));

    NMR_COMMAND_MAP.put("HMP_CLI_VERSION_LINUX", new NmrCommand("/usr/bin/ipmitool sunoem cli \" version \" ",
                                                                "HMP_CLI_VERSION_LINUX"));

    NMR_COMMAND_MAP.put("HMP23_CLI_VERSION_SOLARIS", new NmrCommand("/usr/sbin/ipmitool sunoem cli \" version \" ",
                                                                    "HMP23_CLI_VERSION_SOLARIS"));

    NMR_COMMAND_MAP.put("HMP_SBLED_GET_SOLARIS", new NmrCommand("/opt/ipmitool/bin/ipmitool sunoem sbled get",
                                                                "HMP_SBLED_GET_SOLARIS"));

    NMR_COMMAND_MAP.put("HMP_SBLED_GET_SOLARIS_SBIN", new NmrCommand("/opt/ipmitool/sbin/ipmitool sunoem sbled get",
                                                                     "HMP_SBLED_GET_SOLARIS_SBIN"));

    NMR_COMMAND_MAP.put("HMP_SBLED_GET_LINUX", new NmrCommand("/usr/bin/ipmitool sunoem sbled get",
                                                              "HMP_SBLED_GET_LINUX"));

    NMR_COMMAND_MAP.put("HMP23_SBLED_GET_SOLARIS", new NmrCommand("/usr/sbin/ipmitool sunoem sbled get",
                                                                  "HMP23_SBLED_GET_SOLARIS"));

    // These entries are reached by local or sudo lookups, where the first word of args is appended
    // to the path: "/usr/bin/ipmitool" with args "fru print" gives the prefix "/usr/bin/ipmitool
    // fru".
    NMR_COMMAND_MAP.put("IPMITOOL_FRU_LINUX", new NmrCommand("/usr/bin/ipmitool fru print",
                                                             "IPMITOOL_FRU_LINUX"));

    NMR_COMMAND_MAP.put("IPMITOOL_FRU_SOLARIS", new NmrCommand("/usr/sbin/ipmitool fru print",
                                                               "IPMITOOL_FRU_SOLARIS"));
    
     NMR_COMMAND_MAP.put("PERFQUERY_X_LINUX", new NmrCommand("/usr/sbin/perfquery -x %s %s",
                                                             "PERFQUERY_X_LINUX"));

    NMR_COMMAND_MAP.put("IBLINKINFO_LINUX", new NmrCommand("/usr/sbin/iblinkinfo -l",
                                                           "IBLINKINFO_LINUX"));

    NMR_COMMAND_MAP.put("HALERT_SNMP_SUBSCRIBER", new NmrCommand("/opt/oracle.cellos/compmon/exadata_mon_hw_asr.pl -get_snmp_subscribers -type=asr",
                                                                  "HALERT_SNMP_SUBSCRIBER"));

    NMR_COMMAND_MAP.put("DBMCLI_SNMP_SUBSCRIBER", new NmrCommand("/usr/sbin/dbmcli -e list dbserver attributes snmpSubscriber",
                                                                 "DBMCLI_SNMP_SUBSCRIBER"));

    NMR_COMMAND_MAP.put("DBMCLI_HARD_DISK_FAULT", new NmrCommand("/usr/sbin/dbmcli -e list physicaldisk attributes slotNumber,status,diskType,makeModel",
                                                                 "DBMCLI_HARD_DISK_FAULT"));

    NMR_COMMAND_MAP.put("IMAGE_INFO", new NmrCommand("/usr/local/bin/imageinfo",
                                                      "IMAGE_INFO"));

    NMR_COMMAND_MAP.put("DBMCLI_DB_PROCESS_STATUS", new NmrCommand("/usr/sbin/dbmcli -e list dbserver attributes msStatus,rsStatus",
                                                                   "DBMCLI_DB_PROCESS_STATUS"));
    
    NMR_COMMAND_MAP.put("DBMCLI_MS_STATUS", new NmrCommand("/usr/sbin/dbmcli -e list dbserver attributes msStatus",
                                                           "DBMCLI_MS_STATUS"));
    
    NMR_COMMAND_MAP.put("DBMCLI_RS_STATUS", new NmrCommand("/usr/sbin/dbmcli -e list dbserver attributes rsStatus",
                                                           "DBMCLI_RS_STATUS"));

    NMR_COMMAND_MAP.put("DBMCLI_BBU_STATUS", new NmrCommand("/usr/sbin/dbmcli -e list dbserver attributes bbuStatus",
                                                            "DBMCLI_BBU_STATUS"));

    NMR_COMMAND_MAP.put("DBMCLI_BBU_ALERT_HISTORY", new NmrCommand("/usr/sbin/dbmcli -e list alerthistory where severity=critical",
                                                                   "DBMCLI_BBU_ALERT_HISTORY"));

    NMR_COMMAND_MAP.put("EXADATA_HW_CMD", new NmrCommand("/usr/sbin/exadata.img.hw",
                                                         "EXADATA_HW_CMD"));

    NMR_COMMAND_MAP.put("LLDPCTL_PATH", new NmrCommand("/usr/sbin/lldpctl",
                                                       "LLDPCTL_PATH"));
  }
  
  /**
   * A null scheme gives false, which makes getIpmitoolNmrCommand return the command unchanged
   * instead of calling startsWith on null.
   */
  private static boolean isLocalContext(String scheme)
  {
    if (scheme == null)
    {
      return false;
    }
    if (scheme.startsWith(SCHEME_HMP) || 
        scheme.startsWith(SCHEME_LOCAL))
    {
      return true;
    }
    return false;
  }

  /**
   * Same null rule as isLocalContext; only the "sudo" prefix counts here.
   */
  private static boolean isSudoContext(String scheme)
  {
    if (scheme == null)
    {
      return false;
    }
    if (scheme.startsWith(SCHEME_SUDO))
    {
      return true;
    }
    return false;
  }
    
  /**
   * The lookup is exact and case-sensitive, and it returns the instance stored in the map, so
   * every caller shares the same NmrCommand. A null name fails with IllegalArgumentException
   * before the map is read; an unknown name fails with NmrException.
   */
  public static NmrCommand getNmrCommand(String macroName)
  {
    if (macroName == null)
    {
      throw new IllegalArgumentException("null macroName not allowed");
    }
    NmrCommand cmd = NMR_COMMAND_MAP.get(macroName);
    if (null != cmd)
    {
      return cmd;
    }
    throw new NmrException("Unable to find NMR macro " + macroName);
  }

  /**
   * ipmiCmd must be non-null; scheme and args may be null. The lookup prefix is built from
   * ipmiCmd, an hmp "sunoem cli" segment or the first word of args, and is then matched against
   * every template's start.
   */
  public static String[] getIpmitoolNmrCommand(String scheme, String ipmiCmd, String args)
  {
    if (ipmiCmd == null)
    {
      throw new IllegalArgumentException("must specify cmd");
    }

    // Passing both checks also guarantees scheme is non-null for the startsWith calls below.
    // Example of this branch: a null scheme with "/usr/bin/ipmitool" and args "fru print" gives
    // {"/usr/bin/ipmitool fru print", null}.
    if (!isLocalContext(scheme) && !isSudoContext(scheme))
    {
      // return as is
      return new String[] {ipmiCmd + (args != null ? " " + args : ""), null};
    }
    
    // The added space keeps ipmiCmd separated from what follows; the normalization below collapses
    // or trims it.
    StringBuilder fullIpmiCmd = new StringBuilder(ipmiCmd + " ");
    // For hmp, args are never stripped. "/usr/bin/ipmitool" becomes "/usr/bin/ipmitool sunoem cli
    // \"" after normalization and matches HMP_CLI_SHOW_LINUX first. An ipmiCmd that already
    // contains sbled, such as "/usr/bin/ipmitool sunoem sbled get", is looked up as it stands and
    // matches HMP_SBLED_GET_LINUX.
    if (scheme.startsWith(SCHEME_HMP) && !ipmiCmd.contains("sbled"))
    {
      fullIpmiCmd.append(" sunoem cli \"");
    }
    
    // remove first argument to match lookup template
    if (args != null && !scheme.startsWith(SCHEME_HMP))
    {
      // For local and sudo schemes, the first word of args is moved from args into the lookup.
      // For example, args "fru print" gives subCmd "fru", and args becomes " print". The
      // replacement treats subCmd as a regular expression and removes every occurrence of it, not
      // just the first.
      String subCmd = args.split(" ")[0];
      fullIpmiCmd.append(subCmd);
      args = args.replaceAll(subCmd, "");
    }

    
    // normalize whitespace
    String normalizedLookup = fullIpmiCmd.toString().replaceAll(
      "\\s+", " ").trim();
    
    // Templates are also whitespace-normalized, so the extra spaces inside the version templates
    // do not break prefix matching.
    for (NmrCommand entry : NMR_COMMAND_MAP.values())
    {
      String normalizedEntry = entry.getCmd().replaceAll("\\s+", " ");
      // The prefix need not end at a word boundary, so a short lookup can match several templates
      // and the earliest in map order is used, unless the version branch below skips it.
      if (normalizedEntry.startsWith(normalizedLookup))
      {
        // Null or empty args build the template with no arguments at all.
        if (args != null && !args.isEmpty())
        {
          // Only the first "show " is removed: args "show /SYS" passes "/SYS" as the single
          // argument.
          if (args.startsWith("show "))
          {
            String showArgs = args;
            showArgs = showArgs.replaceFirst("show ", "");
            return entry.makeCommands(new String[]{showArgs});              
          }
          else if (args.contains("version"))
          {
            // A matching entry without "version" is skipped and the scan goes on. Trace with hmp,
            // "/usr/bin/ipmitool", args "version": HMP_CLI_SHOW_LINUX matches the prefix but is
            // skipped, and HMP_CLI_VERSION_LINUX then gets ["version"]. If no matching entry
            // contains "version", the loop ends in the exception below.
            if (entry.getCmd().contains("version"))
            {
              return entry.makeCommands(new String[]{args});            
            }
          }
          else
          {
            // Any other non-empty args go whole to the first matching entry, including the
            // remainder left after a local or sudo strip.
            return entry.makeCommands(new String[]{args});            
          }
        }
        else
        {
          return entry.makeCommands(null);  
        }
        
      }
    }
    // The message shows args as they are after any first-word strip, or "null" when none were
    // given.
    throw new NmrException("Cannot find NMR macro for " + ipmiCmd + " " + args);
  }
  
  /**
   * Prints each command through its toString to standard output in insertion order, which is the
   * same order the ipmitool scan uses.
   */
  public static void dumpAllMacros()
  {
    for (NmrCommand cmd : NMR_COMMAND_MAP.values())
    {
      System.out.println(cmd);
    }
  }
  
  /**
   * The command-line arguments are ignored; running the class only prints the catalog.
   */
  public static void main(String[] args)
  {
    dumpAllMacros();
  }
}
