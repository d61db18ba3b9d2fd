// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.setting;

public class IsRestricted {
    public IsRestricted() {}
    public java.lang.Object getValue() { return null; }
    public void setValue(boolean a0) {}
}
