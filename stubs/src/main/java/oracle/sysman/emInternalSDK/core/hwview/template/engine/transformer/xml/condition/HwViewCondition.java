// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the context (the target shown, its position and topology parent) the hardware view sets on it (setContext; blank until set) and hands it back; the rest does no real work.
package oracle.sysman.emInternalSDK.core.hwview.template.engine.transformer.xml.condition;

public class HwViewCondition {
    public HwViewCondition() {}
    public boolean evaluate(java.util.Map<java.lang.String, java.lang.String> params) { return false; }
    private oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters context = new oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters();
    public oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters getContext() { return context; }
    public void setContext(oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters context) { this.context = context; }
    public void init() {}
}
