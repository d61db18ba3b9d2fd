// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl;

public class InstanceProperty {
    public InstanceProperty() {}
    public InstanceProperty(java.lang.String a0, java.lang.String value) {}
    public void setEncrypted(boolean a0) {}
    public void setPreserveCR(boolean preserveCR) {}
}
