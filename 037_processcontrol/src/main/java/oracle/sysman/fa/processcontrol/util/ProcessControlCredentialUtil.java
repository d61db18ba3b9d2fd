package oracle.sysman.fa.processcontrol.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;

import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.emd.comm.PDPRuntime;
import oracle.sysman.emSDK.job.model.Target;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

/**
 * Builds host credentials for process control jobs, either stored in the credential store or kept
 * only in memory.
 */
public class ProcessControlCredentialUtil {

  private static final String PDP_TYPE = "EMPDP";

  /**
   * No target and no privilege delegation; the credential is saved.
   */
  public static EMCredentialReference generateOneTimeHostCredential(EMSecurityContext ctx, String userName, String password) throws CredentialException, SQLException
  {
    return generateOneTimeHostCredential(ctx, userName, password, null, null);
  }

  /**
   * This method creates a one-task scoped host EMCredentialReference and saves it.
   * If a pdpRuntime is specified, the PDP credentials are also created.
   */
  public static EMCredentialReference generateOneTimeHostCredential(EMSecurityContext ctx, String userName, String password, Target target, PDPRuntime pdpRuntime) throws CredentialException
  {
    // Always saves the credential; use the overload with saveCredential to skip storage.
    return generateOneTimeHostCredential(ctx, userName, password, target, pdpRuntime, true);
  }


  /**
   * This method creates a one-task scoped host EMCredentialReference.
   * If a pdpRuntime is specified, the PDP credentials are also created.
   * If saveCredential is true, then saves the credential reference in database and returns, else not saving the credential.
   */
  public static EMCredentialReference generateOneTimeHostCredential(EMSecurityContext ctx, String userName, String password, Target target, PDPRuntime pdpRuntime, boolean saveCredential) throws CredentialException
  {
    String runAS = null;
    String profile = null;
    String pdpType = null;

    // Without a pdpRuntime all three values stay null, so plain host credentials without
    // delegation are created.
    if (pdpRuntime != null) {
      runAS = pdpRuntime.getRunas();
      profile = pdpRuntime.getPDPPropValue("PROFILE");
      pdpType = pdpRuntime.getPDPPropValue(PDP_TYPE);
    }

    return generateOneTimeHostCredential(ctx, userName, password, target, pdpType, runAS, profile, saveCredential);
  }

  /**
   * All overloads end here; the credential is scoped to a single task.
   */
  public static EMCredentialReference generateOneTimeHostCredential(EMSecurityContext ctx, String userName, String password, Target target, String pdpType, String runAs, String profile, boolean saveCredential) throws CredentialException
  {
    String credGuid = null;
    try
    {
      EMCredentialService svc = getEMCredentialService(ctx);
      EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
      // One-task scope limits the credential to one job task rather than keeping it as a reusable
      // preferred credential.
      info.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_ONETASK);
      //if it is a target specific credential
      if (target != null)
      {
        info.setTargetName(target.getName());
        info.setTargetType(target.getType());
      }

      HostCreds cred = null;
      // A null pdpType decides the branch; runAs and profile are ignored when pdpType is null.
      if (pdpType == null) {
        cred = HostCreds.createHostCreds(userName,password);
      }
      else {
        cred = HostCreds.createHostCreds(userName,password,pdpType,runAs,profile);
      }
      //Also store it in DB to keep the reference (so that it can be used everywhere).
      if(saveCredential)
      {
        // The save needs an explicit commit on this connection, otherwise the lookup by GUID below
        // may not find the row.
        Connection conn = EMSecurityContext.getConnection();
        credGuid = svc.saveCredential(conn, info, cred);
        conn.commit();
        // Re-reads the saved credential by its GUID so the reference returned is the stored one.
        return getEMCredentialReferenceByGUID(ctx, credGuid);
      }
      else
      {
        // Unsaved path: the reference wraps the new credential in memory and nothing is written to
        // the database.
        return EMCredentialObjectFactory.createCredentialReferenceUsingNewCred(cred, info, null, EMCredentialObjectFactory.createDefaultActivity());
      }
    }
    catch (Throwable e)
    {
      throw new CredentialException("Unable to create host credentials : "+e.getMessage(), e);
    }
  }

  /**
   * Gets the EMCredentialReference instance, using the given EMSecurityContext and the credential guid. Throws CredentialException in case of any error.
   */
  public static EMCredentialReference getEMCredentialReferenceByGUID(EMSecurityContext ctx, String guid) throws CredentialException
  {
    EMCredentialReference ret = null;

    try {
      // Wraps EMCredentialException in CredentialException so callers handle only one checked
      // type; the null checks in the called method already throw CredentialException.
      ret = getEMCredentialReferenceByGuid(ctx, guid);
    } catch (EMCredentialException e) {
      throw new CredentialException(e.getMessage(), e);
    }

    return ret;
  }

  /**
   * Gets the EMCredentialReference instance, using the given EMSecurityContext and the credential guid.
   * Throws CredentialException if the context or guid is null, EMCredentialException on lookup errors.
   */
  public static EMCredentialReference getEMCredentialReferenceByGuid(EMSecurityContext ctx, String guid) throws EMCredentialException, CredentialException
  {
    EMCredentialService svc = null;
    EMCredentialReference ret = null;

    if(ctx == null)
    {
      throw new CredentialException("EMSecurityContext is NULL. Cannot proceed to fetch the EMCredentialReference from the guid.");
    }

    if (guid == null)
    {
      throw new CredentialException("NULL Guid specified to fetch the EMCredentialReference.");
    }

    svc = getEMCredentialService(ctx);
    // GUIDs are upper-cased with a fixed locale before lookup, so lowercase input matches;
    // Locale.ENGLISH avoids locale-specific case mapping.
    guid = guid.toUpperCase(Locale.ENGLISH);
    ret = svc.getCredentialReference(guid);

    return ret;
  }

  /**
   * Returns null when ctx is null; the service itself comes from a static call and does not depend
   * on ctx.
   */
  private static EMCredentialService getEMCredentialService(EMSecurityContext ctx)
  {
    EMCredentialService svc = null;

    if(ctx != null)
        svc = EMSecurityContext.getCredentialService();

    return svc;
  }

}
