// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. printFriendlyUnit picks MB, GB or TB (1024 apart) as the largest unit in which the size is at least 1; convert turns megabytes into that unit.
package oracle.sysman.si.uiutils;

public class MemoryUnit {
    public java.lang.String abbr;
    private final double megabytes;
    private MemoryUnit(java.lang.String abbr, double megabytes) { this.abbr = abbr; this.megabytes = megabytes; }
    public double convert(int totalMemoryInMB) { return totalMemoryInMB / megabytes; }
    public static oracle.sysman.si.uiutils.MemoryUnit printFriendlyUnit(int totalMemoryInMB) {
        if (totalMemoryInMB >= 1024 * 1024) return new oracle.sysman.si.uiutils.MemoryUnit("TB", 1024 * 1024);
        if (totalMemoryInMB >= 1024) return new oracle.sysman.si.uiutils.MemoryUnit("GB", 1024);
        return new oracle.sysman.si.uiutils.MemoryUnit("MB", 1);
    }
}
