package oracle.sysman.pp.racprov.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.racprov.ui.beans.SetupBean;

import org.junit.Test;

/** The hosts chosen in target selection become host beans keyed by host name with their platform, and a chosen cluster node's private and virtual names are copied onto its host; the target selection pop-up then offers the platform of the first chosen host; with no map of selections kept, the selection is empty. */
public class RacProvisioningTgtSelUtilTest {

    private static TargetData target(String name, String platformId) {
        TargetData data = new TargetData();
        data.setHostName(name);
        data.setTgtPlatformId(platformId);
        return data;
    }

    @Test
    public void chosenHostsKeepTheirPlatformTakeTheClusterNodeNamesAndSetThePopUpPlatform() {
        RacProvisioningTgtSelUtil util = RacProvisioningTgtSelUtil.getInstance();
        Map hosts = util.convertTargetDataListToHostBeanMap(Arrays.asList(target("host1", "226"), target("host2", "226")));
        ProvCommonRACHostDataBean node = new ProvCommonRACHostDataBean();
        node.setPublicNodeName("host1");
        node.setPrivateNodeName("host1-priv");
        node.setVipNodeName("host1-vip");

        SetupBean setup = new SetupBean();
        util.updateTargetSelections(Collections.singletonMap("host1", node), hosts, setup);

        assertEquals(Arrays.asList("host1", "host2"), Arrays.asList(hosts.keySet().toArray()));
        ProvCommonRACHostDataBean host1 = (ProvCommonRACHostDataBean) hosts.get("host1");
        assertEquals("226", host1.getTgtPlatformId());
        assertEquals("host1-priv", host1.getPrivateNodeName());
        assertEquals("host1-vip", host1.getVipNodeName());

        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            assertNotNull(util.getTgtSelWrapper(null, setup, hosts));
        } finally {
            System.setOut(out);
        }
        assertThat(printed.toString(), containsString("Default Platform : 226"));

        util.updateTargetSelections(Collections.singletonMap("host1", node), null, setup);
        assertTrue(setup.getSelectedTargetsList().isEmpty());
    }
}
