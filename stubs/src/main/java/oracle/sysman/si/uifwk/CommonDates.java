// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.uifwk;

public class CommonDates {
    public CommonDates() {}
    public java.lang.Object get(java.lang.String a0) { return null; }
    public static oracle.sysman.si.uifwk.CommonDates getCommonDates() { return new oracle.sysman.si.uifwk.CommonDates(); }
}
