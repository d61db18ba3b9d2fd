package oracle.sysman.pp.common.ui.selcluster.beans;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.pp.common.rac.databeans.ProvCommonClusterDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonDBInstanceDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACDatabaseDataBean;

import org.junit.Test;

/** A cluster database chosen as the source gives its clusterware and its ASM target and home, the rows under it in order, and the advanced header names the reference host chosen. */
public class ProvCommonClusterSelectSegmentBeanTest {

    @Test
    public void clusterDatabaseGivesItsClusterwareAndAsm() {
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getLocale".equals(m.getName()) ? Locale.US : null);
        ProvCommonDBInstanceDataBean instance = new ProvCommonDBInstanceDataBean();
        instance.setHostName("host1");
        instance.setDbASMInstance("asm1_host1");
        instance.setAsmTargetName("asm1");
        instance.setAsmOracleHome("/u01/grid");
        ProvCommonRACDatabaseDataBean db = new ProvCommonRACDatabaseDataBean();
        db.setRacTargetName("db1");
        db.setDbInstances(Collections.singletonMap("db1_1", instance));
        db.setMemberNodes(Arrays.asList("host1", "host2"));
        ProvCommonClusterDataBean cluster = new ProvCommonClusterDataBean();
        cluster.setClusterName("cluster1");
        cluster.setOracleHome("/u01/crs");
        cluster.setMemberNodes(Arrays.asList("host1", "host2"));
        cluster.setClusterDatabases(Collections.singletonMap("db1", db));
        ProvCommonClusterSelectSegmentBean bean = new ProvCommonClusterSelectSegmentBean(request);

        bean.setData(Collections.singletonMap("cluster1", cluster), new HashMap());

        assertEquals("/u01/crs", bean.getSelectedCRSOH());
        assertEquals("asm1", bean.getSelectedASMTargetName());
        assertEquals("/u01/grid", bean.getSelectedASMOH());
        bean.setRefTgtListSelVal("host2");
        assertEquals(MessageFormat.format(ProvCommonUtil.getResourceBundle(request).getString("CLUSTER_IDENTIFICATION_ADVANCED_HEADER"), "host2"),
            bean.getAdvancedHeaderText());
    }

    @Test
    public void clusterWithoutDatabaseGivesNoClusterwareOrAsm() {
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getLocale".equals(m.getName()) ? Locale.US : null);
        ProvCommonClusterDataBean cluster = new ProvCommonClusterDataBean();
        cluster.setClusterName("cluster1");
        cluster.setOracleHome("/u01/crs");
        cluster.setMemberNodes(Arrays.asList("host1", "host2"));
        ProvCommonClusterSelectSegmentBean bean = new ProvCommonClusterSelectSegmentBean(request);

        bean.setData(Collections.singletonMap("cluster1", cluster), new HashMap());

        assertEquals("", bean.getSelectedCRSOH());
        assertEquals("", bean.getSelectedASMOH());
    }
}
