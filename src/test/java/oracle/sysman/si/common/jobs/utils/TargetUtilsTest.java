package oracle.sysman.si.common.jobs.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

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
        TargetModelClient tmc = new TargetModelClient(null);
        ManageableEntity sp = new ManageableEntity("oracle_si_server", "sp1");
        sp.setIdentifier(TargetUtils.buildTargetIdentifier(tmc, "oracle_si_server", Collections.singletonMap("serial", "X1")));
        Iterator<NVPair> pairs = TargetUtils.decodeTargetFromJSON(TargetUtils.encodeTargetToJSON(sp), tmc)
                .getIdentifier().getPropertyValuePairLists().get(0).iterator();
        NVPair key = pairs.next(), value = pairs.next();
        assertEquals("correlation_key=serial correlation_value=X1",
                key.getName() + "=" + key.getValue() + " " + value.getName() + "=" + value.getValue());
        AssocInstance assoc = TargetUtils.decodeAssocFromJSON(
                "{\"assoc_type\":\"contains\",\"source\":{\"name\":\"rack1\",\"type\":\"oracle_si_rack\"},\"dest\":" + TargetUtils.encodeTargetToJSON(server) + "}");
        assertEquals("contains", assoc.getAssocType());
        assertEquals("srv1", assoc.getDestination().getName());

        HashMap<String, EMCredential> creds = new HashMap<>();
        creds.put("SP", EMCredentialObjectFactory.createCredential("oracle_si_server", "HostCreds",
                Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("HostUserName", "root".toCharArray()))));
        EMCredential back = TargetUtils.decodeCredentialsFromJSON("oracle_si_server", TargetUtils.encodeCredentialsToJSON(creds)).get("SP");
        assertEquals("HostCreds", back.getCredTypeName());
        assertEquals("root", new String(back.getAttributeValue("HostUserName")));
    }

    /** A property value ending in "}" closes the properties object in the encoded text; it decodes as it was. */
    @Test
    public void aPropertyValueEndingInABraceSurvivesAJsonRoundTrip() throws Exception {
        ManageableEntity server = new ManageableEntity("oracle_si_server", "srv1");
        server.setProperties(new TargetProperty[] { new TargetProperty("orcl_gtp_comment", "row {2}") });

        ManageableEntity decoded = TargetUtils.decodeTargetFromJSON(TargetUtils.encodeTargetToJSON(server), null);
        assertEquals("row {2}", decoded.getProperties()[0].getValue());
    }
}
