// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.component.spi;

public interface RegisterType {
    default oracle.sysman.emgc.provision.component.spi.DynamicTypeSubtypeData initialize() throws oracle.sysman.emgc.provision.component.ComponentException, oracle.sysman.emgc.provision.component.properties.PropertyException { return new oracle.sysman.emgc.provision.component.spi.DynamicTypeSubtypeData(); }
}
