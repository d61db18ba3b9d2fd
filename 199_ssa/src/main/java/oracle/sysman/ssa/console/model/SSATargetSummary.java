package oracle.sysman.ssa.console.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * This interface is the model for the target summary data.
 * The value of an attribute may be null if it was not populated.
 * 
 */
public interface SSATargetSummary extends SSATarget
{
    public String getOsName();
    public String getTotCpuStr();
    public String getTotMemoryStr();
    public String getTotStorageStr(); 
    public String getTotNicStr(); 
    public String getVncUrl();
    public String getUpSince();    
    public String getReqStDate();
    public String getReqEtDate();  
    public Date   getMachineExpiry();
    public String getVmType();
    public String getHostName();
    public String getIconGvmState();
    public String getLabelGvmState();  
    public String getReqName();
    public BigDecimal getReqId();
    public String getReqType();
    public String getHostIPAddress();
}
