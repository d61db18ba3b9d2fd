package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import static org.junit.Assert.assertEquals;

import org.dmtf.schemas.ovf.envelope._1.Description;
import org.dmtf.schemas.ovf.envelope._1.NetworkSectionType;
import org.junit.Test;

public class AssemblyNetworkImplTest {

    /** An OVF network without its optional Description element is read. */
    @Test
    public void aNetworkWithoutADescriptionIsRead() {
        NetworkSectionType.Network network = new NetworkSectionType.Network() {
            @Override
            public String getName() {
                return "net1";
            }

            @Override
            public Description getDescription() {
                return null;
            }
        };
        AssemblyNetworkImpl net = new AssemblyNetworkImpl();

        net.fromJaxbObject(network, new AssemblyImpl());

        assertEquals("net1", net.getName());
    }
}
