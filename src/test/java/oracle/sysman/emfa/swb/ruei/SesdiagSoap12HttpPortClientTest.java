package oracle.sysman.emfa.swb.ruei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.Executors;

import javax.jws.WebService;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.ws.Endpoint;

import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import oracle.sysman.emfa.swb.ruei.types.*;

import org.junit.After;
import org.junit.Test;

/** A session found by its ECID is downloaded from the user-experience monitor as its export archive. */
public class SesdiagSoap12HttpPortClientTest {

    private static final byte[] ARCHIVE = {'P', 'K', 3, 4, 42};
    private final SSLSocketFactory factory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private HttpsServer server;

    /** The monitor's session service: the session of application APP1GUID is S1. */
    @WebService(endpointInterface = "oracle.sysman.emfa.swb.ruei.Sesdiag", serviceName = "SesdiagService", targetNamespace = "http://model.apm.sysman.oracle/")
    public static class Ruei implements Sesdiag {
        public GetSessionsResponse getSessionsByDimLevels(GetSessionsRequest request) {
            GetSessionsResponse response = new GetSessionsResponse();
            SessionInfo session = new SessionInfo();
            session.setSessionID("APP1GUID".equals(request.getEmGuid()) ? "S1" : "S0");
            session.setPeriodFrom(request.getPeriodFrom());
            session.setPeriodTo(request.getPeriodTo());
            response.getReturn().add(session);
            return response;
        }
        public SessionInfo getPagesBySessionID(GetPagesRequest r) { return null; }
        public GetHitsResponse getHitsByPageID(GetHitsRequest r) { return null; }
        public GetDimLevelValuesResponse getDimLevelValues(GetDimLevelValuesRequest r) { return null; }
        public GetECIDValidationResponse getECIDValidation(GetECIDValidationRequest r) { return null; }
        public GetAlertInfoResponse getAlertInfo(GetAlertInfoRequest r) { return null; }
        public GetHTTPExchangeByDumpIDResponse getHTTPExchangeByDumpID(GetHTTPExchangeByDumpIDRequest r) { return null; }
    }

    @After
    public void stop() {
        HttpsURLConnection.setDefaultSSLSocketFactory(factory);
        if (server != null) server.stop(0);
    }

    @Test
    public void theSessionsArchiveIsDownloadedForItsUserOnly() throws Exception {
        File keys = File.createTempFile("ruei", ".p12");
        keys.delete();
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", "secret1",
            "-alias", "ruei", "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost").start().waitFor();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) { store.load(in, "secret1".toCharArray()); }
        keys.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "secret1".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        final String base = "https://localhost:" + server.getAddress().getPort();
        // the session service, whose description the monitor serves at "...&wsdl"
        HttpContext service = server.createContext("/service.php");
        service.getFilters().add(new Filter() {
            public void doFilter(HttpExchange ex, Chain chain) throws java.io.IOException {
                if (!String.valueOf(ex.getRequestURI().getQuery()).endsWith("&wsdl")) { chain.doFilter(ex); return; }
                byte[] wsdl = read(new URL(base + "/service.php?wsdl").openStream());
                ex.sendResponseHeaders(200, wsdl.length);
                ex.getResponseBody().write(wsdl);
                ex.close();
            }
            public String description() { return "wsdl"; }
        });
        Endpoint.create(new Ruei()).publish(service);
        // the export: session S1's archive for ruei1/pw1, a refused login for anyone else
        server.createContext("/ruei/sdexport.php", ex -> {
            boolean allowed = ("Basic " + Base64.getEncoder().encodeToString("ruei1:pw1".getBytes(StandardCharsets.UTF_8))).equals(ex.getRequestHeaders().getFirst("Authorization"))
                && new String(read(ex.getRequestBody()), StandardCharsets.UTF_8).contains("command=export_session&session_id=S1&");
            ex.sendResponseHeaders(allowed ? 200 : 401, allowed ? ARCHIVE.length : -1);
            if (allowed) ex.getResponseBody().write(ARCHIVE);
            ex.close();
        });
        server.start();

        assertArrayEquals(ARCHIVE, read(download(base, "pw1")));
        assertNull(download(base, "wrong"));
    }

    private static InputStream download(String base, String password) {
        SesdiagSoap12HttpPortClient client = new SesdiagSoap12HttpPortClient();
        client.setRueiUrl(base);
        client.setUser("ruei1");
        client.setPassword(password);
        client.setDimLevelName("ECID");
        client.setDimLevelValue("ecid1");
        client.setEmGuid("APP1GUID");
        client.setFromDate(new Date(System.currentTimeMillis() - 3600000L));
        client.setToDate(new Date());
        client.setLocale(java.util.Locale.US);
        return client.processDownload();
    }

    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0;) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }
}
