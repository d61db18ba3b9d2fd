// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.impl.component;

public class CategoryImpl extends oracle.sysman.swlib.impl.component.ComponentImpl {
    public CategoryImpl() {}
    public oracle.sysman.emSDK.swlib.component.ComponentSummary[] getChildEntities(oracle.sysman.emSDK.swlib.component.search.Filter filter, boolean a1, boolean a2) { return new oracle.sysman.emSDK.swlib.component.ComponentSummary[0]; }
}
