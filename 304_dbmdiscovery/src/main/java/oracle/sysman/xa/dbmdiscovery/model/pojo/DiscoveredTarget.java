/*
 * Holds one target found by discovery, the repository entity (ManageableEntity) it is turned into,
 * and the localized status messages raised while processing it, sorted by severity. Promotion
 * first runs prepareForPromotion, which copies the non-empty target-instance properties, time zone
 * and agent URLs into the entity and attaches credentials from the overridable
 * createMonitoringCreds hook. It then creates the entity through EntityManager and commits the
 * connection. Rack placement is read from the RackBeginPosition and RackHeight properties and from
 * oracle_si_rack associations on the target instance.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.StopWatch;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;

public class DiscoveredTarget {
    protected String m_targetType;
    protected String m_targetName;
    /**
     * Only the negation of this flag is read by toBePromoted, so an existing target is never
     * promoted by that check.
     */
    private boolean m_isExistingTarget = false;
    private boolean isMemberOfExistingDBM = false;
    //Indicates if corresponding entity is already checked by discovery and selected for promotion automatically from backend
    private boolean m_autoSelect = false;
    /**
     * Stays null when the name/type constructor is used; prepareME dereferences it without a
     * check, so promotion needs it set first.
     */
    protected TargetInstance m_targetInst = null;
    protected String m_discAgentUrl; //Discovery Agent
    /**
     * Created in both constructors; getManageableEntity recreates it from type and name if it has
     * been set to null.
     */
    protected ManageableEntity m_manageableEntity; //Manageable entity associated with target
    //Agent that monitors the target
    protected String m_monitoringAgentUrl;
    /**
     * Applied as the entity's slave agent only when non-null and different from the monitoring
     * agent URL.
     */
    protected String m_backupAgentUrl;
    /**
     * Sum in milliseconds of prepareForPromotion and the entity-creation step of promote; commit
     * time is logged but not added here.
     */
    private long totalTime      = 0L;
    protected Locale m_locale;
    /**
     * Pre-seeded with an empty list for each of ERROR, INFO and WARN, so the construct methods can
     * call get(type).add without a null check as long as this map is in place.
     */
    protected Map<DbmDiscoveryMessage.MessageType, List<DbmDiscoveryMessage>> messages
        = new HashMap<DbmDiscoveryMessage.MessageType, List<DbmDiscoveryMessage>>() {{
        put(DbmDiscoveryMessage.MessageType.ERROR, new ArrayList<DbmDiscoveryMessage>());
        put(DbmDiscoveryMessage.MessageType.INFO, new ArrayList<DbmDiscoveryMessage>());
        put(DbmDiscoveryMessage.MessageType.WARN, new ArrayList<DbmDiscoveryMessage>());}};
    //indicates if corresponding entity is actually created in the repository
    protected boolean m_isCreated = false;
    /**
     * Set by prepareForPromotion and never cleared here, so promote prepares at most once unless a
     * caller resets it.
     */
    protected boolean m_isPreparedForPromotion = false;

    //Following String variable is used to display the target name on Displayers
    protected String m_displayName;
    /**
     * Starts empty rather than null, so toString and callers of getAuthStatus see "" until it is
     * set.
     */
    protected String m_authStatus = "";
    //Rack location of the target; built from the rack properties of the target instance if not set
    protected LocationDescriptor m_rackLocationDesc;
    //Credentials status text; defaults to the REQUIRED_NOT_SET message
    protected String m_credsStrRep = "";
    /**
     * Counts rows of mgmt$target_properties for one target type where a named property has a given
     * value; the three bind parameters are type, property name and value, in that order.
     */
    private static final String GET_SYS_TARGET_COUNT =
      "select count(*) from mgmt$target_properties where target_type = ? and property_name=? and property_value=?";

    // Message ids
    private static final String MODEL_MSG_BUNDLE = "oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg";
    private static final String DISC_ERROR_MSG_ID = "DISC_ERROR";
    protected static final String TARGET_CREATION_STATUS_MSG_ID = "TARGET_CREATION_STATUS";
    protected static final String TARGET_CREATION_STATUS_AP_MSG_ID = "TARGET_CREATION_STATUS_AP";
    protected static final String CORRELATION_ATT_RESOLVED_ID = "CORRELATION_ATT_RESOLUTION";
    protected static final String RACK_PLACEMENT_STATUS_ID = "RACK_PLACEMENT_STATUS";
    protected static final String TARGET_ALREADY_PLACED_ERROR_ID = "TARGET_ALREADY_PLACED_ERROR";
    protected static final String RACK_SLOT_FULL_ERROR_ID = "RACK_SLOT_FULL_ERROR";
    protected static final String ASSOC_CREATION_MSG_ID = "ASSOC_CREATION_STATUS";
    protected static final String DISC_EXCEPTION_DETAIL_MSG_ID = "DISC_EXCEPTION_DETAIL";
    protected static final String SSH_SETUP_STATUS_MSG_ID = "SSH_SETUP_STATUS";
    protected static final String SNMP_SETUP_STATUS_MSG_ID = "SNMP_SETUP_STATUS";
    protected static final String SNMP_SETUP_LIMIT_ERROR_MSG_ID = "SNMP_SETUP_LIMIT_ERROR";
    protected static final String OS_AP_SETUP_ID = "OSAP_SETUP_STATUS";
    private final static Logger m_log = Logger.getLogger(DiscoveredTarget.class);

    public DiscoveredTarget() { }

    /**
     * tgtInst must be non-null because type and name are read from it; the entity starts with only
     * type and name, and prepareME fills in the rest.
     */
    public DiscoveredTarget(String emdUrl, TargetInstance tgtInst, Locale locale) {
        m_targetType = tgtInst.getType();
        m_targetName = tgtInst.getName();
        m_targetInst = tgtInst;
        m_discAgentUrl = emdUrl;
        m_locale = locale;
        m_manageableEntity = new ManageableEntity(m_targetType,m_targetName);
    }

    /**
     * No target instance or discovery agent is set, so the rack getters return their defaults and
     * prepareForPromotion cannot run until setTargetInst is called.
     */
    public DiscoveredTarget(String tgtName, String tgtType, Locale locale) {
        m_targetName = tgtName;
        m_targetType = tgtType;
        m_locale = locale;
        m_manageableEntity = new ManageableEntity(getTargetType(), getTargetName());
    }

    //Set both target name and display name of target and underlying ME with "newName"
    public static void changeName(DiscoveredTarget tgt, String newName) {
        // newName must be non-null. The trimmed name is written to the instance, the entity and
        // this object so that all three stay in step. Because equals and hashCode use the name,
        // renaming a target already held in a hash-based set or map leaves it under its old hash.
        newName = newName.trim();
        m_log.fine("Changing name from " + tgt.getTargetName() + " to " + newName);
        if (tgt.getTargetInst() != null) {
            tgt.getTargetInst().setName(newName);
            tgt.getTargetInst().setDisplayName(newName);
        }
        if (tgt.getManageableEntity() != null) {
            tgt.getManageableEntity().setName(newName);
            tgt.getManageableEntity().setDisplayName(newName);
            tgt.getManageableEntity().setDiscoveredName(newName);
        }
        tgt.setTargetName(newName);
    }

    /**
     * Appends to the list stored for msgType, so that type must have a list in the messages map.
     */
    public void constructSuccess(String msgId, DbmDiscoveryMessage.MessageType msgType, Object... args) {
        messages.get(msgType).add(DbmDiscoveryMessage.constructSuccess(msgId, MODEL_MSG_BUNDLE, this.m_locale, msgType, args));
    }

    public void constructSuccess(String msgId, String detail, DbmDiscoveryMessage.MessageType msgType, Object... args) {
        messages.get(msgType).add(DbmDiscoveryMessage.constructSuccess(msgId, detail, MODEL_MSG_BUNDLE, this.m_locale, msgType, args));
    }

    /**
     * ex must be non-null; its message becomes the failure reason, and it is logged at warning
     * level, not severe like the other failure overloads.
     */
    public void constructFailed(String msgId, Exception ex, DbmDiscoveryMessage.MessageType msgType, Object... args) {
        m_log.warning(ex.getMessage(), ex);
        messages.get(msgType).add(DbmDiscoveryMessage.constructFailed(msgId, ex.getMessage(), MODEL_MSG_BUNDLE, this.m_locale, msgType, args));
    }

    /**
     * Passes both the exception message and the caller's detail, and logs at severe.
     */
    public void constructFailed(String msgId, String detail, Exception ex, DbmDiscoveryMessage.MessageType msgType, Object... args) {
        m_log.severe(ex.getMessage(), ex);
        messages.get(msgType).add(DbmDiscoveryMessage.constructFailed(msgId, ex.getMessage(), detail, MODEL_MSG_BUNDLE, this.m_locale, msgType, args));
    }

    /**
     * The message is built before logging so that the log holds the same text the user sees.
     */
    public void constructFailed(String msgId, String reason, DbmDiscoveryMessage.MessageType msgType, Object... args) {
        DbmDiscoveryMessage msg = DbmDiscoveryMessage.constructFailed(msgId, reason, MODEL_MSG_BUNDLE, this.m_locale, msgType, args);
        m_log.severe(msg.getMsg());
        messages.get(msgType).add(msg);
    }

    public String getErrorMsgStr() {
        return DbmDiscoveryMessage.listToString(getErrorMsgs());
    }

    public String getWarningMsgStr() {
        return DbmDiscoveryMessage.listToString(getWarningMsgs());
    }

    public String getInfoMsgStr() {
        return DbmDiscoveryMessage.listToString(getInfoMsgs());
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this target's messages.
     */
    protected List<DbmDiscoveryMessage> getMsgs(DbmDiscoveryMessage.MessageType type) {
        return messages.get(type);
    }

    /**
     * Errors come before warnings; the result is a new list, so callers can change it without
     * touching the stored messages.
     */
    public List<DbmDiscoveryMessage> getWarningsAndErrorMsgs() {
        List<DbmDiscoveryMessage> list = new ArrayList<DbmDiscoveryMessage>();
        list.addAll(getErrorMsgs());
        list.addAll(getWarningMsgs());
        return list;
    }

    public List<DbmDiscoveryMessage> getErrorMsgs() {
        return getMsgs(DbmDiscoveryMessage.MessageType.ERROR);
    }

    public List<DbmDiscoveryMessage> getInfoMsgs() {
        return getMsgs(DbmDiscoveryMessage.MessageType.INFO);
    }

    public List<DbmDiscoveryMessage> getWarningMsgs() {
        return getMsgs(DbmDiscoveryMessage.MessageType.WARN);
    }

    /**
     * Built in the order info, warning, error, in a fresh list.
     */
    public List<DbmDiscoveryMessage> getAllMessages() {
        List<DbmDiscoveryMessage> list = new ArrayList<DbmDiscoveryMessage>();
        list.addAll(getInfoMsgs());
        list.addAll(getWarningMsgs());
        list.addAll(getErrorMsgs());
        return list;
    }

    public boolean isHasError() {
        // The containsKey check covers a map set through setMessages that lacks an ERROR entry;
        // such a map yields false here instead of a NullPointerException.
        return messages.containsKey(DbmDiscoveryMessage.MessageType.ERROR) && messages.get(DbmDiscoveryMessage.MessageType.ERROR).size() > 0;
    }

    public boolean isHasWarning() {
        return messages.containsKey(DbmDiscoveryMessage.MessageType.WARN) && messages.get(DbmDiscoveryMessage.MessageType.WARN).size() > 0;
    }

    public boolean isHasInfo() {
        return messages.containsKey(DbmDiscoveryMessage.MessageType.INFO) && messages.get(DbmDiscoveryMessage.MessageType.INFO).size() > 0;
    }

    public void setTargetType(String m_targetType) {
        this.m_targetType = m_targetType;
    }

    public String getTargetType() {
        return m_targetType;
    }

    public void setTargetName(String m_targetName) {
        this.m_targetName = m_targetName;
    }

    public String getTargetName() {
        return m_targetName;
    }

    public void setIsExistingTarget(boolean isExistingTarget) {
        this.m_isExistingTarget = isExistingTarget;
    }

    public boolean isExistingTarget() {
        return m_isExistingTarget;
    }

    /**
     * True only when the target is not already in the repository.
     */
    public boolean toBePromoted() {
        return !this.m_isExistingTarget;
    }


    public void setAutoSelect(boolean autoSelect) {
        this.m_autoSelect = autoSelect;
    }

    public boolean isAutoSelect() {
        return m_autoSelect;
    }

    public TargetInstance getTargetInst() {
        return m_targetInst;
    }

    public void setTargetInst(TargetInstance targetInst) {
        this.m_targetInst = targetInst;
    }

    public void setMonitoringAgentUrl(String m_monitoringAgentUrl) {
        this.m_monitoringAgentUrl = m_monitoringAgentUrl;
    }

    public String getMonitoringAgentUrl() {
        return m_monitoringAgentUrl;
    }

    public void setBackupAgentUrl(String m_backupAgentUrl) {
        this.m_backupAgentUrl = m_backupAgentUrl;
    }

    public String getBackupAgentUrl() {
        return m_backupAgentUrl;
    }

    public ManageableEntity getManageableEntity() {
        // Built from the current type and name. Once it exists, setTargetName does not rename it;
        // changeName does.
        if (m_manageableEntity == null)
            this.m_manageableEntity = new ManageableEntity(getTargetType(), getTargetName());
        return m_manageableEntity;
    }

    public void setManageableEntity(ManageableEntity m_manageableEntity) {
        this.m_manageableEntity = m_manageableEntity;
    }

    public void setCredsStrRep(String m_credsStrRep) {
        this.m_credsStrRep = m_credsStrRep;
    }

    public String getCredsStrRep() {
        // A null or empty value is replaced by the REQUIRED_NOT_SET bundle text and kept, so
        // toString, which reads the field directly, shows that text only after this getter has
        // run.
        if (TextUtil.isNullOrEmpty(m_credsStrRep)) {
            m_credsStrRep = DiscoveryUtil.getDbmDiscoveryModelMsgBundle().getString("REQUIRED_NOT_SET");
        }
        return m_credsStrRep;
    }
    // Fills the ME from the target instance; subclasses may override
    protected void prepareME() {
          // ti must be non-null; the entity's display name comes from the target name, not from
          // m_displayName.
          TargetInstance ti = this.getTargetInst();
          ManageableEntity me = this.getManageableEntity();
          me.setDisplayName(getTargetName());
          me.setTimeZone(ti.getTZRegion());
          TargetProperties props = ti.getProperties();
          // store all properties as instance properties
          // First collect the properties that have valid values
          ArrayList<TargetProperty> newProps = new ArrayList<TargetProperty>(0);
          Enumeration els = props.elements();
          while (els.hasMoreElements()) {
              TargetProperty oldProp = (TargetProperty) els.nextElement();
              // Properties with null or empty values are dropped; for example A="x" and B="" yield
              // one property, A, stored with kind INSTANCE.
              if (oldProp.getValue() == null || oldProp.getValue().equals("")) continue;
              TargetProperty prop = new TargetProperty(oldProp.getName(), oldProp.getValue(), "INSTANCE");
              newProps.add(prop);
          }
          // Now convert into array for setting into the ME.
          TargetProperty[] newPropArray = new TargetProperty[newProps.size()];
          for (int idx = 0; idx < newProps.size(); idx++)
              newPropArray[idx] = newProps.get(idx);

          me.setProperties(newPropArray);

          // May be null if no monitoring agent was set before promotion.
          me.setAgent(getMonitoringAgentUrl());
          // When backup and monitoring URLs are equal, no slave agent is set, so the same agent is
          // never listed twice.
          if (this.getBackupAgentUrl() != null && !this.getBackupAgentUrl().equals(this.getMonitoringAgentUrl())) {
              me.setSlaveAgent(getBackupAgentUrl());
          }
    }

    /**
     * Uses the field directly, not the getter, so it expects prepareME to have run through
     * getManageableEntity. Any exception becomes an ERROR message and a false result. The timer
     * stops after the try/catch, so the duration is logged on both paths.
     */
    protected boolean createManageableEntity(EMConnection conn) {
        boolean isCreationSuc = false;
        StopWatch timer = new StopWatch();
        try {
            timer.start();
            m_log.fine("DBM_DISC_13C: Calling createEntities API for target " + getTargetName());
            EntityManager mgr = EntityManager.instance();
            mgr.createEntities(conn, new ManageableEntity[]{m_manageableEntity}, true);
            constructSuccess(TARGET_CREATION_STATUS_MSG_ID, DbmDiscoveryMessage.MessageType.INFO);
            isCreationSuc = true;
        } catch (Exception ex) {
            constructFailed(TARGET_CREATION_STATUS_MSG_ID, ex, DbmDiscoveryMessage.MessageType.ERROR);
        }
        timer.stop();
        m_log.fine("DBM_DISC_13C: CreateEntities API for target " + getTargetName() + " finished in " + timer.elapsedTimeMillis());
        return isCreationSuc;
    }

    /**
     * Final, so subclasses change promotion only through the prepareME, createMonitoringCreds and
     * setMonitoringCreds hooks. The entity is filled before credentials are attached to it.
     */
    public final void prepareForPromotion(EMConnection repConn) {
        StopWatch timer = new StopWatch();
        timer.start();
        prepareME();
        //Set credentials for monitoring of target
        Map<String, EMCredential> credsMap = createMonitoringCreds();
        setMonitoringCreds(credsMap);
        m_isPreparedForPromotion = true;
        timer.stop();
        totalTime += timer.elapsedTimeMillis();
    }

    /**
     * Prepares first only when prepareForPromotion has not already run, so calling both does not
     * prepare twice.
     */
    public void promote(EMConnection repConn) {
        if(!m_isPreparedForPromotion)
            prepareForPromotion(repConn);
        StopWatch timer = new StopWatch();
        timer.start();
        // m_isCreated records the createEntities outcome and is cleared if the commit below
        // fails. The commit still runs after a failed creation.
        m_isCreated = createManageableEntity(repConn);
        timer.stop();
        totalTime += timer.elapsedTimeMillis();
        try {
            // The same timer is started again to measure only the commit for the log line.
            timer.start();
            m_log.fine("DBM_DISC_13C: calling repos commit for target " + getTargetName());
            repConn.commit();
            timer.stop();
            m_log.fine("DBM_DISC_13C: repos commit for target " + getTargetName() + " took " + timer.elapsedTimeMillis());
        } catch (Exception ex) {
            m_log.severe("Exception occurred while commiting create entity call for " + getTargetName() + ": " + ex.getMessage(), ex);
            // A commit failure marks the target as not created even when createEntities succeeded,
            // and is only logged, not added to the message lists.
            m_isCreated = false;
        }
}

 /**
 *
 * @return Map containing creds to be associated with each specific ME,
 *         Returned value includes all different creds that is to be applied to the ME.
 *         eg., AgentMachineCred, AgentDomainCredentials, etc
 */
    protected Map<String, EMCredential> createMonitoringCreds() {
        // Default returns an empty map, so no credentials are attached unless a subclass overrides
        // this.
        return new HashMap<String, EMCredential>();
    }

 /**
 * @param credsMap must contain all different creds that is to be applied to the ME.
 *        eg., AgentMachineCred, AgentDomainCredentials, etc
 */
    protected void setMonitoringCreds(Map<String, EMCredential> credsMap) {
        // The map is cast to HashMap, so an override of createMonitoringCreds must return a
        // HashMap or a subclass of it, or this throws ClassCastException.
        this.getManageableEntity().setMonitoringCredentials((HashMap) credsMap);
 }

        /**
         * The outcome is recorded as a message on this target, whatever the association's source
         * and destination are.
         */
        protected boolean saveAssoc(EMConnection repConn, AssocInstance assoc) {
            AssociationManager am = AssociationManager.instance();
            try {
                am.saveAssocInstance(repConn, assoc, true);
                constructSuccess(this.ASSOC_CREATION_MSG_ID, DbmDiscoveryMessage.MessageType.INFO);
                return true;
            } catch (Exception ex) {
                constructFailed(ASSOC_CREATION_MSG_ID, ex, DbmDiscoveryMessage.MessageType.ERROR);
                return false;
            }
        }

    /**
     * The given target is the source and this target is the destination. For example, with this as
     * oracle_si_rack and the source as oracle_dbmachine, the type becomes app_composite_contains;
     * any other pair leaves the type unset.
     */
    public void createAssoc(EMConnection repConn, DiscoveredTarget target) {
        AssocInstance assoc = new AssocInstance();
        assoc.setSource(target.getManageableEntity());
        assoc.setDestination(getManageableEntity());
        //assoc type is set only when a rack or exadata grid contains a database machine
        if ("oracle_si_rack".equals((getTargetType()))) {
            if("oracle_dbmachine".equals(target.getTargetType())) {
                assoc.setAssocType("app_composite_contains");
            }
        }
        else if ("oracle_exadata_grid".equals(getTargetType())){
                if ("oracle_dbmachine".equals(target.getTargetType())) {
                assoc.setAssocType("app_composite_contains");
            }
        }
        // The boolean from saveAssoc is not used; success or failure shows up only in this
        // target's messages.
        saveAssoc(repConn, assoc);
    }

    public void setAuthStatus(String m_authStatus) {
        this.m_authStatus = m_authStatus;
    }

    public String getAuthStatus() {
        return m_authStatus;
    }

    public void setRackLocationDesc(LocationDescriptor rackLocationDesc) {
        m_rackLocationDesc = rackLocationDesc;
    }

    /**
     * Half-open range from the begin position; begin 10 and height 2 give [10, 11], and a height
     * of 0 or one that cannot be parsed gives an empty list.
     */
    public List<Integer> getRequiredRackLocations() {
        return IntStream.range(getRackBeginPosition(),(getRackBeginPosition()+getHeightOnRack()))
                .boxed().collect(Collectors.toList());
    }

    public int getRackBeginPosition(){
        // Defaults to 0 when the instance, its properties or the value is missing, or when parsing
        // fails; a parse failure is only logged.
        int beginPosition = 0;
        if (getTargetInst() != null && getTargetInst().getProperties() != null) {
                String rackBeginPostion = getTargetInst().getProperties().getValue("RackBeginPosition");
                if (rackBeginPostion != null) {
                    try {
                        beginPosition = Integer.parseInt(rackBeginPostion);
                    } catch (NumberFormatException e) {
                        m_log.severe("Exception while parsing RackBeginPosition " + rackBeginPostion + " for target " + getTargetName() + ":" + getTargetType());
                    }
                }
            }
            return beginPosition;
    }

    public int getHeightOnRack(){
        // Same defaults as getRackBeginPosition: 0 when missing or not a number.
        int height = 0;
        if (getTargetInst() != null && getTargetInst().getProperties() != null) {
                String rackHeight = getTargetInst().getProperties().getValue("RackHeight");
                if (rackHeight != null) {
                    try {
                        height = Integer.parseInt(rackHeight);
                    } catch (NumberFormatException e) {
                        m_log.severe("Exception while parsing RackHeight " + rackHeight + " for target " + getTargetName() + ":" + getTargetType());
                    }
                }
            }
            return height;
    }


    public LocationDescriptor getRackLocationDesc() {
        // Built only when not set and then kept. Begin "12" and height "2" give slot 12 with
        // "occupation=2;facing=full;horizontal-position=full". A missing begin position or a parse
        // failure leaves it null, so the next call tries again.
        if (m_rackLocationDesc == null)
            if (getTargetInst() != null) {
                String num = getTargetInst().getProperty("RackBeginPosition");
                String hgt = getTargetInst().getProperty("RackHeight");

                if (num != null) {
                    try {
                        m_rackLocationDesc = new LocationDescriptor("rack_slot", Integer.parseInt(num), "occupation=" + hgt + ";" + "facing=full;" + "horizontal-position=full");
                    } catch (NumberFormatException e) {
                        m_log.severe("Exception while parsing rackBeginPosition " + num + " for target " + getTargetName() + ":" + getTargetType());
                    }
                }
            }
        return m_rackLocationDesc;
    }

    public String getRackName() {
        // Returns the name of the first oracle_si_rack association that has a non-null name, or ""
        // when there is none.
        if (getTargetInst() != null && getTargetInst().getAssocTargetInstances() != null) {
            for (Object obj : getTargetInst().getAssocTargetInstances()) {
                AssocTargetInstance assoc = (AssocTargetInstance) obj;
                String type = assoc.getAssocTgtType();
                if ("oracle_si_rack".equals(type)) {
                    String rackName = assoc.getAssocTgtName();
                    if (rackName != null)
                        return rackName;
                }
            }
        }
        return "";
    }

    public void setRackName(String rackName) {
        // Replaces the first oracle_si_rack association with a copy that carries the new rack
        // name. The old one is removed through the iterator, and the copy is added only after the
        // loop so the collection is not changed while it is iterated. With a null rackName or no
        // rack association, nothing changes.
        if (getTargetInst() != null && getTargetInst().getAssocTargetInstances() != null) {
            Iterator it = getTargetInst().getAssocTargetInstances().iterator();
            AssocTargetInstance newAssoc = null;
            while (it.hasNext()) {
                AssocTargetInstance assoc = (AssocTargetInstance) it.next();
                String type = assoc.getAssocTgtType();
                if ("oracle_si_rack".equals(type) && rackName != null) {
                    newAssoc = new AssocTargetInstance(assoc.getAssociationName(),
                            rackName,
                            assoc.getAssocTgtType(),
                            assoc.getSourceTgtName(),
                            assoc.getSourceTgtType());
                    it.remove();
                    break;
                }
            }
            if (newAssoc != null)
                getTargetInst().addAssocTargetInstance(newAssoc);
        } else
            return;
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Only type and name are compared, and any DiscoveredTarget passes the instanceof check,
        // so subclass instances can equal each other unless they override this.
        if (!(object instanceof DiscoveredTarget)) return false;
        DiscoveredTarget other = (DiscoveredTarget) object;
        return Objects.equals(getTargetType(), other.getTargetType())
                && Objects.equals(getTargetName(), other.getTargetName());
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, keeping the two consistent.
        return Objects.hash(getTargetType(), getTargetName());
    }

    public void setDiscAgentUrl(String m_discAgentUrl) {
        this.m_discAgentUrl = m_discAgentUrl;
    }

    public String getDiscAgentUrl() {
        return m_discAgentUrl;
    }

    public void setLocale(Locale m_locale) {
        this.m_locale = m_locale;
    }

    public Locale getLocale() {
        return m_locale;
    }

    public boolean isCreated() {
        return m_isCreated;
    }

    public void setIsCreated(boolean isCreated) {
        m_isCreated = isCreated;
    }

    public String getDisplayName() {
        return m_displayName;
    }

    public void setDisplayName(String name) {
        m_displayName = name;
    }

    public void setIsMemberOfExistingDBM(boolean isMemberOfExistingDBM){
        this.isMemberOfExistingDBM = isMemberOfExistingDBM;
    }

    public boolean isMemberOfExistingDBM(){
        return this.isMemberOfExistingDBM;
    }

    public long getTotalTime() {return totalTime;}

    /**
     * The construct methods need the new map to hold a list for every message type they are called
     * with.
     */
    public void setMessages(Map<DbmDiscoveryMessage.MessageType, List<DbmDiscoveryMessage>> messages) {
        this.messages = messages;
    }

    public Map<DbmDiscoveryMessage.MessageType, List<DbmDiscoveryMessage>> getMessages() {
        return messages;
    }

    @Override
    public String toString() {
        StringBuilder bldr = new StringBuilder();
        // getRackLocationDesc is called here, so printing a target can build and keep its rack
        // descriptor.
        bldr.append("Target Name: ").append(m_targetName)
                .append(", ").append("Target Type: ").append(m_targetType)
                .append(", ").append("Is Existing Target: ").append(m_isExistingTarget)
                .append(", ").append("Auto Select: ").append(m_autoSelect)
                .append(", ").append("Discovery Agent Url:").append(m_discAgentUrl )
                .append(", ").append("Monitoring Agent: ").append(m_monitoringAgentUrl)
                .append(", ").append("Backup Agent: ").append(m_backupAgentUrl)
                .append(", ").append("Has Error: ").append(this.isHasError())
                .append(", ").append("Is Created: ").append(m_isCreated)
                .append(", ").append("Auth Status: ").append(m_authStatus)
                .append(", ").append("Location Descr: ").append(getRackLocationDesc())
                .append(", ").append("Creds String: ").append(m_credsStrRep)
                .append(", ").append("Error Messages :").append(getErrorMsgStr())
                .append(", ").append("Info Messages :").append(getInfoMsgStr())
                .append(", ").append("WarnMessages :").append(getWarningMsgStr())
                .append(", ").append("Class: ").append(this.getClass());
                return bldr.toString();
    }
}
