/*
 * Describes one outbound REST request as a URL, a method, a payload and a Creds object, usually
 * assembled through Builder. Creds splits an agent credential given as "owner:name" and resolves
 * both named credentials through the EM credential service. processNamedCredentials must run
 * before the credential getters return anything other than null, and before validateAgentCreds can
 * reach the agent. Resolution changes only the Creds instance's own fields.
 */
package oracle.sysman.xa.webservice.model.outbound;

import java.util.Optional;

import oracle.sysman.emInternalSDK.cloud.fwk.rest.cred.OCICredential;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.TestDiscoveryTargetCreds;

public class OCIRequestAttr {

  public enum ReqMethod {
    GET, POST
  }

  /**
   * These defaults stay in place unless a caller sets other values; Builder.build only overrides
   * them with non-null values.
   */
  ReqMethod reqMethod = ReqMethod.GET;
  String payLoad = "";
  String ociRestUrl;
  Creds creds;

  private static final Logger LOGGER = Logger.getLogger(OCIRequestAttr.class);
  public void setCreds(Creds creds) {
    this.creds = creds;
  }

  public Creds getCreds() {
    return creds;
  }

  public void setOciRestUrl(String ociRestUrl) {
    this.ociRestUrl = ociRestUrl;
  }

  public String getOciRestUrl() {
    return ociRestUrl;
  }

  public void setReqMethod(ReqMethod reqMethod) {
    this.reqMethod = reqMethod;
  }

  public ReqMethod getReqMethod() {
    return reqMethod;
  }

  public void setPayLoad(String payLoad) {
    this.payLoad = payLoad;
  }

  public String getPayLoad() {
    return payLoad;
  }

  public static class Builder {

    String ociRestUrl;
    ReqMethod reqMethod;
    String payLoad;
    Creds creds;

    public Builder ociRestUrl(String ociRestUrl) {
      this.ociRestUrl = ociRestUrl;
      return this;
    }

    public Builder reqMethod(ReqMethod reqMethod) {
      this.reqMethod = reqMethod;
      return this;
    }

    public Builder payLoad(String payLoad) {
      this.payLoad = payLoad;
      return this;
    }

    public Builder creds(Creds creds) {
      this.creds = creds;
      return this;
    }

    /**
     * Credentials and URL are copied even when null, but a null method or payload keeps the
     * defaults. For example, new Builder().ociRestUrl(u).build() gives a GET request with payload
     * "".
     */
    public OCIRequestAttr build() {
      OCIRequestAttr reqAttr = new OCIRequestAttr();
      reqAttr.setCreds(creds);
      reqAttr.setOciRestUrl(ociRestUrl);
      if (reqMethod != null)
        reqAttr.setReqMethod(reqMethod);
      if (payLoad != null)
        reqAttr.setPayLoad(payLoad);
      return reqAttr;
    }
  }

  /**
   * Holds the region, the names of the agent and OCI credentials, and the agent URL, and lazily
   * resolves the credential references. Until a process method runs, the Optional fields are null
   * rather than empty.
   */
  public static class Creds {

    String regionCode;
    String ociCredentialName;
    String agentCredentialName;
    String agentCredOwner;
    String agentUrl;
    Optional<OCICredential> ociCred;
    Optional<EMCredential> agentCred;
    EMCredentialReference agentCredRef;
    EMCredentialReference ociCredRef;

    /**
     * agentCredentialName must be non-null because contains is called on it. For "ops:agentCred",
     * the owner is "ops" and the name is "agentCred". Any segments after a second colon are
     * dropped. A value ending in the colon, such as "ops:", has no second element, and indexing it
     * throws ArrayIndexOutOfBoundsException.
     */
    public Creds(String regionCode, String ociCredentialName, String agentCredentialName, String agenUrl) {
      this.regionCode = regionCode;
      this.ociCredentialName = ociCredentialName;
      // agent credential may be given as "owner:name"
      if (agentCredentialName.contains(":")) {
        this.agentCredOwner = agentCredentialName.split(":")[0];
        this.agentCredentialName = agentCredentialName.split(":")[1];
      } else {
        this.agentCredentialName = agentCredentialName;
      }
      this.agentUrl = agenUrl;
      this.ociCred = null;
      this.agentCred = null;
      this.agentCredRef = null;
    }

    public void setRegionCode(String regionCode) {
      this.regionCode = regionCode;
    }

    public String getRegionCode() {
      return regionCode;
    }

    public void setOciCredentialName(String ociCredentialName) {
      this.ociCredentialName = ociCredentialName;
    }

    public String getOciCredentialName() {
      return ociCredentialName;
    }

    /**
     * This sets the name only: agentCredOwner keeps whatever the constructor parsed, and a colon
     * here is not split.
     */
    public void setAgentCredentialName(String agentCredentialName) {
      this.agentCredentialName = agentCredentialName;
    }

    public String getAgentCredentialName() {
      return agentCredentialName;
    }

