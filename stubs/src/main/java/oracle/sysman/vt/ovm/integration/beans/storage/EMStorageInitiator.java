// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovm.integration.beans.storage;

public class EMStorageInitiator {
    public EMStorageInitiator() {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getName() { return null; }
    public oracle.sysman.vt.ovm.integration.beans.server.EMServer getServer() { return null; }
    public java.lang.String getUuid() { return null; }
    public boolean isFibreChannelInitiator() { return false; }
    public boolean isIscsiInitiator() { return false; }
    public boolean isLocalInitiator() { return false; }
    public void setDescription(java.lang.String desc) {}
    public void setFibreChannelInitiator(boolean fc) {}
    public void setIscsiInitiator(boolean sc) {}
    public void setLocalInitiator(boolean lc) {}
    public void setName(java.lang.String name) {}
    public void setServer(oracle.sysman.vt.ovm.integration.beans.server.EMServer a0) {}
    public void setUuid(java.lang.String uuid) {}
}
