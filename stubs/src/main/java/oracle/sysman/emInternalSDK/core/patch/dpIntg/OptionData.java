// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the deployment options and the operation type it is made with.
package oracle.sysman.emInternalSDK.core.patch.dpIntg;

public class OptionData {
    private oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData.OperationType operationType = new oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData.OperationType();
    private oracle.sysman.emInternalSDK.core.patch.dpIntg.Options options = new oracle.sysman.emInternalSDK.core.patch.dpIntg.Options();
    public OptionData() {}
    public OptionData(java.util.Map<java.lang.String, java.lang.String> deploymentOptions, oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData.OperationType operationType) { this.options = new oracle.sysman.emInternalSDK.core.patch.dpIntg.Options(deploymentOptions); this.operationType = operationType; }
    public oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData.OperationType getOperationType() { return operationType; }
    public oracle.sysman.emInternalSDK.core.patch.dpIntg.Options getOptions() { return options; }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.UnboundVariable> getUnboundVariable() { return new java.util.ArrayList<>(); }
    public static class OperationType {
        public static final oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData.OperationType ANALYZE = new oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData.OperationType();
        public static final java.lang.Object DEPLOY = null;
        public OperationType() {}
    }
}
