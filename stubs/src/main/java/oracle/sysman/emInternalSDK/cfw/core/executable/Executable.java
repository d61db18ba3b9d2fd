// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is a deployment procedure executable (the configuration data object of the stand-in template configuration is a procedure configuration), and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.executable;

public class Executable {
    public Executable() {}
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> getCharacteristics() { return new java.util.ArrayList<>(); }
    public java.lang.Object getExecutableType() { return oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType.DP; }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emInternalSDK.cfw.core.executable.ServiceType getServiceType() { return new oracle.sysman.emInternalSDK.cfw.core.executable.ServiceType(); }
}
