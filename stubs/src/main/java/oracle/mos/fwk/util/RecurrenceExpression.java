// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.util;

public class RecurrenceExpression {
    public RecurrenceExpression() {}
    public RecurrenceExpression(java.lang.String expression) {}
    public java.util.Date getNext(java.util.Date lastLoad) { return null; }
}
