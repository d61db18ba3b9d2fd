/*
 * Extends SSAServerTarget with the details the console shows for one server or VM: OS, CPU,
 * memory, storage and NIC totals as strings, VNC URL, guest VM state icon and label, request name,
 * ID, type and dates, machine expiry, host name and IP, installed software and product lists, and
 * tags. Most members are plain field accessors. Among this class's own getters, getReqEtDate is
 * the only one that converts, turning the stored GMT end-date string into a client-local string. A
 * copy constructor builds one from any SSATargetSummary through the interface getters.
 */
package oracle.sysman.ssa.console.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ssa.console.service.SSAServerSWProduct;
import oracle.sysman.ssa.console.service.SSAServiceHelper;

public class SSAServerTargetSummary extends SSAServerTarget implements SSATargetSummary{
    private String osName;
    private String totCpu;
    private String totMemory;
    private String totStorage;
    private String totNic;
    private String vncUrl;
    /**
     * A separate copy of the status, filled only by the copy constructor; the inherited statusStr
     * is what getStatusStr returns and what setStatusStr changes.
     */
    private String status;
    private String iconGvmState;
    private String labelGvmState;
    private String upSince;
    private String reqStartDate;
    /**
     * Kept as a GMT date string; getReqEndDate returns it raw and getReqEtDate converts it.
     */
    private String reqEndDate;
    private Date machineExpiry;
    private String vmType;
    private String hostName;
    private String reqName;
    private BigDecimal reqId;
    private String reqType;
    private String hostIPAddress;
    private List<SSAServerSWProduct> ohProducts;
    private List<Product> ovfProducts;
    private String installedSoftwares;
    private boolean hasOvfData;
    private boolean isGvmAHost;
    private String hostNameTp;


    private String tags;

    /**
     * Delegates with isExalogic false.
     */
    public SSAServerTargetSummary(final String targetName, final String targetType,final String targetGuid, final String status, final String parentName,
                                  final String parentType, final String parentGuid){
        this(targetName, targetType, targetGuid, status, parentName, parentType, parentGuid, false);
    }

    public SSAServerTargetSummary(final String targetName, final String targetType,final String targetGuid, final String status, final String parentName,
                                  final String parentType, final String parentGuid, final boolean isExalogic){
        // Every summary field starts as null or false, and the inherited gvmState stays null.
        super(targetName, targetType, targetGuid, status, parentName, parentType, parentGuid, isExalogic);
    }

    // Copies the fields of the given target summary.
    public SSAServerTargetSummary(final SSATargetSummary tgtSumm) {
        super(tgtSumm);
        // The super call has already copied the SSATarget fields; from here the summary-specific
        // getters are read one by one.
        this.osName = tgtSumm.getOsName();
        this.totCpu = tgtSumm.getTotCpuStr();
        this.totMemory = tgtSumm.getTotMemoryStr();
        this.totStorage = tgtSumm.getTotStorageStr();
        this.totNic = tgtSumm.getTotNicStr();
        this.vncUrl = tgtSumm.getVncUrl();
        // Fills this class's own status field with the same value super already put in statusStr.
        this.status = tgtSumm.getStatusStr();
        this.iconGvmState = tgtSumm.getIconGvmState();
        this.labelGvmState = tgtSumm.getLabelGvmState();
        this.upSince = tgtSumm.getUpSince();
        this.reqStartDate = tgtSumm.getReqStDate();
        // Stores the raw GMT string when the source is this class; otherwise what the source's
        // getReqEtDate returns.
        this.reqEndDate = tgtSumm instanceof SSAServerTargetSummary
            ? ((SSAServerTargetSummary) tgtSumm).getReqEndDate() : tgtSumm.getReqEtDate();
        // Shares the source's Date object.
        this.machineExpiry = tgtSumm.getMachineExpiry();
        this.vmType = tgtSumm.getVmType();
        this.hostName = tgtSumm.getHostName();
        this.reqName = tgtSumm.getReqName();
        this.reqId = tgtSumm.getReqId();
        this.reqType = tgtSumm.getReqType();
        // ohProducts, ovfProducts, installedSoftwares, hasOvfData, isGvmAHost, hostNameTp and tags
        // are not copied and start as null or false.
        this.hostIPAddress = tgtSumm.getHostIPAddress();
    }

    @Override
    public String getOsName() {
        return osName;
    }

    @Override
    public String getTotCpuStr() {
        return totCpu;
    }

    @Override
    public String getTotMemoryStr() {
        return totMemory;
    }

    @Override
    public String getTotStorageStr() {
        return totStorage;
    }

    public void setTotNicStr(final String totNic) {
        this.totNic = totNic;
    }

    @Override
    public String getTotNicStr() {
        return totNic;
    }

    @Override
    public String getVncUrl() {
        return vncUrl;
    }


