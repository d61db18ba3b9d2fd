// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 067) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class RepeatIntervalType {
    public RepeatIntervalType() {}
    public void setInterval(java.math.BigInteger a0) {}
    public void setUnit(java.lang.String a0) {}
}
