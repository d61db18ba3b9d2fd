// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.util;

public class RueiKpi {
    public RueiKpi() {}
    public java.lang.Object getCategory() { return null; }
    public java.lang.Object getName() { return null; }
}
