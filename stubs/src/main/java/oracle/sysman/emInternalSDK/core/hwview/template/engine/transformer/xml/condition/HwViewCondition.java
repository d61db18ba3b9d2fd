// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.hwview.template.engine.transformer.xml.condition;

public class HwViewCondition {
    public HwViewCondition() {}
    public boolean evaluate(java.util.Map<java.lang.String, java.lang.String> params) { return false; }
    public oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters getContext() { return new oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters(); }
    public void init() {}
}
