package oracle.sysman.ssa.dbaas.model.common.beans;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of DBaaS/SCHaaS/PDBaaS Pool Target Types.
 *
 *
 *
 */
public enum SsaDbTargetTypes
{
        /** DBaaS POOL target type */
        DBAAS_POOL_TARGET_TYPE("oracle_cloud_zone", "DBAAS", "DBAAS", "DbaasCleanupDP", false),

        /** SCHAAS_POOL target type */
        SCHAAS_POOL_TARGET_TYPE("schaas_pool", "DBAAS", "SCHEMA", "Schema_as_a_Service_CleanUp", true),

        /** PDBAAS_POOL target type */
        PDBAAS_POOL_TARGET_TYPE("pdbaas_pool", "DBAAS", "PDB", "Pdb_as_a_Service_CleanUp", true);

    /** Map of target types to their respective DB Pool type */
    private static Map<String, SsaDbTargetTypes> tgtTypeMap = new HashMap<String, SsaDbTargetTypes>(3);

    /** Map of service types to their respective DB Pool type */
    private static Map<String, SsaDbTargetTypes> svcTypeMap = new HashMap<String, SsaDbTargetTypes>(3);

    /**
     * An enum's serial form is its constant name, so this field plays no part in serialization; it
     * only keeps the pattern of the other beans.
     */
    private static final long serialVersionUID = 1L;

    private String m_targetType = null;

    private String m_serviceFamily = null;

    private String m_serviceType = null;

    private String m_cleanUpDP = null;

    /**
     * true if placement policies have to be displayed in separate wizard page
     */
    private boolean m_placementPoliciesInSeparatePage = false;

    /**
     * Enum constructor of SsaDbTargetTypes.
     *
     * @param targetType - Pool Target type
     * @param serviceFamily - service family
     * @param serviceType - service type
     * @param cleanUpDP - Clean up Deployment Procedure
     * @param placementPoliciesInSeparatePage - indicates if placement policies are present in separate app parameter wizard page
     */
    private SsaDbTargetTypes(final String targetType, final String serviceFamily, final String serviceType,
            final String cleanUpDP, final boolean placementPoliciesInSeparatePage)
    {
        // All five values are fixed per constant and never change after construction, so the
        // static lookup maps built from them stay valid.
        m_targetType = targetType;
        m_serviceFamily = serviceFamily;
        m_serviceType = serviceType;
        m_cleanUpDP = cleanUpDP;
        m_placementPoliciesInSeparatePage = placementPoliciesInSeparatePage;
    }

    /**
     * Return DBPoolType corresponding to DB Pool Target Type
     *
     * @param   tgtType - DB Pool Target Type
     * @return  DBPoolType
     */
    public static SsaDbTargetTypes getPoolTypeFromTargetType(final String tgtType)
    {
        // Exact, case-sensitive lookup; returns null for an unknown or null target type, so
        // callers must check the result.
        return tgtTypeMap.get(tgtType);
    }

    /**
     * Return DBPoolType corresponding to DB Service Type
     *
     * @param   svcType - DB Service Type
     * @return  DBPoolType
     */
    public static SsaDbTargetTypes getPoolTypeFromServiceType(final String svcType)
    {
        // Exact, case-sensitive lookup on the service type such as "SCHEMA" or "PDB"; returns null
        // when there is no match.
        return svcTypeMap.get(svcType);
    }

    public String getTargetType()
    {
        return m_targetType;
    }

    public String getServiceFamily()
    {
        return m_serviceFamily;
    }

    public String getServiceType()
    {
        return m_serviceType;
    }

    /**
     * Name of the deployment procedure used to clean up pools of this type.
     */
    public String getCleanUpDP()
    {
        return m_cleanUpDP;
    }

    public boolean isPlacementPoliciesInSeparatePage()
    {
        return m_placementPoliciesInSeparatePage;
    }

    /** 
     * Populate the DBPoolType maps from DB Pool Target Type and DB Service Type respectively
     */
    static
    {
        // populate target type map
        tgtTypeMap.put(DBAAS_POOL_TARGET_TYPE.getTargetType(),
                DBAAS_POOL_TARGET_TYPE);
        // Keys must stay unique across constants; a duplicate target type would silently replace
        // the earlier entry in the map.
        tgtTypeMap.put(SCHAAS_POOL_TARGET_TYPE.getTargetType(),
                SCHAAS_POOL_TARGET_TYPE);
        tgtTypeMap.put(PDBAAS_POOL_TARGET_TYPE.getTargetType(),
                PDBAAS_POOL_TARGET_TYPE);

        // populate service type map
        svcTypeMap.put(DBAAS_POOL_TARGET_TYPE.getServiceType(),
                DBAAS_POOL_TARGET_TYPE);
        // Service types must also stay unique, for the same reason. The static block runs after
        // all constants exist, which is why the maps can be filled from them here.
        svcTypeMap.put(SCHAAS_POOL_TARGET_TYPE.getServiceType(),
                SCHAAS_POOL_TARGET_TYPE);
        svcTypeMap.put(PDBAAS_POOL_TARGET_TYPE.getServiceType(),
                PDBAAS_POOL_TARGET_TYPE);
    }
}
