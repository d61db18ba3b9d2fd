package oracle.sysman.xa.exascale.ui.view;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;

import org.junit.After;
import org.junit.Test;

/** J306.1: the home page bean takes its target from the page context the host sets, and its URL carries its parameters as a query. */
public class ExascaleHomeViewBeanTest {

    @After
    public void clear() {
        EMContext.getCurrentEMContext().getPageContext().setName(null);
        EMContext.getCurrentEMContext().getPageContext().setType(null);
    }

    @Test
    public void withoutATargetThePageIsOpenedWithAnEmptyGuid() {
        assertEquals("/xa/exascale-ui/index.html?guid=", new ExascaleHomeViewBean().getJetUrl());
    }

    @Test
    public void targetComesFromThePageContext() {
        ContextObject page = EMContext.getCurrentEMContext().getPageContext();
        page.setName("xs1");
        page.setType("oracle_exascale");

        ExascaleHomeViewBean bean = new ExascaleHomeViewBean();

        assertEquals("xs1", bean.getTargetName());
        assertEquals("oracle_exascale", bean.getTargetType());
    }
}
