// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.placement.api;

public class Characteristic {
    public Characteristic() {}
    public Characteristic(java.lang.String a0, boolean a1) {}
    public void addValue(java.lang.String a0) {}
    public void addValues(java.util.List a0) {}
    public boolean canBeInherited() { return false; }
    public static oracle.sysman.emInternalSDK.vt.service.placement.api.Characteristic copy(oracle.sysman.emInternalSDK.vt.service.placement.api.Characteristic r) { return new oracle.sysman.emInternalSDK.vt.service.placement.api.Characteristic(); }
    public java.util.List getValues() { return new java.util.ArrayList<>(); }
    public boolean satisfied(oracle.sysman.emInternalSDK.vt.service.placement.api.Characteristic characteristic) { return false; }
    public void setShouldBeOverwrite(boolean a0) {}
    public boolean shouldBeOverwrite() { return false; }
}
