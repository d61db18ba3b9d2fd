// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.action.ui.data;

public class IBAdminSelectedParameters {
    public IBAdminSelectedParameters() {}
    public java.lang.String getParam1() { return null; }
    public java.lang.String getParam2() { return null; }
    public java.lang.String getParam3() { return null; }
    public java.lang.String getParam4() { return null; }
    public java.lang.String getParam5() { return null; }
    public java.util.List<java.lang.String> obtainSelectedParamList() { return new java.util.ArrayList<>(); }
    public void setParam1(java.lang.String alertRule) {}
    public void setParam2(java.lang.String a0) {}
    public void setParam3(java.lang.String a0) {}
}
