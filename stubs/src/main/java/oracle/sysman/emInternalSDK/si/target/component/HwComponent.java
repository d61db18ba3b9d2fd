// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.component;

public class HwComponent extends oracle.sysman.emInternalSDK.core.model.target.ManageableEntity {
    public HwComponent() {}
    public oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent getComponentInfoConfigTargetComponent() { return new oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent(); }
    public oracle.sysman.emInternalSDK.si.target.metrics.ComponentState getComponentState() { return new oracle.sysman.emInternalSDK.si.target.metrics.ComponentState(); }
}
