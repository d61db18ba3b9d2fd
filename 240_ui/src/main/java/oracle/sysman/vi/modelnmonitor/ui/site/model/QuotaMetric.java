/*
 * Lists the three resources ranked for top tenants; getName looks up each label from its message
 * key on every call.
 */
package oracle.sysman.vi.modelnmonitor.ui.site.model;

import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

public enum QuotaMetric {
    VCPU("VCPUS_KEY"),
    MEMORY("MEMORY_KEY"),
    STORAGE("STORAGE_KEY");
    private String m_name;
    QuotaMetric(String name) {
        m_name = name;
    }
    
    public String getName() {
        return ViModelnmonitorUiUtil.getLocalizedMsg(m_name);
    }
    
}
