package oracle.sysman.emas.mwc.ssa.uimodel;

import static org.junit.Assert.assertTrue;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;

import org.junit.After;
import org.junit.Test;

/** The home page of an application (a cluster one) of a middleware service whose user the repository grants operator access on the service. */
public class AppHomeModelTest {

    private static final ManageableEntity APP1 = new ManageableEntity("j2ee_application_cluster", "/svc1_domain/svc1_domain/app1");

    @After
    public void clear() throws Exception {
        EntityManager.instance().deleteEntity(null, APP1, true);
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void operatorOnTheServiceMayManageItsApplication() throws Exception {
        EMExecutionContext.setConnection(ServiceHomeModelTest.repository());
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {APP1});
        AppHomeModel model = new AppHomeModel();
        model.setTargetName("svc1");
        model.setAppName(APP1.getName());
        model.initializeData();
        assertTrue(model.getHasManageAccess());
    }
}
