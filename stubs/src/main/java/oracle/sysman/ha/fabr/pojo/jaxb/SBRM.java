// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 064) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class SBRM extends oracle.sysman.ha.fabr.pojo.jaxb.SBRMType {
    public SBRM() {}
    public oracle.sysman.ha.fabr.pojo.jaxb.SBRMBackup getSBRMBackup() { return new oracle.sysman.ha.fabr.pojo.jaxb.SBRMBackup(); }
    public oracle.sysman.ha.fabr.pojo.jaxb.SBRMRecover getSBRMRecover() { return new oracle.sysman.ha.fabr.pojo.jaxb.SBRMRecover(); }
}
