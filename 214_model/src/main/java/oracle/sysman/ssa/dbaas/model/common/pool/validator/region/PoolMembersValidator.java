/*
 * Validates the members chosen in a database pool's members region before the state flow moves on.
 * validate runs its checks in a fixed order: a non-empty member list, then collected CPU and
 * memory metrics, then host associations for Oracle home pools, then a uniform TDE status for PDB
 * pools, and finally credentials. It throws StateValidationException with the collected
 * StateFlowMessages as soon as one stage fails. Every check reads members and settings from the
 * shared region state and appends localized messages, built from the resource bundle, to one
 * message list. Credential checks branch on credential type and on the "pref_creds" marker, which
 * resolves preferred credential sets per member instead of one named credential.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.validator.region;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolCredentialsRegionState;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolMembersRegionState;
import oracle.sysman.ssa.dbaas.util.DbaasService;
import oracle.sysman.ssa.dbaas.util.TargetTypeUtil;

/**
 * Common Validator tasks for both Members Page.
 * This class performs common validation for both the add/edit members pages.
 * The instances of this class are expected to be stand-alone.
 */
public abstract class PoolMembersValidator implements StateValidator  {


  /**
   * Region state that supplies the member beans, target type, config type and credentials to test,
   * plus the collections that receive resolved preferred-credential GUIDs.
   */
  private AbstractPoolMembersRegionState m_state = null;
  /**
   * Source of all message texts and target-type words; a key missing from the bundle makes
   * getString throw MissingResourceException.
   */
  private ResourceBundle m_rb = null;
  /**
   * Messages of the current run. The list is replaced at the start of validate and again at the
   * start of validateCredentials, so each StateValidationException carries only the messages of
   * the stage that raised it.
   */
  private List<StateFlowMessage> m_messageList = null;

  //Mapping between the host cred type and the resource key of its target type name used in messages.
  private Map<AbstractPoolCredentialsRegionState.PoolCredType, String> hostCredsNameRbKeyMap;
  private static Logger s_log = Logger.getLogger(PoolMembersValidator.class);
  Map<String, String> prefCredMap = new HashMap<String, String>();

  /**
   * Stores the state and bundle, then maps the three host-side credential types to the bundle key
   * of their singular target-type name, which host, root and GI messages look up; DB and ASM
   * messages use fixed keys instead.
   */
  public PoolMembersValidator(AbstractPoolMembersRegionState state, ResourceBundle rb) {
    m_state = state;
    m_rb = rb;
    hostCredsNameRbKeyMap = new HashMap<>(4);
    hostCredsNameRbKeyMap.put(AbstractPoolCredentialsRegionState.PoolCredType.HOST_CRED, "HOST_TGT_TYPE_SINGULAR");
    hostCredsNameRbKeyMap.put(AbstractPoolCredentialsRegionState.PoolCredType.GI_CRED, "GI_HOST_TGT_TYPE_SINGULAR");
    hostCredsNameRbKeyMap.put(AbstractPoolCredentialsRegionState.PoolCredType.ROOT_CRED, "ROOT_HOST_TGT_TYPE_SINGULAR");
  }


  /**
   * Stages run in order and the first failing one throws, so later stages never see a null or
   * empty member list. validateMetrics and validateOHAssociations iterate the members without a
   * null check and rely on validateTargets having passed.
   */
  @Override
  public void validate() throws StateValidationException {

    m_messageList = new ArrayList<StateFlowMessage>();

    if (!validateTargets()) {
      throw new StateValidationException(m_messageList);
    }

    // Metric checks run only when the region shows the CPU and memory columns.
    if (m_state.isShowMetricColumns()) {
      if (!validateMetrics()) {
        throw new StateValidationException(m_messageList);
      }
    }

    if (!validateOHAssociations()) {
      throw new StateValidationException(m_messageList);
    }

    // Validate TDE status for all the known targets for PDB pool
    if (m_state.getRegionHeader().equals(m_rb.getString("PDB_MEMBER_REGION_HDR"))) {
      // Entered only when the region header equals the bundle's PDB header text, so both must come
      // from the same localized string; other regions skip the TDE stage.
      if (!validateTargetsTDEStatus()) {
        throw new StateValidationException(m_messageList);
      }
    }
    // Throws its own StateValidationException; because it starts a fresh message list, no messages
    // from the earlier stages reach it.
    this.validateCredentials();


  }

