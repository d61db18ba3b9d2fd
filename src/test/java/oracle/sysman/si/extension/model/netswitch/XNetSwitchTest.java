package oracle.sysman.si.extension.model.netswitch;

import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.util.Arrays;

import oracle.sysman.emInternalSDK.si.target.metrics.NetworkPortsTargetComponent;
import oracle.sysman.si.extension.model.network.XNetworkPort;

import org.junit.Test;

public class XNetSwitchTest {

    /** A switch port as the entity manager loads it: its name and its target component. */
    private static XNetworkPort port(String name) throws Exception {
        XNetworkPort port = new XNetworkPort() {};
        port.load("EntityName", name);
        Field component = XNetworkPort.class.getDeclaredField("networkPortsTargetComponent");
        component.setAccessible(true);
        component.set(port, new NetworkPortsTargetComponent());
        return port;
    }

    /** A sub-port is found by its own name even when a sibling sub-port of the same physical port is listed before it. */
    @Test
    public void subPortFoundByItsExactName() throws Exception {
        XNetworkPort sibling = port("Ethernet1/5/1"), wanted = port("Ethernet1/5/2");
        XNetSwitch sw = new XNetSwitch() {};
        Field ports = XNetSwitch.class.getDeclaredField("ports");
        ports.setAccessible(true);
        ports.set(sw, Arrays.asList(sibling, wanted));
        assertSame(wanted, sw.getPort("Ethernet1/5/2"));
    }
}
