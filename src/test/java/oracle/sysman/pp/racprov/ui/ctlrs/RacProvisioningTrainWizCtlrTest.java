package oracle.sysman.pp.racprov.ui.ctlrs;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.StepPage;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.Steps;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.junit.Test;

/** The racprov cluster-database provisioning wizard is built as a six-page train, source selection first, review last. */
public class RacProvisioningTrainWizCtlrTest {

    @Test
    public void wizardHasSixPagesInOrder() throws Exception {
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getLocale".equals(m.getName()) ? Locale.US : null);
        Steps steps = new InstallInputCtlr().createSteps(new PageInfo("racprov/InstallInput", new HashMap(), new HashMap(), null, request, null));
        StepPage[] pages = steps.getPages();
        assertEquals(6, pages.length);
        assertEquals("racprov/SourceSelection", pages[0].getName());
        assertEquals("racprov/Summary", pages[5].getName());
    }
}
