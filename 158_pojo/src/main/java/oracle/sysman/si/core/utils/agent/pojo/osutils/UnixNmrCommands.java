/*
 * Keeps a fixed table of shell command templates for Solaris, Linux and Exadata tools, keyed by
 * macro name. The table is filled once in a static block and never changed afterwards.
 * getNmrCommand looks a template up by its exact name. The two ipmitool resolvers instead build a
 * command prefix from the scheme, command and args. They scan the table in insertion order for the
 * first template whose whitespace-collapsed text starts with that prefix, then let that NmrCommand
 * expand the remaining args locally or for a named remote target. Schemes that start with neither
 * hmp, local nor sudo skip the table and get the command text back unchanged.
 */
package oracle.sysman.si.core.utils.agent.pojo.osutils;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.NmrCommand;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.NmrException;

public class UnixNmrCommands {
    /**
     * Insertion order matters because the ipmitool resolvers return the first template whose text
     * starts with the lookup prefix, so reordering the puts below can change which entry is
     * chosen.
     */
    private static final Map<String, NmrCommand> NMR_COMMAND_MAP = new LinkedHashMap<String,NmrCommand>();

    //paths
    public static final String SNMPD_CONF_PATH_SOLARIS11 = "/etc/net-snmp/snmp/snmpd.conf";
    /**
     * These are compile-time constants, so they are already in place when the static block
     * concatenates them into the two GET_SNMPCONFIG templates.
     */
    public static final String SNMPD_CONF_PATH_SOLARIS10 = "/etc/sma/snmp/snmpd.conf";


