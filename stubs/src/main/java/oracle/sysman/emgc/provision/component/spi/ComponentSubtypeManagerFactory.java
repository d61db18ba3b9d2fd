// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.component.spi;

public class ComponentSubtypeManagerFactory {
    public ComponentSubtypeManagerFactory() {}
    public static oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManagerFactory getInstance() { return new oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManagerFactory(); }
    public oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManager getSubtypeManager() { return null; }
}
