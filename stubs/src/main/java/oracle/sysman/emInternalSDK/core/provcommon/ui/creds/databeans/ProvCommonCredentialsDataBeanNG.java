// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans;

public class ProvCommonCredentialsDataBeanNG {
    public ProvCommonCredentialsDataBeanNG() {}
    public java.lang.Object getCredGuid() { return null; }
    public java.lang.Object getCredName() { return null; }
    public java.lang.Object getCredOwner() { return null; }
    public void setCredGuid(java.lang.String a0) {}
    public void setCredHost(java.lang.String targetHost) {}
    public void setCredName(java.lang.String a0) {}
    public void setCredOwner(java.lang.String a0) {}
    public void setCredsHome(java.lang.String targetOH) {}
}
