/*
 * Holds the shared keys and SQL text for storing and reading artifacts tied to a DBaaS user
 * request. It covers entity names, a collection type name, JDBC call strings for a PL/SQL package,
 * plain SQL for sequence rows, and a key for artifact details.
 */
package oracle.sysman.ssa.dbaas.model.common.request;

public class DbaasArtifactConstants
{
   //Entity Strings
   public static final String SEQUENCE_ID               = "SEQUENCE_ID";
   public static final String ART_DATABASE_SID          = "DATABASE_SID";
   public static final String ART_STANDBY_DATABASE_SID  = "STANDBY_DATABASE_SID";
   public static final String ART_SERVICE_NAME          = "SERVICE_NAME";
   public static final String ART_PDB_NAME              = "PDB_NAME";
   public static final String ART_TABLESPACE_NAME       = "TABLESPACE_NAME";

   public static final String MGMT_MEDIUM_STRING_ARRAY  = "MGMT_MEDIUM_STRING_ARRAY";

   // Functions/StoredProcedures
   public static final String ADD_ARTIFACT_SCALAR_SQL = "{call ssa_dbaas_artifact.addUserReqArtifactScalar(?, ?, ?)}";
   public static final String ADD_ARTIFACT_LIST_SQL = "{call ssa_dbaas_artifact.addUserReqArtifactList(?, ?, ?)}";
   /**
    * The leading ? is the function result, so it must be registered as an out parameter before the
    * call runs.
    */
   public static final String GET_ARTIFACT_VALUE_SQL = "{? = call ssa_dbaas_artifact.getScalarArtValFromReqId(?, ?)}";
   /**
    * Takes the artifact sequence id as its only bind value.
    */
   public static final String DELETE_SEQ_DETAILS_SQL = "DELETE FROM SSA_DBAAS_REQ_SEQ_ARTIFACT WHERE ARTIFACT_SEQUENCE_ID=?";
   /**
    * Returns one row holding the next sequence value.
    */
   public static final String CREATE_SEQUENCE_SQL = "SELECT SSA_DBAAS_REQ_ART_SEQ.NEXTVAL FROM DUAL";
   public static final String VALIDATE_PDB_NAME_UNIQUENESS = "{call ssa_dbaas_artifact.validatePdbNameUniqueness(?, ?)}";

   //parameters

   public static final String ARTIFACT_DETAILS_KEY = "ARTIFACT_DETAILS";



}
