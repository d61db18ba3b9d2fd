/*
 * Produces the handler for an executable. Each call to getExecutableHandler returns a new
 * ViIaasconsoleOrchestrationJobExecHandler wrapping the executable it is given, so no handler is
 * shared between calls. The factory itself holds no per-call state.
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration.handler;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableHandler;
import oracle.sysman.emInternalSDK.cfw.core.executable.handler.AbstractExecutableFactoryHandler;
import oracle.sysman.emSDK.util.logging.Logger;

public class ViIaasconsoleOrchestrationExecFactoryHandler extends AbstractExecutableFactoryHandler {

  private static final Logger logger = Logger.getLogger(ViIaasconsoleOrchestrationExecFactoryHandler.class);

  @Override
  public ExecutableHandler getExecutableHandler(Executable executable) throws CfwException {
    return new ViIaasconsoleOrchestrationJobExecHandler(executable);
  }
}
