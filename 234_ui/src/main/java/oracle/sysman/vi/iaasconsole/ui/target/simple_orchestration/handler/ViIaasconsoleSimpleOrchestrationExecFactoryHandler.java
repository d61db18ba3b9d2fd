/*
 * Acts as the factory that hands out executable handlers. Each call wraps the given executable in
 * a new ViIaasconsoleSimpleOrchestrationJobExecHandler, so no handler instance is shared between
 * calls.
 */
package oracle.sysman.vi.iaasconsole.ui.target.simple_orchestration.handler;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableHandler;
import oracle.sysman.emInternalSDK.cfw.core.executable.handler.AbstractExecutableFactoryHandler;
import oracle.sysman.emSDK.util.logging.Logger;

public class ViIaasconsoleSimpleOrchestrationExecFactoryHandler extends AbstractExecutableFactoryHandler
{
  private static final Logger logger = Logger.getLogger( ViIaasconsoleSimpleOrchestrationExecFactoryHandler.class );

  public ExecutableHandler getExecutableHandler( Executable executable ) throws CfwException
  {
    return new ViIaasconsoleSimpleOrchestrationJobExecHandler(executable);
  }
}
