/*
 * Reads the job variables for the admin host, port, home directory, privileged user and password,
 * agent URL and SNMP port, and packs them into a DiscoveryInputOTD. It then asks a DiscoveryConfig
 * to run agent discovery. When at least one target comes back, it gives each target a type display
 * name, logs the warnings, and saves the targets on the compute's connection. When no target comes
 * back, it only logs the warnings. Any exception is handed to throwException, and on success the
 * result is an empty string.
 */
package oracle.sysman.fmw.lbr.model.otd;

import java.util.Date;
import java.util.List;
import java.util.Vector;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.fmw.lbr.model.common.CommonCompute;

public class DiscoverOTDConfig
    extends CommonCompute
{
    /**
     * Fallback used when the lbrSNMPPort variable is null or an empty string.
     */
    public static final String SNMP_PORT = "11161"; 

    
    /**
     * Default constructor
     */
    public DiscoverOTDConfig ()
    {
        super();
    }
    
    /**
     * Execute the compute
     * @param params Compute arguments
     * @return String The result of the compute
     * @throws ProcedureException 
     */
    public Object execute (Object[] params)
        throws ProcedureException
    {
        
        // Failures from reading variables, from discovery and from saving all land in the single
        // catch below.
        try {
             
            String adminHost = getVariableValueAsString("agentHost");
            String adminPort = getVariableValueAsString("lbrListeningPort");
            String adminOtdOracleHome = getVariableValueAsString("lbrInstanceHome");
            String adminUser = getVariableValueAsString("lbrPrivilegedUser");
            String adminPwd = getVariableValueAsString("lbrPrivilegedUserPassword");
            String agentUrl = getVariableValueAsString("agentUrl");
            String snmpPort = getVariableValueAsString("lbrSNMPPort");
             
            if(snmpPort == null || snmpPort.equals("")) {
               snmpPort = SNMP_PORT;
            }
            Date date = new Date();
            // The prefix is the current clock time in milliseconds, written as decimal text, so it
            // differs between runs made at different moments; it reaches the agent as the PREFIX
            // variable.
            String configPrefix = new Long(date.getTime()).toString();
            
            DiscoveryInputOTD in = new DiscoveryInputOTD();
            in.setAdminHost(adminHost);
            in.setAdminPort(adminPort);
            in.setHomeDir(adminOtdOracleHome);
            in.setUser(adminUser);
            in.setPassword(adminPwd);
            in.setAgentURL(agentUrl);
            in.setPrefix(configPrefix);
            in.setSnmpPort(snmpPort);

            // The agent fills this with DiscoveryWarning objects during discovery, and
            // parseDiscWarnings reads them.
            Vector discWarnings = new Vector();
            DiscoveryConfig p = new DiscoveryConfig();
            // Besides returning the list, this call stores the cluster-to-instance map inside p.
            // saveOTDTargets reads that map later, so the same DiscoveryConfig instance must be
            // used for both calls.
            List<TargetInstance> tgts = p.discoverOTDTargets(in,discWarnings);
            
            int total = 0;
            // total stays 0 for both a null list and an empty one, so either case takes the else
            // branch.
            if (tgts != null
                && tgts.size() > 0) {
                total = tgts.size();
            }
            boolean atleastOneInstance = total > 0;
            
            if (atleastOneInstance) {
               // This changes the same TargetInstance objects that p holds as map keys and
               // members, because discovery returns those very objects.
               setTypeDisplayNames(tgts);
            
               if (discWarnings != null
                   && discWarnings.size() > 0) {
                   p.parseDiscWarnings(discWarnings);
               }
               
               p.saveOTDTargets(getConn());
            }
            else {
                // When nothing was found the warnings are still passed on; an empty vector
                // produces no log output.
                p.parseDiscWarnings(discWarnings);
            }
        }
        catch (Exception e) {
            throwException("Error while discovering OTD config", e);
        }
        // The empty string is returned whether or not any target was found.
        return "";
    }
    
    /**
     * Only the type "oracle_otd_instance" gets the instance name. Every other type, including
     * oracle_otd_cluster, gets the configuration name. The list is changed in place and an empty
     * list does nothing.
     */
    public void setTypeDisplayNames(List<TargetInstance> tgts)
    {
        String configTypeDispName = "Traffic Director Configuration";
        String instTypeDispName = "Traffic Director Instance";
        for(TargetInstance tgt : tgts) {
            if (tgt.getType().equals("oracle_otd_instance")) {
               tgt.setTypeDisplayName(instTypeDispName);
            }
            else {
               tgt.setTypeDisplayName(configTypeDispName);
            }
        }
    }
}