    static {
        // Each key is repeated as the NmrCommand's second argument. A duplicate key would replace
        // the earlier value but keep that entry's original position in the iteration order.
        NMR_COMMAND_MAP.put("POWERTOP_SOLARIS11", new NmrCommand("/usr/bin/powertop -d 1 -t 1","POWERTOP_SOLARIS11"));

        //dladm link, device and aggregation commands for Solaris
        NMR_COMMAND_MAP.put("DLADM_SHOWLINK_SOLARIS", new NmrCommand("/usr/sbin/dladm show-link", "DLADM_SHOWLINK_SOLARIS"));
        NMR_COMMAND_MAP.put("DLADM_SHOWDEV_SOLARIS", new NmrCommand("/usr/sbin/dladm show-dev", "DLADM_SHOWDEV_SOLARIS"));
        // This template and others containing %s are matched by the resolvers, which pass their
        // args as a one-element array.
        NMR_COMMAND_MAP.put("DLADM_SHOWAGGR_SOLARIS",new NmrCommand("/usr/sbin/dladm show-aggr %s", "DLADM_SHOWAGGR_SOLARIS"));
        NMR_COMMAND_MAP.put("DLADM_SHOW_AGGR_OPTS", new NmrCommand("/usr/sbin/dladm show-aggr -p -x -o LINK,PORT,ADDRESS", "DLADM_SHOW_AGGR_OPTS"));
        NMR_COMMAND_MAP.put("DLADM_SHOW_AGGR_P", new NmrCommand("/usr/sbin/dladm show-aggr -p -P -o LINK,POLICY,LACPACTIVITY,LACPTIMER,ADDRPOLICY", "DLADM_SHOW_AGGR_P"));
        NMR_COMMAND_MAP.put("DLADM_SHOW_AGGR_P_MODE", new NmrCommand("/usr/sbin/dladm show-aggr -p -P -o LINK,MODE,POLICY,LACPACTIVITY,LACPTIMER,ADDRPOLICY", "DLADM_SHOW_AGGR_P_MODE"));
        NMR_COMMAND_MAP.put("DLADM_SHOW_AGGR_P_SOL10", new NmrCommand("/usr/sbin/dladm show-aggr -p", "DLADM_SHOW_AGGR_P_SOL10")); 
        NMR_COMMAND_MAP.put("DLADM_SHOW_AGGR_L_IDX", new NmrCommand("/usr/sbin/dladm show-aggr -L %s", "DLADM_SHOW_AGGR_L_IDX"));  

        NMR_COMMAND_MAP.put("IFCONFIG_A_SOLARIS",new NmrCommand("/usr/sbin/ifconfig -a", "IFCONFIG_A_SOLARIS"));

        NMR_COMMAND_MAP.put("PKGCHK_IPMITOOL_SOLARIS10",new NmrCommand("/usr/sbin/pkgchk -l SUNWipmi ipmitool", "PKGCHK_IPMITOOL_SOLARIS10"));
        NMR_COMMAND_MAP.put("WHICH_IPMITOOL_SOLARIS10",new NmrCommand("/usr/bin/which ipmitool", "WHICH_IPMITOOL_SOLARIS10"));
        NMR_COMMAND_MAP.put("GET_SNMPCONFIG_SOLARIS10",new NmrCommand("/usr/bin/grep %s "+SNMPD_CONF_PATH_SOLARIS10, "GET_SNMPCONFIG_SOLARIS10"));
        NMR_COMMAND_MAP.put("GET_SNMPCONFIG_SOLARIS11",new NmrCommand("/usr/bin/grep %s "+SNMPD_CONF_PATH_SOLARIS11, "GET_SNMPCONFIG_SOLARIS11"));


        NMR_COMMAND_MAP.put("FMADM_FAULTY_SOLARIS",new NmrCommand("/usr/sbin/fmadm faulty", "FMADM_FAULTY_SOLARIS"));

        NMR_COMMAND_MAP.put("SERVICE_STATUS_LINUX",new NmrCommand("/sbin/service --status-all", "SERVICE_STATUS_LINUX"));
        // For OEL7
        NMR_COMMAND_MAP.put("SERVICE_STATUS_LINUX_OEL7", new NmrCommand("/bin/systemctl list-units --type service --no-pager", "SERVICE_STATUS_LINUX_OEL7"));
        NMR_COMMAND_MAP.put("SERVICE_LIST_LINUX",new NmrCommand("/sbin/initctl list", "SERVICE_LIST_LINUX"));

        //SMF commands
        NMR_COMMAND_MAP.put("SVCS_X_SOLARIS",  new NmrCommand("/usr/bin/svcs -x %s","SVCS_X_SOLARIS"));
        NMR_COMMAND_MAP.put("SVCS_LP_SOLARIS",  new NmrCommand("/usr/bin/svcs -l -p %s","SVCS_LP_SOLARIS"));
        NMR_COMMAND_MAP.put("SVCS_STATE_SOLARIS",  new NmrCommand("/usr/bin/svcs -Ho state %s","SVCS_STATE_SOLARIS"));
        NMR_COMMAND_MAP.put("SVCS_STATUS_SOLARIS",  new NmrCommand("/usr/bin/svcs -a -o STATE,FMRI","SVCS_STATUS_SOLARIS"));
        NMR_COMMAND_MAP.put("SVCPROP_SOLARIS",     new NmrCommand("/usr/bin/svcprop %s","SVCPROP_SOLARIS"));


        //ipmitool commands
        //Solaris
        NMR_COMMAND_MAP.put("HMP_CLI_SHOW_SOLARIS",          new NmrCommand("/opt/ipmitool/bin/ipmitool sunoem cli \"show %s\"", "HMP_CLI_SHOW_SOLARIS"));
        NMR_COMMAND_MAP.put("HMP_CLI_SHOW_SOLARIS_SBIN",          new NmrCommand("/opt/ipmitool/sbin/ipmitool sunoem cli \"show %s\"", "HMP_CLI_SHOW_SOLARIS_SBIN"));
        //Linux
        NMR_COMMAND_MAP.put("HMP_CLI_SHOW_LINUX",          new NmrCommand("/usr/bin/ipmitool sunoem cli \"show %s\"", "HMP_CLI_SHOW_LINUX"));
        // The show entries are registered before the version entries for each path. A version
        // request therefore first hits a show entry and is skipped past it by the version check in
        // the resolvers.
        NMR_COMMAND_MAP.put("HMP23_CLI_SHOW_SOLARIS",          new NmrCommand("/usr/sbin/ipmitool sunoem cli \"show %s\"", "HMP23_CLI_SHOW_SOLARIS"));

        //Solaris
        NMR_COMMAND_MAP.put("HMP_CLI_VERSION_SOLARIS",          new NmrCommand("/opt/ipmitool/bin/ipmitool sunoem cli \" version \" ", "HMP_CLI_VERSION_SOLARIS"));
        NMR_COMMAND_MAP.put("HMP_CLI_VERSION_SOLARIS_SBIN",          new NmrCommand("/opt/ipmitool/sbin/ipmitool sunoem cli \" version \" ", "HMP_CLI_VERSION_SOLARIS_SBIN"));
        //Linux
        NMR_COMMAND_MAP.put("HMP_CLI_VERSION_LINUX",          new NmrCommand("/usr/bin/ipmitool sunoem cli \" version \" ", "HMP_CLI_VERSION_LINUX"));
        NMR_COMMAND_MAP.put("HMP23_CLI_VERSION_SOLARIS",          new NmrCommand("/usr/sbin/ipmitool sunoem cli \" version \" ", "HMP23_CLI_VERSION_SOLARIS"));

        //Solaris
        NMR_COMMAND_MAP.put("HMP_SBLED_GET_SOLARIS",          new NmrCommand("/opt/ipmitool/bin/ipmitool sunoem sbled get", "HMP_SBLED_GET_SOLARIS"));
        NMR_COMMAND_MAP.put("HMP_SBLED_GET_SOLARIS_SBIN",          new NmrCommand("/opt/ipmitool/sbin/ipmitool sunoem sbled get", "HMP_SBLED_GET_SOLARIS_SBIN"));
        //Linux
        NMR_COMMAND_MAP.put("HMP_SBLED_GET_LINUX",          new NmrCommand("/usr/bin/ipmitool sunoem sbled get", "HMP_SBLED_GET_LINUX"));
        NMR_COMMAND_MAP.put("HMP23_SBLED_GET_SOLARIS",          new NmrCommand("/usr/sbin/ipmitool sunoem sbled get", "HMP23_SBLED_GET_SOLARIS"));

        //Linux
        NMR_COMMAND_MAP.put("IPMITOOL_FRU_LINUX"   ,    new NmrCommand("/usr/bin/ipmitool fru print"   ,  "IPMITOOL_FRU_LINUX"));
        //Solaris
        NMR_COMMAND_MAP.put("IPMITOOL_FRU_SOLARIS" ,  new NmrCommand("/usr/sbin/ipmitool fru print"     , "IPMITOOL_FRU_SOLARIS"));


        //InfiniBand commands
        NMR_COMMAND_MAP.put("PERFQUERY_X_LINUX", new NmrCommand ("/usr/sbin/perfquery -x %s %s", "PERFQUERY_X_LINUX"));
        NMR_COMMAND_MAP.put("IBLINKINFO_LINUX", new NmrCommand ("/usr/sbin/iblinkinfo -l", "IBLINKINFO_LINUX"));

        NMR_COMMAND_MAP.put("HALERT_SNMP_SUBSCRIBER", new NmrCommand("/opt/oracle.cellos/compmon/exadata_mon_hw_asr.pl -get_snmp_subscribers -type=asr", "HALERT_SNMP_SUBSCRIBER"));
        NMR_COMMAND_MAP.put("DBMCLI_SNMP_SUBSCRIBER", new NmrCommand("/usr/sbin/dbmcli -e list dbserver attributes snmpSubscriber", "DBMCLI_SNMP_SUBSCRIBER"));
        NMR_COMMAND_MAP.put("DBMCLI_HARD_DISK_FAULT", new NmrCommand("/usr/sbin/dbmcli -e list physicaldisk attributes slotNumber,status,diskType,makeModel", "DBMCLI_HARD_DISK_FAULT"));
        NMR_COMMAND_MAP.put("IMAGE_INFO", new NmrCommand("/usr/local/bin/imageinfo", "IMAGE_INFO"));

        NMR_COMMAND_MAP.put("DBMCLI_DB_PROCESS_STATUS", new NmrCommand("/usr/sbin/dbmcli -e list dbserver attributes msStatus,rsStatus", "DBMCLI_DB_PROCESS_STATUS"));
        NMR_COMMAND_MAP.put("DBMCLI_MS_STATUS", new NmrCommand("/usr/sbin/dbmcli -e list dbserver attributes msStatus", "DBMCLI_MS_STATUS"));
        NMR_COMMAND_MAP.put("DBMCLI_RS_STATUS", new NmrCommand("/usr/sbin/dbmcli -e list dbserver attributes rsStatus", "DBMCLI_RS_STATUS"));
        NMR_COMMAND_MAP.put("DBMCLI_BBU_STATUS", new NmrCommand("/usr/sbin/dbmcli -e list dbserver attributes bbuStatus", "DBMCLI_BBU_STATUS"));
        NMR_COMMAND_MAP.put("DBMCLI_BBU_ALERT_HISTORY", new NmrCommand("/usr/sbin/dbmcli -e list alerthistory where severity=critical", "DBMCLI_BBU_ALERT_HISTORY"));
        NMR_COMMAND_MAP.put("DBMCLI_CLI_FORMATTER_BBU_ALERT_HISTORY", new NmrCommand("/usr/sbin/dbmcli --inline -e list alerthistory where severity=critical", "DBMCLI_CLI_FORMATTER_BBU_ALERT_HISTORY"));
        NMR_COMMAND_MAP.put("EXADATA_HW_CMD", new NmrCommand("/usr/sbin/exadata.img.hw", "EXADATA_HW_CMD"));

        // LLDP related commands
        NMR_COMMAND_MAP.put("LLDPCTL_PATH", new NmrCommand("/usr/sbin/lldpctl", "LLDPCTL_PATH"));
        NMR_COMMAND_MAP.put("DBSERVER_NETWORK_INFO",new NmrCommand("/usr/sbin/dbmcli -e list dbserver attributes networkInfo", "DBSERVER_NETWORK_INFO"));

        // AHF Status commands
        NMR_COMMAND_MAP.put("EXADATA_AHF_STATUS", new NmrCommand("/opt/oracle.ahf/bin/ahfctl statusahf -silent -json", "EXADATA_AHF_STATUS"));
        NMR_COMMAND_MAP.put("EXADATA_AHF_STATUS_TFA_NOJSON", new NmrCommand("/opt/oracle.ahf/bin/ahfctl statusahf -silent -tfa", "EXADATA_AHF_STATUS_TFA_NOJSON"));
        NMR_COMMAND_MAP.put("EXADATA_AHF_STATUS_TFA", new NmrCommand("/opt/oracle.ahf/bin/ahfctl statusahf -silent -tfa -json", "EXADATA_AHF_STATUS_TFA"));
        NMR_COMMAND_MAP.put("EXADATA_AHF_STATUS_EXACHK", new NmrCommand("/opt/oracle.ahf/bin/ahfctl statusahf -silent -compliance -json", "EXADATA_AHF_STATUS_EXACHK"));

        // AHF compliance and upgrade commands
        NMR_COMMAND_MAP.put("EXADATA_AHF_COMPLIANCE_RESULT", new NmrCommand("/opt/oracle.ahf/bin/tfactl queryindex -category metadata -last 1d", "EXADATA_AHF_COMPLIANCE_RESULT"));
        NMR_COMMAND_MAP.put("EXADATA_AHF_1HR_COMPLIANCE_RESULT", new NmrCommand("/opt/oracle.ahf/bin/tfactl queryindex -category metadata -last 1h", "EXADATA_AHF_1HR_COMPLIANCE_RESULT"));
        NMR_COMMAND_MAP.put("EXADATA_AHF_GETUPGRADE", new NmrCommand("/opt/oracle.ahf/bin/ahfctl getupgrade -all", "EXADATA_AHF_GETUPGRADE"));
        NMR_COMMAND_MAP.put("EXADATA_AHF_QUERYUPDATE", new NmrCommand("/opt/oracle.ahf/bin/ahfctl queryupdate -all", "EXADATA_AHF_QUERYUPDATE"));
        NMR_COMMAND_MAP.put("EXADATA_AHF_UPGRADEHISTORY", new NmrCommand("/opt/oracle.ahf/bin/ahfctl upgradehistory -json", "EXADATA_AHF_UPGRADEHISTORY"));
    }

