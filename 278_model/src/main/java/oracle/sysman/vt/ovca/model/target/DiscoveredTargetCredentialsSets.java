/*
 * Manages the monitoring credential sets of one discovered target. The list is built once from the
 * repository's set names for the target type, filtered by an optional allow-list and reordered so
 * the ILOM set comes before the SNMP set, then cached until setCredentialSets replaces it.
 * Validation, testing, storing, string summaries, the name-to-credential map given to a
 * ManageableEntity, and copying credentials to another target all iterate that cached list,
 * gathering per-set results into DiscoveredTargetMessageList objects. The allow-list is read only
 * while the list is being built, so it must be set before the first getCredentialSets call, or
 * after setCredentialSets(null), to take effect.
 */
package oracle.sysman.vt.ovca.model.target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.vt.ovca.model.repository.DiscoveredTargetRepository;
import oracle.sysman.vt.ovca.model.util.DiscoveryModelUtil;

public class DiscoveredTargetCredentialsSets
{
    private static final Logger          logger = Logger.getLogger(DiscoveredTargetCredentialsSets.class);

    private final DiscoveredTarget       targetModel;
    /**
     * Null until first built. Setting it to null through setCredentialSets forces a rebuild on the
     * next access.
     */
    private List<DiscoveredTargetCredentialsSet> sets;
    /**
     * An empty set admits no sets at all.
     */
    private Set<String> allowedCredentialsSetsNames;  // initially null means all of them allowed

    public DiscoveredTargetCredentialsSets(final DiscoveredTarget target)
    {
        this.targetModel = target;
    }

    public DiscoveredTarget getTargetModel()
    {
        return this.targetModel;
    }

    /**
     * Synchronized so the list is built once. A repository exception propagates and leaves sets
     * null, so the next call retries.
     */
    public synchronized List<DiscoveredTargetCredentialsSet> getCredentialSets()
            throws EMCredentialException
    {
        if (sets == null)
        {
            sets = getNewCredentialSetFor(targetModel.getTargetType());
        }
        return sets;
    }
    
    public void setCredentialSets(final List<DiscoveredTargetCredentialsSet> s) 
    {
        this.sets = s;
    }

    /**
     * Every set gets an entry, with a null value when it has no obtainable credential. Being a
     * HashMap, it keeps no set order, and a repeated set name keeps the last set's value.
     */
    public HashMap<String, EMCredential> getCredentialSetsMap() throws EMCredentialException
    {
        // Map<CredSetName, EMCredential>
        final HashMap<String, EMCredential> result = new HashMap<>();

        final List<DiscoveredTargetCredentialsSet> csets = getCredentialSets();
        for (final DiscoveredTargetCredentialsSet cset : csets)
        {
            if (cset.isCredentialAvailable())
            {
                result.put(cset.getCredSetName(), cset.getCredential());
            }
            else
            {
                result.put(cset.getCredSetName(), null);
            }
        }
        return result;
    }

    private List<DiscoveredTargetCredentialsSet> getNewCredentialSetFor(
            final String targetType) throws EMCredentialException
    {
        final List<DiscoveredTargetCredentialsSet> creds = new ArrayList<>();
        final DiscoveredTargetRepository repo = targetModel.getRepository();
        // -1 means the set was not found.
        int snmp_index = -1, ilom_index = -1;
        
        // Each name becomes a new set whose constructor also queries the repository for a stored
        // credential.
        for (final String credSet : repo.getMonitoringCredentialSetNames(targetType))
        {
            if ((allowedCredentialsSetsNames != null) && !allowedCredentialsSetsNames.contains(credSet))
            {
                continue;
            }
            final DiscoveredTargetCredentialsSet crvo = new DiscoveredTargetCredentialsSet(
                    targetModel, targetType, credSet);
            creds.add(crvo);
            
        }
        // the ILOM set is placed before the SNMP set
        if (creds != null && creds.size() > 1) {
            for (int i = 0; i < creds.size(); i++) {
                if (creds.get(i).getCredSetName().equals("snmp_v1v2_v3")) snmp_index = i;
                if (creds.get(i).getCredSetName().equals("ilom_creds_set")) ilom_index = i;            
            }
            if (snmp_index != -1  && ilom_index != -1) {
                if (snmp_index < ilom_index) Collections.swap(creds, snmp_index, ilom_index);
            }
        }
        return creds;
    }

    /**
     * Joins each set's summary with " | ", for example "Host: user=root, password=**** | SNMP:
     * ---". Any exception replaces the whole result with "---".
     */
    public String getAsString() throws EMCredentialException
    {
        final StringBuilder bld = new StringBuilder();
        try
        {
            final List<DiscoveredTargetCredentialsSet> crs = getCredentialSets();

            for (Iterator<DiscoveredTargetCredentialsSet> crsIt = crs.iterator(); crsIt.hasNext();) {
                final DiscoveredTargetCredentialsSet lCred = crsIt.next();
                bld.append(lCred.getAsString());
                if (crsIt.hasNext()) bld.append(" | ");
            }
        }
        catch (final Exception ex)
        {
            return "---";
        }

        return bld.toString();
    }

