package oracle.sysman.emfa.model.pf;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;

import org.junit.After;
import org.junit.Test;

/** The infrastructure tabs name the farm of the instance's domain. */
public class AppsInfraTabsModelTest {

    private final AssocInstance[] saved = {
        assoc("farm", new ManageableEntity("fusion_apps_instance", "instance1"), new ManageableEntity("weblogic_domain", "domain1")),
        assoc("secureTarget", new ManageableEntity("weblogic_domain", "domain1"), new ManageableEntity("host", "host1")),
        assoc("secureTarget", new ManageableEntity("weblogic_domain", "domain1"), new ManageableEntity("oracle_ias_farm", "farm1"))};

    private static AssocInstance assoc(String type, ManageableEntity source, ManageableEntity destination) {
        AssocInstance ai = new AssocInstance();
        ai.setAssocType(type);
        ai.setSource(source);
        ai.setDestination(destination);
        return ai;
    }

    @After
    public void clear() throws Exception {
        AssociationManager.instance().deleteAssocInstances(null, saved);
    }

    @Test
    public void theFarmIsFoundThroughTheDomain() {
        AssociationManager.instance().saveAssocInstances(null, saved);
        AppsInfraTabsModel model = new AppsInfraTabsModel();

        model.getFarmNameRepoless("instance1", "fusion_apps_instance");

        assertEquals("farm1", model.getFarmTargetName());
    }
}
