/*
 * Supplies PDB pool data for choosing zones and pools. Two methods fill the inherited reference
 * fields (target name, host, host credential and pool name) from PDBAAS_POOL_DB_ASSOC joined with
 * target properties, either starting from a reference target or from a pool. Each of these methods
 * reads the field the other one writes. createRfbFromSelectedPool builds the remote file browser
 * input for a selected pool. It takes either the preferred Oracle home credential or the pool's
 * stored credential, plus the pool's hosts from extractHosts. getHostFilterQuery returns SQL text
 * that selects the target GUIDs of a pool's members.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.beans;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.RfbInputbean;
import oracle.sysman.ssa.dbaas.model.common.beans.ZoneAndPoolContentHandler;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasZoneAndPoolHandler;
import oracle.sysman.ssa.dbaas.util.DbaasService;

/**
 * This class handles the zones and pool for PDB Aas
 *
 */
public class PDBZoneAndPoolHandler extends ZoneAndPoolContentHandler
{
    /**
     * The pool GUID is bound as a hex string, and hextoraw converts it to RAW so it can be
     * compared with pool_target_guid.
     */
    private static final String HOSTS_FROM_PDB_POOL_QUERY = "select host_name from PDBAAS_POOL_DB_ASSOC "
            + "where pool_target_guid = hextoraw(?)";

    private Logger mLogger = Logger.getLogger(SchaasZoneAndPoolHandler.class);

    /**
     * Given a member target name, returns its pool, its host and the host_credential_guid
     * property; that property is joined on the pool target name, so the credential is the pool's,
     * not the member's.
     */
    private static final String REF_DATA_FROM_TGT_NAME = "select ohassoc.pool_target_name POOLNAME ," + "ohassoc.host_name HOSTNAME,         " + " tgtprop.property_value HOSTCRED "
            + "from          " + " PDBAAS_POOL_DB_ASSOC ohassoc ," + " mgmt$target_properties tgtprop where ohassoc.target_name = ? and          "
            + " tgtprop.target_name=ohassoc.pool_target_name and" + " tgtprop.property_name='host_credential_guid'";

    /**
     * The reverse of REF_DATA_FROM_TGT_NAME: given a pool name, returns a member target, that
     * member's host and the pool's credential GUID.
     */
    private static final String REF_DATA_FROM_POOL = "select ohassoc.target_name TGTNAME ," + "ohassoc.host_name HOSTNAME, "

    + " tgtprop.property_value HOSTCRED" + " from  PDBAAS_POOL_DB_ASSOC ohassoc , mgmt$target_properties tgtprop " + " where ohassoc.pool_target_name=? and tgtprop.target_name=ohassoc.pool_target_name and "
            + " tgtprop.property_name='host_credential_guid'";

    public PDBZoneAndPoolHandler()
    {
        super();
        // createRfbFromSelectedPool uses this pool type for every TargetManager lookup.
        this.poolType = DbaasService.getPDBPoolTargetType();
    }

    @Override
    public void extractReferenceDataFromTarget()
    {

        // With no reference target name nothing is queried, and all fields keep their current
        // values.
        if (!SsaCommonUtil.isNullOrEmpty(this.refTargetName))
        {
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try
            {
                Connection conn = EMSecurityContext.getConnection();
                stmt = conn.prepareStatement(REF_DATA_FROM_TGT_NAME);
                stmt.setString(1, this.refTargetName);
                rs = stmt.executeQuery();
                // Each row overwrites all three fields, so with several matching rows the last one
                // returned wins; with no rows the fields are left unchanged.
                while (rs.next())
                {
                    this.refHostCred = rs.getString("HOSTCRED");
                    this.refHostName = rs.getString("HOSTNAME");
                    this.targetPoolName = rs.getString("POOLNAME");
                }

            }
            catch (SQLException e)
            {
                // Failures are only logged; fields set before the error stay set and the caller is
                // not told.
                mLogger.severe("Error extract data from " + this.refTargetName, e);
            }
            finally
            {
                JDBCUtil.close(stmt, rs);
            }
        }

    }

    @Override
    public boolean validateReferenceTargetData()
    {
        // Every reference target is accepted; no check is made.
        return true;
    }

    @Override
    public void extractDefaultReferenceDataFromPool()
    {
        // With no pool name nothing is queried, and the reference fields keep their values.
        if (!SsaCommonUtil.isNullOrEmpty(this.targetPoolName))
        {
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try
            {
                Connection conn = EMSecurityContext.getConnection();
                stmt = conn.prepareStatement(REF_DATA_FROM_POOL);
                stmt.setString(1, this.targetPoolName);
                rs = stmt.executeQuery();
                // The query has no ORDER BY, so the default reference target is whichever member
                // row comes back last.
                while (rs.next())
                {
                    this.refHostCred = rs.getString("HOSTCRED");
                    this.refHostName = rs.getString("HOSTNAME");
                    this.refTargetName = rs.getString("TGTNAME");
                }

            }
            catch (SQLException e)
            {
                mLogger.severe("Error extract data from " + this.targetPoolName, e);
            }
            finally
            {
                JDBCUtil.close(stmt, rs);
            }
        }

    }

