// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 064) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class SBRMBackup {
    public SBRMBackup() {}
    public oracle.sysman.ha.fabr.pojo.jaxb.BackupsType getBackups() { return new oracle.sysman.ha.fabr.pojo.jaxb.BackupsType(); }
    public void setPostScripts(oracle.sysman.ha.fabr.pojo.jaxb.PostScriptsType postScripts) {}
    public void setPreScripts(oracle.sysman.ha.fabr.pojo.jaxb.PreScripts prescripts) {}
}
