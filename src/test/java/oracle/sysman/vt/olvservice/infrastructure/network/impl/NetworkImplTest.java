package oracle.sysman.vt.olvservice.infrastructure.network.impl;

import static org.junit.Assert.assertEquals;

import oracle.sysman.vt.olvintegration.pojo.beans.network.VirtualNetwork;
import oracle.sysman.vt.ovm.integration.beans.util.SerializationUtil;

import org.junit.Test;

public class NetworkImplTest {

    /** A network bean crosses between agent and OMS Java-serialized and Base64-encoded. */
    @Test
    public void networkSerialisesWithItsValues() throws Exception {
        NetworkImpl filled = new NetworkImpl();
        filled.setName("ovirtmgmt");
        filled.setDescription("Management Network");
        filled.setComment("c");
        filled.setDataCenter("Default");
        filled.setRole("vm display ");
        filled.setVlanTag("12");
        filled.setQosName("gold");
        filled.setLabel("l1 ");
        filled.setProvider("physnet");
        filled.setMTU("1500");

        NetworkImpl read = new NetworkImpl((VirtualNetwork) SerializationUtil.decodeAndDeserialize(
                SerializationUtil.serializeAndEncode(filled.getBean())));
        assertEquals("ovirtmgmt", read.getName());
        assertEquals("Management Network", read.getDescription());
        assertEquals("c", read.getComment());
        assertEquals("Default", read.getDataCenter());
        assertEquals("vm display ", read.getRole());
        assertEquals("12", read.getVlanTag());
        assertEquals("gold", read.getQosName());
        assertEquals("l1 ", read.getLabel());
        assertEquals("physnet", read.getProvider());
        assertEquals("1500", read.getMTU());
    }
}
