// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc.model.network;

public class Network {
    public Network() {}
    public void setGateway(java.lang.String a0) {}
    public void setNameServers(java.util.List<java.lang.String> a0) {}
    public void setNetmask(java.lang.String a0) {}
    public void setSearchDomains(java.util.List<java.lang.String> a0) {}
}
