// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.view.discovery;

public class FMWViewUtilForDisc {
    public FMWViewUtilForDisc() {}
    public static oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util.FMWSrvcForDisc createFMWSrvcForDisc(javax.servlet.ServletContext lSvltCtx) { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util.FMWSrvcForDisc(); }
}