  /**
   * Returns true only when the member list is non-empty and does not mix TDE-enabled and
   * TDE-disabled databases. For example, with enabled, disabled, enabled the loop stops after the
   * second member and adds POOL_INVALID_TARGETS. A null or empty list returns false with no
   * message.
   */
  private boolean validateTargetsTDEStatus() {
    boolean valid = false;
    if (m_state.getDatabaseTargets() != null && m_state.getDatabaseTargets().size() > 0) {
      boolean tdeEnabledTargets = false;
      boolean tdeDisabledTargets = false;
      for (DatabaseTargetBean bean : m_state.getDatabaseTargets()) {
        // Once both kinds have been seen the outcome is fixed, so the remaining members need no
        // repository lookup.
        if (tdeEnabledTargets && tdeDisabledTargets) {
          break;
        }
        try {
          // Checks each member by name and type through the execution context's repository
          // connection.
          boolean tdeEnabled = SsaCommonUtil.isDbTargetTdeEnabled(EMExecutionContext.getExecutionContext().getConnection(), bean.getName(), bean.getType());
           if (tdeEnabled) {
              tdeEnabledTargets = true;
           } else {
              tdeDisabledTargets = true;
           }
        } catch (SQLException e) {
          // A failed lookup is logged, and the member counts as neither enabled nor disabled, so
          // on its own it cannot cause the mixed-status error.
          s_log.warning("Error while checking if database target is TDE enabled: " + e.getLocalizedMessage(), e);
        }
      }
      if (tdeEnabledTargets && tdeDisabledTargets) {
        StateFlowMessage msg = new StateFlowMessage("POOL_INVALID_TARGETS",
                                                    m_rb.getString("POOL_INVALID_TARGETS"),
          StateFlowMessage.MESSAGE_TYPE.ERROR);
        m_messageList.add(msg);
      } else {
        valid = true;
      }
    }
    return valid;
  }

  /**
   * Lists every member whose CPU value or memory is not positive; for example, CPU 4 with memory 0
   * is listed. Any listed member produces two errors: one naming all listed members
   * comma-separated, and one with the resolution text.
   */
  private boolean validateMetrics() {
    boolean valid = true;
    List<String> uncollectedMembers = new ArrayList<String>();
    for (DatabaseTargetBean bean : m_state.getDatabaseTargets()) {
      if (!(bean.getCpuVal() > 0 && bean.getMemory() > 0f)) {
        uncollectedMembers.add(bean.getName());
      }
    }

    if (!uncollectedMembers.isEmpty()) {
      StateFlowMessage msg = new StateFlowMessage("POOL_MEMBER_MISSING_METRICS",
                                                  MessageFormat.format(m_rb.getString("POOL_MEMBER_MISSING_METRICS"),
        SsaCommonUtil.implodeList(uncollectedMembers, ", ")),
          StateFlowMessage.MESSAGE_TYPE.ERROR);
      m_messageList.add(msg);

      msg = new StateFlowMessage("POOL_MEMBER_MISSING_METRICS_RESOLUTION",
                                 m_rb.getString("POOL_MEMBER_MISSING_METRICS_RESOLUTION"),
        StateFlowMessage.MESSAGE_TYPE.ERROR);
      m_messageList.add(msg);

      valid = false;
    }
    return valid;
  }

  /**
   * Fails with POOL_EMPTY_TGT_LIST when the list is null or empty, filling the message with the
   * plural and then the singular target-type word.
   */
  private boolean validateTargets() {
    boolean valid = true;
    //Validate list of members
    if (m_state.getDatabaseTargets() == null || m_state.getDatabaseTargets().size() == 0) {
      StateFlowMessage msg =
        new StateFlowMessage("POOL_EMPTY_TGT_LIST", MessageFormat.format(m_rb.getString("POOL_EMPTY_TGT_LIST"),
                                                                         getTgtTypePlural(), getTgtTypeSingular()),
          StateFlowMessage.MESSAGE_TYPE.ERROR);
      m_messageList.add(msg);
      valid = false;
    }
    return (valid);

  }

