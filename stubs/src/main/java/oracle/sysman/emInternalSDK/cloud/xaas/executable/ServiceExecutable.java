// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.executable;

public interface ServiceExecutable<T> {
    default T getData() { return null; }
    default java.lang.Object getId() { return null; }
    default java.lang.String getName() { return null; }
    default java.lang.Object getServiceFamily() { return null; }
    public static class ExecutableOptions {
        public static final oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable.ExecutableOptions CONFIGURED_EXECUTABLE_ONLY = new oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable.ExecutableOptions();
        public static final oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable.ExecutableOptions CONFIGURED_EXECUTABLE_PAYLOAD = new oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable.ExecutableOptions();
        public static final oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable.ExecutableOptions EXECUTABLE_ONLY = new oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable.ExecutableOptions();
        public static final oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable.ExecutableOptions EXECUTABLE_PAYLOAD = new oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable.ExecutableOptions();
        public ExecutableOptions() {}
        public java.lang.Object name() { return null; }
    }
}
