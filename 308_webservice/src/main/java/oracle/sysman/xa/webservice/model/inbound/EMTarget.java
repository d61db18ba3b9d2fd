/*
 * Base model for a repository target that the web service exposes: it holds the target's identity,
 * monitoring agents, properties and REST links, and reads them from the repository tables through
 * JDBC. A typical path constructs the target with a name and type, calls loadPropertiesFromEM to
 * fill the id, agents and properties, then calls generateLinks after the parent's links are built,
 * so that nested URLs can use the parent's selfUrl. Static helpers query targets and associations,
 * and the entity helpers turn the model into a ManageableEntity that can be created in the
 * repository or associated with another. Every query helper passes its statement and result set to
 * JDBCUtil.close in a finally block and never closes the connection itself.
 */
package oracle.sysman.xa.webservice.model.inbound;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

public class EMTarget {
    /**
     * Repository target GUID; it decides whether generateLinks builds any links and is part of
     * equality.
     */
    String id;
    /**
     * Name shown in JSON. targetName is the one used in repository queries, and the two-argument
     * constructor sets both to the same value.
     */
    String name;
    /**
     * Set to true when the repository has the target, either through a row in mgmt_targets or
     * through a monitoring agent row.
     */
    boolean isManagedTarget;
    /**
     * Maps a link name to its attributes, e.g. self to a map holding href. generateLinks replaces
     * it with a new map on every call.
     */
    Map<String, Map<String, String>> links;
    /**
     * The agent list is left out of JSON when it is null.
     */
    @JsonInclude(value = JsonInclude.Include.NON_ABSENT)
    List<EMMonitoringAgent> monitoringAgents;
    /**
     * Jackson leaves this field, and each field below that carries the same annotation, out of the
     * JSON output.
     */
    @JsonIgnore
    Map<String, String> additionalInfo;
    @JsonIgnore
    ManageableEntity manageableEntity;
    @JsonIgnore
    List<TargetProperty> properties;
    @JsonIgnore
    String targetName;
    @JsonIgnore
    String targetType;
    @JsonIgnore
    String emResourceName;
    @JsonIgnore
    String selfUrl;
    /**
     * Parent whose selfUrl becomes the base of this target's URLs, once the parent has both an id
     * and a selfUrl.
     */
    @JsonIgnore
    EMTarget parentTarget;

    /**
     * Leaves every collection null. Callers must set monitoringAgents before
     * createManageableEntity, and monitoringAgents and properties before loadPropertiesFromEM;
     * links stay null until generateLinks.
     */
    public EMTarget() {
        super();
    }

