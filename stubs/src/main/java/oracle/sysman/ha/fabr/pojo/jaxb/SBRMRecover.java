// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 064) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class SBRMRecover {
    private oracle.sysman.ha.fabr.pojo.jaxb.RecoverType m_recover;
    public SBRMRecover() {}
    public oracle.sysman.ha.fabr.pojo.jaxb.RecoverType getRecover() { return m_recover; }
    public void setPostScripts(oracle.sysman.ha.fabr.pojo.jaxb.PostScriptsType postScripts) {}
    public void setPreScripts(oracle.sysman.ha.fabr.pojo.jaxb.PreScripts prescripts) {}
    public void setRecover(oracle.sysman.ha.fabr.pojo.jaxb.RecoverType recoverObj) { this.m_recover = recoverObj; }
}
