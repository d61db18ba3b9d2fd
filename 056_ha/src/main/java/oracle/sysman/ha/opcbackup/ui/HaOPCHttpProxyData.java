package oracle.sysman.ha.opcbackup.ui;

public class HaOPCHttpProxyData {
    private String proxyHost;

    public String getProxyHost() {
        return proxyHost;
    }
}
