// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.client.api;

public class FmwprovInput {
    public FmwprovInput() {}
    public static oracle.sysman.fmw.provisioning.client.api.BooleanParameters getBooleanParameters() { return new oracle.sysman.fmw.provisioning.client.api.BooleanParameters(); }
    public static oracle.sysman.fmw.provisioning.client.api.StringParameters getStringParameters() { return new oracle.sysman.fmw.provisioning.client.api.StringParameters(); }
    public static void rename(java.lang.String a0) {}
}