    private static final String SCHEME_HMP = "hmp";
    private static final String SCHEME_LOCAL = "local";

    /**
     * This is a prefix test, so any scheme beginning with "hmp" or "local" counts. Null counts as
     * neither.
     */
    private static boolean isLocalContext(String scheme) {
        if (scheme == null) return false;
        if (scheme.startsWith(SCHEME_HMP) || scheme.startsWith(SCHEME_LOCAL)) return true;
        return false;
    }

    private static final String SCHEME_SUDO = "sudo";
    /**
     * Also a prefix test. Null is false, which sends a null scheme down the pass-through path in
     * both resolvers.
     */
    private static boolean isSudoContext(String scheme) {
        if (scheme == null) return false;
        if (scheme.startsWith(SCHEME_SUDO)) return true;
        return false;
    }

    /**
     * Lookup is by exact, case-sensitive key. NmrException must be unchecked, since this method
     * declares no throws clause.
     */
    public static NmrCommand getNmrCommand(String macroName) {
        if (macroName == null) throw new IllegalArgumentException("null macroName not allowed");

        NmrCommand cmd = NMR_COMMAND_MAP.get(macroName);
        if (null != cmd ) return cmd;

        throw new NmrException("Unable to find NMR macro "+macroName);
    }

    // Resolves an ipmitool command and its args to the matching NMR macro for the given scheme.
    public static String[] getIpmitoolNmrCommand(String scheme, String ipmiCmd, String args) {

        // ipmiCmd is checked before the scheme. A null scheme then returns at the pass-through
        // below, so the later scheme.startsWith calls never see null.
        if (ipmiCmd == null) throw new IllegalArgumentException("must specify cmd");

        //if the scheme is neither local nor sudo, just pass through with cmd and args
        if (!(isLocalContext(scheme) || isSudoContext(scheme))) {
            // Example: scheme "ssh", ipmiCmd "ipmitool", args "fru print" gives ["ipmitool fru
            // print", null]. With null args it gives ["ipmitool", null].
            return new String[] {ipmiCmd + (args != null ? " " + args : ""), null} ;
        }

        StringBuilder fullIpmiCmd = new StringBuilder();
        fullIpmiCmd.append(ipmiCmd + " ");
	    // The trailing space from the line above plus the leading space here gives a double space.
	    // The whitespace collapse below removes it before matching.
	    if (scheme.startsWith("hmp") && !ipmiCmd.contains("sbled")){
             fullIpmiCmd.append(" sunoem cli \"");
        }

        // outside hmp, strip the leading subcommand from args.
        if (args != null && !scheme.startsWith("hmp")) {
            // split on a single space means args with a leading space yield an empty subCmd. In
            // that case nothing is appended and nothing is stripped.
            String subCmd = args.split(" ")[0];  // [0] is cmd, [1] is args (need to strip this pattern from args)
            fullIpmiCmd.append(subCmd);
            // replaceAll treats subCmd as a regular expression and removes every occurrence,
            // leaving any separating space at the front. For example, "fru print" becomes "
            // print".
            args = args.replaceAll(subCmd, "");
        }
        // Now, fullIpmiCmd contains all parts except the args
	
        // collapse whitespace so the lookup matches the registered commands.
        String normalizedLookup = fullIpmiCmd.toString().replaceAll("\\s+", " ").trim();
        // Only the lookup is trimmed. Each entry is just collapsed, so a template's trailing space
        // does not stop it matching as long as the prefix is shorter.
        for (NmrCommand entry : NMR_COMMAND_MAP.values()) {
            String normalizedEntry = entry.getCmd().replaceAll("\\s+", " ");
            if (normalizedEntry.startsWith(normalizedLookup)) {
                if (args != null && !args.isEmpty()) {
                    // Show templates already contain "show %s". Only the first "show " is dropped,
                    // so args "show /SYS" becomes "/SYS" before expansion.
                    if (args.startsWith("show ")) {
                        String showArgs = args;
                        showArgs = showArgs.replaceFirst("show ", "");
                        return entry.makeCommands(new String[] {showArgs});
                    }
                    // A version request skips every prefix match whose template lacks "version",
                    // so it keeps scanning to the version entry for the same path.
                    if (args.contains("version")) {
                        if (entry.getCmd().contains("version"))
                            return entry.makeCommands(new String[] {args});
                        continue;
                    }
                    // Any other non-empty args, including leftovers such as " print" from the
                    // strip step, go to the template unchanged.
                    return entry.makeCommands(new String[] {args});
                }
                // Null or empty args, including args reduced to "" by the strip step, expand the
                // template with no arguments.
                return entry.makeCommands(null);
            }
        }
        // The message shows args after any subcommand stripping, not as the caller passed them.
        throw new NmrException("Cannot find NMR macro for "+ipmiCmd+" "+args);
    }

