// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.events.metadata;

public class PriorityCode {
    public PriorityCode() {}
    public java.lang.String getLocalizedLabel(java.util.Locale a0) { return null; }
    public static oracle.sysman.core.common.events.metadata.PriorityCode getPriorityCode(int prCode) { return new oracle.sysman.core.common.events.metadata.PriorityCode(); }
}
