/*
 * Adds settable summary fields to a VT target: status, type, guest VM state icon, host, OS, owner,
 * CPU, memory, storage, NIC and disk figures, and flags.
 */
package oracle.sysman.vt.central.model.region.view;

import oracle.jbo.domain.Number;

public interface VTTargetSummary extends VTTarget {
    String getIntStatus();
    
    void setIntStatus(String value);

    String getIntTargetType();
    
    void setIntTargetType(String value);

    String getIconGvmState();
    
    void setIconGvmState(String value);

    /**
     * Only the guest state label lacks a setter here, so this interface exposes it as read-only.
     */
    String getLabelGvmState();

    String getHostName();
    
    void setHostName(String value);

    String getOsName();
    
    void setOsName(String value);

    /**
     * Numeric figures use the oracle.jbo.domain.Number type instead of Java primitives.
     */
    Number getMemoryUtil();
    
    void setMemoryUtil(Number value);

    Number getTotalMemory();
    
    void setTotalMemory(Number value);

    Number getTotalStorage();
    
    void setTotalStorage(Number value);

    Number getCpuUtil();
    
    void setCpuUtil(Number value);

    Number getTotCpu();
    
    void setTotCpu(Number value);

    Number getTotNic();
    
    void setTotNic(Number value);

    Number getDiskUtil();
    
    void setDiskUtil(Number value);

    String getGvmServerType();
    
    void setGvmServerType(String value);
    
    String getOwner();
    
    void setOwner(String value);

    String getDrsEnabled();
    
    void setDrsEnabled(String value);

    String getDpmEnabled();
    
    void setDpmEnabled(String value);
}
