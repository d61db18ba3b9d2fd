package oracle.sysman.xa.exascale.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;

import org.junit.After;
import org.junit.Test;

/** The home page bean opens the target of the page context the host sets, its URL carrying the target and its GUID as a query. */
public class ExascaleHomeViewBeanTest {

    @After
    public void clear() throws Exception {
        EntityManager.instance().deleteEntity(null, new ManageableEntity("storage_cluster", "xs1"), false);
        EMExecutionContext.setConnection(null);
        EMContext.getCurrentEMContext().getPageContext().setName(null);
        EMContext.getCurrentEMContext().getPageContext().setType(null);
    }

    @Test
    public void withoutATargetThePageIsOpenedWithAnEmptyGuid() {
        assertEquals("/xa/exascale-ui/index.html?guid=", new ExascaleHomeViewBean().getJetUrl());
    }

    @Test
    public void targetOfThePageContextIsOpenedByItsGuid() throws Exception {
        ManageableEntity target = new ManageableEntity("storage_cluster", "xs1");
        EntityManager.instance().createEntities(null, new ManageableEntity[] {target});
        EMExecutionContext.setConnection(new EMConnection());
        ContextObject page = EMContext.getCurrentEMContext().getPageContext();
        page.setName("xs1");
        page.setType("storage_cluster");

        String url = new ExascaleHomeViewBean().getJetUrl();

        String guid = EntityManager.instance().getEntityGuid(null, target);
        assertTrue(url, guid != null && url.contains("guid=" + guid));
        assertTrue(url, url.contains("target=xs1"));
    }
}
