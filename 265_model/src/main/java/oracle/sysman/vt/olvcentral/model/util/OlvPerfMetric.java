/*
 * Performance metric kinds; each constant's name string, as getName returns it, matches the
 * constant's own identifier.
 */
package oracle.sysman.vt.olvcentral.model.util;

public enum OlvPerfMetric {
    MEMORY_UTIL("MEMORY_UTIL"),
    CPU_UTIL("CPU_UTIL");
    
    private String m_name;
    
    OlvPerfMetric(String name){
      this.m_name = name ;
    }
    
    public String getName(){
        return m_name;
    }
}
