package oracle.sysman.pp.racprov.ui.eleven2.util;

import static org.junit.Assert.assertEquals;

import oracle.sysman.pp.common.config.impl.ConfigurationTemplateImpl;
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
}
