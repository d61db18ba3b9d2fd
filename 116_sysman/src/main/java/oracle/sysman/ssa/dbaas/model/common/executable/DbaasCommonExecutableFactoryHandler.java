/*
 * Factory that picks the executable handler for an executable from its executable type and, for DP
 * executables, from the internal name of its service type.
 */
package oracle.sysman.ssa.dbaas.model.common.executable;

import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableHandler;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.executable.JobExecutableHandler;
import oracle.sysman.emInternalSDK.cfw.core.executable.handler.AbstractExecutableFactoryHandler;
import oracle.sysman.ssa.dbaas.model.dbprov.executable.DbaasDPServiceExecutableHandler;

public class DbaasCommonExecutableFactoryHandler extends AbstractExecutableFactoryHandler
{
    public DbaasCommonExecutableFactoryHandler()
    {

    }

    @Override
    public ExecutableHandler getExecutableHandler(final Executable executable)
    {
        ExecutableHandler executableHandler = null;
        // DP executables whose service type's internal name is exactly "DB" get the
        // database-service handler; any other DP service gets the common handler that adds
        // WORKLOADS.
        if (executable.getExecutableType() == ExecutableType.DP) {
            if ("DB".equals(executable.getServiceType().getInternalName())) {
                executableHandler = new DbaasDPServiceExecutableHandler(executable);
            }
            else {
                executableHandler = new DbaasCommonDPExecutableHandler(executable);
            }
        }
        else if (executable.getExecutableType() == ExecutableType.JOB) {
            executableHandler = new JobExecutableHandler(executable);
        }

        // Any executable type other than DP or JOB yields null, so callers must cope with a
        // missing handler.
        return executableHandler;
    }
}
