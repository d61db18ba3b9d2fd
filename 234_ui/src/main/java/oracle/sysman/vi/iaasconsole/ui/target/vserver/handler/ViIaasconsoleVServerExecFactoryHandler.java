/*
 * Lets the CFW framework get the job handler for virtual server executables. Each call wraps the
 * given executable in a new ViIaasconsoleVServerJobExecHandler, which adds the site_name user
 * configuration for CREATE operations.
 */
package oracle.sysman.vi.iaasconsole.ui.target.vserver.handler;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableHandler;
import oracle.sysman.emInternalSDK.cfw.core.executable.handler.AbstractExecutableFactoryHandler;

/**
 * Represents factory handler implementation responsible for handling the associated executables
 * request
 */
public class ViIaasconsoleVServerExecFactoryHandler extends AbstractExecutableFactoryHandler
{
  public ViIaasconsoleVServerExecFactoryHandler()
  {
    super();
  }

  @Override
  public ExecutableHandler getExecutableHandler(final Executable executable)
    throws CfwException
  {
    // A new handler is created per call, so no handler state is shared between executables.
    return new ViIaasconsoleVServerJobExecHandler(executable);
  }
}