  /**
   * Applies only when the pool's target type is oracle_home. A member is reported when its entity
   * has no loaded associations and none of its hosted_by associations from the EntityManager has a
   * destination named like the member's host.
   */
  private boolean validateOHAssociations() {
    boolean valid = true;
    List<String> unassocMembers = new ArrayList<String>();
    if (m_state.getTargetType().equals("oracle_home")) {
      for (DatabaseTargetBean bean : m_state.getDatabaseTargets()) {
        String targetName = bean.getName();
        String targetType = bean.getType();
        ManageableEntity me = new ManageableEntity(targetType, targetName);
        EntityManager em = EntityManager.instance();
        // A non-null association array skips the lookup entirely for that member, so such a member
        // is never reported.
        AssocInstance[] instances = me.getAssociations();
        if (null == instances)
        {
          try
          {
            List<AssocInstance> linstances = em.getAssociations(EMSecurityContext.getConnection(),me,"hosted_by");
            // A null lookup result reports nothing for this member; only a non-null list with no
            // matching destination marks it unassociated.
            if (null != linstances)
            {
              boolean assocFound = false;
              for (AssocInstance inst : linstances)
              {
                ManageableEntity dest = inst.getDestination();
                // Destinations are matched by exact, case-sensitive name against the host stored
                // in the bean.
                if (null != dest && dest.getName().equals(bean.getHost()))
                {
                  assocFound = true;
                  break;
                }
              }
              if (!assocFound)
              {
                unassocMembers.add(targetName);
              }
            }
          } catch (SQLException e)
          {
            // Lookup failures add a message with the exception text and set the result to false,
            // but the loop still checks the remaining members.
            StateFlowMessage msg = new StateFlowMessage("DB_HOST_ASSOC_VALIDATION_ERROR",
                                                  e.getLocalizedMessage(),
              StateFlowMessage.MESSAGE_TYPE.ERROR);
            m_messageList.add(msg);
            valid = false;
          } catch (EntityException e)
          {
            StateFlowMessage msg = new StateFlowMessage("DB_HOST_ASSOC_VALIDATION_ERROR",
                                                  e.getLocalizedMessage(),
              StateFlowMessage.MESSAGE_TYPE.ERROR);
            m_messageList.add(msg);
            valid = false;
          }
        }
      }
    }
    // All unassociated members are reported together in one message, comma-separated.
    if (null != unassocMembers && unassocMembers.size() > 0)
    {
      StateFlowMessage msg = new StateFlowMessage("DB_HOST_ASSOC_VALIDATION_ERROR",
                                          MessageFormat.format(m_rb.getString("DB_HOST_ASSOC_VALIDATION_ERROR"),
                                                               SsaCommonUtil.implodeList(unassocMembers, ", ")),
                                                  StateFlowMessage.MESSAGE_TYPE.ERROR);
      m_messageList.add(msg);
      valid = false;
    }
    return valid;
  }

  /**
   *  Additional validation when a Save operation is requested; nothing to check here.
   */
  @Override
    public void validateSave() {

    }

  /**
   * Supply the words substituted into POOL_EMPTY_TGT_LIST, plural first and then singular.
   */
  public abstract String getTgtTypePlural();
  public abstract String getTgtTypeSingular();


  /**
   * Tests each credential type in the state's credsToBeTested map whose GUID is non-empty. DB_CRED
   * and ASM_CRED go to their own checks, and every other type goes to the host check. Whether this
   * throws depends on the message list, not on credValid.
   */
  public void  validateCredentials() throws StateValidationException{

    m_messageList = new ArrayList<StateFlowMessage>();
    boolean credValid = true;
    Map<AbstractPoolCredentialsRegionState.PoolCredType, String> credsToBeTested =
      m_state.getCredsToBeTested();

    for (AbstractPoolCredentialsRegionState.PoolCredType credType : credsToBeTested.keySet()) {
      String credGuid = credsToBeTested.get(credType);
      if (!SsaCommonUtil.isNullOrEmpty(credGuid)) {
        switch (credType) {
        case DB_CRED:
          // The validator call sits to the left of && so it runs for every type even after an
          // earlier type failed, which gathers all messages in one pass.
          credValid = validateDatabaseCredential(credGuid) && credValid;
          break;
        case ASM_CRED:
          credValid = validateAsmCredential(credGuid) && credValid;
          break;
        default:  // Host, GI and root credentials
          credValid = validateHostCredential(credType, credGuid) && credValid;
          break;
        }
      }
    }

    // Now finally, throw a StateValidationException if there were any messsage
    if (m_messageList != null && m_messageList.size() > 0) {
      throw new StateValidationException(m_messageList);
    }
  }

