package oracle.sysman.ha.restfulapi.adbBackup;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import oracle.sysman.emInternalSDK.cloud.fwk.rest.cred.OCICredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;

import org.junit.Test;

/** The OCI credential built from a stored credential for the autonomous database calls. */
public class OCIUtilTest {

    @Test
    public void passphraseOfTheKeyIsKept() throws Exception {
        EMCredential stored = EMCredentialObjectFactory.createCredential("oracle_cloud", "OCICredential", Arrays.asList(
            EMCredentialObjectFactory.createCredentialAttribute("TenancyOCID", "ocid1.tenancy.oc1..aaa"),
            EMCredentialObjectFactory.createCredentialAttribute("PassPhrase", "keypass")));
        EMCredentialReference ref = EMCredentialObjectFactory.createCredentialReferenceUsingNewCred(stored, null, null, null);

        OCICredential cred = OCIUtil.getOCICredential("adb1", "oracle_cloud_atp", ref);

        assertEquals("keypass", cred.getPassphrase());
        assertEquals("ocid1.tenancy.oc1..aaa", cred.getTenancyOCID());
    }
}
