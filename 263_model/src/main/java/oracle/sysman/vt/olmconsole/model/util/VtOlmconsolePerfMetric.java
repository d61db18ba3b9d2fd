/*
 * Enum of two performance metrics; getName returns the same text as each constant's own name().
 */
package oracle.sysman.vt.olmconsole.model.util;

public enum VtOlmconsolePerfMetric {
    CPU_UTIL("CPU_UTIL"), MEMORY_UTIL("MEMORY_UTIL");
    private String m_name;

    VtOlmconsolePerfMetric(String name)
    {
        this.m_name=name;
    }
    public String getName()
    {
        return this.m_name;
    }
}