  /**
   * With a plain GUID, one credential reference is resolved up front and tested against every
   * member. With pref_creds, each member's preferred SYSDBA credential set is resolved inside the
   * loop. Each failing member adds POOL_INVALID_CREDS and the loop continues, while any resolution
   * failure adds a message and returns at once.
   */
  private boolean validateDatabaseCredential(String credGuid) {
    boolean valid = true;
    EMCredentialReference credRef = null;
    StateFlowMessage msg = null;

    try {
      //Support for preferred credentials
      if (!credGuid.equalsIgnoreCase("pref_creds"))
        credRef = SsaCommonUtil.getCredReference(credGuid);

    } catch (EMCredentialException e) {
      valid = false;
      // When the named credential cannot be resolved, the message carries no id, only the
      // exception text, and no member is tested.
      msg = new StateFlowMessage(null,
                                         e.getMessage(),
                                         StateFlowMessage.MESSAGE_TYPE.ERROR);
      msg.setComponentId("soc4");
      m_messageList.add(msg);
      return valid;
    }

    for (DatabaseTargetBean bean : m_state.getDatabaseTargets()) {

      //Support for preferred credentials

      if (credGuid.equalsIgnoreCase("pref_creds")) {

        try {
          // Looks up the member's preferred credentials from the DBCredsSYSDBA set, keyed by the
          // member's name and type.
          credRef = SsaCommonUtil.getCredentials(credGuid, bean.getName(), bean.getType(), "DBCredsSYSDBA");
          if (SsaCommonUtil.isNullOrEmpty(credRef)){
            valid = false;
            msg = new StateFlowMessage("POOL_INVALID_PREF_CREDS",
                                       MessageFormat.format(m_rb.getString("POOL_INVALID_PREF_CREDS"),
                                                            m_rb.getString("DB_TGT_TYPE_SINGULAR"), bean.getName()),
                StateFlowMessage.MESSAGE_TYPE.ERROR);
            msg.setComponentId("soc4");
            m_messageList.add(msg);
            // Returning here leaves the remaining members untested.
            return valid;
          } else {

            // Record the actual cred guids behind the preferred credentials
            EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)credRef;
            EMCredentialReference dbCredRef = prefCred.getAssociatedNamedCredentialReference(bean.getName());
            // Records the GUID of the named credential the set resolves to for this member in the
            // state's GUID collection.
            m_state.getCredGuids().add(dbCredRef.getReferenceGuid());

            // Keep the mapping of the preferred credential set to its named credential
            EMCredentialReferenceForCredName credSetName  = prefCred.getAssociatedNamedCredentialReference(bean.getName());
            // Also maps the set reference to that member's named credential in the state's map,
            // fetching the same association a second time.
            m_state.getPrefcredGuidMap1().put(prefCred, credSetName);
          }
        } catch (EMCredentialException e) {
          valid = false;
          msg = new StateFlowMessage("POOL_INVALID_PREF_CREDS",
                                     MessageFormat.format(m_rb.getString("POOL_INVALID_PREF_CREDS"),
                                                          m_rb.getString("DB_TGT_TYPE_SINGULAR"), bean.getName()),
              StateFlowMessage.MESSAGE_TYPE.ERROR);
          msg.setComponentId("soc4");
          m_messageList.add(msg);
          return valid;
        }

      }
      // In the pref_creds case the set reference is tested, not the named credential behind it;
      // the second argument is always passed as null.
      if (!bean.validateDatabaseCredential(credRef, null)) {
        valid = false;
        msg = new StateFlowMessage("POOL_INVALID_CREDS",
                                           MessageFormat.format(m_rb.getString("POOL_INVALID_CREDS"),
                                                                m_rb.getString("DB_TGT_TYPE_SINGULAR"),
                                                                bean.getName()),
            StateFlowMessage.MESSAGE_TYPE.ERROR);
        msg.setComponentId("soc4");
        m_messageList.add(msg);
      }
    }

