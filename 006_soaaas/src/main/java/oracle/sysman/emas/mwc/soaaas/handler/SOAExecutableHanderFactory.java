/*
 * Maps an executable's type to a handler: DP executables get a SOADPExecutableHandler and JOB
 * executables get a SOAJobExecutableHandler, each built around the given executable.
 */
package oracle.sysman.emas.mwc.soaaas.handler;

import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableHandler;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.executable.handler.AbstractExecutableFactoryHandler;

/**
 * Creates the executable handler for DP and job executables.
 */
public class SOAExecutableHanderFactory extends AbstractExecutableFactoryHandler {
		
	public ExecutableHandler getExecutableHandler(final Executable executable) {
		if(executable.getExecutableType().equals(ExecutableType.DP)) {
			return new SOADPExecutableHandler(executable);
		} else if(executable.getExecutableType().equals(ExecutableType.JOB)) {
			return new SOAJobExecutableHandler(executable);
		} else {
			// Any other type fails at once with an IllegalArgumentException naming the type,
			// instead of returning null.
			throw new IllegalArgumentException("Invalid ExecutableType  : " +  executable.getExecutableType());
		}
	}
}
