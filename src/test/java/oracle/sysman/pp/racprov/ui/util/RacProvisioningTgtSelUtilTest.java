package oracle.sysman.pp.racprov.ui.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.racprov.ui.beans.SetupBean;

import org.junit.Test;

/** The hosts chosen in target selection become host beans keyed by host name with their platform, and a chosen cluster node's private and virtual names are copied onto its host. */
public class RacProvisioningTgtSelUtilTest {

    private static TargetData target(String name, String platformId) {
        TargetData data = new TargetData();
        data.setHostName(name);
        data.setTgtPlatformId(platformId);
        return data;
    }

    @Test
    public void chosenHostsKeepTheirPlatformAndTakeTheClusterNodeNames() {
        RacProvisioningTgtSelUtil util = RacProvisioningTgtSelUtil.getInstance();
        Map hosts = util.convertTargetDataListToHostBeanMap(Arrays.asList(target("host1", "226"), target("host2", "226")));
        ProvCommonRACHostDataBean node = new ProvCommonRACHostDataBean();
        node.setPublicNodeName("host1");
        node.setPrivateNodeName("host1-priv");
        node.setVipNodeName("host1-vip");

        util.updateTargetSelections(Collections.singletonMap("host1", node), hosts, new SetupBean());

        assertEquals(Arrays.asList("host1", "host2"), Arrays.asList(hosts.keySet().toArray()));
        ProvCommonRACHostDataBean host1 = (ProvCommonRACHostDataBean) hosts.get("host1");
        assertEquals("226", host1.getTgtPlatformId());
        assertEquals("host1-priv", host1.getPrivateNodeName());
        assertEquals("host1-vip", host1.getVipNodeName());
    }
}
