// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.dpIntg;

public interface DataBuilderFactory {
    default oracle.sysman.emInternalSDK.core.patch.dpIntg.RuntimeDataBuilder getRuntimeDataBuilder(java.sql.Connection conn, oracle.sysman.emInternalSDK.core.patch.dpIntg.ProcedureData procData) throws oracle.sysman.emInternalSDK.core.patch.exception.SubmitFailedException { return null; }
}
