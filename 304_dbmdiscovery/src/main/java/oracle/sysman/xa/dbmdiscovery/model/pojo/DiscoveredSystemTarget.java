/*
 * A discovered target that groups other discovered targets as members, held in one lazily created
 * set that the add, set and get methods share.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;

public class DiscoveredSystemTarget extends DiscoveredTarget
{
    protected Set<DiscoveredTarget> m_memberTargets;

    public DiscoveredSystemTarget(String emdUrl, TargetInstance tgtInst,
            Locale emdLoc)
    {
        super(emdUrl, tgtInst, emdLoc);
    }

    public void addMember(DiscoveredTarget tgt)
    {
        if (m_memberTargets == null)
        {
            m_memberTargets = new HashSet<>();
        }
        m_memberTargets.add(tgt);
    }

    /**
     * Always returns null for a system target.
     */
    @Override
    public LocationDescriptor getRackLocationDesc()
    {
        return null;
    }

    public void setMemberTargets(Set<DiscoveredTarget> memberTargets)
    {
        // Keeps the given set itself, so later addMember calls change the caller's set; passing
        // null makes the next add or read create a new one.
        m_memberTargets = memberTargets;
    }

    public Set<DiscoveredTarget> getMemberTargets()
    {
        // Never returns null; the empty set it creates is kept, so callers may add members to it
        // directly.
        if (m_memberTargets == null)
        {
            m_memberTargets = new HashSet<>();
        }
        return m_memberTargets;
    }
}
