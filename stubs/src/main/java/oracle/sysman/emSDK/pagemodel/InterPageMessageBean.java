// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.pagemodel;

public class InterPageMessageBean {
    public InterPageMessageBean() {}
    public static oracle.sysman.emSDK.pagemodel.InterPageMessageBean getCurrentInstance() { return new oracle.sysman.emSDK.pagemodel.InterPageMessageBean(); }
    public java.util.Map getParams() { return new java.util.HashMap<>(); }
    public void setParams(java.util.Map lParams) {}
}
