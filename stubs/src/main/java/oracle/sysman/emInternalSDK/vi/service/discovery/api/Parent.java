// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the parent of a discovered target: it answers the name and type of the target it is made for (see PhysicalServerTarget.getParent).
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class Parent {
    private final oracle.sysman.emInternalSDK.vi.service.discovery.api.Target target;
    public Parent() { this(null); }
    public Parent(oracle.sysman.emInternalSDK.vi.service.discovery.api.Target target) { this.target = target; }
    public java.lang.String getName() { return target == null ? null : target.getName(); }
    public java.lang.String getType() { return target == null ? null : target.getType(); }
}
