package oracle.sysman.ssa.dbaas.model.dbprov;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** A database credential named without an owner is the current user's credential of that name. */
public class SsaDbProvisioningFactoryTest {

    private final EMCredentialService cs = EMSecurityContext.getCredentialService();
    private String owner;

    @After
    public void clear() throws Exception {
        cs.deleteCredential(null, owner, "dbcred1");
    }

    @Test
    public void aCredentialNameWithoutOwnerReferencesThatCredential() throws Exception {
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("dbcred1");
        cs.createCredential(null, info, EMCredentialObjectFactory.createCredential("oracle_database", "DBCreds",
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("DBUserName", "sys"),
                EMCredentialObjectFactory.createCredentialAttribute("DBPassword", "syspw"))));
        owner = info.getCredOwner();

        EMCredentialReference ref = new SsaDbProvisioningFactory().getEMCredRef("dbcred1", null, null, null, null);

        EMCredential cred = ref.getCredential();
        assertEquals("sys", new String(cred.getAttributeValue("DBUserName")));
        assertEquals("syspw", new String(cred.getAttributeValue("DBPassword")));
    }
}
