// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 067) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class RepeatUntilImpl extends oracle.sysman.ha.fabr.pojo.jaxb.RepeatUntil {
    public RepeatUntilImpl() {}
    public RepeatUntilImpl(java.lang.Object ownerDocument) {}
    public void setDate(java.lang.String a0) {}
    public void setTime(java.lang.String a0) {}
}
