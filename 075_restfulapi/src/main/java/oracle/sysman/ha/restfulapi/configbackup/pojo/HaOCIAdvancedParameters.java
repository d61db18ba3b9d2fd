/*
 * Groups optional tuning settings for a cloud backup request as a holder with no logic:
 * parallelism, installer arguments, execution flags, proxy and archiving values. Every field is a
 * wrapper or reference type, so each one is null when the request omits it.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

import java.util.List;

public class HaOCIAdvancedParameters {
    public Integer parallelism; // POST -> cmhaConfigureBackup_postData_cloud_advanced_parallelism
    /**
     * setInstallerArgs stores the list reference itself, so changes to the caller's list after the
     * call show up here.
     */
    public List<String> installerArgs; // POST -> cmhaConfigureBackup_postData_cloud_advanced_installerArgs
    public Boolean skipConfiguredDbs; // POST -> cmhaConfigureBackup_postData_cloud_advanced_skipConfiguredDbs
    public Boolean forceSerialExecution; // POST -> cmhaConfigureBackup_postData_cloud_advanced_forceSerialExection
    public String proxyHost; // POST -> cmhaConfigureBackup_postData_cloud_advanced_proxyHost
    /**
     * Integer, so an omitted port stays null; unboxing it into an int without a check throws a
     * NullPointerException.
     */
    public Integer proxyPort; // POST -> cmhaConfigureBackup_postData_cloud_advanced_proxyPort

    /**
     * This class gives it two readers, isEnableArchiving and getEnableArchiving, and no setter, so
     * it is written by assigning the public field.
     */
    public Boolean enableArchiving; // POST -> cmhaConfigureBackup_postData_cloud_advanced_enableArchiving
    /**
     * These two values are kept as raw strings; no parsing or range check happens here.
     */
    public String archiveAfterBackup; // POST -> cmhaConfigureBackup_postData_cloud_advanced_archiveAfterBackup
    public String retainAfterRestore; // POST -> cmhaConfigureBackup_postData_cloud_advanced_retainAfterRestore

    public Integer getParallelism() {
        return parallelism;
    }

    public void setParallelism(Integer parallelism) {
        this.parallelism = parallelism;
    }

    public List<String> getInstallerArgs() {
        return installerArgs;
    }

    public void setInstallerArgs(List<String> installerArgs) {
        this.installerArgs = installerArgs;
    }

    /**
     * The is and get forms return the same field, both for this flag and for forceSerialExecution
     * below.
     */
    public Boolean isSkipConfiguredDbs() {
        return skipConfiguredDbs;
    }
    
    public Boolean getSkipConfiguredDbs() {
        return skipConfiguredDbs;
    }

    public void setSkipConfiguredDbs(Boolean skipConfiguredDbs) {
        this.skipConfiguredDbs = skipConfiguredDbs;
    }

    public Boolean isForceSerialExecution() {
        return forceSerialExecution;
    }


    public Boolean getForceSerialExecution() {
        return forceSerialExecution;
    }

    public void setForceSerialExecution(Boolean forceSerialExecution) {
        this.forceSerialExecution = forceSerialExecution;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public Integer getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(Integer proxyPort) {
        this.proxyPort = proxyPort;
    }

    public Boolean isEnableArchiving() {
        return enableArchiving;
    }
    
    public Boolean getEnableArchiving() {
        return enableArchiving;
    }

    public String getArchiveAfterBackup() {
        return archiveAfterBackup;
    }

    public void setArchiveAfterBackup(String archiveAfterBackup) {
        this.archiveAfterBackup = archiveAfterBackup;
    }

    public String getRetainAfterRestore() {
        return retainAfterRestore;
    }

    public void setRetainAfterRestore(String retainAfterRestore) {
        this.retainAfterRestore = retainAfterRestore;
    }
}
