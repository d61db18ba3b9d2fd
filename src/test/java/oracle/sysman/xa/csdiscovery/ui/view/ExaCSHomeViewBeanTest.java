package oracle.sysman.xa.csdiscovery.ui.view;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** J300.1: the service home page is opened on its unlicensed path (no pack subscribed, no pack feature released). */
public class ExaCSHomeViewBeanTest {

    @Test
    public void theHomePageUrlTellsThePageNoLicenceAndNoFeature() {
        String url = new ExaCSHomeViewBean().getJetUrl();
        assertTrue(url, url.startsWith("/xa/app/exa-ui-emcc.html?"));
        assertTrue(url, url.contains("IS_LICENSE_ENABLED=false"));
        assertTrue(url, url.contains("IS_FEATURE_ENABLED=false"));
    }
}