    /**
     * Builds the list if needed and returns the first set with that name, or null when none
     * matches, including a null name.
     */
    public DiscoveredTargetCredentialsSet getCredentialSet(final String credSetName)
            throws EMCredentialException
    {
        final List<DiscoveredTargetCredentialsSet> crs = getCredentialSets();
        for (final DiscoveredTargetCredentialsSet cr : crs)
        {
            if (cr.getCredSetName().equals(credSetName))
            {
                return cr;
            }
        }
        return null;
    }

    // metadata
    public List<String> getCredentialTypeNames() throws EMCredentialException
    {
        // Read straight from the repository for the target type, ignoring the allow-list.
        return targetModel.getRepository().getCredentialTypeNames(targetModel.getTargetType());
    }

    /**
     * The entity is changed only when the map is non-empty. A credential exception is rethrown
     * unchecked with the entity's description.
     */
    public void configureEntityCredentials(final ManageableEntity entity)
    {
        try
        {
            final HashMap<String, EMCredential> map = getCredentialSetsMap();
            if (map != null && !map.isEmpty())
            {
                entity.setMonitoringCredentials(map);
            }
        }
        catch (final EMCredentialException e)
        {
            throw new RuntimeException("Monitoring Credentials setting failed for "
                    + DiscoveryModelUtil.toString(entity) + ", " + e.getMessage(), e);
        }
    }

    /**
     * Repository names for the target type, neither filtered by the allow-list nor reordered like
     * getCredentialSets.
     */
    public List<String> getMonitoringCredentialSetNames() throws EMCredentialException
    {
        return targetModel.getRepository().getMonitoringCredentialSetNames(targetModel.getTargetType());
    }

    // ui
    public boolean isTestCredentialsEnabled()
    {
        try
        {
            for (final DiscoveredTargetCredentialsSet set : getCredentialSets())
            {
                if (set.isTestSupported())
                {
                    return true;
                }
            }
        }
        catch (final EMCredentialException ex)
        {
            logger.warning("failed to check credential test flag for  "
                    + DiscoveryModelUtil.toString(getTargetModel()) + ", " + ex.getMessage(), ex);
        }
        return false;
    }

    // messages
    public DiscoveredTargetMessageList testCredentials()
    {
        final DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

        // validation results come before the test results
        msgs.add(validateCredentials().getMessages());

        try
        {
            for (final DiscoveredTargetCredentialsSet set : getCredentialSets())
            {
                if (set.isTestSupported())
                {
                    msgs.add(set.testCredentials());
                }
            }
        }
        catch (final EMCredentialException e)
        {
            msgs.add("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg", getTargetModel(), MessageType.ERROR, "CREDS_EXCEPTION", e);
        }
        return msgs;
    }

    /**
     * One message per set, or a single CREDS_EXCEPTION error if the list cannot be built.
     */
    public DiscoveredTargetMessageList validateCredentials()
    {
        final DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        try
        {
            for (final DiscoveredTargetCredentialsSet set : getCredentialSets())
            {
                msgs.add(set.validateCredentials());
            }
        }
        catch (final EMCredentialException e)
        {
            msgs.add("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg", getTargetModel(), MessageType.ERROR, "CREDS_EXCEPTION", e);
        }
        return msgs;
    }

    /**
     * Valid means no error among the validation messages, so a target with no sets counts as
     * valid. Any exception gives false.
     */
    public boolean isCredentialsValid()
    {
        try
        {
            final DiscoveredTargetMessageList msgs = validateCredentials();
            return !msgs.isAnyMessageError();
        }
        catch (final Exception ex)
        {
            return false;
        }
    }

    /**
     * Stops at the first set whose store fails; earlier sets keep their stored credentials.
     * Success adds no message, so an empty list means every set was stored.
     */
    public DiscoveredTargetMessageList storeCredentials()
    {
        final DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        try
        {
            for (final DiscoveredTargetCredentialsSet set : getCredentialSets())
            {
                set.storeCredential();
            }
        }
        catch (final EMCredentialException e)
        {
            msgs.add("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg", getTargetModel(), MessageType.ERROR, "CREDS_EXCEPTION", e);
        }
        return msgs;
    }
    
    public void setAllowedCredentialsSetsNames(final Set<String> allowedCredentialsSetsNames) {
        this.allowedCredentialsSetsNames = allowedCredentialsSetsNames;
    }

    public Set<String> getAllowedCredentialsSetsNames() {
        return this.allowedCredentialsSetsNames;
    }
    
    // aux
    public void copyCredentialsTo(final DiscoveredTarget dstTarget) 
            throws EMCredentialException {
        
        final DiscoveredTarget srcTarget = this.getTargetModel();
        
        // identical instances - DO NOTHING
        if (srcTarget == dstTarget) {
            // Copying a target onto itself would only reassign each credential to itself.
            return;
        }
        // The source sets come from the source target's own credentials object rather than this
        // instance.
        final DiscoveredTargetCredentialsSets srcCreds = srcTarget.getCredentials();
        final DiscoveredTargetCredentialsSets dstCreds = dstTarget.getCredentials();
        for (final Map.Entry<String, EMCredential> cred : srcCreds.getCredentialSetsMap().entrySet()) {
            final DiscoveredTargetCredentialsSet lSet = dstCreds.getCredentialSet(cred.getKey());
            if (lSet != null) {
                lSet.setCredential(cred.getValue());
            }
        }
    }
}
