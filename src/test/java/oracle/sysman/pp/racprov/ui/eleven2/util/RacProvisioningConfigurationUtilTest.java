package oracle.sysman.pp.racprov.ui.eleven2.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.pp.common.config.api.SoftwareProduct;
import oracle.sysman.pp.common.config.impl.ConfigurationTemplateImpl;
import oracle.sysman.pp.common.ui.asmstorage.beans.AsmStorageSegmentBean;
import oracle.sysman.pp.common.ui.rac.sourceselection.impl.RACSrcSelOutputImpl;

import org.junit.Test;

public class RacProvisioningConfigurationUtilTest
{
    /** A saved configuration whose source is a staging location opens the wizard on that source. */
    @Test
    public void loadedTemplateSelectsItsSource()
    {
        ConfigurationTemplateImpl config = new ConfigurationTemplateImpl();
        config.addSoftwareProduct("GridInfrastructure", "11.2.0.0.0", "Grid Infrastructure")
            .setParameterValue("SOURCE_TYPE", "srcStageLocSel");
        config.addSoftwareProduct("Database", "11.2.0.0.0", "Clustered Database");
        RACSrcSelOutputImpl srcSel = new RACSrcSelOutputImpl(null);

        RacProvisioningConfigurationUtil.populateBean(config, srcSel, null);

        assertEquals("srcStageLocSel", srcSel.getSrcSelOption().getSelectedOption());
    }

    /** A saved template whose last disk group has an empty discovery string loads every disk group. */
    @Test
    public void loadedTemplateKeepsAGroupWithAnEmptyDiscoveryString()
    {
        ConfigurationTemplateImpl config = new ConfigurationTemplateImpl();
        SoftwareProduct gi = config.addSoftwareProduct("GridInfrastructure", "11.2.0.0.0", "Grid Infrastructure");
        gi.setParameterValue("ASM_DISK_GROUP_NAMES_LIST", "DATA,RECO");
        gi.setParameterValue("ASM_DISK_GROUP_DISKS_LIST", "/dev/sdb1,/dev/sdc1:/dev/sdd1");
        gi.setParameterValue("ASM_DISK_GROUP_REDUNDANCY_LIST", "EXTERNAL,NORMAL");
        gi.setParameterValue("ASM_DISK_GROUP_DISCOVERY_STRING_LIST", "/dev/sd*,");
        config.addSoftwareProduct("Database", "11.2.0.0.0", "Clustered Database");
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getLocale".equals(m.getName()) ? Locale.US : null);
        AsmStorageSegmentBean asmBean = new AsmStorageSegmentBean(request, new ArrayList(), "oracle", "pw", null);

        RacProvisioningConfigurationUtil.populateBean(config, asmBean, request);

        assertEquals("[DATA, RECO]", new TreeSet(asmBean.getDiskGroupData().keySet()).toString());
    }
}
