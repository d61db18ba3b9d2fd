// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.nav;

public class LinkFactoryManager {
    public LinkFactoryManager() {}
    public void addLinkFactory(oracle.sysman.siebel.util.SiebelLinkFactory siebelLF) {}
    public static oracle.sysman.emSDK.nav.LinkFactoryManager getInstance(javax.servlet.ServletContext context) { return new oracle.sysman.emSDK.nav.LinkFactoryManager(); }
}
