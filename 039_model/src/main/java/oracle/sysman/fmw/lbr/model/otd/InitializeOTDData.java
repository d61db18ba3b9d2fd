/*
 * Prepares job data for later steps. It requires a non-empty lbrAgentCredGuid, then searches the
 * repository's oracle_otd_cluster targets for one on the agentHost host. On a match it records
 * configName and sets needToCreateNewConfig to "false". It then searches oracle_emd targets on the
 * same host to record agentUrl. A failure in either lookup is logged and wrapped in a
 * ProcedureException, and every exception finally goes through throwException.
 */
package oracle.sysman.fmw.lbr.model.otd;

import java.util.Collection;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fmw.lbr.model.common.CommonCompute;

public class InitializeOTDData 
	extends CommonCompute
{
    private static final Logger s_LOGGER = Logger.getLogger(InitializeOTDData.class);
	
    
    /**
     * Default constructor
     */
    public InitializeOTDData ()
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
        
        try {
             
            String adminHost = getVariableValueAsString("agentHost");
            String lbrCredGuid = getVariableValueAsString("lbrAgentCredGuid");
            // A null or empty value is rejected; beyond this check the value is not used here.
            if(lbrCredGuid == null || lbrCredGuid.equals(""))
            {
               throw new ProcedureException("Error while initializing the DP: improper input parameters. lbrCredGuid = " + lbrCredGuid);
            } 
            // This default is set before the search, so it stays "true" when no configuration is
            // on the admin host.
            setScalarData("needToCreateNewConfig", "true");
            TargetManager tm = TargetManager.getInstance();
            try{
                Collection<TargetInstance> configurations = tm.getTargetsByType(getConn(), "oracle_otd_cluster");
                for (TargetInstance configuration: configurations)
                {
                    String host = configuration.getHost();
                    // This is an exact, case-sensitive string match, so "Host1" does not match
                    // "host1". A null agentHost throws here, inside the try, and is wrapped like
                    // any other lookup failure.
                    if(adminHost.equals(host))
                    {
                        String configName = configuration.getProperty("ConfigName");
                        setScalarData("configName", configName);
                        setScalarData("needToCreateNewConfig", "false");
                        // The first matching configuration wins, and later ones on the same host
                        // are not examined.
                        break;
                    }
                }
            } catch (Exception ex)
            {
                s_LOGGER.severe("Error occurred while fetching information about existing OTD configuration");
                s_LOGGER.severe(ex.getMessage());
                throw new ProcedureException("Error while initializing the DP", ex);
            }
            try{
                Collection<TargetInstance> agentTargets = tm.getTargetsByType(getConn(), "oracle_emd");
                for (TargetInstance agentTarget: agentTargets)
                {
                    String host = agentTarget.getHost();
                    // When no agent target is on the admin host, setScalarData is never called for
                    // agentUrl.
                    if(adminHost.equals(host))
                    {
                        String emd_url = agentTarget.getEmdUrl();
                        setScalarData("agentUrl", emd_url);
                        break;
                    }
                }
            } catch (Exception ex)
            {
                s_LOGGER.severe("Error occurred while fetching EM agent URL");
                s_LOGGER.severe(ex.getMessage());
                throw new ProcedureException("Error while initializing the DP", ex);
            }
        }
        catch (Exception e) {
            // The ProcedureExceptions thrown above are also caught here, so every failure path
            // ends in throwException.
            throwException("Error while initializing the DP", e);
        }
        return "";
    }
}