    return valid;
  }

  /**
   * With a plain GUID, every member is tested with the same resolved reference. With pref_creds,
   * the ASM target is chosen per member: a SIHA host uses its ASM instance target's instance
   * credential, and a non-SIHA host in an oracle_database configuration skips the check. Any other
   * host uses its ASM cluster target's ASM credential, and a missing ASM target name also skips
   * the check.
   */
  private boolean validateAsmCredential(String credGuid) {
    boolean valid = true;
    EMCredentialReference credRef = null;
    StateFlowMessage msg = null;

    try {
       //Support for preferred credentials
      if(!credGuid.equalsIgnoreCase("pref_creds"))
       credRef = SsaCommonUtil.getCredReference(credGuid);

      for (DatabaseTargetBean bean : m_state.getDatabaseTargets()) {
        boolean validateASMcreds = true;
        String configType = m_state.getConfigType();

         //Support for preferred credentials
        if (credGuid.equalsIgnoreCase("pref_creds")) {
          try{

            String asmTargetName = null;
            TargetManager.getInstance();
            if(SsaCommonUtil.isSIHATarget(EMSecurityContext.getConnection(), bean.getHost())){
             asmTargetName = SsaCommonUtil.getAsmInstTargetName(bean.getHost());
             //Now get the credential based on ONLY associated targets which is the source target
             if (!SsaCommonUtil.isNullOrEmpty(asmTargetName)) {
                 TargetTypeUtil targetTypeUtil =
                   new TargetTypeUtil(asmTargetName, TargetTypeUtil.PREF_CRED_TARGET_TYPE.ASM_INSTANCE_CREDENTIAL);
                 credRef = targetTypeUtil.getAsmInstanceCreds();
                 EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)credRef;

                 // The return value is discarded, so this call matters only for any
                 // EMCredentialException it raises, which the catch below reports for this member.
                 prefCred.getAssociatedNamedCredentialReference(asmTargetName);
               } else {
                 validateASMcreds = false;
               }
            }else if((!SsaCommonUtil.isSIHATarget(EMSecurityContext.getConnection(), bean.getHost())) && ("oracle_database".equalsIgnoreCase(configType))){
                 validateASMcreds = false;
            }else {
              asmTargetName = SsaCommonUtil.getAsmClustTgtName(bean.getHost());
                  //Now get the credential based on ONLY associated targets which is the source target
              if (!SsaCommonUtil.isNullOrEmpty(asmTargetName)) {
                  TargetTypeUtil targetTypeUtil =
                    new TargetTypeUtil(asmTargetName, TargetTypeUtil.PREF_CRED_TARGET_TYPE.ASM_CREDENTIAL);
                  credRef = targetTypeUtil.getASMCreds();
                  EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)credRef;

                  prefCred.getAssociatedNamedCredentialReference(asmTargetName);
                } else{
                       validateASMcreds = false;
                   }
            }

          } catch (EMCredentialException e) {
            // A credential failure reports this member with POOL_INVALID_CREDS and skips its test,
            // but the remaining members are still processed.
            valid = false;
            msg = new StateFlowMessage("POOL_INVALID_CREDS",
                                       MessageFormat.format(m_rb.getString("POOL_INVALID_CREDS"),
                                                            m_rb.getString("ASM_TGT_TYPE_SINGULAR"),
                                                            bean.getName()),
                StateFlowMessage.MESSAGE_TYPE.ERROR);
            msg.setComponentId("soc5");
            m_messageList.add(msg);
            validateASMcreds = false;
          } catch(Exception e){
            // Any other exception from the per-member lookups ends the whole method after adding
            // one message that carries only the exception text.
            valid = false;
            msg = new StateFlowMessage(null,
                                               e.getMessage(),
                StateFlowMessage.MESSAGE_TYPE.ERROR);
            msg.setComponentId("ot2");
            m_messageList.add(msg);
            return valid;
            }
          }
        if(validateASMcreds){
          // Members that skipped or failed the lookup are not tested, so each member yields at
          // most one ASM message.
          if (!bean.validateASMCredential(credRef)) {
              valid = false;
              msg = new StateFlowMessage("POOL_INVALID_CREDS",
                                         MessageFormat.format(m_rb.getString("POOL_INVALID_CREDS"),
                                                              m_rb.getString("ASM_TGT_TYPE_SINGULAR"),
                                                bean.getName()),
                  StateFlowMessage.MESSAGE_TYPE.ERROR);
              msg.setComponentId("soc5");
                 m_messageList.add(msg);
            }
        }

        }
      } catch (EMCredentialException e) {
        // These outer handlers cover the up-front resolution of a plain GUID and the member tests
        // themselves; either kind of failure stops checking the remaining members.
        valid = false;
        msg = new StateFlowMessage(null,
                           e.getMessage(),
            StateFlowMessage.MESSAGE_TYPE.ERROR);
        msg.setComponentId("soc5");
        m_messageList.add(msg);
        return valid;
      } catch (Exception e) {
      // Unexpected failures are reported as POOL_CRED_VALIDATION_FAILURE with the ASM type word
      // and the exception text.
      valid = false;
      msg = new StateFlowMessage("POOL_CRED_VALIDATION_FAILURE",
                                 MessageFormat.format(m_rb.getString("POOL_CRED_VALIDATION_FAILURE"),
                                                      m_rb.getString("ASM_TGT_TYPE_SINGULAR"),
                                                      e.getMessage()),
          StateFlowMessage.MESSAGE_TYPE.ERROR);
      msg.setComponentId("soc5");
      m_messageList.add(msg);
      return valid;
    }

    return valid;
  }

  /**
   * With a plain GUID, one reference is tested against every member. With pref_creds, the
   * reference is resolved per member by type: HOST_CRED uses the Oracle home credential set named
   * after the member, ROOT_CRED the root credential set of its host, and GI_CRED the SIHA
   * credential set of the host's HAS target. Under HOST_CRED or ROOT_CRED, oracle_database and
   * rac_database members go to the schema/PDB pool helpers and skip the shared test.
   */
  private boolean validateHostCredential(AbstractPoolCredentialsRegionState.PoolCredType credType, String credGuid) {
    boolean valid = true;
    EMCredentialReference credRef = null;
    StateFlowMessage msg = null;
    // Usernames of the Oracle home credentials seen so far in this call; all members must share
    // one host username.
    List<String> validateHostUsername = new ArrayList<String>();

    try {
        //Support for preferred credentials

      if(!credGuid.equalsIgnoreCase("pref_creds"))
       credRef = SsaCommonUtil.getCredReference(credGuid);
    } catch (EMCredentialException e) {
      valid = false;
      msg = new StateFlowMessage(null,
                         e.getMessage(),
          StateFlowMessage.MESSAGE_TYPE.ERROR);
      msg.setComponentId("soc1");
      m_messageList.add(msg);
      return valid;
    }

    for (DatabaseTargetBean bean : m_state.getDatabaseTargets()) {
      boolean validateCreds = true;

        //Support for preferred credentials
      if (credGuid.equalsIgnoreCase("pref_creds") && credType.toString().equalsIgnoreCase("HOST_CRED")){

        String targetName = bean.getName();
        if (!(bean.getType().equals("oracle_database") || bean.getType().equals("rac_database"))) {

          try {

            TargetTypeUtil targetTypeUtil =
              new TargetTypeUtil(targetName, TargetTypeUtil.PREF_CRED_TARGET_TYPE.HOME_CREDENTIAL);
            credRef = targetTypeUtil.getOracleHomeCreds();

            EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)credRef;
            EMCredentialReference hostCredRef =prefCred.getAssociatedNamedCredentialReference(targetName);
            hostCredRef.getCredential().getTargetUsername();
              try{
                // The first username is recorded, and each later one must equal a recorded one.
                // For example, users a then a pass, while a then b adds MISMATCH_PREF_CREDS and
                // returns, leaving later members unchecked.
                if(SsaCommonUtil.isNullOrEmpty(validateHostUsername)){
                  validateHostUsername.add(hostCredRef.getCredential().getTargetUsername());
               }else{
                 if(!validateHostUsername.contains(hostCredRef.getCredential().getTargetUsername()))
                   throw new SSADataValidationException(LocalizableString.getLocalizableString("DBAAS_POOL_STANDBY_CRED_MISMATCH",
                                                                                               DbaasService.getResBundle()));
                 else{
                     validateHostUsername.add(hostCredRef.getCredential().getTargetUsername());
                   }
               }
              }catch(SSADataValidationException se){
                valid = false;
                   // The message takes an empty argument array, so formatting substitutes nothing
                   // into the text.
                   msg = new StateFlowMessage("MISMATCH_PREF_CREDS",

                                                MessageFormat.format(m_rb.getString("MISMATCH_PREF_CREDS"), new Object[]{ }),
                                              StateFlowMessage.MESSAGE_TYPE.ERROR);
                   msg.setComponentId("ot2");
                   m_messageList.add(msg);
                   return valid;
              }
              validateCreds = true;
          }catch (EMCredentialException e) {
              // A resolution failure for HOST_CRED reports the member by name with the
              // host-credential type word and skips its test; the loop continues with the next
              // member.
              valid = false;
              msg = new StateFlowMessage("POOL_INVALID_PRIV_CREDS" ,
                                         MessageFormat.format(m_rb.getString("POOL_INVALID_PRIV_CREDS"),
                                                              m_rb.getString(hostCredsNameRbKeyMap.get(credType)),
                                                bean.getName()),
                  StateFlowMessage.MESSAGE_TYPE.ERROR);
              msg.setComponentId("ot2");
            m_messageList.add(msg);
              validateCreds = false;
          } catch (SQLException e) {
              valid = false;
              msg = new StateFlowMessage("POOL_INVALID_PRIV_CREDS",
                                 MessageFormat.format(m_rb.getString("POOL_INVALID_PRIV_CREDS"),
                                                      m_rb.getString(hostCredsNameRbKeyMap.get(credType)),
                                        bean.getName()),
                  StateFlowMessage.MESSAGE_TYPE.ERROR);
              msg.setComponentId("ot2");
            m_messageList.add(msg);
              validateCreds = false;

          }
        }else {
          validateCreds = false;
          // Database members defer to the schema/PDB helper's Oracle home lookup, which adds its
          // own messages. The helper call sits left of && so it runs even after an earlier
          // failure.
          valid = validateHostCredentialsforSchemaPdbPool(bean,credGuid,credType) && valid;

        }
      }else if (credGuid.equalsIgnoreCase("pref_creds") && credType.toString().equalsIgnoreCase("ROOT_CRED")) {
        //Validating root credential based on the associated targets of the page

         if (!(bean.getType().equals("oracle_database") || bean.getType().equals("rac_database"))) {
         try {
              // Root credentials are resolved against the member's host rather than the member
              // itself, and failure messages name the host.
              TargetTypeUtil targetTypeUtil =
                new TargetTypeUtil(bean.getHost(), TargetTypeUtil.PREF_CRED_TARGET_TYPE.ROOT_CREDENTIAL);
              credRef = targetTypeUtil.getRootCreds();
              EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)credRef;
              prefCred.getAssociatedNamedCredentialReference(bean.getHost());
            validateCreds = true;

            } catch (EMCredentialException e) {
              valid = false;
              msg = new StateFlowMessage("POOL_INVALID_PRIV_CREDS",
                                         MessageFormat.format(m_rb.getString("POOL_INVALID_PRIV_CREDS"),
                                                              m_rb.getString(hostCredsNameRbKeyMap.get(credType)),
                                                bean.getHost()),
                  StateFlowMessage.MESSAGE_TYPE.ERROR);
              msg.setComponentId("ot2");
              m_messageList.add(msg);
              validateCreds = false;
          } catch (SQLException e) {
              valid = false;
              msg = new StateFlowMessage("POOL_INVALID_PRIV_CREDS",
                                 MessageFormat.format(m_rb.getString("POOL_INVALID_PRIV_CREDS"),
                                                      m_rb.getString(hostCredsNameRbKeyMap.get(credType)),
                                        bean.getHost()),
                  StateFlowMessage.MESSAGE_TYPE.ERROR);
              msg.setComponentId("ot2");
              m_messageList.add(msg);
              validateCreds = false;
          }

        } else {
              validateCreds = false;
              // As with HOST_CRED, database members defer to the root helper and skip the shared
              // test.
              valid = validateRootCredentialsforSchemaPdbPool(bean,credGuid,credType) && valid;

            }
        }


      //Validating GI credentials only for SIHA hosts or non single-instance configurations.
      if (credGuid.equalsIgnoreCase("pref_creds") && credType.toString().equalsIgnoreCase("GI_CRED")){


        // GI_CRED is checked in a separate if, so validateCreds starts true. It is cleared only
        // when a non-SIHA host is in an oracle_database configuration or when a lookup fails.
        String configType = m_state.getConfigType();
        // An empty config type falls back to the pool's target type.
        if(SsaCommonUtil.isNullOrEmpty(configType)){
          configType = m_state.getTargetType();
        }
        String m_clusterTargetName = null;
        boolean validateSihacreds = false;
          try{
            if((!SsaCommonUtil.isSIHATarget(EMSecurityContext.getConnection(), bean.getHost())) && (configType.equalsIgnoreCase("oracle_database"))){
              validateCreds = false;
            }else {
              // Every other host resolves its HAS target and the SIHA credential set associated
              // with that target.
              m_clusterTargetName = SsaCommonUtil.getHASTarget(EMSecurityContext.getConnection(),bean.getHost());
              TargetTypeUtil targetTypeUtil =
                new TargetTypeUtil(m_clusterTargetName, TargetTypeUtil.PREF_CRED_TARGET_TYPE.SIHA_CREDENTIAL);
                credRef = targetTypeUtil.getOracleHASCreds();
              validateCreds = true;
                EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)credRef;
                prefCred.getAssociatedNamedCredentialReference(m_clusterTargetName);
              }
          }catch (EMCredentialException e) {
           valid = false;
           // The message names m_clusterTargetName as it stood when the exception occurred; it is
           // null if getHASTarget had not yet returned.
           msg = new StateFlowMessage("POOL_INVALID_PREF_CREDS",
                                         MessageFormat.format(m_rb.getString("POOL_INVALID_PREF_CREDS"),
                                                              m_rb.getString(hostCredsNameRbKeyMap.get(credType)),
                     m_clusterTargetName),
                 StateFlowMessage.MESSAGE_TYPE.ERROR);
           msg.setComponentId("ot2");
           m_messageList.add(msg);
           validateCreds = false;
           }
        catch (SQLException e) {
              valid = false;
              msg = new StateFlowMessage("POOL_INVALID_PREF_CREDS",
                                 MessageFormat.format(m_rb.getString("POOL_INVALID_PREF_CREDS"),
                                                      m_rb.getString(hostCredsNameRbKeyMap.get(credType)),
                     m_clusterTargetName),
                 StateFlowMessage.MESSAGE_TYPE.ERROR);
              msg.setComponentId("ot2");
            m_messageList.add(msg);
              validateCreds = false;
        }
      }



      // Shared final test. It runs for a plain GUID, and for pref_creds whenever a branch left
      // validateCreds true. A failing member adds POOL_INVALID_CREDS and the loop moves on.
      if (validateCreds && !bean.validateHostCredential(credRef)) {
        valid = false;
        msg = new StateFlowMessage("POOL_INVALID_CREDS",
                                           MessageFormat.format(m_rb.getString("POOL_INVALID_CREDS"),
                                                                m_rb.getString(hostCredsNameRbKeyMap.get(credType)),
                                                                bean.getName()),
            StateFlowMessage.MESSAGE_TYPE.ERROR);
        msg.setComponentId("soc1");
        m_messageList.add(msg);
      }
    }
    return valid;
  }

