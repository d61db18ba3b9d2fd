// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.xml;

public class DelegatingHandler {
    public DelegatingHandler() {}
    public static void parseObj(org.xml.sax.InputSource a0, oracle.sysman.emSDK.emd.dtd.Targets targets) {}
}
