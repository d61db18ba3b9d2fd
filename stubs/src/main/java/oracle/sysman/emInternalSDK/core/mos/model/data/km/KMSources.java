// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it hands back its list of sources (which its callers fill).
package oracle.sysman.emInternalSDK.core.mos.model.data.km;

public class KMSources {
    private final java.util.List sources = new java.util.ArrayList<>();
    public KMSources() {}
    public java.util.List getSources() { return sources; }
}
