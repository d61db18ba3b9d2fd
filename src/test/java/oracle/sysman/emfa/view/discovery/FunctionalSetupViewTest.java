package oracle.sysman.emfa.view.discovery;

import static org.junit.Assert.assertEquals;

import javax.faces.validator.ValidatorException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;

import org.junit.After;
import org.junit.Test;

/** A good suite instance prefix goes on to the check for a target of that name; a blank one is refused. */
public class FunctionalSetupViewTest {

    @After
    public void clear() throws Exception {
        new EntityManager().deleteEntity(null, new ManageableEntity("fusion_apps_instance", "FATest1"), false);
        EMExecutionContext.clearExecutionContext();
    }

    private static String refusal(FunctionalSetupView view, String prefix) {
        try {
            view.validateFusionInstancePrefix(null, null, prefix);
            return null;
        } catch (ValidatorException e) {
            return e.getFacesMessage().getSummary();
        }
    }

    @Test
    public void aFreePrefixPassesATakenOrBlankOneIsRefused() {
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        EntityManager.instance().createEntities(null, new ManageableEntity[] {new ManageableEntity("fusion_apps_instance", "FATest1")});
        FunctionalSetupView view = new FunctionalSetupView();

        assertEquals(null, refusal(view, "HCM_Prod"));
        assertEquals("Target exist same prefix summary", refusal(view, "FATest1"));
        assertEquals("Invalid characters", refusal(view, " "));
    }
}
