// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its constants are the device classes this code names, and it does nothing else.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public enum DeviceClass {
    FIBRE_CHANNEL, INFINIBAND, NETWORK, SCSI;
}
