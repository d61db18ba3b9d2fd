package oracle.sysman.vt.olvintegration.pojo.beans.sync;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import oracle.sysman.vt.ovm.integration.beans.util.SerializationUtil;

import org.junit.Test;

public class OlvMgrSnapshotTest {

    /** A manager's snapshot that holds a datacenter goes from the agent to the sync job serialized, and reads back whole. */
    @Test
    public void aSnapshotWithADatacenterTravelsSerialized() throws Exception {
        OlvObject datacenter = new OlvObject();
        datacenter.setName("dc1");
        datacenter.setUuid("dc-1");
        OlvMgrSnapshot snapshot = new OlvMgrSnapshot();
        snapshot.setDatacenterList(new ArrayList<OlvObject>(java.util.Arrays.asList(datacenter)));

        OlvMgrSnapshot read = (OlvMgrSnapshot) SerializationUtil.decodeAndDeserialize(SerializationUtil.serializeAndEncode(snapshot));

        assertEquals("dc-1", read.getDatacenterList().get(0).getUuid());
    }
}
