// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.dpGenerator;

public interface SystemInstanceProcessor {
    default void process(model.SystemInstance targetConfig, oracle.oplan.sdk.OPlanFacade oplanFacade, oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption options, oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData.OperationType operation) {}
}
