// Stand-in for a class of the project's own package ssa.dbaas.model.dbprov.api (part 116) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.dbprov.api;

public interface SsaProvisioningDataLoader {
    default java.io.InputStream getInitParam(java.sql.Connection conn, oracle.sysman.emSDK.swlib.URN profileUrn) throws oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException, oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException { return null; }
    default java.util.List<java.lang.String> getNonAdminUsersFromProfile(java.sql.Connection conn, oracle.sysman.emSDK.swlib.URN profileUrn) throws java.sql.SQLException, oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException, oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException { return new java.util.ArrayList<>(); }
    default void loadProvisioningData(java.util.Map<java.lang.String, java.lang.Object> params, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData configData) throws oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException, oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException {}
    default boolean validateConfigData(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData configData) throws oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException, oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException { return false; }
}
