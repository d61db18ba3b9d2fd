/*
 * Holds one role's quota and request settings as plain properties: instance count, vCPUs, memory
 * and storage amounts, software-library options, reservation and duration limits with their units,
 * and an agent-push flag. Each setter stores its value unchanged and each getter returns it, with
 * no validation and no links between fields, and Java's null and false as the only defaults.
 * Amounts are kept as strings, so callers must parse and check them.
 */
package oracle.sysman.ssa.console.model.pojo;

/** 
 * BOL class for SsaQuota model object
 */ 
public class SsaQuotaBean
{
    private String roleName; 
    /**
     * Kept as text with no parsing, so a value such as "abc" is stored and returned as is.
     */
    private String numberOfInstance;
    /**
     * Bean introspection names this property VCpus, not vCpus, because the accessor suffix VCpus
     * starts with two capitals and keeps its case.
     */
    private String vCpus;
    private String memory;
    private String localStorage;
    private String extraStorage;
    /**
     * Defaults to false until setSaveToSwlib is called.
     */
    private boolean saveToSwlib;
    private String swlibStorage;
    private boolean communityShare;
    private boolean saveToSwlibOnExpiration;
    /**
     * The spelling matches the accessors isInstanceExpirtyIndefinite and
     * setInstanceExpirtyIndefinite; renaming the accessors changes the bean property name that
     * callers bind to.
     */
    private boolean instanceExpirtyIndefinite;

    /**
     * Amount paired with futureReservationUom; the two are stored separately and nothing here
     * checks that both are set.
     */
    private String requestFutureReservation;
    private String futureReservationUom;
    /**
     * Paired with restrictedDurationUom in the same way, with no check that the unit is present.
     */
    private String requestRestrictedDuration;
    private String restrictedDurationUom;
    /**
     * Paired with defaultDurationUom; both stay null until set.
     */
    private String defaultDurationLength;
    private String defaultDurationUom;
    /**
     * A String, unlike the boolean flags, so any text can be stored here.
     */
    private String enableAgentPushFlag;
    
    /**
     * Set independently of futureReservationUnrestricted; nothing here keeps the two exclusive, so
     * both can be true at once.
     */
    private boolean futureReservationRestricted;
    private boolean futureReservationUnrestricted;
    /**
     * Independent of durationUnrestricted in the same way; both, one or neither may be true.
     */
    private boolean durationRestricted;
    private boolean durationUnrestricted;
    private boolean enableOverrideGlobalRequestSettings;
    /**
     * Null until setQuotaId is called; this class never assigns it itself.
     */
    private String   quotaId;

    public void setRoleName(String roleName)
    {
        this.roleName = roleName;
    }

    public String getRoleName()
    {
        return roleName;
    }

    public void setNumberOfInstance(String numberOfInstance)
    {
        this.numberOfInstance = numberOfInstance;
    }

    public String getNumberOfInstance()
    {
        return numberOfInstance;
    }

    public void setVCpus(String vCpus)
    {
        this.vCpus = vCpus;
    }

    public String getVCpus()
    {
        return vCpus;
    }

    public void setMemory(String memory)
    {
        this.memory = memory;
    }

    public String getMemory()
    {
        return memory;
    }

    public void setLocalStorage(String localStorage)
    {
        this.localStorage = localStorage;
    }

    public String getLocalStorage()
    {
        return localStorage;
    }

    public void setExtraStorage(String extraStorage)
    {
        this.extraStorage = extraStorage;
    }

    public String getExtraStorage()
    {
        return extraStorage;
    }

    public void setSaveToSwlib(boolean saveToSwlib)
    {
        this.saveToSwlib = saveToSwlib;
    }

    public boolean isSaveToSwlib()
    {
        return saveToSwlib;
    }

    public void setSwlibStorage(String swlibStorage)
    {
        this.swlibStorage = swlibStorage;
    }

    public String getSwlibStorage()
    {
        return swlibStorage;
    }

    public void setCommunityShare(boolean communityShare)
    {
        this.communityShare = communityShare;
    }

    public boolean isCommunityShare()
    {
        return communityShare;
    }

    public void setQuotaId(String quotaId)
    {
        this.quotaId = quotaId;
    }

    public String getQuotaId()
    {
        return quotaId;
    }

    public void setSaveToSwlibOnExpiration(boolean saveToSwlibOnExpiration)
    {
        this.saveToSwlibOnExpiration = saveToSwlibOnExpiration;
    }

    public boolean isSaveToSwlibOnExpiration()
    {
        return saveToSwlibOnExpiration;
    }

    public void setInstanceExpirtyIndefinite(boolean instanceExpirtyIndefinite)
    {
        this.instanceExpirtyIndefinite = instanceExpirtyIndefinite;
    }

    public boolean isInstanceExpirtyIndefinite()
    {
        return instanceExpirtyIndefinite;
    }

    public void setRequestFutureReservation(String requestFutureReservation)
    {
        this.requestFutureReservation = requestFutureReservation;
    }

    public String getRequestFutureReservation()
    {
        return requestFutureReservation;
    }

    public void setFutureReservationUom(String futureReservationUom)
    {
        this.futureReservationUom = futureReservationUom;
    }

    public String getFutureReservationUom()
    {
        return futureReservationUom;
    }

    public void setRequestRestrictedDuration(String requestRestrictedDuration)
    {
        this.requestRestrictedDuration = requestRestrictedDuration;
    }

    public String getRequestRestrictedDuration()
    {
        return requestRestrictedDuration;
    }

    public void setRestrictedDurationUom(String restrictedDurationUom)
    {
        this.restrictedDurationUom = restrictedDurationUom;
    }

    public String getRestrictedDurationUom()
    {
        return restrictedDurationUom;
    }

    public void setFutureReservationRestricted(boolean futureReservationRestricted)
    {
        this.futureReservationRestricted = futureReservationRestricted;
    }

    public boolean isFutureReservationRestricted()
    {
        return futureReservationRestricted;
    }

    public void setFutureReservationUnrestricted(boolean futureReservationUnrestricted)
    {
        this.futureReservationUnrestricted = futureReservationUnrestricted;
    }

    public boolean isFutureReservationUnrestricted()
    {
        return futureReservationUnrestricted;
    }

    public void setDurationRestricted(boolean durationRestricted)
    {
        this.durationRestricted = durationRestricted;
    }

    public boolean isDurationRestricted()
    {
        return durationRestricted;
    }

    public void setDurationUnrestricted(boolean durationUnrestricted)
    {
        this.durationUnrestricted = durationUnrestricted;
    }

    public boolean isDurationUnrestricted()
    {
        return durationUnrestricted;
    }

    public void setEnableOverrideGlobalRequestSettings(boolean enableOverrideGlobalRequestSettings)
    {
        this.enableOverrideGlobalRequestSettings = enableOverrideGlobalRequestSettings;
    }

    public boolean isEnableOverrideGlobalRequestSettings()
    {
        return enableOverrideGlobalRequestSettings;
    }

    public void setEnableAgentPushFlag(String enableAgentPushFlag)
    {
        this.enableAgentPushFlag = enableAgentPushFlag;
    }

    public String getEnableAgentPushFlag()
    {
        return enableAgentPushFlag;
    }
    
    public void setDefaultDurationLength(String defaultDurationLength)
    {
        this.defaultDurationLength = defaultDurationLength;
    }

    public String getDefaultDurationLength()
    {
        return defaultDurationLength;
    }

    public void setDefaultDurationUom(String defaultDurationUom)
    {
        this.defaultDurationUom = defaultDurationUom;
    }

    public String getDefaultDurationUom()
    {
        return defaultDurationUom;
    }

}