    @Override
    public String getUpSince() {
        return upSince;
    }

    @Override
    public String getReqStDate() {
        return reqStartDate;
    }
    @Override
    public String getReqEtDate() {
        // The stored string is parsed as GMT and formatted with the client locale in the JVM
        // default zone. For example, an end time of 10:00 GMT is shown as 15:30 when the default
        // zone is five and a half hours ahead.
        if (reqEndDate != null) {
            // Lets format the date to be initalized to local format.
            final Locale locale = NLSUtil.getClientLocale();
            final Date date = SSAServiceHelper.getDateFromString(reqEndDate, TimeZone.getTimeZone("GMT"));
            return SSAServiceHelper.getFormattedDate(date, locale, TimeZone.getDefault());
        }
        // With no end date, "" is returned rather than null, unlike getReqStDate, which returns
        // the raw start string or null.
        return "";
    }

    @Override
    public Date getMachineExpiry() {
        return machineExpiry;
    }
    
    @Override
    public String getVmType() {
        return vmType;
    }
    
    @Override
    public String getHostName() {
        return hostName;
    }

    @Override
    public String getIconGvmState() {
        return iconGvmState;
    }

    @Override
    public String getLabelGvmState() {
        return labelGvmState;
    }
    
    @Override
    public String getReqName() {
        return reqName;
    }
    
    @Override
    public BigDecimal getReqId() {
        return reqId;
    }

    @Override 
    public String getReqType() {
        return reqType;
    }
    
    public void setHostName(final String hostName) {
        this.hostName = hostName;
    }
    
    public void setOsName(final String osName) {this.osName = osName;}

    /**
     * Setter names differ from their getters here and in setTotMemory and setTotStorage, which
     * pair with getTotCpuStr, getTotMemoryStr and getTotStorageStr; setTotNicStr does match its
     * getter.
     */
    public void setTotCpu(final String totCpu) {
        this.totCpu = totCpu;
    }
    
    public void setTotMemory(final String totMemory) {
        this.totMemory = totMemory;
    }
    
    public void setTotStorage(final String totStorage) {
        this.totStorage = totStorage;
    }
    
    public void setVncUrl(final String vncUrl) {
        this.vncUrl = vncUrl;
    }
    
    public void setUpSince(final String upSince) {
        this.upSince = upSince;
    }
    
    public void setReqStartDate(final String reqStartDate) {
        this.reqStartDate = reqStartDate;
    }
    
    /**
     * Expects a string that getDateFromString can parse as GMT, since getReqEtDate parses it on
     * every call.
     */
    public void setReqEndDate(final String reqEndDate) {
        this.reqEndDate = reqEndDate;
    }
    
    /**
     * Returns the unconverted GMT string. The copy constructor uses it so that the copy's
     * getReqEtDate converts the original value once.
     */
    public String getReqEndDate() {
        return this.reqEndDate;
    }
    
    public void setMachineExpiry(final Date machineExpiry) {
        this.machineExpiry = machineExpiry;
    }
    
    public void setVmType(final String vmType) {
        this.vmType = vmType;
    }
    
    public void setReqId(final BigDecimal reqId) {
        this.reqId = reqId;
    }

    public void setReqType(final String reqType) {this.reqType = reqType;}

    public void setReqName(final String reqName) {
        this.reqName = reqName;
    }
    
    @Override
    public String getHostIPAddress() {
        return hostIPAddress;
    }

    public void setHostIPAddress(final String hostIPAddress){
        this.hostIPAddress = hostIPAddress;
    }

    public void setInstalledSoftwares(final String installedSoftwares){
        this.installedSoftwares = installedSoftwares;
    }

    public String getInstalledSoftwares(){
        return this.installedSoftwares;
    }

    public void setHasOvfData(final boolean hasOvfData) {this.hasOvfData = hasOvfData; }

    public boolean isHasOvfData(){return this.hasOvfData;}

    public void setIsGvmAHost(final boolean isGvmAHost) {this.isGvmAHost = isGvmAHost; }

    /**
     * Doubled is prefix matches the field name isGvmAHost.
     */
    public boolean isIsGvmAHost() {return this.isGvmAHost;}

    public void setOhProducts(final List<SSAServerSWProduct> ohProducts) {this.ohProducts = ohProducts; }

    public List<SSAServerSWProduct> getOhProducts() {   return this.ohProducts; }

    public void setOvfProducts(final List<Product> ovfProducts) {this.ovfProducts = ovfProducts; }

    public List<Product> getOvfProducts() {  return this.ovfProducts; }

  public void setHostNameTp(final String hostNameTp) {
    this.hostNameTp = hostNameTp;
  }

  public String getHostNameTp() {
    return hostNameTp;
  }
    
    public void setTags(final String tags) {
      this.tags = tags;
    }
    
    public String getTags() {
      return tags;
    }

}
