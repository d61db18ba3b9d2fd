// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the type it is made with, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.servicetemplate;

public class Executable {
    private final oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType executableType;
    public Executable(oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType executableType) { this.executableType = executableType; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> getCharacteristics() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType getExecutableType() { return executableType; }
    public java.lang.String getName() { return null; }
}