    /**
     * Creates the empty lists and map that the load methods append to, and uses targetName both as
     * the display name and as the query name.
     */
    public EMTarget(String targetName, String targetType) {
        super();
        additionalInfo = new HashMap<String, String>();
        properties = new ArrayList<TargetProperty>();
        this.name = targetName;
        this.targetName = targetName;
        this.targetType = targetType;
        this.monitoringAgents = new ArrayList<EMMonitoringAgent>();
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIsManagedTarget(boolean isManagedTarget) {
        this.isManagedTarget = isManagedTarget;
    }

    public boolean isIsManagedTarget() {
        return isManagedTarget;
    }

    public void setManageableEntity(ManageableEntity manageableEntity) {
        this.manageableEntity = manageableEntity;
    }

    public ManageableEntity getManageableEntity() {
        return manageableEntity;
    }

    /**
     * Builds a new ManageableEntity from targetType and name, with the name also as display name.
     * Each master agent's URL goes to setAgent and each other agent's URL to setSlaveAgent. The
     * new entity replaces any earlier one, and monitoringAgents must not be null.
     */
    public void createManageableEntity() {

        ManageableEntity me = null;
        me = new ManageableEntity(getTargetType(), getName());
        me.setDisplayName(getName());
        for (EMMonitoringAgent agent : getMonitoringAgents()) {
            if (agent.isMaster()) {
                me.setAgent(agent.getAgentUrl());
            } else {
                me.setSlaveAgent(agent.getAgentUrl());
            }
        }

        setManageableEntity(me);
    }

    /**
     * Always replaces links, so with no id the result is an empty map. Without a usable parent the
     * base is /em/api. Example: a virtual machine with id V1, under a parent whose selfUrl is
     * /em/api/storageServerGrid/G1, gets /em/api/storageServerGrid/G1/virtualMachines/V1 as its
     * self href and its selfUrl.
     */
    public void generateLinks() {
        links = new HashMap<String, Map<String, String>>();
        if (getId() != null) {
            String baseUrl = "/em/api";
            // The parent is used only when it has both an id and a selfUrl, so run the parent's
            // generateLinks before the child's.
            if ((getParentTarget() != null) && (getParentTarget().getId() != null) &&
                (getParentTarget().getSelfUrl() != null)) {
                baseUrl = getParentTarget().getSelfUrl();
            }
            String selfUrl = baseUrl + "/" + getEmResourceName() + "/" + getId();
            Map<String, String> map = new HashMap<String, String>();
            map.put("href", selfUrl);
            getLinks().put("self", map);
            setSelfUrl(selfUrl);
        }
    }

    /**
     * Reads every association whose source matches t's targetType and targetName, and returns one
     * EMAssociation per row. The five columns are passed in select order, with assoc_def_name as
     * the association type. No rows give an empty list.
     */
    public static List<EMAssociation> getDirectAssociations(EMTarget t,
                                                            Connection conn) throws SQLException {
        ResultSet rs = null;
        OraclePreparedStatement stmt = null;
        List<EMAssociation> assocs = new ArrayList<EMAssociation>();

        try {

            stmt = (OraclePreparedStatement) conn.prepareStatement("select source_target_name, " +
                                                                   "source_target_type, " +
                                                                   "assoc_target_name, " +
                                                                   "assoc_target_type, " +
                                                                   "assoc_def_name from mgmt$target_associations " +
                                                                   "where source_target_type=? and source_target_name=?");

            stmt.setString(1, t.getTargetType());
            stmt.setString(2, t.getTargetName());
            rs = stmt.executeQuery();
            while (rs.next()) {
                // handle the result
                String sourceTargetName = rs.getString(1);
                String sourceTargetType = rs.getString(2);
                String assocTargetName = rs.getString(3);
                String assocTargetType = rs.getString(4);
                String assocType = rs.getString(5);


                EMAssociation assoc =
                    new EMAssociation(sourceTargetName, sourceTargetType, assocTargetName,
                                      assocTargetType, assocType);
                assocs.add(assoc);
            }
        } finally {
            // Runs both on success and when a SQLException is thrown; the caller's connection
            // stays open.
            JDBCUtil.close(stmt, rs);
        }

        return assocs;
    }

    /**
     * Lists every repository target of the given type as a plain EMTarget, named by target_name,
     * with its id set from target_guid. The selected target_type column is not read, because the
     * argument already gives the type.
     */
    public static List<EMTarget> getTargetsFromEM(String targetType,
                                                  Connection conn) throws SQLException {

        List<EMTarget> targetList = new ArrayList<EMTarget>();


        ResultSet rs = null;
        OraclePreparedStatement stmt = null;

        try {
            stmt =
                    (OraclePreparedStatement) conn.prepareStatement("select target_name," +
                                                                    "target_type," +
                                                                    "target_guid " +
                                                                    "from mgmt_targets where target_type=?");

            stmt.setString(1, targetType);

            rs = stmt.executeQuery();
            while (rs.next()) {
                // handle the result
                String targetName = rs.getString(1);
                String targetGuid = rs.getString(3);

                EMTarget t = new EMTarget(targetName, targetType);
                t.setId(targetGuid);
                targetList.add(t);
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }

        return targetList;
    }


    /**
     * Uses the execution context's connection, not one from the caller, and returns true when at
     * least one mgmt_targets row matches the entity's type and name.
     */
    public static boolean isEMTarget(ManageableEntity me) throws SQLException {
        ResultSet rs = null;
        OraclePreparedStatement stmt = null;
        EMConnection repConn = null;
        try {
            repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();

            stmt =
                    (OraclePreparedStatement) repConn.prepareStatement("select target_guid from mgmt_targets where target_type=? and target_name=?");

            stmt.setString(1, me.getType());
            stmt.setString(2, me.getName());

            rs = stmt.executeQuery();
            if (rs.next()) {
                return true;
            } else {
                return false;
            }

        } finally {
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Any SQLException is rethrown as an unchecked exception, so a database error is not reported
     * as a missing association.
     */
    public static boolean assocExists(ManageableEntity me1, ManageableEntity me2,
                                      String assocType) {
        ResultSet rs = null;
        OraclePreparedStatement stmt = null;
        EMConnection repConn = null;
        try {
            repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();

            // A row is found only when the source type and name, the destination type and name,
            // and the association definition name all match.
            stmt =
                    (OraclePreparedStatement) repConn.prepareStatement("select 1 from mgmt$target_associations where " +
                                                                       "source_target_type=? and " + " source_target_name=? and " +
                                                                       " assoc_target_type=? and " +
                                                                       " assoc_target_name=? and " +
                                                                       " assoc_def_name=?");

            stmt.setString(1, me1.getType());
            stmt.setString(2, me1.getName());
            stmt.setString(3, me2.getType());
            stmt.setString(4, me2.getName());
            stmt.setString(5, assocType);


            rs = stmt.executeQuery();
            if (rs.next()) {
                return true;
            } else {
                return false;
            }

        } catch (SQLException e) {
            throw new IllegalStateException("Association lookup failed", e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Runs three queries in order on the given connection: mgmt_targets for the id, then the
     * monitoring agents view, then the properties view. Agents and properties are appended, so a
     * second call adds them again. Each query's statement and result set are closed before the
     * next query reuses the variables.
     */
    public void loadPropertiesFromEM(Connection conn) throws SQLException {

        ResultSet rs = null;
        OraclePreparedStatement stmt = null;

        try {
            stmt =
                    (OraclePreparedStatement) conn.prepareStatement("select target_guid from mgmt_targets where target_type=? and target_name=?");

            stmt.setString(1, this.getTargetType());
            stmt.setString(2, this.getTargetName());

            rs = stmt.executeQuery();
            // If no row matches, id and isManagedTarget keep their earlier values.
            while (rs.next()) {
                // handle the result
                String targetGuid = rs.getString(1);

                this.setId(targetGuid);
                this.setIsManagedTarget(true);
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }

        try {
            stmt =
                    (OraclePreparedStatement) conn.prepareStatement("select target_guid,agent_emd_url," +
                                                                    "agent_is_master from mgmt$agents_monitoring_targets where target_type=? and target_name=?");

            stmt.setString(1, this.getTargetType());
            stmt.setString(2, this.getTargetName());

            rs = stmt.executeQuery();
            while (rs.next()) {
                // handle the result
                String targetGuid = rs.getString(1);
                String agentUrl = rs.getString(2);
                String isMaster = rs.getString(3);

                // Every agent row also sets the id, so when the agents view has rows the id comes
                // from its last row.
                this.setId(targetGuid);
                EMMonitoringAgent agent = new EMMonitoringAgent();
                // setAgentUrl turns a bare host and port into a full https agent URL.
                agent.setAgentUrl(agentUrl);
                // Only the string 1 marks a master agent; any other value, including null, gives a
                // non-master.
                agent.setMaster("1".equals(isMaster));
                this.getMonitoringAgents().add(agent);
                this.setIsManagedTarget(true);
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        try {
            stmt =
                    (OraclePreparedStatement) conn.prepareStatement("select property_name,property_value from mgmt$target_properties where target_type=? and target_name=?");


            stmt.setString(1, this.getTargetType());
            stmt.setString(2, this.getTargetName());

            rs = stmt.executeQuery();
            while (rs.next()) {
                // handle the result
                String propName = rs.getString(1);
                String propValue = rs.getString(2);

                // Properties are added in row order, after any that are already in the list.
                this.getProperties().add(new TargetProperty(propName, propValue));
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Hands the single entity to EntityManager.createEntities on the execution context's
     * connection; any failure propagates to the caller.
     */
    public static void promoteEntities(ManageableEntity me) throws Exception {

        EMConnection repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();

        EntityManager mgr = EntityManager.instance();
        mgr.createEntities(repConn, new ManageableEntity[] { me }, true);
    }

    /**
     * Saves a typed association from sourceME to destME through AssociationManager on the
     * execution context's connection; AssociationException and SQLException propagate to the
     * caller.
     */
    public static void createAssoc(ManageableEntity sourceME, ManageableEntity destME,
                                   String assocType) throws AssociationException, SQLException {
        EMConnection repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();

        AssocInstance assoc = new AssocInstance();
        assoc.setSource(sourceME);
        assoc.setDestination(destME);
        assoc.setAssocType(assocType);
        AssociationManager am = AssociationManager.instance();
        am.saveAssocInstance(repConn, assoc, true);

    }

    public void setAdditionalInfo(Map<String, String> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public Map<String, String> getAdditionalInfo() {
        return additionalInfo;
    }

    public void setMonitoringAgents(List<EMMonitoringAgent> monitoringAgents) {
        this.monitoringAgents = monitoringAgents;
    }

    public List<EMMonitoringAgent> getMonitoringAgents() {
        return monitoringAgents;
    }

    public void setProperties(List<TargetProperty> properties) {
        this.properties = properties;
    }

    public List<TargetProperty> getProperties() {
        return properties;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setLinks(Map<String, Map<String, String>> links) {
        this.links = links;
    }

    public Map<String, Map<String, String>> getLinks() {
        return links;
    }

    /**
     * Subclasses override this with their URL segment, such as virtualMachines or
     * storageServerGrid, which generateLinks places between the base URL and the id.
     */
    public String getEmResourceName() {
        return "";
    }

    public void setSelfUrl(String selfUrl) {
        this.selfUrl = selfUrl;
    }

    public String getSelfUrl() {
        return this.selfUrl;
    }

    public void setParentTarget(EMTarget parentTarget) {
        this.parentTarget = parentTarget;
    }

    public EMTarget getParentTarget() {
        return parentTarget;
    }

    /**
     * Equality uses only id, name, targetName and targetType, so links, agents, properties and the
     * parent do not affect it; a null field matches only a null field.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EMTarget)) {
            return false;
        }
        EMTarget other = (EMTarget) object;
        if (id == null ? other.id != null : !id.equals(other.id)) {
            return false;
        }
        if (name == null ? other.name != null : !name.equals(other.name)) {
            return false;
        }
        if (targetName == null ? other.targetName != null : !targetName.equals(other.targetName)) {
            return false;
        }
        if (targetType == null ? other.targetType != null : !targetType.equals(other.targetType)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same four fields in the same order as equals, with multiplier 37 and 0 for
     * null, so equal targets get equal hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 37;
        int result = 1;
        result = PRIME * result + ((this.id == null) ? 0 : this.id.hashCode());
        result = PRIME * result + ((this.name == null) ? 0 : this.name.hashCode());
        result = PRIME * result + ((this.targetName == null) ? 0 : this.targetName.hashCode());
        result = PRIME * result + ((this.targetType == null) ? 0 : this.targetType.hashCode());
        return result;
    }
}
