// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class ComponentManagerFactory {
    public ComponentManagerFactory() {}
    public oracle.sysman.emSDK.swlib.component.ComponentManager getComponentManager() { return new oracle.sysman.emSDK.swlib.component.ComponentManager(); }
    public static oracle.sysman.emSDK.swlib.component.ComponentManagerFactory getInstance() { return new oracle.sysman.emSDK.swlib.component.ComponentManagerFactory(); }
    public oracle.sysman.emSDK.swlib.component.search.SearchManager getSearchManager() { return new oracle.sysman.emSDK.swlib.component.search.SearchManager(); }
}
