// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. The current instance (one per thread, as a request's page flow has one) keeps the parameters put into its map or given to setParams and hands them back.
package oracle.sysman.emSDK.pagemodel;

public class InterPageMessageBean {
    private static final java.lang.ThreadLocal<oracle.sysman.emSDK.pagemodel.InterPageMessageBean> CURRENT =
        java.lang.ThreadLocal.withInitial(oracle.sysman.emSDK.pagemodel.InterPageMessageBean::new);
    private java.util.Map params = new java.util.HashMap<>();
    public InterPageMessageBean() {}
    public static oracle.sysman.emSDK.pagemodel.InterPageMessageBean getCurrentInstance() { return CURRENT.get(); }
    public java.util.Map getParams() { return params; }
    public void setParams(java.util.Map lParams) { params = lParams; }
}
