package oracle.sysman.sdksmf.core.utils;

import static org.junit.Assert.assertSame;

import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;

import org.junit.Test;

public class PAFUtilitiesTest {

    @Test
    public void eachHostGetsTheCredentialAtItsOwnPosition() throws Exception {
        EMCredentialService cs = new EMCredentialService();
        EMCredentialReference first = new EMCredentialReference();
        EMCredentialReference second = new EMCredentialReference();
        String[] guids = { cs.saveCredentialReference(null, first), cs.saveCredentialReference(null, second) };
        ConfigData configData = new ConfigData();

        PAFUtilities.populateTargets(new String[] { "host1", "host2" }, guids, "root_creds", configData, "smf_all_hosts");

        List<Target> targets = configData.getTargetList("smf_all_hosts").getValues();
        assertSame(first, targets.get(0).getCredentials().get("root_creds"));
        assertSame(second, targets.get(1).getCredentials().get("root_creds"));
    }
}
