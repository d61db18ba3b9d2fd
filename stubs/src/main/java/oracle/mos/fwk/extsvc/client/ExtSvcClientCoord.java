// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.extsvc.client;

public class ExtSvcClientCoord {
    public ExtSvcClientCoord() {}
    public static java.lang.String convertToString(java.util.ArrayList<oracle.mos.fwk.model.click.ClickstreamData> paramList) { return null; }
    public oracle.mos.fwk.extsvc.common.ExtSvcRequestContext getExtSvcRequestContext() { return new oracle.mos.fwk.extsvc.common.ExtSvcRequestContext(); }
    public static oracle.mos.fwk.extsvc.client.ExtSvcClientCoord instance() { return new oracle.mos.fwk.extsvc.client.ExtSvcClientCoord(); }
    public oracle.mos.fwk.extsvc.common.ExtSvcResponse sendCommandRequest(oracle.mos.fwk.extsvc.common.ExtSvcRequestContext reqcontext, oracle.mos.fwk.extsvc.common.ExtSvcRequest request) { return new oracle.mos.fwk.extsvc.common.ExtSvcResponse(); }
}
