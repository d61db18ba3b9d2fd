// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc.model.defaults;

public class DefaultSummary {
    public DefaultSummary() {}
    public com.oracle.pca.xmlrpc.model.defaults.KubernetesDefaults getDefaults() { return new com.oracle.pca.xmlrpc.model.defaults.KubernetesDefaults(); }
}
