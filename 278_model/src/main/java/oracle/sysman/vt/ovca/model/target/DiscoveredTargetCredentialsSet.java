/*
 * Wraps one named monitoring credential set of a discovered target and hands credential storage,
 * testing and UI binding to a DiscoveredTargetCredentialsSetMonRegionModel built in the
 * constructor. During construction it looks in the target's repository for a credential already
 * stored for this set, trying the agent-side target name with monitoringAp true and then false,
 * and seeds the region model with the result or null. Display text comes from the credential
 * service's localized set names and falls back to the raw set name. validateCredentials and
 * getAsString turn the current credential into user messages or a masked summary, and getMetadata
 * caches the set's metadata on first use.
 */
package oracle.sysman.vt.ovca.model.target;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.sec.credstore.EMCredTypeMetadataService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.meta.EMCredSetMetadata;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.vt.ovca.model.repository.DiscoveredTargetRepository;

public class DiscoveredTargetCredentialsSet
{
    // data fields
    private static final Logger                           logger            = Logger.getLogger(DiscoveredTargetCredentialsSet.class);

    /**
     * Owning discovered target; supplies the target name and the repository used for the initial
     * credential lookup.
     */
    private final DiscoveredTarget                        target;
    /**
     * Target type for this set, supplied by the caller rather than read from target; every
     * credential-service and repository lookup in this class uses it.
     */
    private final String                                  apType;
    private final String                                  credSetName;

    // helpers
    private EMCredSetMetadata                             metadata;
    /**
     * Holds the current credential and the lazily created region bean; the credential getters,
     * setters, store and test methods here all delegate to it.
     */
    private final DiscoveredTargetCredentialsSetMonRegionModel monModel;
    private String                                        credSetDisplayName;

    public DiscoveredTargetCredentialsSet(final DiscoveredTarget target, final String apType,
            final String credSetName)
    {
        this.target = target;
        this.apType = apType;
        this.credSetName = credSetName;
        // Runs after the three fields above are assigned because tryGetRepoCredentials reads
        // target, apType and credSetName through this; moving it earlier would make those lookups
        // see nulls.
        monModel = new DiscoveredTargetCredentialsSetMonRegionModel(this, tryGetRepoCredentials(this));
    }

    public DiscoveredTarget getTargetModel()
    {
        return this.target;
    }

    public String getTargetInstanceName()
    {
        return this.target.getTargetName();
    }

    /**
     * Returns apType, the type passed to the constructor, not a type read from the target.
     */
    public String getTargetType()
    {
        return this.apType;
    }

    public String getTargetName()
    {
        return this.target.getTargetName();
    }

    public String getCredSetName()
    {
        return this.credSetName;
    }

    /**
     * Queries the credential service on every call, with no caching, and scans the localized
     * name/value pairs for this set's name. For example, if the pairs contain ("x", "X Label") and
     * credSetName is "x", it returns "X Label". A null list, no match, or an EMCredentialException
     * (logged at WARNING) all fall back to credSetName.
     */
    public String getCredSetDisplayName()
    {
        try
        {
            final EMCredentialService csvc = EMSecurityContext.getCredentialService();

            // The set's own type (apType) is passed twice here, as getMetadata also uses apType.
            final List<NVPair> names = csvc.findCredSetNamesNLS(getTargetType(), getTargetType(),
                    EMCredentialService.CredSetType.Monitoring);
            if (names != null)
            {
                for (final NVPair name : names)
                {
                    if (this.credSetName.equals(name.getName()))
                    {
                        return name.getValue();
                    }
                }
            }
        }
        catch (final EMCredentialException e)
        {
            logger.log(Level.WARNING, "failed to get credential set display name. " + this.getCredSetName() + ", "
                    + e.getMessage(), e);
        }

        return this.credSetName;
    }

    /**
     * Builds "<display name>: name=value, name=value" with secret values masked, for example
     * "Host: user=root, password=****". A set without a credential gives "<display name>: ---"
     * because the region model returns an empty list. A credential exception puts its message
     * after the colon instead.
     */
    public String getAsString() throws EMCredentialException
    {
        final StringBuilder bld = new StringBuilder();
        bld.append(getCredSetDisplayName());
        bld.append(": ");
        try
        {
            final List<EMCredentialAttribute> credAttrs = getCredentialAttributes();

            if (credAttrs.isEmpty())
            {
                bld.append("---");
            }
            else
            {
                final Iterator<EMCredentialAttribute> attrIt = credAttrs.iterator();
                while (attrIt.hasNext())
                {
                    final EMCredentialAttribute attr = attrIt.next();
                    bld.append(attr.getAttributeName());
                    bld.append("=");

                    // Masked values are decided by attribute name only, never by the value.
                    if (isSecretCredentialAttribute(attr))
                    {
                        bld.append("****");
                    }
                    else
                    {
                        bld.append(attr.getAttributeValue());
                    }
                    if (attrIt.hasNext())
                    {
                        bld.append(", ");
                    }
                }
            }
        }
        catch (final EMCredentialException e)
        {
            bld.append(e.getMessage());
        }
        return bld.toString();
    }

    // aux
    public List<EMCredentialAttribute> getCredentialAttributes() throws EMCredentialException
    {
        return monModel.getCredentialAttributes();
    }