    public void setAgentUrl(String agentUrl) {
      this.agentUrl = agentUrl;
    }

    public String getAgentUrl() {
      return agentUrl;
    }

    public String getAgentHost() {
      String url = agentUrl.replace("https://", "");
      return url.split(":")[0];
    }
    /**
     * Returns true only when the local-host credential test reports SUCCESS. Every exception is
     * logged at fine level and turned into false. If processAgentCredential has not run,
     * agentCredRef is null, and the resulting NullPointerException is caught by the generic
     * handler, so the method returns false.
     */
    public boolean validateAgentCreds() throws EMCredentialException {
      TestDiscoveryTargetCreds.TestCredsOperationStatus status = TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS;
      boolean retStatus = false;
      try {
        TMAuthScheme authScheme = agentCredRef.getTMAuthScheme(agentUrl);
        status = TestDiscoveryTargetCreds.testCredsOnLocalHost( agentUrl, authScheme);
        retStatus = (status == TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS);
      } catch(EMCredentialException | TMExchangeException | TMCommException mulExc) {
          LOGGER.fine("Issue while trying to validate agent creds: "+mulExc.getMessage(), mulExc);
          retStatus = false;
      }catch (Exception exc) {
        LOGGER.fine("Issue while trying to validate agent creds: "+exc.getMessage(), exc);
        retStatus = false;
      }
      return retStatus;
    }

    /**
     * Rebuilds the "owner:name" form so that getCredential splits it again. On failure, agentCred
     * becomes empty and the exception is rethrown. agentCredRef keeps its earlier value, which is
     * null on a first call.
     */
    public void processAgentCredential() throws EMCredentialException {
      try {

        // A credential given as "owner:name" is looked up under its owner, else under the current
        // user.
        this.agentCredRef = getCredential(agentCredOwner == null ? getAgentCredentialName() : agentCredOwner + ":" + getAgentCredentialName());
        this.agentCred = Optional.of(this.agentCredRef.getCredential());
      } catch (EMCredentialException e) {
        LOGGER.severe("Error while getting the credential attributes for :" + getAgentCredentialName(), e);
        this.agentCred = Optional.empty();
        throw e;
      }
    }

    /**
     * Resolves the same credential name twice: once to keep the reference, and once to read five
     * attributes, each wrapped in a new String. OCICredential receives them in the order user,
     * tenancy, fingerprint, private key, passphrase, not the order they are read. On an
     * EMCredentialException, ociCred becomes empty and the exception is rethrown.
     */
    public void processOCICredential() throws EMCredentialException {
      try {
        this.ociCredRef = getCredential(getOciCredentialName());
        EMCredential ociCredential = getCredential(getOciCredentialName()).getCredential();
        String tenancyOCID = new String(ociCredential.getAttributeValue("TenancyOCID"));
        String userOCID = new String(ociCredential.getAttributeValue("UserOCID"));
        String privateKey = new String(ociCredential.getAttributeValue("PrivateKey"));
        String passPhrase = new String(ociCredential.getAttributeValue("PassPhrase"));
        String fingerPrint = new String(ociCredential.getAttributeValue("FingerPrint"));
        this.ociCred = Optional.of(new OCICredential(userOCID, tenancyOCID, fingerPrint, privateKey, passPhrase));
      } catch (EMCredentialException e) {
        LOGGER.severe("Error while getting the credential attributes for :" + getOciCredentialName(), e);
        this.ociCred = Optional.empty();
        throw e;
      }
    }

    /**
     * The agent credential is resolved first. If it throws, the OCI credential is never attempted,
     * and ociCred stays null.
     */
    public void processNamedCredentials() throws EMCredentialException {
      processAgentCredential();
      processOCICredential();
    }

    /**
     * This is null before processAgentCredential runs and empty after it fails, so callers must
     * handle both cases.
     */
    public Optional<EMCredential> getAgentCredential() {
      return this.agentCred;
    }

    /**
     * This is null before processOCICredential runs and empty after it fails.
     */
    public Optional<OCICredential> getOciCredential() {
      return this.ociCred;
    }

    /**
     * The owner defaults to the current EM user, and an "owner:name" value overrides it. For
     * example, "ops:ociCred" looks up name "ociCred" under owner "ops", while "ociCred" is looked
     * up under the current user. A null credName throws NullPointerException at contains.
     */
    public static EMCredentialReference getCredential(String credName) throws EMCredentialException {
      EMSecurityContext sc = EMSecurityContext.getSecurityContext();
      EMCredentialService cs = EMSecurityContext.getCredentialService();
      String credOwner = sc.getEMUser();
      if(credName.contains(":")) {
        credOwner = credName.split(":")[0];
        credName = credName.split(":")[1];
      }
      String credId = cs.getCredentialId(credOwner, credName);
      EMCredentialReference credRef = cs.getCredentialReference(credId);
      return credRef;

    }
  }
}
