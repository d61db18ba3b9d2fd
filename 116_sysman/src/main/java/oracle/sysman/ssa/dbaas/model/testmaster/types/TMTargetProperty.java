/*
 * Carries one target property row between Java and the DB_TM_TGT_PROPS_OBJ database type. toStruct
 * packs the four fields, in a fixed order, into a STRUCT for binding. toObject reads them back
 * from a returned STRUCT in the same order. Nested enums list the clone, backup and usage-mode
 * values, each with display text that can be changed at runtime. The static lookups map a stored
 * string to a constant by its enum name.
 */
package oracle.sysman.ssa.dbaas.model.testmaster.types;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.STRUCT;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.dbaas.model.testmaster.constants.SQLConstants;

public class TMTargetProperty {
    /**
     * All four fields are strings, including the property id, which the database returns as a
     * number.
     */
    private String mId;
    private String mTargetGuid;
    private String mPropertyId;
    private String mPropertyValue;

    public TMTargetProperty(String id, String targetGuid, String propertyId, String propertyValue) {
        this.mId = id;
        this.mTargetGuid = targetGuid;
        this.mPropertyId = propertyId;
        this.mPropertyValue = propertyValue;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getId() {
        return this.mId;
    }

    public void setTargetGuid(String targetGuid) {
        this.mTargetGuid = targetGuid;
    }

    public String getTargetGuid() {
        return this.mTargetGuid;
    }

    public void setPropertyId(String propertyId) {
        this.mPropertyId = propertyId;
    }

    public String getPropertyId() {
        return this.mPropertyId;
    }

    public void setPropertyValue(String propertyValue) {
        this.mPropertyValue = propertyValue;
    }

    public String getPropertyValue() {
        return this.mPropertyValue;
    }

    /**
     * Assumes the STRUCT's attributes are ordered id, target guid, property id, value. The third
     * attribute is cast to BigDecimal and turned into text, so a numeric 4 becomes "4", which
     * EnumPropertyTypes.toEnum resolves to CREATED_TIME. Any other attribute order fails the casts
     * with a ClassCastException.
     */
    public static TMTargetProperty toObject(STRUCT s) throws SQLException {
        int j = 0;
        Object[] cols = s.getAttributes();
        // The j++ indexes read columns 0 through 3 from left to right.
        TMTargetProperty obj = new TMTargetProperty((String) cols[(j++)], (String) cols[(j++)],
                ((BigDecimal) cols[(j++)]).toString(), (String) cols[(j++)]);

        return obj;
    }

    /**
     * Writes the fields into a four-element array in the same order that toObject reads them, so a
     * round trip keeps each value in its slot.
     */
    public static STRUCT toStruct(Connection conn, TMTargetProperty targetProperty) throws SQLException {
        Object[] entityObj = new Object[4];
        entityObj[0] = targetProperty.getId();
        entityObj[1] = targetProperty.getTargetGuid();
        entityObj[2] = targetProperty.getPropertyId();
        entityObj[3] = targetProperty.getPropertyValue();

        STRUCT s = JDBCUtil.getStruct(conn, SQLConstants.TYPE_NAME_DB_TM_TGT_PROPS_OBJ, entityObj);
        return s;
    }

    @Override
    public String toString() {
        StringBuffer contents = new StringBuffer();
        contents.append("TARGET_GUID: " + getTargetGuid() + ",");
        contents.append("ID: " + getId() + ",");
        // Shows the raw id followed by the enum it resolves to. An id that matches no constant
        // prints as "(null)".
        contents.append("PROPERTY_NAME: " + getPropertyId() + "("
                + EnumPropertyTypes.toEnum(getPropertyId()) + "),");
        contents.append("VALUE: " + getPropertyValue());
        return contents.toString();
    }

    public static enum CloneTypes {
        SNAP_CLONE("Snap Clone"), FULL_CLONE("Full Clone"), DNFS_CLONE("Clone DB"), SPARSE_CLONE(
                "Sparse Clone"), STANDBY_PHYSICAL("Standby Database (Physical)");

        private static final long serialVersionUID = 0L;
        private String            defaultDisplay;

        private CloneTypes(String defaultDisplay) {
            this.defaultDisplay = defaultDisplay;
        }

        /**
         * The setter changes display text that is shared by every user of the constant, because
         * enum constants are singletons.
         */
        public void setDefaultDisplay(String defaultDisplay) {
            this.defaultDisplay = defaultDisplay;
        }

        public String getDefaultDisplay() {
            return this.defaultDisplay;
        }
    }

    public static enum BackupTypes {
        LIVE_DATA("Live Data"), SNAPSHOT("Snapshot Data"), RMAN_DUPLICATE("RMAN Duplicate"), RMAN_BACKUP(
                "RMAN Backup"), RMAN_IMAGE_BACKUP("RMAN Image Backup"), SCHEMA_EXPORT("Schema Export"), DATABASE_TEMPLATE(
                "Database Template");

        private String defaultDisplay;

        private BackupTypes(String defaultDisplay) {
            this.defaultDisplay = defaultDisplay;
        }

        public void setDefaultDisplay(String defaultDisplay) {
            this.defaultDisplay = defaultDisplay;
        }

        public String getDefaultDisplay() {
            return this.defaultDisplay;
        }
    }

    public static enum UsageModes {
        testMaster("Test Master"), clonedDatabase("Cloned Database");

        private static final long serialVersionUID = 0L;
        private String            defaultDisplay;

        private UsageModes(String defaultDisplay) {
            this.defaultDisplay = defaultDisplay;
        }

        public void setDefaultDisplay(String defaultDisplay) {
            this.defaultDisplay = defaultDisplay;
        }

        public String getDefaultDisplay() {
            return this.defaultDisplay;
        }
    }

    /**
     * Matches against the constant name, not the display text. "FULL_CLONE" returns FULL_CLONE,
     * while "Full Clone" or any unknown value returns null.
     */
    public static CloneTypes toCloneTypes(String propertyValue) {
        if (propertyValue == null) {
            return null;
        }

        for (CloneTypes type : CloneTypes.values()) {
            if (propertyValue.equals(type.toString())) {
                return type;
            }
        }

        return null;
    }

    /**
     * Works like toCloneTypes: "RMAN_BACKUP" matches, "RMAN Backup" returns null, and null input
     * returns null.
     */
    public static BackupTypes toBackupTypes(String propertyValue) {
        if (propertyValue == null) {
            return null;
        }

        for (BackupTypes type : BackupTypes.values()) {
            if (propertyValue.equals(type.toString())) {
                return type;
            }
        }

        return null;
    }
}
