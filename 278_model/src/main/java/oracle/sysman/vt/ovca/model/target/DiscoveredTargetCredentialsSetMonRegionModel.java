/*
 * Holds the credential of one monitoring credential set together with a lazily created
 * EMMonitoringCredsRegionBean that displays and tests it. storedCredential, seeded by the owning
 * DiscoveredTargetCredentialsSet, takes precedence, and the bean's credential is used only when it
 * is null. Whenever bean details are set, the owner supplies the target name, target type and set
 * name. storeCredential copies the bean's credential back into storedCredential, and tests run
 * through the bean, with results wrapped as DiscoveredTargetMessage objects.
 */
package oracle.sysman.vt.ovca.model.target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.util.logging.MessageType;

public class DiscoveredTargetCredentialsSetMonRegionModel extends DiscoveredTargetCredentialsSetRegionModel
{
    /**
     * Owning set. Its name and type getters are read on every bean setup and test.
     */
    private final DiscoveredTargetCredentialsSet                     model;
    /**
     * Null until the first getRegionBean(true). Most public methods here create it as a side
     * effect.
     */
    private EMMonitoringCredsRegionBean    region;
    /**
     * May be null. When non-null it overrides whatever credential the bean holds.
     */
    private EMCredential                   storedCredential;

    public DiscoveredTargetCredentialsSetMonRegionModel(final DiscoveredTargetCredentialsSet model,
            final EMCredential credential)
    {
        this.model = model;
        this.storedCredential = credential;
    }

    public EMMonitoringCredsRegionBean getRegionBean()
    {
        return getRegionBean(true);
    }

    /**
     * With false this never creates a bean and returns null if none exists yet.
     */
    public EMMonitoringCredsRegionBean getRegionBean(final boolean createIfNotExist)
    {
        if (region == null && createIfNotExist)
        {
            region = initBean(storedCredential);
        }
        return region;
    }

    // metadata
    @Override
    public void storeCredential() throws EMCredentialException
    {
        // If no bean exists, one is created first, seeded with storedCredential, so the call then
        // stores that same credential again.
        setCredential(getBeanCredential());
    }

    @Override
    public String getCredTypeName() throws EMCredentialException
    {
        return getRegionBean().getCredential().getCredTypeName();
    }

    /**
     * Returns an immutable empty list when no credential is obtainable, so callers must not add to
     * the result.
     */
    public List<EMCredentialAttribute> getCredentialAttributes() throws EMCredentialException
    {
        List<EMCredentialAttribute> attrs = Collections.emptyList();
        final EMCredential cred = getCredential();
        if (cred != null)
        {
            attrs = cred.getAttributes();
        }
        return attrs;
    }

    // messages
    public DiscoveredTargetMessage testCredentials() throws EMCredentialException
    {
        final EMTestResult result = getRegionBean().testCredential(model.getTargetName(), model.getTargetType());
        return DiscoveredTargetMessage.getInstance(result);
    }

    // ui, etc
    @Override
    public boolean isTestSupported()
    {
        return getRegionBean().isTestSupported();
    }

    @Override
    public EMCredential getCredential()
    {
        try
        {
            // A stored credential wins. Otherwise the bean's credential is read, creating the bean
            // if needed.
            return storedCredential == null ? getBeanCredential() : storedCredential;
        }
        catch (EMCredentialException | NullPointerException e)
        {
            return null;
        }
    }

    @Override
    public boolean isCredentialAvailable()
    {
        // Depends entirely on getCredential, so a credential held only in the bean also counts as
        // available.
        return getCredential() != null;
    }

    public void setCredential(final EMCredential credential)
    {
        this.storedCredential = credential;
        // Passing false avoids creating a bean only to overwrite its details immediately.
        final EMMonitoringCredsRegionBean bean = getRegionBean(false);
        if (bean != null)
        {
            bean.setCredentialDetails(model.getTargetName(), model.getTargetType(),
                    model.getCredSetName(), credential);
        }
        else
        {
            initBean(credential);
        }
    }

    @Override
    public List<DiscoveredTargetMessage> testCredential()
    {
        // An empty list when testing is unsupported. Otherwise one message: the bean's result, or
        // CREDS_TEST_FAILED carrying the set's display name for any exception.
        final List<DiscoveredTargetMessage> results = new ArrayList<>();
        if (isTestSupported())
        {
            try
            {
                final EMTestResult regResult = getRegionBean().testCredential(model.getTargetName(), model.getTargetType());
                results.add(DiscoveredTargetMessage.getInstance(regResult));
            }
            catch (final EMCredentialException e)
            {
                final DiscoveredTargetMessage result = DiscoveredTargetMessage
                        .getInstance("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg", model.getTargetModel(), MessageType.ERROR, "CREDS_TEST_FAILED", model.getCredSetDisplayName(), e);
                results.add(result);
            }
            catch (final Exception e)
            {
                final DiscoveredTargetMessage result = DiscoveredTargetMessage
                        .getInstance("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg", model.getTargetModel(), MessageType.ERROR, "CREDS_TEST_FAILED", model.getCredSetDisplayName(), e);
                results.add(result);
            }
        }
        return results;
    }

    // private
    private EMCredential getBeanCredential() throws EMCredentialException
    {
        // Creates the bean, seeded with storedCredential, if it does not exist yet.
        return getRegionBean().getCredential();
    }

    /**
     * Builds a fresh bean bound to the owner's target name, type and set name with the given
     * credential. It does not assign region; getRegionBean does that.
     */
    private EMMonitoringCredsRegionBean initBean(final EMCredential credential)
    {
        // initialize the region bean
        final EMMonitoringCredsRegionBean bean = EMCredentialObjectFactory
                .createMonitoringCredsRegionBean();
        bean.setCredentialDetails(model.getTargetName(), model.getTargetType(), model.getCredSetName(),
                credential);
        return bean;
    }
}
