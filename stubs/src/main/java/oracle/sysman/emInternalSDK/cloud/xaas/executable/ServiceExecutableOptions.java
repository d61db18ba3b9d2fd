// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the executable id it is made with; the rest does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.executable;

public class ServiceExecutableOptions implements java.io.Serializable {
    public ServiceExecutableOptions() {}
    private oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable.ExecutableOptions executableId;
    public ServiceExecutableOptions(oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable.ExecutableOptions executableId) { this.executableId = executableId; }
    public oracle.sysman.emInternalSDK.cloud.xaas.executable.Description getDescription() { return new oracle.sysman.emInternalSDK.cloud.xaas.executable.Description(); }
    public oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable.ExecutableOptions getExecutableId() { return executableId; }
    public boolean isRenderExecutable() { return false; }
    public boolean isRenderPayload() { return false; }
}
