package oracle.sysman.xa.analytics;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.Test;

/** The forecast job's output of its settings, labelled from the part's bundle. */
public class ForecastInputParamsTest {

    @Test
    public void everySettingAndDefaultIsLabelled() throws Exception {
        ForecastInputParams params = new ForecastInputParams();
        params.setRb(ResourceBundle.getBundle("oracle.sysman.xa.analytics.rsc.ExaAnalyticsMsg"));
        params.setParamValue(ForecastInputParams.EXA_ANALYTICS_REPOSITORY_TARGET_NAME, "repos1");
        for (String unset : new String[] {ForecastInputParams.EXA_ANALYTICS_GRANULARITY, ForecastInputParams.EXA_ANALYTICS_MODEL_HISTORY,
                                          ForecastInputParams.EXA_ANALYTICS_FORECAST_STEP}) {
            params.setParamValue(unset, "");
        }
        params.setDbmHostMapDbms(Arrays.asList("dbm1"));
        params.setDbmHostMapHosts(Arrays.asList("host1"));
        params.setDbmHostMapCreds(Arrays.asList("cred1"));

        assertEquals("Exa analytics forecast input", params.getDisplayLabel(ForecastInputParams.EXA_ANALYTICS_FORECAST_INPUT_HEADER));
        assertEquals("Forecast config header\n"
            + "  Exa analytics repository target name       : repos1\n"
            + "  Exa analytics repository target type       : Not provided\n"
            + "  Exa analytics repository target credential : Not provided\n"
            + "  Exa analytics forecast host default        : Not provided\n"
            + "  Exa analytics forecast host cred default   : Not provided\n"
            + "  Exa analytics forecast name                : Exa analytics forecast name default\n"
            + "  Exa analytics granularity                  : Exa analytics granularity default\n"
            + "  Exa analytics model history                : Exa analytics model history default\n"
            + "  Exa analytics forecast step                : Exa analytics forecast step default\n"
            + "  Exa analytics EM ID                        : Not provided\n\n"
            + "Dbm specific forecast setting: dbm1\n"
            + "  Exa analytics forecast host                : host1\n"
            + "  Exa analytics forecast host cred           : cred1\n\n", params.toDisplay());
    }

    @Test
    public void aForecastHostCredentialNamedWithoutOwnerIsTheUsers() throws Exception {
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("SYSMAN");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("HOSTCRED");
        String guid = cs.createCredential(null, info, EMCredentialObjectFactory.createCredential("host", "HostCreds", new ArrayList<Object>()));
        try {
            ForecastStepBase step = new ForecastStepBase();
            step.m_params = new ForecastInputParams();
            step.m_params.setForecastHost("host1");
            step.m_params.setForecastHostCred("HOSTCRED");

            EMCredentialReference cred = step.getDefaultForecastHostAgentCred();
            assertEquals(Arrays.asList("SYSMAN", "HOSTCRED"), Arrays.asList(cred.getCredOwner(), cred.getCredName()));
        } finally {
            cs.deleteCredential(null, guid);
            EMSecurityContext.clearSecurityContext();
        }
    }
}
