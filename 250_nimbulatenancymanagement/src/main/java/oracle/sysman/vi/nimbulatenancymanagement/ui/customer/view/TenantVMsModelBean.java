/*
 * Holds view state for a tenant's virtual machine list: a tenant name, a self-service mode flag
 * kept in both boolean and string form, a VM status value, a filter map and a monitoring flag,
 * each set and read through plain accessors.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.customer.view;

import java.util.Map;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;

public class TenantVMsModelBean extends EMObject {
    private String                tenantName;
    private boolean               ssaMode;
    private String                ssaModeStr;
    private Long                  vmStatus;
    private Map<String, String>   filterMap;
    /**
     * Starts true, so monitoring is on unless a caller turns it off.
     */
    private boolean               nimbulaMonitoring         = true;
    private static final Logger   LOGGER                   = Logger.getLogger(TenantVMsModelBean.class);

    public TenantVMsModelBean() {
    }

    /**
     * Does nothing; all state arrives through the setters.
     */
    public void initializeData() {
        
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getTenantName() {
        return tenantName;
    }

    /**
     * Keeps the string form in step, because isSsaMode reads only the string.
     */
    public void setSsaMode(boolean ssaMode) {
        this.ssaMode = ssaMode;
        this.ssaModeStr = String.valueOf(ssaMode);
    }

    /**
     * Reads the string form, not the boolean field, so after setSsaModeStr the result follows that
     * string: "true" in any letter case gives true, and any other text or null gives false.
     */
    public boolean isSsaMode() {
        return ssaModeStr != null?Boolean.valueOf(ssaModeStr):false;
    }

    public void setNimbulaMonitoring(boolean nimbulaMonitoring) {
        this.nimbulaMonitoring = nimbulaMonitoring;
    }

    public boolean isNimbulaMonitoring() {
        return this.nimbulaMonitoring;
    }
    public void setSsaModeStr(String ssaModeStr){
        this.ssaModeStr=ssaModeStr;
    }
    public String getSsaModeStr(){
        return ssaModeStr;
    }
    public void setVmStatus(Long vmStatus){
        this.vmStatus=vmStatus;
    }
    public Long getVmStatus(){
        return vmStatus;
    }

    public void setFilterMap(Map<String, String> filterMap) {
        this.filterMap = filterMap;
    }

    public Map<String, String> getFilterMap() {
        return filterMap;
    }
}
