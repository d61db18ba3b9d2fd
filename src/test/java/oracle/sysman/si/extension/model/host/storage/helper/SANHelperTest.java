package oracle.sysman.si.extension.model.host.storage.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.si.target.metrics.FCExtendedConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.ISCSIExtendedConfig;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.model.host.storage.SANInitiatorComponent;

import org.junit.Test;

public class SANHelperTest {

    /** A host with an iSCSI and a Fibre Channel initiator: the Fibre Channel one has no iSCSI times. */
    @Test
    public void fibreChannelInitiatorHasNoIscsiTimes() {
        ISCSIExtendedConfig iscsi = new ISCSIExtendedConfig();
        iscsi.setIdentifier("iqn.1986-03.com.example:host1");
        iscsi.setLoginResponseTime(5);
        iscsi.setConnectionRetryTime(10);
        FCExtendedConfig fc = new FCExtendedConfig();
        fc.setIdentifier("21000024ff3a1b2c");
        fc.setPortID("0x010200");
        fc.setPortState("online");
        XHost host = new XHost();
        host.load("ISCSIExtendedConfigList", Collections.singletonList(iscsi));
        host.load("FCExtendedConfigList", Collections.singletonList(fc));

        List<SANInitiatorComponent> initiators = new SANHelper(host).getSANComponent();
        assertEquals(2, initiators.size());
        assertEquals(5, initiators.get(0).getISCSISessionResponseTime().intValue());
        assertEquals("Fibre Channel", initiators.get(1).getProtocol());
        assertNull(initiators.get(1).getISCSISessionResponseTime());
        assertNull(initiators.get(1).getISCSIMaxConnRetryTime());
    }
}
