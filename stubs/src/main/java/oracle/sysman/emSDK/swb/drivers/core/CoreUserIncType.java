// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swb.drivers.core;

public class CoreUserIncType {
    public CoreUserIncType() {}
    public CoreUserIncType(oracle.sysman.emfa.model.swb.FaJ2eeAppDriver driver, oracle.sysman.emSDK.swb.drivers.core.IADRResult result) {}
    public java.lang.String getTypeId() { return null; }
}
