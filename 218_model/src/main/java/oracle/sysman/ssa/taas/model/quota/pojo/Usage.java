/*
 * Holds one quota usage record: its id, owner and status as plain fields, and its resource
 * amounts, creation date and trial id as named entries in the inherited property container. Each
 * numeric getter returns 0 when its entry is absent, so the arithmetic in add and subtract treats
 * unset amounts as zero. add sums another record into this one. subtract first checks through
 * isgreaterUsage that this record covers the other in every amount, and only then deducts.
 * toString lists only the nonzero amounts.
 */
package oracle.sysman.ssa.taas.model.quota.pojo;

import java.util.Date;

import oracle.sysman.ssa.taas.model.base.PropertiesContainer;

/**
 * Store the usage record of a quota.
 */
public class Usage extends PropertiesContainer {
    /**
     * Keys under which the amounts, date and trial id are kept in the property container instead
     * of in fields.
     */
    private static final String PROPERTY_NUM_OF_INSTANCE = "NUM_OF_INSTANCE";
    private static final String PROPERTY_NUM_OF_CPU = "NUM_OF_CPU";
    private static final String PROPERTY_MEMORY = "MEMORY";
    private static final String PROPERTY_STORAGE_SIZE = "STORAGE_SIZE";
    private static final String PROPERTY_NUM_OF_VU = "NUM_OF_VU";
    private static final String PROPERTY_CREATION_DATE = "CREATION_DATE";
    private static final String PROPERTY_TRIAL_ID = "TRIAL_ID";

    private long usageId;
    private String username;
    private UsageStatus status;

    public Usage() {
        super();
    }

    public void setUsageId(long quotaId) {
        this.usageId = quotaId;
    }

    public long getUsageId() {
        return usageId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setStatus(UsageStatus status) {
        this.status = status;
    }

    public UsageStatus getStatus() {
        return status;
    }

    public long getNumOfInstance(){
        // An absent entry gives 0 instead of a null that would fail when unboxed, so a new Usage
        // reports zero instances.
        return this.getLong(PROPERTY_NUM_OF_INSTANCE)==null?0:this.getLong(PROPERTY_NUM_OF_INSTANCE);
    }

    public void setNumOfInstance(long value){
        this.setProperty(PROPERTY_NUM_OF_INSTANCE, value);
    }

    public long getNumOfCpu(){
        return this.getLong(PROPERTY_NUM_OF_CPU)==null?0:this.getLong(PROPERTY_NUM_OF_CPU);
    }

    public void setNumOfCpu(long value){
        this.setProperty(PROPERTY_NUM_OF_CPU, value);
    }

    /**
     * Memory and storage are stored as float, unlike the long counts, so fractional amounts such
     * as 1.5 are kept.
     */
    public float getMemory(){
        return this.getFloat(PROPERTY_MEMORY)==null?0:this.getFloat(PROPERTY_MEMORY);
    }

    public void setMemory(float value){
        this.setProperty(PROPERTY_MEMORY, value);
    }

    public float getStorageSize(){
        return this.getFloat(PROPERTY_STORAGE_SIZE)==null?0:this.getFloat(PROPERTY_STORAGE_SIZE);
    }

    public void setStorageSize(float value){
        this.setProperty(PROPERTY_STORAGE_SIZE, value);
    }

    public long getNumOfVu(){
        return this.getLong(PROPERTY_NUM_OF_VU)==null?0:this.getLong(PROPERTY_NUM_OF_VU);
    }

    public void setNumOfVu(long value){
        this.setProperty(PROPERTY_NUM_OF_VU, value);
    }

    public Date getCreationDate(){
        // Unlike the numeric getters, no default is applied here.
        return this.getDate(PROPERTY_CREATION_DATE);
    }

    public void setCreationDate(Date date){
        this.setProperty(PROPERTY_CREATION_DATE, date);
    }

    public long getTrialId(){
        return this.getLong(PROPERTY_TRIAL_ID)==null?0:this.getLong(PROPERTY_TRIAL_ID);
    }

    public void setTrialId(long trialId){
        this.setProperty(PROPERTY_TRIAL_ID, trialId);
    }


    /**
     * With memory 2 and CPUs 4 and all else zero, this gives "[ memory(GB)=2.0; CPUs=4;  ]". The
     * creation date and trial id are never printed.
     */
    public String toString(){
        StringBuffer buff = new StringBuffer();
        buff.append("[ ");
        if (this.getMemory()!= 0){
           buff.append("memory(GB)");
           buff.append("=");
           buff.append(this.getMemory());
           buff.append("; ");
        }
        if (this.getStorageSize()!= 0){
            buff.append("storage(GB)");
            buff.append("=");
            buff.append(this.getStorageSize());
            buff.append("; ");
         }
        if (this.getNumOfCpu()!= 0){
            buff.append("CPUs");
            buff.append("=");
            buff.append(this.getNumOfCpu());
            buff.append("; ");
         }
        if (this.getNumOfInstance()!= 0){
            buff.append("server instances");
            buff.append("=");
            buff.append(this.getNumOfInstance());
            buff.append("; ");
         }

        if (this.getNumOfVu()!= 0){
            // VUs come last and get no "; " separator.
            buff.append("VUs");
            buff.append("=");
            buff.append(this.getNumOfVu());
         }
        buff.append(" ]");

        return buff.toString();
   }

    /**
     * Sums only the five amounts. The ids, username, status, date and trial id of this record stay
     * as they were.
     */
    public void add(Usage usage){
        this.setMemory(this.getMemory() + usage.getMemory());
        this.setNumOfCpu(this.getNumOfCpu() + usage.getNumOfCpu());
        this.setNumOfInstance(this.getNumOfInstance() + usage.getNumOfInstance());
        this.setStorageSize(this.getStorageSize() + usage.getStorageSize());
        this.setNumOfVu(this.getNumOfVu() + usage.getNumOfVu());
    }

    /**
     * Deducts all or nothing. With 4 CPUs and 8 GB here and a request for 2 CPUs and 10 GB, the
     * memory check fails, false is returned and no amount changes. On success each amount ends at
     * zero or more.
     */
    public boolean subtract(Usage usage){
        if (this.isgreaterUsage(usage)){
            this.setMemory(this.getMemory() - usage.getMemory());
            this.setNumOfCpu(this.getNumOfCpu() - usage.getNumOfCpu());
            this.setNumOfInstance(this.getNumOfInstance() - usage.getNumOfInstance());
            this.setStorageSize(this.getStorageSize() - usage.getStorageSize());
            this.setNumOfVu(this.getNumOfVu() - usage.getNumOfVu());

            return true;
        }else{
           return false;
        }
    }
    /**
     * Equal amounts pass. The first amount that is smaller here than in the argument returns
     * false.
     */
    private boolean isgreaterUsage(Usage usage){
        if (this.getMemory() < usage.getMemory()) return false;
        if (this.getNumOfCpu() < usage.getNumOfCpu()) return false;
        if (this.getNumOfInstance() < usage.getNumOfInstance()) return false;
        if (this.getStorageSize() < usage.getStorageSize()) return false;
        if (this.getNumOfVu() < usage.getNumOfVu()) return false;

        return true;
    }
}
