// Stand-in for a class of the project's own package si.uifwk.intg (part 169) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.uifwk.intg;

public class SiRedirectURLGenerator extends oracle.sysman.emSDK.intg.URLGenerator {
    public SiRedirectURLGenerator() {}
    public SiRedirectURLGenerator(java.lang.String a0, oracle.sysman.si.uifwk.intg.SiRedirectURLGenerator.ByTargetNameRedirector a1) {}
    public static class ByTargetNameRedirector {
        public ByTargetNameRedirector() {}
        public java.lang.Object convert(java.lang.String targetName, java.lang.String targetType) { return null; }
    }
    public static class Destination {
        public Destination() {}
        public Destination(java.lang.String a0, java.lang.String a1) {}
        public Destination(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    }
}
