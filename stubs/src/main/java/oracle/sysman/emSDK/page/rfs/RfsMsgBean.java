// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.page.rfs;

public class RfsMsgBean {
    public RfsMsgBean() {}
    public void setCacheKey(java.lang.String a0) {}
    public void setCurDir(java.lang.String currDir) {}
    public void setFetchFileType(java.lang.String a0) {}
    public void setHostName(java.lang.Object a0) {}
    public void setHostUserName(java.lang.String a0) {}
    public void setLovName(java.lang.String a0) {}
    public void setUseCachedCreds(boolean a0) {}
    public void setUseHostPrefCredsOfHostTgt(boolean useHostPref) {}
}
