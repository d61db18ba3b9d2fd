/*
 * Holds one user's quota limits beside their current usage for servers, vCPUs, memory, local
 * storage, external storage and software library storage, plus two save permissions and a flag for
 * whether any quota is defined. Nearly every value is stored as a string and read back exactly as
 * it was set, with no parsing or checks. The one derived value is the local storage usage sum.
 * When a Request.Storage object has been set, its total size wins over the separately stored sum
 * string.
 */
package oracle.sysman.ssa.console.service;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;

public class SSAUserQuota {
    private String noOfServersQuota;
    private String noOfServersUsage;
    private String noOfVcpuQuota;
    private String noOfVcpuUsage;
    private String memoryQuota;
    private String memoryUsage;
    private String localStorageQuota;
    /**
     * Structured local storage usage. When it is non-null, it takes precedence over
     * localStorageUsageSum in getLocalStorageUsageSum.
     */
    private Request.Storage localStorageUsage;
    /**
     * Only returned while localStorageUsage is null, so a value set here can be hidden by a later
     * storage object.
     */
    private String localStorageUsageSum;
    private String externalStorageQuota;
    private String externalStorageUsage;
    private String swlibStorageQuota;
    private String swlibStorageUsage;
    /**
     * Kept as a string, not a boolean. Callers decide how to interpret it, since nothing in this
     * class reads it.
     */
    private String allowedToSaveToSwlib;
    private String allowSaveOnExpiry;
    /**
     * Starts false, so a user counts as having no quota until a caller explicitly sets the flag.
     */
    private boolean quotaDefinedForUSer=false;           


    public void setNoOfServersQuota(String noOfServersQuota) {
        this.noOfServersQuota = noOfServersQuota;
    }

    public String getNoOfServersQuota() {
        return noOfServersQuota;
    }

    public void setNoOfServersUsage(String noOfServersUsage) {
        this.noOfServersUsage = noOfServersUsage;
    }

    public String getNoOfServersUsage() {
        return noOfServersUsage;
    }

    public void setNoOfVcpuQuota(String noOfVcpuQuota) {
        this.noOfVcpuQuota = noOfVcpuQuota;
    }

    public String getNoOfVcpuQuota() {
        return noOfVcpuQuota;
    }

    public void setNoOfVcpuUsage(String noOfVcpuUsage) {
        this.noOfVcpuUsage = noOfVcpuUsage;
    }

    public String getNoOfVcpuUsage() {
        return noOfVcpuUsage;
    }

    public void setMemoryQuota(String memoryQuota) {
        this.memoryQuota = memoryQuota;
    }

    public String getMemoryQuota() {
        return memoryQuota;
    }

    public void setMemoryUsage(String memoryUsage) {
        this.memoryUsage = memoryUsage;
    }

    public String getMemoryUsage() {
        return memoryUsage;
    }

    public void setLocalStorageQuota(String localStorageQuota) {
        this.localStorageQuota = localStorageQuota;
    }

    public String getLocalStorageQuota() {
        return localStorageQuota;
    }

    /**
     * Setting a non-null storage object switches getLocalStorageUsageSum to derive its value from
     * this object. Setting null falls back to the explicit sum string.
     */
    public void setLocalStorageUsage(Request.Storage localStorageUsage) {
        this.localStorageUsage = localStorageUsage;
    }

    public Request.Storage getLocalStorageUsage() {
        return localStorageUsage;
    }

    /**
     * The stored sum is visible only when no Request.Storage object is present.
     */
    public void setLocalStorageUsageSum(String localStorageUsageSum) {
        this.localStorageUsageSum = localStorageUsageSum;
    }

    /**
     * For example, if the sum string is "10" and a storage object reports a total size of 40, the
     * getter returns "40" via String.valueOf. With no storage object it returns "10", or null if
     * no sum was ever set.
     */
    public String getLocalStorageUsageSum() {
        if (localStorageUsage != null) {
            return String.valueOf(localStorageUsage.getTotalStorageSize());
        }
        return localStorageUsageSum;
    }

    public void setExternalStorageQuota(String externalStorageQuota) {
        this.externalStorageQuota = externalStorageQuota;
    }

    public String getExternalStorageQuota() {
        return externalStorageQuota;
    }

    public void setExternalStorageUsage(String externalStorageUsage) {
        this.externalStorageUsage = externalStorageUsage;
    }

    public String getExternalStorageUsage() {
        return externalStorageUsage;
    }

    /**
     * Setter for Software Library Storage quota for the given user
     * @param swlibStorageQuota
     */
    public void setSwlibStorageQuota(String swlibStorageQuota)
    {
        this.swlibStorageQuota = swlibStorageQuota;
    }

    /**
     * Getter for Software Library Storage quota for the given user
     */
    public String getSwlibStorageQuota()
    {
        return swlibStorageQuota;
    }

    /**
     * Setter for Software Library Storage Usage for the given user
     * @param swlibStorageUsage
     */
    public void setSwlibStorageUsage(String swlibStorageUsage)
    {
        this.swlibStorageUsage = swlibStorageUsage;
    }

    /**
     * Getter for Software Library Storage Usage for the given user
     */
    public String getSwlibStorageUsage()
    {
        return swlibStorageUsage;
    }

    /**
     * The odd capitalisation in the accessor names must be kept as is, since callers bind to these
     * exact method names.
     */
    public void setQuotaDefinedForUSer(boolean quotaDefinedForUSer)
    {
        this.quotaDefinedForUSer = quotaDefinedForUSer;
    }

    public boolean isQuotaDefinedForUSer()
    {
        return quotaDefinedForUSer;
    }

    /**
     * Sets whether user is allowed to save to software library
     * @param allowedToSaveToSwlib
     */
    public void setAllowedToSaveToSwlib(String allowedToSaveToSwlib)
    {
        this.allowedToSaveToSwlib = allowedToSaveToSwlib;
    }

    /**
     * Returns whether user is allowed to save to software library
     */
    public String getAllowedToSaveToSwlib()
    {
        return allowedToSaveToSwlib;
    }

    /**
     * @param allowSaveOnExpiry the allowSaveOnExpiry to set
     */
    public void setAllowSaveOnExpiry(String allowSaveOnExpiry)
    {
        this.allowSaveOnExpiry = allowSaveOnExpiry;
    }

    /**
     * @return the allowSaveOnExpiry
     */
    public String getAllowSaveOnExpiry()
    {
        return allowSaveOnExpiry;
    }

}
