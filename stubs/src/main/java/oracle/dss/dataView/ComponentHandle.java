// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.dss.dataView;

public class ComponentHandle extends oracle.dss.dataView.SeriesComponentHandle {
    public ComponentHandle() {}
    public oracle.dss.util.ComponentInfo getComponentInfo() { return new oracle.dss.util.ComponentInfo(); }
}
