// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc.model.loadBalancer;

public class LoadBalancer {
    public LoadBalancer() {}
    public void setVirtualRouterId(java.lang.String vrrp) {}
}
