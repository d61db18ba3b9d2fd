/*
 * Two performance metrics, each carrying its own constant name as a string.
 */
package oracle.sysman.vt.central.model.util;

public enum PerfMetric {
	
	MEMORY_UTIL("MEMORY_UTIL"),
	CPU_UTIL("CPU_UTIL");
	
	private String m_name;
	
	PerfMetric(String name) {
		m_name = name;
	}
	
	public String getName() {
		return m_name;
	}
	
}
