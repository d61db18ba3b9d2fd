package oracle.sysman.gcagent.cxl;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.agent.auth.TMCredAuthScheme;
import oracle.sysman.gcagent.jaxb.cxl.JaxbEntry;
import oracle.sysman.gcagent.jaxb.cxl.ObjectFactory;

import org.junit.Test;

/** A cloud REST operation request packed into a protocol entry is read back with its credential. */
public class PerformOCIRestOperationRequestTest {

    @Test
    public void credentialAttributesSurviveThePacking() {
        Map<String, String> attrs = new HashMap<String, String>();
        attrs.put("fingerprint", "aa:bb");
        PerformOCIRestOperationRequest sent = new PerformOCIRestOperationRequest();
        sent.setAuthScheme(new TMCredAuthScheme("CloudCredential", attrs, null));
        JaxbEntry entry = new ObjectFactory().createJaxbEntry();
        sent.packEntry(entry);

        PerformOCIRestOperationRequest received = new PerformOCIRestOperationRequest();
        received.unpackEntry(entry);

        TMCredAuthScheme scheme = received.getAuthScheme();
        assertEquals("CloudCredential", scheme.getCredType());
        assertEquals(attrs, scheme.getAttributes());
    }
}
