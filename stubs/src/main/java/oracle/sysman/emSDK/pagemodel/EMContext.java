// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the current context is one per thread (as the host gives one per request), and it keeps its page and selection context objects, which the host fills.
package oracle.sysman.emSDK.pagemodel;

public class EMContext {
    private static final java.lang.ThreadLocal<oracle.sysman.emSDK.pagemodel.EMContext> CURRENT = java.lang.ThreadLocal.withInitial(oracle.sysman.emSDK.pagemodel.EMContext::new);
    private final oracle.sysman.emSDK.pagemodel.ContextObject pageContext = new oracle.sysman.emSDK.pagemodel.ContextObject();
    private final oracle.sysman.emSDK.pagemodel.ContextObject selectionContext = new oracle.sysman.emSDK.pagemodel.ContextObject();
    public EMContext() {}
    public static oracle.sysman.emSDK.pagemodel.EMContext getCurrentEMContext() { return CURRENT.get(); }
    public oracle.sysman.emSDK.pagemodel.ContextObject getPageContext() { return pageContext; }
    public oracle.sysman.emSDK.pagemodel.ContextObject getSelectionContext() { return selectionContext; }
}
