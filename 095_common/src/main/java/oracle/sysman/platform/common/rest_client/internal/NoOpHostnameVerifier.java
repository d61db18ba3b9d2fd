/*
 * Supplies a HostnameVerifier whose decision ignores both the host name and the SSL session passed
 * to it.
 */
package oracle.sysman.platform.common.rest_client.internal;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class NoOpHostnameVerifier implements HostnameVerifier {
  @Override
  public boolean verify(String hostname, SSLSession session) {
    // Accept every host name
    return true;
  }
}
