// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the context (the target shown, its position and topology parent) the hardware view sets on it (setContext; blank until set) and hands it back, and keeps one list of initial contexts (the targets shown at once) that the hardware view fills and getInitialContexts answers (empty until filled); the rest does no real work.
package oracle.sysman.emInternalSDK.core.hwview.model.pojo.provider;

public class BulkDataProvider {
    public BulkDataProvider() {}
    private oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters context = new oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters();
    public oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters getContext() { return context; }
    public void setContext(oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters context) { this.context = context; }
    private final java.util.List<oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters> initialContexts = new java.util.ArrayList<>();
    public java.util.List<oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters> getInitialContexts() { return initialContexts; }
    public void init() {}
}
