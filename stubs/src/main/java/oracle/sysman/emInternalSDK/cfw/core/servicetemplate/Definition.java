// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its executable is of the type (and service type) it is made with, and it does no other work.
package oracle.sysman.emInternalSDK.cfw.core.servicetemplate;

public class Definition {
    private final oracle.sysman.emInternalSDK.cfw.core.executable.Executable executable;
    public Definition(oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType executableType) { executable = new oracle.sysman.emInternalSDK.cfw.core.executable.Executable(executableType); }
    Definition(oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType executableType, oracle.sysman.emInternalSDK.cfw.core.executable.ServiceType serviceType) { executable = new oracle.sysman.emInternalSDK.cfw.core.executable.Executable(executableType, serviceType); }
    public oracle.sysman.emInternalSDK.cfw.core.executable.Executable getExecutable() { return executable; }
}
