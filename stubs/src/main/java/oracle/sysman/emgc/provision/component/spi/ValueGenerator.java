// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.component.spi;

public interface ValueGenerator {
    default java.lang.Object getValue(java.lang.String name, oracle.sysman.emgc.provision.URN ownerUrn) throws oracle.sysman.emgc.provision.component.spi.ValueGeneratorException { return null; }
}