/**
 * For each Oracle home target linked to the member's host, name and type, resolves the preferred
 * home credential set and its associated named credential. The first failure adds
 * POOL_INVALID_PREF_CREDS naming that home and returns false. The resolved credentials are not
 * tested against the member here.
 */
private boolean validateHostCredentialsforSchemaPdbPool(DatabaseTargetBean bean, String credGuid,AbstractPoolCredentialsRegionState.PoolCredType credType){
   boolean valid = true;
   EMCredentialReference credRef = null;
   StateFlowMessage msg = null;
   List<String> ohtgtNameList = new ArrayList<String>();
   try{
     ohtgtNameList = SsaCommonUtil.getOracleHomeTargetName(bean.getHost(),bean.getName(), bean.getType());
     for (String targetName : ohtgtNameList){
       try {
           TargetTypeUtil targetTypeUtil =
             new TargetTypeUtil(targetName, TargetTypeUtil.PREF_CRED_TARGET_TYPE.HOME_CREDENTIAL);
           credRef = targetTypeUtil.getOracleHomeCreds();
           EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)credRef;

           prefCred.getAssociatedNamedCredentialReference(targetName);
         } catch (EMCredentialException e) {
           valid = false;
           msg = new StateFlowMessage("POOL_INVALID_PREF_CREDS",
                                      MessageFormat.format(m_rb.getString("POOL_INVALID_PREF_CREDS"),
                                                           m_rb.getString(hostCredsNameRbKeyMap.get(credType)),
                                             targetName),
               StateFlowMessage.MESSAGE_TYPE.ERROR);
           msg.setComponentId("ot2");
           m_messageList.add(msg);
           return valid;
         }
       }

     }catch (SQLException e) {
     // Any exception reaching here leaves valid true, because inner failures have already
     // returned, so a failed lookup is only logged and the member passes.
     s_log.severe("Exception while getting list of Oracle Home groups \n" + e.getMessage(), e);

   }
   return valid;
 }

