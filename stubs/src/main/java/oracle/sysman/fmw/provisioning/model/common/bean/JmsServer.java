// Stand-in for a class of the project's own package fmw.provisioning.model.common.bean (part 044) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.common.bean;

public class JmsServer {
    public JmsServer() {}
    public java.lang.String getDirectory() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getPersistentStore() { return null; }
    public java.lang.String getStoreType() { return null; }
    public java.lang.String getTarget() { return null; }
}
