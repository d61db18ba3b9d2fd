// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.hwview.model.pojo.provider;

public class BulkDataProvider {
    public BulkDataProvider() {}
    public oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters getContext() { return new oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters> getInitialContexts() { return new java.util.ArrayList<>(); }
    public void init() {}
}