/**
 * Resolves the preferred root credential set for each host in the member's Oracle home host list,
 * looking up the associated named credential by the member's own host. The first failure adds
 * POOL_INVALID_PRIV_CREDS naming the listed host and returns false.
 */
private boolean validateRootCredentialsforSchemaPdbPool(DatabaseTargetBean bean, String credGuid,AbstractPoolCredentialsRegionState.PoolCredType credType){
  boolean valid = true;
  EMCredentialReference credRef = null;
  StateFlowMessage msg = null;
  List<String> ohHostList  = new ArrayList<String>();
  try{
     ohHostList = SsaCommonUtil.getOracleHomeHostList(bean.getHost(),bean.getName(), bean.getType());
     for (String targetName : ohHostList){
      try{
        TargetTypeUtil targetTypeUtil =
          new TargetTypeUtil(targetName, TargetTypeUtil.PREF_CRED_TARGET_TYPE.ROOT_CREDENTIAL);
        credRef = targetTypeUtil.getRootCreds();
        EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)credRef;

        prefCred.getAssociatedNamedCredentialReference(bean.getHost());
      }catch (EMCredentialException e) {
        valid = false;
        msg = new StateFlowMessage("POOL_INVALID_PRIV_CREDS",
                                   MessageFormat.format(m_rb.getString("POOL_INVALID_PRIV_CREDS"),
                                                        m_rb.getString(hostCredsNameRbKeyMap.get(credType)),
                                          targetName),
            StateFlowMessage.MESSAGE_TYPE.ERROR);
        msg.setComponentId("ot2");
        m_messageList.add(msg);
        return valid;
      }
      }
  }catch (SQLException e) {
    // A failed host-list lookup is logged, and processing continues to the member test below.
    s_log.severe("Exception while getting list of Oracle Home  host list  \n" + e.getMessage(), e);
  }
  // credRef holds the set resolved for the last host in the list, or null when the list was empty
  // or the lookup failed. It is tested against the member with the host-credential check.
  if (!bean.validateHostCredential(credRef)) {
    valid = false;
    msg = new StateFlowMessage("POOL_INVALID_CREDS",
                               MessageFormat.format(m_rb.getString("POOL_INVALID_CREDS"),
                                                    m_rb.getString(hostCredsNameRbKeyMap.get(credType)),
                                          bean.getName()),
        StateFlowMessage.MESSAGE_TYPE.ERROR);
    msg.setComponentId("soc1");
    m_messageList.add(msg);
  }

  return valid;
}
}
