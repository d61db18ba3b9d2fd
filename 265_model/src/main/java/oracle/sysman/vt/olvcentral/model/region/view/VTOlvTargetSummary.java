package oracle.sysman.vt.olvcentral.model.region.view;

/**
 * Summary row of a target, adding status, type, icon, OS, owner and resource usage attributes to
 * VTOlvTarget.
 */
public interface VTOlvTargetSummary extends VTOlvTarget {
    /**
     * Gets the attribute value for IntStatus using the alias name IntStatus.
     * @return the visible attribute value for IntStatus
     */
    String getIntStatus();

    /**
     * Sets <code>value</code> as the attribute value for IntStatus.
     * @param value value to set the  IntStatus
     */
    void setIntStatus(String value);

    /**
     * Gets the attribute value for IntTargetType using the alias name IntTargetType.
     * @return the visible attribute value for IntTargetType
     */
    String getIntTargetType();

    /**
     * Sets <code>value</code> as the attribute value for IntTargetType.
     * @param value value to set the  IntTargetType
     */
    void setIntTargetType(String value);

    /**
     * Gets the attribute value for IconGvmState using the alias name IconGvmState.
     * @return the visible attribute value for IconGvmState
     */
    String getIconGvmState();

    /**
     * Sets <code>value</code> as the attribute value for IconGvmState.
     * @param value value to set the  IconGvmState
     */
    void setIconGvmState(String value);

    /**
     * Gets the attribute value for LabelGvmState using the alias name LabelGvmState.
     * @return the visible attribute value for LabelGvmState
     */
    String getLabelGvmState();

    /**
     * Gets the attribute value for OsName using the alias name OsName.
     * @return the visible attribute value for OsName
     */
    String getOsName();

    /**
     * Sets <code>value</code> as the attribute value for OsName.
     * @param value value to set the  OsName
     */
    void setOsName(String value);

    /**
     * Gets the attribute value for MemoryUtil using the alias name MemoryUtil.
     * @return the visible attribute value for MemoryUtil
     */
    oracle.jbo.domain.Number getMemoryUtil();

    /**
     * Sets <code>value</code> as the attribute value for MemoryUtil.
     * @param value value to set the  MemoryUtil
     */
    void setMemoryUtil(oracle.jbo.domain.Number value);

    /**
     * Gets the attribute value for TotalMemory using the alias name TotalMemory.
     * @return the visible attribute value for TotalMemory
     */
    oracle.jbo.domain.Number getTotalMemory();

    /**
     * Sets <code>value</code> as the attribute value for TotalMemory.
     * @param value value to set the  TotalMemory
     */
    void setTotalMemory(oracle.jbo.domain.Number value);

    /**
     * Gets the attribute value for TotalStorage using the alias name TotalStorage.
     * @return the visible attribute value for TotalStorage
     */
    oracle.jbo.domain.Number getTotalStorage();

    /**
     * Sets <code>value</code> as the attribute value for TotalStorage.
     * @param value value to set the  TotalStorage
     */
    void setTotalStorage(oracle.jbo.domain.Number value);

    /**
     * Gets the attribute value for CpuUtil using the alias name CpuUtil.
     * @return the visible attribute value for CpuUtil
     */
    oracle.jbo.domain.Number getCpuUtil();

    /**
     * Sets <code>value</code> as the attribute value for CpuUtil.
     * @param value value to set the  CpuUtil
     */
    void setCpuUtil(oracle.jbo.domain.Number value);

    /**
     * Gets the attribute value for TotCpu using the alias name TotCpu.
     * @return the visible attribute value for TotCpu
     */
    oracle.jbo.domain.Number getTotCpu();

    /**
     * Sets <code>value</code> as the attribute value for TotCpu.
     * @param value value to set the  TotCpu
     */
    void setTotCpu(oracle.jbo.domain.Number value);

    /**
     * Gets the attribute value for TotNic using the alias name TotNic.
     * @return the visible attribute value for TotNic
     */
    oracle.jbo.domain.Number getTotNic();

    /**
     * Sets <code>value</code> as the attribute value for TotNic.
     * @param value value to set the  TotNic
     */
    void setTotNic(oracle.jbo.domain.Number value);

    /**
     * Gets the attribute value for DiskUtil using the alias name DiskUtil.
     * @return the visible attribute value for DiskUtil
     */
    oracle.jbo.domain.Number getDiskUtil();

    /**
     * Sets <code>value</code> as the attribute value for DiskUtil.
     * @param value value to set the  DiskUtil
     */
    void setDiskUtil(oracle.jbo.domain.Number value);

    /**
     * Gets the attribute value for Owner using the alias name Owner.
     * @return the visible attribute value for Owner
     */
    String getOwner();

    /**
     * Sets <code>value</code> as the attribute value for Owner.
     * @param value value to set the  Owner
     */
    void setOwner(String value);
}
