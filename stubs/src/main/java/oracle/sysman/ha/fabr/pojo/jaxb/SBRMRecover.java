// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class SBRMRecover {
    public SBRMRecover() {}
    public oracle.sysman.ha.fabr.pojo.jaxb.Recover2 getRecover() { return new oracle.sysman.ha.fabr.pojo.jaxb.Recover2(); }
    public void setPostScripts(oracle.sysman.ha.fabr.pojo.jaxb.PostScriptsType postScripts) {}
    public void setPreScripts(oracle.sysman.ha.fabr.pojo.jaxb.PreScripts prescripts) {}
    public void setRecover(oracle.sysman.ha.fabr.pojo.jaxb.RecoverType recoverObj) {}
}
