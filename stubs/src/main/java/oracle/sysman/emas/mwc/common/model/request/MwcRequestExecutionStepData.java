// Stand-in for a class of the project's own package emas.mwc.common.model.request (part 007) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.model.request;

public class MwcRequestExecutionStepData extends oracle.sysman.emInternalSDK.cfw.core.request.RequestExecutionStepData {
    public MwcRequestExecutionStepData() {}
    public MwcRequestExecutionStepData(oracle.sysman.emInternalSDK.cfw.core.request.RequestExecutionStepData stepData) {}
}
