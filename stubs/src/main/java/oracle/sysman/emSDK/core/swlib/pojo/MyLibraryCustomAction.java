// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class MyLibraryCustomAction {
    public MyLibraryCustomAction() {}
    public oracle.sysman.emSDK.core.swlib.pojo.MyLibraryCustomAction clone() { return null; }
    public java.lang.String getActionId() { return null; }
    public void setEnableCustomAction(boolean a0) {}
}
