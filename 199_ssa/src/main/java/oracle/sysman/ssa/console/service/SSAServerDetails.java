/*
 * Carries one server's details as a mutable bean: each field is a String, even counts, sizes,
 * dates and the HA flag, and each getter returns exactly what its setter stored. The class does no
 * parsing, formatting or validation. Whoever fills it decides the text format, and whoever
 * displays it must accept whatever text arrives, including null.
 */
package oracle.sysman.ssa.console.service;

public class SSAServerDetails
{
    private String target_name;
    private String target_type;
    private String status;
    private String os;
    private String up_since;
    private String zone;
    /**
     * The four request_ fields are stored separately; nothing orders them in time or checks one
     * against another.
     */
    private String request_sd;
    private String request_psd;
    private String request_ped;
    private String request_ed;
    private String machine_expiry;
    /**
     * CPU count, memory, storage and NIC count are kept as text, so any arithmetic or sorting
     * needs a parse by the caller, which must handle null or non-numeric values.
     */
    private String num_cpus;
    private String memory;
    private String storage;
    private String num_nics;
    private String cbaStartDate;
    private String cbaEndDate;
    private String softwareCount;
    /**
     * haEnabled is a String rather than a boolean, so callers test it by comparing text, and a
     * null value is neither true nor false.
     */
    private String haEnabled;
    private String hostName;
    private String hostNameTp;
    private String ipAddress;
    private String tags;
    
    /**
     * After construction every field is null, so a getter called before its setter returns null.
     */
    public SSAServerDetails()
    {
    }
    
    public void setTarget_name(String target_name)
    {
        this.target_name = target_name;
    }
    
    public String getTarget_name()
    {
        return target_name;
    }
    
    public void setTarget_type(String target_type)
    {
        this.target_type = target_type;
    }
    
    public void setStatus(String status)
    {
        this.status = status;
    }
    
    public String getStatus()
    {
        return status;
    }
    
    public void setOs(String os)
    {
        this.os = os;
    }
    
    public String getOs()
    {
        return os;
    }
    
    public void setUp_since(String up_since)
    {
        this.up_since = up_since;
    }
    
    public String getUp_since()
    {
        return up_since;
    }
    
    public void setZone(String zone)
    {
        this.zone = zone;
    }
    
    public String getZone()
    {
        return zone;
    }
    
    public void setRequest_sd(String request_sd)
    {
        this.request_sd = request_sd;
    }
    
    public String getRequest_sd()
    {
        return request_sd;
    }
    
    public void setRequest_psd(String request_psd)
    {
        this.request_psd = request_psd;
    }
    
    public String getRequest_psd()
    {
        return request_psd;
    }
    
    public void setRequest_ped(String request_ped)
    {
        this.request_ped = request_ped;
    }
    
    public String getRequest_ped()
    {
        return request_ped;
    }
    
    public void setMachine_expiry(String machine_expiry)
    {
        this.machine_expiry = machine_expiry;
    }
    
    public String getMachine_expiry()
    {
        return machine_expiry;
    }
    
    public void setNum_cpus(String num_cpus)
    {
        this.num_cpus = num_cpus;
    }
    
    public String getNum_cpus()
    {
        return num_cpus;
    }
    
    public void setMemory(String memory)
    {
        this.memory = memory;
    }
    
    public String getMemory()
    {
        return memory;
    }
    
    public void setStorage(String storage)
    {
        this.storage = storage;
    }
    
    public String getStorage()
    {
        return storage;
    }
    
    public void setNum_nics(String num_nics)
    {
        this.num_nics = num_nics;
    }
    
    public String getNum_nics()
    {
        return num_nics;
    }

    
    public void setCbaStartDate(String cbaStartDate)
    {
        this.cbaStartDate = cbaStartDate;
    }
    
    public String getCbaStartDate()
    {
        return cbaStartDate;
    }
    
    public void setCbaEndDate(String cbaEndDate)
    {
        this.cbaEndDate = cbaEndDate;
    }
    
    public String getCbaEndDate()
    {
        return cbaEndDate;
    }
    
    public void setSoftwareCount(String softwareCount)
    {
        this.softwareCount = softwareCount;
    }
    
    public String getSoftwareCount()
    {
        return softwareCount;
    }
    
    public void setHaEnabled(String haEnabled)
    {
        this.haEnabled = haEnabled;
    }
    
    public String getHaEnabled()
    {
        return haEnabled;
    }

    
    public void setRequest_ed(String request_ed)
    {
        this.request_ed = request_ed;
    }
    
    public String getRequest_ed()
    {
        return request_ed;
    }
    
    public void setHostName(String hostName)
    {
        this.hostName = hostName;
    }
    
    public String getHostName()
    {
        return hostName;
    }

    public void setHostNameTp(String hostNameTp)
    {
        this.hostNameTp = hostNameTp;
    }
    
    public String getHostNameTp()
    {
        return hostNameTp;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }
    
    public String getIpAddress()
    {
        return ipAddress;
    }
    /**
     * No length check is done here, even though SSAConstants defines GVM_TAGS_MAX_LENGTH as 128; a
     * longer string is stored unchanged.
     */
    public void setTags(String tags)
    {
        this.tags = tags;
    }
    
    public String getTags()
    {
        return tags;
    }

}
