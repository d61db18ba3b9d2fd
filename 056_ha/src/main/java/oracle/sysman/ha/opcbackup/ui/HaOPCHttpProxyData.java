package oracle.sysman.ha.opcbackup.ui;

public class HaOPCHttpProxyData {
    private ProxyHost proxyHost;

    public ProxyHost getProxyHost() {
        return proxyHost;
    }
}
