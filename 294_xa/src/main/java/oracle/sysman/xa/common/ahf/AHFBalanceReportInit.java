/*
 * Prepares per-host variables that the report step reads. For every host in "installHostList" it
 * records a plugin directory under the Oracle home as "PluginDir". It then picks the directory
 * where the report file is to be written and stores it as "OutputFileDir". The choice depends on
 * the host's "IsOMSCopyRequired" variable: "true" selects the AHF bin directory under the host's
 * install location, and anything else selects the plugin directory. Failures are written to the
 * job log and rethrown as a ProcedureException.
 */
package oracle.sysman.xa.common.ahf;

import java.io.File;
import java.sql.Connection;
import java.util.Properties;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;

public class AHFBalanceReportInit implements Function
{
    /**
     * Joins the parts with the platform separator and adds a leading and a trailing separator; on
     * Unix joinPaths("oracle.ahf", "bin") gives "/oracle.ahf/bin/". The trailing separator lets a
     * file name be appended directly.
     */
    public static String joinPaths(String ...paths)
    {
        return File.separator + String.join(File.separator, paths) + File.separator;
    }
    public static final String EM_WAR_LOC = joinPaths("sysman", "archives", "emgc", "deployments", "GCDomain", "emgc.ear", "em.war");
    public static final String AHF_BIN_PATH = joinPaths("oracle.ahf", "bin");

    public AHFBalanceReportInit()
    {
    }

    @Override
    public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException
    {
        ConfigManager configMgr = new ConfigManager();
        Connection m_repConn = null;
        try
        {
            configMgr.init();
            TargetList omsHostTargetList = null;
            String xaPluginHome = null;
            String osName = null;
            String ahfInstallDir = null;
            String ahfBinPath = null;
            m_repConn = ctx.getConnection();
            ProcedureManager procManager = ProcedureManagerFactory.instance(m_repConn).getManager();
            if (procManager != null)
            {
                ExecutionData execData = ctx.getExecutionData();
                //Get the list of hosts on which AHF needs to be installed.
                omsHostTargetList = (TargetList) execData.getTargetList("installHostList");
            }

            Properties props = new Properties();

            props = ConfigManager.getReposPropFromCredStore(props);

            //Set the plugin and report output directories for each host.
            for (Target omsHost : omsHostTargetList.getValues())
            {
                ahfInstallDir = AHFUtil.readScalarVariable(omsHost, "AHFInstallLocation");
                // The Oracle home is concatenated with EM_WAR_LOC, so the plugin directory starts
                // and ends with a separator.
                xaPluginHome = ConfigManager.getOracleHomeDir() + EM_WAR_LOC;
                ahfBinPath = AHF_BIN_PATH;

                AHFUtil.writeScalar(omsHost, "PluginDir", xaPluginHome);

                // Only the exact string "true" selects the AHF bin directory; for an install
                // location "/u01/ahf" the output directory becomes "/u01/ahf/oracle.ahf/bin/".
                if (AHFUtil.readScalarVariable(omsHost, "IsOMSCopyRequired").equals("true"))
                {
                    AHFUtil.writeScalar(omsHost, "OutputFileDir", ahfInstallDir + ahfBinPath);
                }
                else
                {
                    AHFUtil.writeScalar(omsHost, "OutputFileDir", xaPluginHome);
                }
            }
        }
        catch (Exception e)
        {
            AHFUtil.writeToJobLog(ctx, m_repConn, e.getLocalizedMessage(), true);
            throw new ProcedureException(e.getMessage());
        }

        return null;
    }
}
