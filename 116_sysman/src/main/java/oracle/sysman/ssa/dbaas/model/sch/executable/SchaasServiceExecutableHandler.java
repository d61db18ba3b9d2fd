/*
 * Decides whether a stored procedure configuration belongs to the schema service by looking it up
 * by reference through the job procedure manager and matching its procedure name against a fixed
 * list of accepted outer names. The constructor builds that list once, and getValidOuterDPTypes
 * hands it to recognize. For the cleanup wrapper, recognize also checks the wrapped procedure's
 * out-of-box name. Any exception during the lookup makes recognize log a warning and answer false.
 */
package oracle.sysman.ssa.dbaas.model.sch.executable;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureInfo;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.ssa.xaas.model.executable.AbstractCdpServiceExecutableHandler;

public class SchaasServiceExecutableHandler extends AbstractCdpServiceExecutableHandler  {

    static
    {
    	System.out.println("Inside the SchaasServiceExecutableHandler");
    }
    /**
     * Null until the constructor fills it; getValidOuterDPTypes returns this same list object, so
     * callers share it.
     */
    private List<String> m_validOuterTargetTypes = null;

    public SchaasServiceExecutableHandler() 
    {
        super();
        // Runs after super() so the list is populated before any caller of a constructed instance
        // asks for it.
        setOuterTargetTypes();
    }
    
    private void setOuterTargetTypes() 
    {
        m_validOuterTargetTypes = new ArrayList<String>();
        m_validOuterTargetTypes.add("Schema_as_a_Service");
        m_validOuterTargetTypes.add("Schema_as_a_Service_CleanUp");
        m_validOuterTargetTypes.add("IMPORT_DB_DATA");
    }

    @Override
    protected Collection<String> getValidOuterDPTypes() {
        return m_validOuterTargetTypes;
    }

    @Override
    public String getServiceFamily() 
    {
        return "DBAAS";
    }
    
    @Override
    public boolean recognize(String className, String ref, Context context) 
    {
        try {
            Connection              conn          = EMExecutionContext.getExecutionContext().getConnection();
            ProcedureManagerFactory pmFactory     = ProcedureManagerFactory.instance(conn);
            ProcedureManager        procManager   = pmFactory.getManager();
            ProcedureConfiguration  outerDp       = procManager.getConfiguration(ref);
            // A missing configuration or procedure info leaves name null; contains(null) is then
            // false because no null entry is ever added.
            ProcedureInfo           proc          = (outerDp != null) ? outerDp.getProcedureInfo() : null;
            String                  name          = (proc != null)? proc.getName() : null;
            String                  inner_name    = null;
            // For the cleanup wrapper, also recognize the wrapped procedure
            if ("XaasWrapperCleanupDP".equals(name))
            {
            ConfigData configData = outerDp.getConfigData();
            Variable cleanupDpVariable = configData.getVar("cleanupDPConfigData");
            
            // A null value fails instanceof and skips the inner lookup; a null variable from
            // getVar would throw here instead and end in the catch below, giving false.
            if (cleanupDpVariable.getValue() instanceof ConfigData)
            {
            ConfigData innerConfigData = (ConfigData) cleanupDpVariable.getValue();
            if (innerConfigData!=null) 
                {
                 Procedure innerCDP = innerConfigData.getProcedure();
                 // A null inner procedure throws here and is caught below, so recognize returns
                 // false rather than failing.
                 inner_name = innerCDP.getOOBProcName(); 
                }   
            }
            }
            // Matching is case-sensitive. Example: the outer name "XaasWrapperCleanupDP" is not in
            // the list, but an inner name "Schema_as_a_Service_CleanUp" matches, so the result is
            // true.
            return (getValidOuterDPTypes().contains(name) || getValidOuterDPTypes().contains(inner_name));
        } 
        catch (Exception e) {
            // Every failure, including null dereferences above, is reported as not recognized
            // rather than rethrown.
            LOGGER.warning("Unable to recognize service executable due to PAF Exception ", e);
            return false;
        }
    }

    
    
}
