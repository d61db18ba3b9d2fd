package oracle.sysman.ssa.dbaas.model.testmaster.types;

/**
 * Property kinds stored per target; the numeric ids are what the database holds, so an existing id
 * must never change or be reused.
 */
public enum EnumPropertyTypes {
    SOURCE_NAME(1),           // Source Database Machine Name (Host Name)
    SOURCE_TYPE(2),           // Source Database Type (RAC / SINGLE)
    PROFILE_IMAGE_ID(3),      // Private Cloud Profile Snap Id
    CREATED_TIME(4),          // Created on Time Stamp
    CLONE_TYPE(5),            // Clone Type
    BACKUP_TYPE(6),           // Backup Type
    BACKUP_CREATED(7),        // Backup Created
    USAGE_MODE(8),            // Usage mode of this database
    PROFILE_COMPONENT_URN(9), // Private Cloud Profile Component URN
    PROFILE_VERSION_URN(10),  // Private Cloud Profile Version URN
    PROFILE_VERSION_ID(11),   // Private Cloud Profile Version Name
    SOURCE_DB_CRED_GUID(12),  // Cloud Source Database Credential Target Guid
    SOURCE_HOST_CRED_GUID(13),// Cloud Source Host Credential Target Guid
    DEST_HOST_CRED_GUID(14),  // Cloud Destination Host Credential Target Guid
    BACKUP_OWNER(15),         // backup owner
    SOURCE_DB_CREATED_DATE(16),// source database created date
    SOURCE_DB_TARGET_GUID(17),// Source database target GUID
    DEST_PROFILE_PATH(18),    // Destination Profile Path (Web Logic Profile)
    DEST_PROFILE_BACKUP_MODE(19),// Destination Profile Backup Mode
    DEST_PROFILE_BACKUP_LOCATION(20),// Destination Profile Backup Location
    DATA_CONTENT_MODE(21),    // Backup directly from desired version or upgrade to desired version
    PROFILE_VERSION_POSITION(22),// Position of version in component versions list
    SOURCE_VERSION(23),       // Source profile version to be cloned /backup
    CREATE_INSTANCE_GUID(24),  // Associated EM job Guid for creating backup/clone
    CREATE_EXECUTION_GUID(25), // Associated EM job execution Guid for creating backup/clone
    DATA_MASKED(26),          // if data has been masked
    NON_PROFILE_BACKUP_USED(27), // was a non-profile backup used
    BACKUP_TAG(28),          // user assigned backup tag
    MANUAL_ADD(29),          // Was this clone manually created or via backup
    BACKUP_NAME(30),         // The name of the backup
    CLOUD_TARGET(31);        // Monitoring EM Cloud GUID

    private static final long serialVersionUID = 1L;
    private int               id               = 0;

    /**
     * The Integer argument is unboxed into an int field, so passing null would throw.
     */
    EnumPropertyTypes(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return this.id;
    }

    /**
     * Looks up by the decimal string of the id, for example "12" gives SOURCE_DB_CRED_GUID;
     * unknown ids, ids with leading zeros and null all give null.
     */
    public static EnumPropertyTypes toEnum(String id) {
        if (id == null) {
            return null;
        }

        for (EnumPropertyTypes type : EnumPropertyTypes.values()) {
            if (type.getId().toString().equals(id)) {
                return type;
            }
        }

        return null;
    }
}
