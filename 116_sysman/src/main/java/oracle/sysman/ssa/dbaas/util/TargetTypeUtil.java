/*
 * Looks up a credential reference for one named target, with the enum choosing which target type
 * and credential set name go to SsaCommonUtil.getCredentialReference. Callers construct it with
 * the target and the kind, then run doWork. doWork dispatches on the kind and stores credential
 * and SQL exceptions in fields instead of throwing them. Each lookup method can also be called
 * directly, in which case its exceptions reach the caller.
 */
package oracle.sysman.ssa.dbaas.util;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;

public class TargetTypeUtil implements EMWork
{
  /**
   * Picks the lookup doWork runs; each constant maps to one get method below.
   */
  public enum PREF_CRED_TARGET_TYPE
  {
    ASM_CREDENTIAL,
    HOME_CREDENTIAL,
    DB_CREDENTIAL,
    CLUSTER_CREDENTIAL,
    ASM_INSTANCE_CREDENTIAL,
    SIHA_CREDENTIAL,
    ROOT_CREDENTIAL;
  }

  private PREF_CRED_TARGET_TYPE credsetTargetType = null;
  private String                targetName        = null;
  private String                targetType        = null;

  Map<String, String>           prefcredset       = new HashMap<String, String>();
  private Map<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName> m_prefcredGuidMap1 = new HashMap<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName>();
  private EMCredentialException emCredException = null;
  private SQLException          sqlException    = null;
  private Exception             exception       = null;

  /**
   * Needed for DB_CREDENTIAL, the only lookup that passes targetType through; the others use a
   * fixed type.
   */
  public TargetTypeUtil(String targetName, String targetType, PREF_CRED_TARGET_TYPE operationType) {
    this.targetName = targetName;
    this.targetType = targetType;
    credsetTargetType = operationType;
  }

  /**
   * Leaves targetType null, so it fits every kind except DB_CREDENTIAL, whose lookup passes
   * targetType on.
   */
  public TargetTypeUtil(String hostName, PREF_CRED_TARGET_TYPE operationType) {
    targetName = hostName;
    credsetTargetType = operationType;
  }

  /**
   * Exactly one lookup runs per call, chosen by the kind fixed at construction. The specific catch
   * clauses come before Exception so that each failure lands in its own field. For DB_CREDENTIAL
   * and ROOT_CREDENTIAL, only EMCredentialException and SQLException are captured, so any other
   * exception from those two leaves doWork.
   */
  @Override
  public void doWork() {
    switch(credsetTargetType) {
      case ASM_CREDENTIAL:
        try {
          getASMCreds();
        } catch(EMCredentialException e) {
          emCredException = e;
        } catch(SQLException e) {
          sqlException = e;
        } catch(Exception e) {
          exception = e;
        }
        break;
      case ASM_INSTANCE_CREDENTIAL:
        try {
          getAsmInstanceCreds();
        } catch(EMCredentialException e) {
          emCredException = e;
        } catch(SQLException e) {
          sqlException = e;
        } catch(Exception e) {
          exception = e;
        }
        break;
      case CLUSTER_CREDENTIAL:
        try {
          getClusterCreds();
        } catch(EMCredentialException e) {
          emCredException = e;
        } catch(SQLException e) {
          sqlException = e;
        } catch(Exception e) {
          exception = e;
        }
        break;
      case DB_CREDENTIAL:
        try {
          getDBCreds();
        } catch(EMCredentialException e) {
          emCredException = e;
        } catch(SQLException e) {
          sqlException = e;
        }
        break;
      case HOME_CREDENTIAL:
        try {
          getOracleHomeCreds();
        } catch(EMCredentialException e) {
          emCredException = e;
        } catch(SQLException e) {
          sqlException = e;
        } catch(Exception e) {
          exception = e;
        }
        break;
      case SIHA_CREDENTIAL:
        try {
          getOracleHASCreds();
        } catch(EMCredentialException e) {
          emCredException = e;
        } catch(SQLException e) {
          sqlException = e;
        } catch(Exception e) {
          exception = e;
        }
        break;
      case ROOT_CREDENTIAL:
        try {
          getRootCreds();
        } catch(EMCredentialException e) {
          emCredException = e;
        } catch(SQLException e) {
          sqlException = e;
        }
        break;
      default:
        break;
    }

  }

  /**
   * Uses the host target type with the HostCredsPriv set.
   */
  public EMCredentialReference getRootCreds() throws EMCredentialException, SQLException {
    EMCredentialReference credRef = null;
    return SsaCommonUtil.getCredentialReference(null, targetName, "host", "HostCredsPriv");
  }

  /**
   * Uses the oracle_home target type with the HostCredsNormal set.
   */
  public EMCredentialReference getOracleHomeCreds() throws EMCredentialException, SQLException {
    EMCredentialReference credRef = null;
    return SsaCommonUtil.getCredentialReference(null, targetName, "oracle_home", "HostCredsNormal");
  }

  /**
   * Uses the caller-supplied targetType with the DBCredsSYSDBA set; targetType is null under the
   * two-argument constructor.
   */
  public EMCredentialReference getDBCreds() throws EMCredentialException, SQLException {
    EMCredentialReference credRef = null;
    return SsaCommonUtil.getCredentialReference(null, targetName, targetType, "DBCredsSYSDBA");
  }

  /**
   * Uses the cluster target type with the HostCredsNormal set.
   */
  public EMCredentialReference getClusterCreds() throws EMCredentialException, SQLException {
    EMCredentialReference credRef = null;
    return SsaCommonUtil.getCredentialReference(null, targetName, "cluster", "HostCredsNormal");
  }

  /**
   * Uses the osm_cluster target type with the ASMCredsSYSASM set.
   */
  public EMCredentialReference getASMCreds() throws EMCredentialException, SQLException {
    EMCredentialReference credRef = null;
    return SsaCommonUtil.getCredentialReference(null, targetName, "osm_cluster", "ASMCredsSYSASM");
  }

  /**
   * Uses the has target type with the HostCreds set.
   */
  public EMCredentialReference getOracleHASCreds() throws EMCredentialException, SQLException {
    EMCredentialReference credRef = null;
    return SsaCommonUtil.getCredentialReference(null, targetName, "has", "HostCreds");

  }

  /**
   * Uses the osm_instance target type with the same ASMCredsSYSASM set as getASMCreds.
   */
  public EMCredentialReference getAsmInstanceCreds() throws EMCredentialException, SQLException {
    EMCredentialReference credRef = null;
    credRef = SsaCommonUtil.getCredentialReference(null, targetName, "osm_instance", "ASMCredsSYSASM");
    return credRef;
  }
}
