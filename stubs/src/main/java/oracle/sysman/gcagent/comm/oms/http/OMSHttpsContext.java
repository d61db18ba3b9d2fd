// Stand-in for a class of the project's own package gcagent.comm.oms.http (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.oms.http;

public class OMSHttpsContext extends oracle.sysman.gcagent.comm.http.ClientHttpsContext {
    public OMSHttpsContext() {}
    public OMSHttpsContext(java.net.URL a0, java.security.KeyStore keystore) {}
}