    /**
     * Matches case-insensitively on substrings. "SNMP_Community" lowercases to "snmp_community",
     * which contains "community", so it is masked. "UserName" contains neither "pass" nor
     * "community", so it is shown. An attribute with a null name is never masked.
     */
    private boolean isSecretCredentialAttribute(final EMCredentialAttribute attr)
    {
        final String attrName = attr.getAttributeName();
        if (attrName != null)
        {
            final String lcAttrName = attrName.toLowerCase();
            return lcAttrName.contains("pass") || lcAttrName.contains("community");
        }
        return false;
    }

    public EMCredential getCredential() throws EMCredentialException
    {
        return monModel.getCredential();
    }

    public void setCredential(final EMCredential credential)
    {
        monModel.setCredential(credential);
    }
    
    /**
     * Takes the credential the region bean currently holds and makes it the region model's stored
     * credential, which later getCredential calls return.
     */
    public void storeCredential() throws EMCredentialException
    {
        monModel.storeCredential();
    }

    // metadata
    public synchronized EMCredSetMetadata getMetadata() throws EMCredentialException
    {
        if (metadata == null)
        {
            metadata = EMCredTypeMetadataService.getInstance().getCredSetMetadata(getTargetType(), getCredSetName());
        }
        return metadata;
    }

    /**
     * Asking this creates the region bean if it does not exist yet.
     */
    public boolean isTestSupported()
    {
        return monModel.isTestSupported();
    }

    // messages
    public List<DiscoveredTargetMessage> testCredentials() throws EMCredentialException
    {
        return monModel.testCredential();
    }

    /**
     * Each handled outcome adds exactly one message: a pass notification, or an error for a
     * credential failure, a missing credential, or any other exception.
     */
    public List<DiscoveredTargetMessage> validateCredentials()
    {
        final List<DiscoveredTargetMessage> results = new ArrayList<>();
        try
        {
            // create dummy credential info
            final EMCredential credential = monModel.getCredential();

            // validateCredential needs a credential info, so a global-scope one carrying only this
            // target's name and set type is built for the call.
            final EMCredentialInfo dummyCredInfo = EMCredentialObjectFactory.createCredentialInfo();
            dummyCredInfo.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_GLOBAL);
            dummyCredInfo.setTargetName(getTargetName());
            dummyCredInfo.setTargetType(getTargetType());

            // When neither a stored nor a bean credential is obtainable, getCredential returned
            // null and this call throws NullPointerException, which is reported below as
            // CREDS_NOT_SET rather than as a validation failure.
            credential.validateCredential(dummyCredInfo);

            final DiscoveredTargetMessage result = DiscoveredTargetMessage.getInstance(
                    "oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg", target, MessageType.NOTIFICATION,
                    "CREDS_VALIDATION_PASSED", getCredSetDisplayName());
            results.add(result);
        }
        catch (final EMCredentialException e)
        {
            final DiscoveredTargetMessage result = DiscoveredTargetMessage.getInstance(
                    "oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg", target, MessageType.ERROR,
                    "CREDS_VALIDATION_FAILED", getCredSetDisplayName(), e);
            results.add(result);
        }
        catch (final NullPointerException ex)
        {
            final DiscoveredTargetMessage result = DiscoveredTargetMessage.getInstance(
                    "oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg", target, MessageType.ERROR,
                    "CREDS_NOT_SET", getCredSetDisplayName());
            results.add(result);
        }
        catch (final Exception e)
        {
            final DiscoveredTargetMessage result = DiscoveredTargetMessage.getInstance(
                    "oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg", target, MessageType.ERROR,
                    "CREDS_VALIDATION_FAILED", getCredSetDisplayName(), e);
            results.add(result);
        }
        return results;
    }

    // ui region
    public boolean isCredentialAvailable()
    {
        return monModel.isCredentialAvailable();
    }

    public EMMonitoringCredsRegionBean getRegionBean()
    {
        return monModel.getRegionBean();
    }

    // aux
    private EMCredential tryGetRepoCredentials(final DiscoveredTargetCredentialsSet model)
    {
        EMCredential creds = tryGetRepoCredentialsInternal(model, true);
        if (creds == null)
        {
            creds = tryGetRepoCredentialsInternal(model, false);
        }
        return creds;
    }

    /**
     * Reads the repository's credentials map for the target name that
     * getTargetNameOnAgent(monitoringAp) returns and picks this set's entry, so an absent set name
     * gives null.
     */
    private EMCredential tryGetRepoCredentialsInternal(final DiscoveredTargetCredentialsSet model,
            final boolean monitoringAp)
    {
        final DiscoveredTargetRepository repo = model.getTargetModel().getRepository();
        try
        {
            final Map<String, EMCredential> creds = repo.getTargetMonitoringCredentials(model
                    .getTargetModel().getTargetNameOnAgent(monitoringAp), model.getTargetType());
            return creds.get(model.getCredSetName());
        }
        catch (final Exception ex)
        {
            logger.finest("loading existing monitoring credential set " + model.getCredSetName() + " for  "
                    + model.getTargetModel() + " failed", ex);
            return null;
        }
    }
}
