// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.setting;

public class IsRestricted {
    private boolean value;
    public IsRestricted() {}
    public java.lang.Object getValue() { return value; }
    public void setValue(boolean value) { this.value = value; }
}