    /**
     * Prints all registered macros to stdout.
     */
    public static void dumpAllMacros() {
        // Printed in registration order, using each NmrCommand's toString.
        for (NmrCommand cmd : NMR_COMMAND_MAP.values()) {
            System.out.println(cmd);
        }
    }

    /**
     * Ignores its arguments and only lists the table.
     */
    public static void main(String[] args) {
        dumpAllMacros();
    }

    /**
     * Get the NMR command for ipmitool on the remote host specified by <code>targetName</code>.
     * @param scheme of the host.
     * @param ipmiCmd the ipmitool command.
     * @param args for the ipmitool command.
     * @param targetName name of the host where the command needs to be executed.
     * @return NMR command that needs to be executed on remote host to fetch ipmitool data.
     * @throws FetchletException if building the remote command fails.
     */
    public static String[] getIpmitoolRemoteNmrCommand(String scheme,
            String ipmiCmd, String args, String targetName)
            throws FetchletException {

        // Follows getIpmitoolNmrCommand step for step except for the final expansion. A change to
        // the prefix or matching rules must be made in both methods, or local and remote lookups
        // will pick different templates.
        if (ipmiCmd == null) throw new IllegalArgumentException("must specify cmd");
        //if the scheme is neither local nor sudo, just pass through with cmd and args
        if (!(isLocalContext(scheme) || isSudoContext(scheme))) {
            // targetName is not used on the pass-through path, so the returned text is the same as
            // the local resolver's.
            return new String[] {ipmiCmd + (args != null ? " " + args : ""), null} ;
        }
        StringBuilder fullIpmiCmd = new StringBuilder();
        fullIpmiCmd.append(ipmiCmd + " ");
        // Same hmp wrapping as the local resolver: for example, "/usr/bin/ipmitool" gives the
        // lookup prefix "/usr/bin/ipmitool sunoem cli \"".
        if (scheme.startsWith("hmp") && !ipmiCmd.contains("sbled")){
            fullIpmiCmd.append(" sunoem cli \""); }

        // outside hmp, strip the leading subcommand from args.
        if (args != null && !scheme.startsWith("hmp")) {
            // Same subcommand split as the local resolver. An args value beginning with a space
            // yields an empty subCmd and no stripping.
            String subCmd = args.split(" ")[0];  // [0] is cmd, [1] is args (need to strip this pattern from args)
            fullIpmiCmd.append(subCmd);
            // Removes every regex match of subCmd from args, not just the first one.
            args = args.replaceAll(subCmd, "");
        }
        // Now, fullIpmiCmd contains all parts except the args
        // collapse whitespace so the lookup matches the registered commands.
        String normalizedLookup = fullIpmiCmd.toString().replaceAll("\\s+", " ").trim();
        for (NmrCommand entry : NMR_COMMAND_MAP.values()) {
            String normalizedEntry = entry.getCmd().replaceAll("\\s+", " ");
            // The first template in insertion order whose collapsed text starts with the lookup
            // prefix is used, unless the version check below skips it.
            if (normalizedEntry.startsWith(normalizedLookup)) {
                if ((args != null) && (!args.isEmpty())) {
                    // Strips one leading "show " because the matched template supplies it itself.
                    if (args.startsWith("show ")) {
                        String showArgs = args;
                        showArgs = showArgs.replaceFirst("show ", "");
                        return entry.makeNmrCommandsRemote(new String[] {showArgs}, targetName);
                    } else if (args.contains("version")) {
                        if (entry.getCmd().contains("version")) {
                            return entry.makeNmrCommandsRemote(new String[] {args}, targetName);
                        } else {
                            continue;
                        }

                    } else {
                        return entry.makeNmrCommandsRemote(new String[] {args}, targetName);
                    }
                } else {
                    // No usable args, so the template is expanded for the target without
                    // arguments.
                    return entry.makeNmrCommandsRemote(null, targetName);
                }
            }
        }
        // Reached when no template starts with the prefix, or when a version request found only
        // non-version matches.
        throw new NmrException("Cannot find NMR macro for "+ ipmiCmd + " " + args);
    }
}
