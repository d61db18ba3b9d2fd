package oracle.sysman.sdkImpl.cloud.rsc;

/**
 * Implemented by the localized cloud security resource bundles.
 */
public interface CloudSecMsgID {
}
