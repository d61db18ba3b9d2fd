/*
 * Picks the job handler for an executable by its type: executables of type DP get a
 * WlaasDPExecutableHandler, and every other type gets a WlaasJobExecutableHandler. Each call
 * builds a new handler around the given executable.
 */
package oracle.sysman.emas.mwc.wlaas.model.handler;

import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableHandler;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.executable.handler.AbstractExecutableFactoryHandler;

public class WlaasExecutableFactoryHandler extends AbstractExecutableFactoryHandler
{

    @Override  
    public ExecutableHandler getExecutableHandler(Executable executable)
    {
        if (executable.getExecutableType().equals(ExecutableType.DP)){
            return new WlaasDPExecutableHandler(executable); 
        }
        else {
            return new WlaasJobExecutableHandler(executable);
        }
    }
}