    @Override
    public RfbInputbean createRfbFromSelectedPool(ZonesAndPools zp)
    {
        EMCredentialReference credRef = null;
        RfbInputbean rfbInputBean = null;

        try
        {
            TargetManager tgtMgr = TargetManager.getInstance();
            Collection<TargetInstance> poolMembers = TargetManager.getInstance().getMembers(zp.getPoolName(), poolType);

            TargetInstance tgtInst = tgtMgr.getTargetInstance(zp.getPoolName(), poolType);
            String credGuid = tgtInst.getProperties().getValue("host_credential_guid");
            // If the pool's credential property is pref_creds (in any case), the credential is the
            // preferred HostCredsNormal credential of the Oracle home on the reference host;
            // otherwise it is read from the pool's host_credential_guid.
            if (credGuid.equalsIgnoreCase("pref_creds"))
            {
                String tgtName = null;
                String targetType = null;
                // Takes the first pool member whose host matches the reference host, ignoring
                // case; if none matches, tgtName and targetType stay null and are still passed to
                // the Oracle home lookup.
                for (TargetInstance targetInst : poolMembers)
                {
                    String hostName = targetInst.getHost();
                    if (hostName.equalsIgnoreCase(zp.getRefHost()))
                    {
                        tgtName = targetInst.getName();
                        targetType = targetInst.getType();
                        break;
                    }
                }
                String ohtgtName = SsaCommonUtil.getOracleHomeTargetNameOnHost(zp.getRefHost(), tgtName, targetType);

                try
                {
                    credRef = SsaCommonUtil.getCredentialReference("", ohtgtName, "oracle_home", "HostCredsNormal");
                }
                catch (SQLException e)
                {
                    // Only logged: credRef stays null and the browser bean is still built without
                    // a credential.
                    mLogger.severe("Error while getting Preferred Credentials " + e.getMessage(), e);
                }

            }
            else
            {
                credRef = SsaCommonUtil.getCredentialReferenceFromPool(zp.getPoolName(), poolType, "host_credential_guid");
            }
            // Hosts are looked up by the pool GUID, not the pool name, so the host set is null
            // when the zone has no pool id.
            rfbInputBean = new RfbInputbean(extractHosts(zp), "", credRef);
        }

        catch (EMCredentialException e)
        {
            mLogger.severe("Error constructing the remote file browser", e);
        }
        catch (TargetException e)
        {
            mLogger.severe("Error constructing the remote file browser", e);
        }
        catch (SQLException e)
        {
            mLogger.severe("Error constructing the remote file browser", e);
        }
        // Null if any of the caught exceptions happened before the bean was constructed.
        return rfbInputBean;
    }

    /**
     * Returns the distinct host names of the pool's databases: null when zone or pool id is null,
     * and an empty set when the pool has no rows; unlike the extract methods, SQL errors reach the
     * caller.
     */
    private Set<String> extractHosts(ZonesAndPools zone) throws SQLException
    {
        Set<String> dbHosts = null;

        if ((zone != null) && (zone.getPoolId() != null))
        {
            PreparedStatement stmt = null;
            ResultSet rs = null;

            try
            {
                Connection conn = EMSecurityContext.getConnection();
                stmt = conn.prepareStatement(HOSTS_FROM_PDB_POOL_QUERY);
                stmt.setString(1, zone.getPoolId());
                rs = stmt.executeQuery();
                dbHosts = new HashSet<String>();
                while (rs.next())
                {
                    dbHosts.add(rs.getString(1));
                }
            }
            finally
            {
                JDBCUtil.close(stmt, rs);
            }
        }
        return dbHosts;
    }

    /**
     * @see ZoneAndPoolContentHandler#getHostFilterQuery(String)
     */
    @Override
    public String getHostFilterQuery(String poolName)
    {
        // quotes in the pool name are doubled so it stays inside the SQL literal
        StringBuilder sb = new StringBuilder(
                "select target_guid " + " from " + " PDBAAS_POOL_DB_ASSOC " + " where " 
                    + " pool_target_name=")
                        .append("'").append(poolName == null ? null : poolName.replace("'", "''")).append("'");

        // Example: pool name dev'pool gives pool_target_name='dev''pool'; a null name is appended
        // as the text null, giving pool_target_name='null'.
        return sb.toString();
    }
}
