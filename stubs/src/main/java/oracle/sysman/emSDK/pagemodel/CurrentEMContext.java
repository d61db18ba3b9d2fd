// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.pagemodel;

public class CurrentEMContext {
    public CurrentEMContext() {}
    public oracle.sysman.emSDK.pagemodel.ContextObject getPageContext() { return new oracle.sysman.emSDK.pagemodel.ContextObject(); }
    public oracle.sysman.emSDK.pagemodel.SelectionContext getSelectionContext() { return new oracle.sysman.emSDK.pagemodel.SelectionContext(); }
}
