// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.executable.handler;

public class AbstractExecutableFactoryHandler extends oracle.sysman.emInternalSDK.cfw.core.handler.Handler {
    public AbstractExecutableFactoryHandler() {}
    public oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableHandler getExecutableHandler(oracle.sysman.emInternalSDK.cfw.core.executable.Executable executable) throws oracle.sysman.emInternalSDK.cfw.core.CfwException { return new oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableHandler(); }
}
