package oracle.sysman.emfa.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;
import java.util.Vector;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin.FMWDiscTargetsModifier;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin.FMWTargetsTreeModifier;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

import org.junit.After;
import org.junit.Test;

public class FADiscPluginTest
{
    @After
    public void forget() throws Exception
    {
        EntityManager.instance().deleteEntity(null, new ManageableEntity("fusion_apps_swbrepo", "/farm1/swb1"), true);
        EntityManager.instance().deleteEntity(null, new ManageableEntity("fusion_apps_instance", "farm1"), true);
    }

    /** J021.1 save (its saveFusionAppREpoSWB step): the SWB repository is saved under the Fusion instance, on the default agent. */
    @Test
    public void preSaveStepSavesRepoUnderInstance() throws Exception
    {
        final FMWDiscTargetsModifier ftm = new FMWDiscTargetsModifier(new Vector<TargetInstance>(Arrays.asList(
            new TargetInstance("fusion_apps_pf_crm", "crm1"), new TargetInstance("fusion_apps_j2ee_app", "app1"),
            new TargetInstance("fusion_apps_swbrepo", "swb1"))), null) {
            public String getFarmName() { return "farm1"; }
            public TargetInstance getDomainTarget()
            {
                TargetInstance domain = new TargetInstance("weblogic_domain", "/farm1/FADomain");
                domain.addProperty(new TargetProperty("version", "11.1.1.9.0"));
                return domain;
            }
        };
        FADiscPlugin plugin = new FADiscPlugin();
        plugin.updateTargets(ftm, null);
        plugin.performPreSaveStep(new FMWTargetsTreeModifier() {
            public FMWDiscTargetsModifier getFMWDiscTargetsModifier() { return ftm; }
            public String getDefaultAgentURL() { return "https://agent1.example:3872/emd/main/"; }
        }, null);

        assertEquals("https://agent1.example:3872/emd/main/", EntityManager.registered("fusion_apps_swbrepo", "/farm1/swb1").getAgent());
        assertNotNull(EntityManager.registered("fusion_apps_instance", "farm1"));
    }
}
