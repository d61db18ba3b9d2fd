/*
 * Builds the member table for a middleware pool. regionPreTask stores the pool name and type and
 * calls initializeProps, which reads the pool's resource provider and turns each member into an
 * MwcPoolMember row. If the provider reports a member list, the pool is treated as a new pool with
 * host members; otherwise its members are Oracle Homes read from MwcAdminHomeDataStore. The rows
 * end up in memberRows, sorted by member name.
 */
package oracle.sysman.emas.mwc.common.ui.poolHome;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.common.model.SelectedHostInfo;
import oracle.sysman.emas.mwc.common.model.poolHome.MwcAdminHomeDataStore;
import oracle.sysman.emas.mwc.common.model.poolHome.MwcPoolMember;
import oracle.sysman.emas.mwc.common.model.poolHome.OracleHome;
import oracle.sysman.emas.mwc.common.ui.util.CfwContextUtil;

public class PoolMembersViewModel {
    private String targetName = null;
    private String targetType = null;
    private List<MwcPoolMember> memberRows;
    private List<OracleHome> oracleHomes;
    /**
     * Set by initializeProps from whether the resource provider returned a member list; it keeps
     * its previous value if loading fails before that point.
     */
    private boolean oldPool;

    private static final String HOST_TT = "host";
    private static final String ORACLEHOME_TT = "oracle_home";
    private static final Logger logger = Logger.getLogger(PoolMembersViewModel.class);

    /**
     * A null argument keeps the previous name or type, so a call with nulls reloads the same pool.
     */
    public void regionPreTask(String name, String type) {
        if (name != null)
            targetName = name;
        if (type != null)
            targetType = type;
        initializeProps();
    }

    public void initializeProps() {
        // Keyed by member name, so rows come out in name order and a repeated name keeps only the
        // last member added.
        Map<String, MwcPoolMember> members = new TreeMap<String, MwcPoolMember>();

        boolean isContextSetAlready = false;

        try {
            isContextSetAlready = CfwContextUtil.setContext();

            String poolName = targetName;
            String poolType = targetType;

            ResourceProviderManagerFactory resourceProviderManagerFactory = ResourceProviderManagerFactory.getFactoryInstance();
            ResourceProviderManager resourceProviderManager = resourceProviderManagerFactory.getResourceProviderManager(CfwContext.getContext());
            ResourceProvider poolRsrc = resourceProviderManager.getResourceProviderDetail(poolName, poolType);

            List<CfwManagedEntityInfo> list = poolRsrc.getMembers();
            // A null member list is how an old pool is recognised; an empty list still counts as a
            // new pool with no rows.
            if (list != null) //new pool
            {
                setOldPool(false);
                for (CfwManagedEntityInfo entity : list) {
                    String name = entity.getInternalName();
                    members.put(name, getPoolMember(name, HOST_TT));
                }
            } else //old pool
            {
                setOldPool(true);
                List<SelectedHostInfo> listHostInfo = MwcAdminHomeDataStore.getMembersFromOldPool(poolName);
                for (SelectedHostInfo hostInfo : listHostInfo) {
                    String name = hostInfo.getHomeName();
                    String host = hostInfo.getHost();
                    // Old-pool rows are keyed by home name, use the oracle_home type and carry the
                    // host name separately.
                    members.put(name, getPoolMember(name, ORACLEHOME_TT, host));
                }
            }
        } catch (Exception e) {
            logger.severe("Error occurred while getting members of the Middleware Pool", e);
        } finally {
            CfwContextUtil.removeContext(isContextSetAlready);
        }
        // Runs after the catch, so memberRows is rebuilt on every call and holds any rows gathered
        // before a failure, or none.
        memberRows = new ArrayList<MwcPoolMember>(members.size());
        memberRows.addAll(members.values());
    }

    private MwcPoolMember getPoolMember(String targetName, String targetType) {
        MwcPoolMember member = new MwcPoolMember();
        member.setMemberName(targetName);
        member.setMemberType(targetType);
        // Status and Oracle Home details are fetched only for host members; oracle_home rows get
        // just a name, a type and a host.
        if (HOST_TT.equals(targetType)) {
            member.setMemberStatus(MwcAdminHomeDataStore.getTargetStatus(targetName, targetType));
            List<OracleHome> homes = MwcAdminHomeDataStore.getOracleHomes(targetName);
            member.setHomeLocations(homes);
            member.setNoOfOracleHomes(homes.size());
        }
        return member;
    }

    /**
     * Old-pool variant that also records the host the Oracle Home lives on.
     */
    private MwcPoolMember getPoolMember(String targetName, String targetType, String host) {
        MwcPoolMember member = getPoolMember(targetName, targetType);
        member.setHost(host);
        return member;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public List<MwcPoolMember> getMemberRows() {
        return memberRows;
    }

    public void setOracleHomes(List<OracleHome> oracleHomes) {
        this.oracleHomes = oracleHomes;
    }

    public List<OracleHome> getOracleHomes() {
        return oracleHomes;
    }

    public void setOldPool(boolean oldPool) {
        this.oldPool = oldPool;
    }

    public boolean isOldPool() {
        return this.oldPool;
    }
}
