// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a value holder that keeps what it is given (see Target).
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class VolumeTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    public VolumeTarget() {}
    public VolumeTarget(java.lang.Object instanceOrName) { super(instanceOrName); }
}
