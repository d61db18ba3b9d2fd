// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the target a discovered target sticks to: it answers the name of the target it is made for (see Target.setStickToParent).
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class StickToParent {
    private final oracle.sysman.emInternalSDK.vi.service.discovery.api.Target target;
    public StickToParent() { this(null); }
    public StickToParent(oracle.sysman.emInternalSDK.vi.service.discovery.api.Target target) { this.target = target; }
    public java.lang.String getName() { return target == null ? null : target.getName(); }
}
