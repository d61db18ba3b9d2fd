package oracle.sysman.gcagent.comm.oms.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.gcagent.comm.ProtocolException;
import oracle.sysman.gcagent.comm.http.HTTPResponse;
import oracle.sysman.gcagent.comm.protocol.TMClientProtocol;
import org.junit.Test;

/** The TMClient request and response headers, as HTTPClientTerminus sets and reads them. */
public class TMClientProtocolClientTest {

    @Test
    public void carriesTheHeadersOfItsProtocol() throws Exception {
        TMClientProtocolClient client = new TMClientProtocolClient(TMClientProtocol.getInstance());
        client.setRequestHeaderValue(TMClientProtocol.AGENTKEY_HEADER, "key1");
        assertEquals("key1", client.getRequestHeaderValue(TMClientProtocol.AGENTKEY_HEADER));
        assertEquals("TMClient", client.getRequestHeaderValue(TMClientProtocol.CLIENTTYPE_HEADER));

        final Map<String, String> agent = new HashMap<String, String>();
        agent.put("X-ORCL-EMCV", "1");
        agent.put("X-ORCL-EMSV", "13.5.0.0.0");
        agent.put("Execution-Time", "42");
        HTTPClientTerminus.setResponseHeadersToClient(client, new HTTPResponse() {
            @Override public String getHeaderValue(String name) { return agent.get(name); }
        });
        assertEquals("13.5.0.0.0", client.getResponseHeaderValue(TMClientProtocol.AGENTVERSION_HEADER));
        assertEquals(42L, client.getExecutionTime());
        try {
            client.getResponseHeaderValue(TMClientProtocol.CLIENTPRIORITY_HEADER);
            fail("a request header is no response header");
        } catch (ProtocolException expected) {
        }
    }
}
