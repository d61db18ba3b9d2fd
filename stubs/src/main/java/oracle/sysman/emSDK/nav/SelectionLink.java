// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is a link named by the tab it selects, and does no other work.
package oracle.sysman.emSDK.nav;

public class SelectionLink extends oracle.sysman.emSDK.nav.Link {
    public SelectionLink() {}
    public SelectionLink(java.lang.String name) { setName(name); }
}
