// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emCLI;

public class DefaultVerbHandler {
    public DefaultVerbHandler() {}
    public void addVerb(oracle.sysman.emSDK.emCLI.VerbKey vk, java.lang.String a1, java.lang.Class[] a2, java.lang.String[] a3) {}
    public void addVerb(oracle.sysman.emSDK.emCLI.VerbKey vk, java.lang.String a1, java.lang.Object a2, java.lang.Object a3, oracle.sysman.emSDK.emCLI.NLSKey usage, oracle.sysman.emSDK.emCLI.NLSKey summary, java.lang.String genericgroup) {}
}
