// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.impl.component;

public class AbstractComponent extends oracle.sysman.swlib.impl.component.CategoryImpl {
    public AbstractComponent() {}
    public java.lang.Integer getLaunchPointId() { return null; }
    public boolean isOracleOwned() { return false; }
}
