package oracle.sysman.oci.fetchlet;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Properties;

import com.sun.net.httpserver.HttpServer;

import oracle.sysman.emSDK.agent.credential.Credential;
import oracle.sysman.emSDK.agent.datacollection.CollectionFactory;
import oracle.sysman.emSDK.agent.datacollection.CollectionResult;
import oracle.sysman.emSDK.agent.fetchlet.Fetchlet;

import org.junit.Test;

/** A metric whose request has query parameters is fetched from the endpoint and its rows read by the row query. */
public class OCIFetchletTest {

    @Test
    public void metricRowsAreReadFromTheEndpoint() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/20180401/metrics", exchange -> {
            byte[] body = "{\"data\":[{\"name\":\"cpu\"}]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Properties request = new Properties();
            request.setProperty("Method", "GET");
            request.setProperty("BaseURI", "http://localhost:" + server.getAddress().getPort());
            request.setProperty("RelativePath", "/20180401/metrics");
            request.setProperty("QueryParams", "compartmentId=c1&name=a b");
            request.setProperty("RowQuery", "$.data[*].name");
            ArrayList<Fetchlet.ColumnDesc> columns = new ArrayList<Fetchlet.ColumnDesc>();
            columns.add(new Fetchlet.ColumnDesc("name", Fetchlet.ColumnType.STRING));

            CollectionResult result = new OCIFetchlet().getMetric(request, columns, new CollectionFactory(), null, null,
                Collections.singletonMap("OCICredentialSet", new Credential()));

            assertEquals("cpu", result.getCollectionRow().next().getCollectionValueIdx(0).collectionStringValue());
        } finally {
            server.stop(0);
        }
    }
}
