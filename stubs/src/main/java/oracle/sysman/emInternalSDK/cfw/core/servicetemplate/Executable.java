// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.servicetemplate;

public class Executable {
    public Executable() {}
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic> getCharacteristics() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ExecutableType getExecutableType() { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ExecutableType(); }
    public java.lang.String getName() { return null; }
}
