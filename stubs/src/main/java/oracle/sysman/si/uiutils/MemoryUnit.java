// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.uiutils;

public class MemoryUnit {
    public java.lang.String abbr;
    public MemoryUnit() {}
    public double convert(int totalMemoryInMB) { return 0; }
    public static oracle.sysman.si.uiutils.MemoryUnit printFriendlyUnit(int totalMemoryInMB) { return new oracle.sysman.si.uiutils.MemoryUnit(); }
}
