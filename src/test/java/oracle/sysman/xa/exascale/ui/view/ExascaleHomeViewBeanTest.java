package oracle.sysman.xa.exascale.ui.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** J306.1: the home page's URL carries its parameters as a query. */
public class ExascaleHomeViewBeanTest {

    @Test
    public void withoutATargetThePageIsOpenedWithAnEmptyGuid() {
        assertEquals("/xa/exascale-ui/index.html?guid=", new ExascaleHomeViewBean().getJetUrl());
    }
}
