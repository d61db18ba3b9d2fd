// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.dp;

public class Credentials {
    public Credentials() {}
    public oracle.sysman.emSDK.creds.CredRowRecord[] getValues() { return new oracle.sysman.emSDK.creds.CredRowRecord[0]; }
}
