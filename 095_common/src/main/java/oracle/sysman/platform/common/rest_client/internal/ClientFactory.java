/*
 * Builds and caches a JAX-RS client for outbound REST calls, keyed by a client type string.
 * getClient creates the foreground client on first use through addClient. addClient sets TLS from
 * getSslContext, connect and read timeouts and redirect following, and inside EM it also registers
 * a token filter loaded by reflection. Later calls return the same cached instance.
 */
package oracle.sysman.platform.common.rest_client.internal;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

public class ClientFactory {
  private static Logger log = LoggerFactory.getLogger(ClientFactory.class);

  public static final String FOREGROUND_CLIENT = "FOREGROUND_CLIENT";
  public static final int FOREGROUND_CONNECT_TIMEOUT = 10000;
  public static final int FOREGROUND_READ_TIMEOUT = 10000;

  /**
   * Shared across threads; it is read and written only inside the class-locked synchronized
   * methods, so a plain HashMap is enough.
   */
  private static Map<String, Client> clientMap = new HashMap<>();

  /**
   * Creates the client at most once per key. If getSslContext throws, nothing is stored and the
   * next call tries again.
   */
  public synchronized static Client getClient() {
    if (!clientMap.containsKey(FOREGROUND_CLIENT)) {
      addClient(FOREGROUND_CLIENT, FOREGROUND_CONNECT_TIMEOUT, FOREGROUND_READ_TIMEOUT);
    }
    return clientMap.get(FOREGROUND_CLIENT);
  }

  private synchronized static void addClient(String clientType, int connectTimeout, int readTimeout) {
    Client client = ClientBuilder.newBuilder().sslContext(getSslContext()).build();
    // Jersey reads these timeouts in milliseconds, so 10000 means ten seconds for connecting and
    // for reading.
    client = client.property("jersey.config.client.connectTimeout", connectTimeout);
    client = client.property("jersey.config.client.readTimeout", readTimeout);
    client = client.property("jersey.config.client.followRedirects", true);
    if (ExecutionContext.isEmbeddedInEM()) {
      try {
        Class<?> clazz = Class.forName("oracle.sysman.emSDK.webservices.outbound.InternalTokenProvider");
        client = client.register(clazz);
        log.info("Registered a InternalTokenProvider client filter to restclient");
      }
      catch (ClassNotFoundException ex) {
        log.error("Failed to register a InternalTokenProvider to restclient", ex);
      }
    }
    clientMap.put(clientType, client);
  }

  // Validate server certificates with the platform's default trust store
  private static SSLContext getSslContext() {
    SSLContext sslContext;

    try {
      sslContext = SSLContext.getInstance("TLS");
      KeyManager[] kms = null;
      TrustManager[] tmgr = null;
      SecureRandom sr = new SecureRandom();
      sslContext.init(kms, tmgr, sr);
    }
    catch (KeyManagementException | NoSuchAlgorithmException e) {
      log.error("Failed to set SSL context: {}", e, e);
      throw new IllegalStateException("Failed to set SSL context, errMsg=" + e.getMessage(), e);
    }
    return sslContext;
  }
}
