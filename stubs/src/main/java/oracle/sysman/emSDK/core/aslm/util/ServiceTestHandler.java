// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.aslm.util;

public class ServiceTestHandler {
    public ServiceTestHandler() {}
    public void buildTransactionDataFromSwlibEntity(oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryATSEntityData atsEntityInstance, oracle.sysman.emSDK.aslm.chronos.data.TransactionData td) {}
}
