package oracle.sysman.gcagent.util.remote;

/**
 * A listing of the remote cache's sources could not be made or brought up to date.
 */
public class RemoteCacheListingException extends Exception {
}
