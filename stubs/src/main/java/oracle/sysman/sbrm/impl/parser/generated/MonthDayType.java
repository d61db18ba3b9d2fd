// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class MonthDayType {
    public MonthDayType() {}
    public void setDay(java.math.BigInteger a0) {}
    public void setMonth(java.math.BigInteger a0) {}
}
