package oracle.sysman.si.common.jobs.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.ManageableEntity;

import org.junit.Test;

public class TargetUtilsTest {

    @Test
    public void targetAndCredentialsSurviveAJsonRoundTrip() throws Exception {
        ManageableEntity server = new ManageableEntity("oracle_si_server", "srv1");
        server.setParentEntity(new ManageableEntity("oracle_si_rack", "rack1"));

        ManageableEntity decoded = TargetUtils.decodeTargetFromJSON(TargetUtils.encodeTargetToJSON(server), null);
        assertEquals("srv1", decoded.getName());
        assertEquals("oracle_si_server", decoded.getType());
        assertEquals("rack1", decoded.getParentEntity().getName());
        assertEquals("oracle_si_rack", decoded.getParentEntity().getType());
        AssocInstance assoc = TargetUtils.decodeAssocFromJSON(
                "{\"assoc_type\":\"contains\",\"source\":{\"name\":\"rack1\",\"type\":\"oracle_si_rack\"},\"dest\":" + TargetUtils.encodeTargetToJSON(server) + "}");
        assertEquals("contains", assoc.getAssocType());
        assertEquals("srv1", assoc.getDestination().getName());

        HashMap<String, EMCredential> creds = new HashMap<>();
        creds.put("ILOM", EMCredentialObjectFactory.createCredential("oracle_si_server", "HostCreds",
                Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("HostUserName", "root".toCharArray()))));
        EMCredential back = TargetUtils.decodeCredentialsFromJSON("oracle_si_server", TargetUtils.encodeCredentialsToJSON(creds)).get("ILOM");
        assertEquals("HostCreds", back.getCredTypeName());
        assertEquals("root", new String(back.getAttributeValue("HostUserName")));
    }
}
