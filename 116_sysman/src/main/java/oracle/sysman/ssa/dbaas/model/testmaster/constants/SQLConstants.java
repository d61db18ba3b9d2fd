/*
 * Holds the database object type names and the PL/SQL block strings that TestMasterManager and
 * TMTargetProperty pass to JDBC.
 */
package oracle.sysman.ssa.dbaas.model.testmaster.constants;

public class SQLConstants {
    // Special SQL objects
    public static final String TYPE_NAME_DB_TM_TGT_PROPS_OBJ           = "DB_TM_TGT_PROPS_OBJ";

    /**
     * This collection type is used both to build the ARRAY bind and to register the OUT parameters
     * of the get calls.
     */
    public static final String TYPE_TABLE_NAME_DB_TM_TGT_PROPS_OBJ_ARRAY = "DB_TM_TGT_PROPS_OBJ_ARRAY";

    // procedure calls
    public static final String PROCEDURE_get_target_properties         = "BEGIN EM_TEST_MASTER.get_target_properties(?,?); END;";

    public static final String PROCEDURE_upsert_target_property         = "BEGIN EM_TEST_MASTER.upsert_target_property(?,?,?); END;";

    public static final String PROCEDURE_insert_target_properties      = "BEGIN EM_TEST_MASTER.insert_target_properties(?,?); END;";

    /**
     * Takes three placeholders in order: the target guid, the property id as text, and the OUT
     * array.
     */
    public static final String PROCEDURE_get_target_property           = "BEGIN EM_TEST_MASTER.get_target_property(?, ?, ?); END;";

    public static final String PROCEDURE_remove_target_property        = "BEGIN EM_TEST_MASTER.remove_target_property(?, ?); END;";

    /**
     * Takes only the target guid and serves the remove-all path.
     */
    public static final String PROCEDURE_remove_target_properties      = "BEGIN EM_TEST_MASTER.remove_target_properties(?); END;";
}
