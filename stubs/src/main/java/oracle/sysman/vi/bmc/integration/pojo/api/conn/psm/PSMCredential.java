// Stand-in for a class of the project's own package vi.bmc.integration.pojo.api.conn.psm (part 223) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.bmc.integration.pojo.api.conn.psm;

public class PSMCredential {
    public PSMCredential() {}
}
