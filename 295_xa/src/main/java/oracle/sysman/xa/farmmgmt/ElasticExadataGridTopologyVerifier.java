/*
 * Subclass of ElasticExadataGridTopologyManager that replaces its statement-building hooks with
 * fixed SELECTs. Every query ignores the infraName and exascaleTarget arguments and has no bind
 * parameters, so the caller can run the returned statement as is. The caller then owns the
 * statement and must close it. The cluster-mapping hook returns null and
 * populateExadataClusterTargets does nothing, so those steps give the base class no data.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.util.logging.Logger;

/**
 * This class contains operation related to Elastic Exadata Topology Verification.
 * The topology data is read from fixed test tables instead of the live repository views.
 */
public class ElasticExadataGridTopologyVerifier extends ElasticExadataGridTopologyManager
{
    private static Logger mLogger = Logger.getLogger(ElasticExadataGridTopologyVerifier.class);

    @Override
    PreparedStatement prepareASMTopologyStatement(Connection conn, String infraName) throws SQLException
    {
        PreparedStatement stmt = null;
        // Rows are sorted by CELL_NAME, then CLUSTER_NAME, then DG_NAME, so all rows for one cell
        // come back next to each other.
        stmt = conn.prepareStatement("SELECT CLUSTER_NAME,  CELL_NAME ,DG_NAME from TEST_ELASTIC_XA_CLUSTER_TO_DG_N_CELLS order by CELL_NAME,CLUSTER_NAME,DG_NAME");
        return stmt;
    }

    @Override
    public HashMap<String, HashMap<String,String>> populateClusterToToExaClusterMapping(Connection conn, String infraName)
    {
        // Returns null, not an empty map, for every connection and infrastructure name.
        return null;
    }

    public PreparedStatement prepareGetExascaleClustersStatement(Connection conn, String infraName, String exascaleTarget) throws SQLException
    {
        PreparedStatement stmt = null;
        // Returns every cluster name in the table, whatever infrastructure or exascale target is
        // asked for.
        stmt = conn.prepareStatement("SELECT CLUSTER_NAME FROM TEST_ELASTIC_XA_EXASCALE_CLUSTER_DETAILS");
        return stmt;
    }

    @Override
    public PreparedStatement prepareGetExascaleCellDetailsStatement(Connection conn, String infraName, String exascaleTarget) throws SQLException
    {
        PreparedStatement stmt = null;
        // Selects three columns in the order cell, pool and media type from the whole table.
        stmt = conn.prepareStatement("SELECT CELL_NAME, POOL_NAME, MEDIA_TYPE FROM TEST_ELASTIC_XA_EXASCALE_CELL_DETAILS");
        return stmt;
    }

    @Override
    public PreparedStatement prepareGetExistingClusterGridDetailsStatement(Connection conn, String infraName) throws SQLException
    {
        PreparedStatement stmt = null;
        // Pairs each cluster with its grid name, taking all rows in the table.
        stmt = conn.prepareStatement("SELECT CLUSTER_NAME, GRID_NAME FROM TEST_ELASTIC_XA_EXISTING_CLUSTER_GRID_DETAILS");
        return stmt;
    }

    @Override
    public PreparedStatement prepareGetExistingPoolsWithCellsStatement(Connection conn, String infraName) throws SQLException
    {
        PreparedStatement stmt = null;
        // Gives one row for each grid-to-cell pair, so a grid with several cells shows up in
        // several rows.
        stmt = conn.prepareStatement("SELECT GRID_NAME,CELL_NAME FROM TEST_ELASTIC_XA_EXISTING_GRID_CELL_DETAILS");
        return stmt;
    }

    /**
     * Has an empty body, so calling it reads nothing and changes no state.
     */
    public void populateExadataClusterTargets(Connection conn, String infraName)
    {

    }
}
