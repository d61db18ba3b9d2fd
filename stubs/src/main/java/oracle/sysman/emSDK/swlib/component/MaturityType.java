// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class MaturityType {
    public MaturityType() {}
    public static oracle.sysman.emSDK.swlib.component.MaturityType fromKeyString(java.lang.String a0) { return new oracle.sysman.emSDK.swlib.component.MaturityType(); }
    public static oracle.sysman.emSDK.swlib.component.MaturityType[] getAllTypes() { return new oracle.sysman.emSDK.swlib.component.MaturityType[0]; }
    public oracle.sysman.emSDK.swlib.component.Key getKey() { return new oracle.sysman.emSDK.swlib.component.Key(); }
    public static java.lang.Object getLowest() { return null; }
}
