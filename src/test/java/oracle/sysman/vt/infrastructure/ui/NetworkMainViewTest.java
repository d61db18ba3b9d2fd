package oracle.sysman.vt.infrastructure.ui;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualInterface;

import org.junit.Test;

public class NetworkMainViewTest {

    /** A network used by a running guest on its second server is in use, whatever the first server reports. */
    @Test
    public void aRunningGuestOnALaterServerKeepsTheNetworkInUse() {
        final VirtualInterface vnic = new VirtualInterface() {
            public String getNetworkUuid() { return "net-1"; }
        };
        final GuestVM guest = new GuestVM() {
            public Object getStatus() { return "Running"; }
            public List<VirtualInterface> getVirtualInterfaces() { return Arrays.asList(vnic); }
        };
        final Server idle = new Server() {
            public List<GuestVM> getGuestVMs() { return null; }
        };
        final Server busy = new Server() {
            public List<GuestVM> getGuestVMs() { return Arrays.asList(guest); }
        };
        Network network = new Network() {
            public String getUUID() { return "net-1"; }
            public boolean isVirtualMachine() { return true; }
            public List<Server> getServers() { return Arrays.asList(idle, busy); }
        };

        assertTrue(new NetworkMainView().networkInUse(network));
    }
}
