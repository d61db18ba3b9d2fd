// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the type and service type it is made with (none when made without one; a blank service type), and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.executable;

public class Executable {
    private java.lang.Object executableType;
    public Executable() {}
    private oracle.sysman.emInternalSDK.cfw.core.executable.ServiceType serviceType = new oracle.sysman.emInternalSDK.cfw.core.executable.ServiceType();
    public Executable(oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType executableType) { this.executableType = executableType; }
    public Executable(oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType executableType, oracle.sysman.emInternalSDK.cfw.core.executable.ServiceType serviceType) { this.executableType = executableType; this.serviceType = serviceType; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> getCharacteristics() { return new java.util.ArrayList<>(); }
    public java.lang.Object getExecutableType() { return executableType; }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emInternalSDK.cfw.core.executable.ServiceType getServiceType() { return serviceType; }
}
