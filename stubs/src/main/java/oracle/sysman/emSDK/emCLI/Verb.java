// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emCLI;

public interface Verb {
    default int execute(oracle.sysman.emSDK.emCLI.Command command, java.io.PrintStream out, java.io.PrintStream err) { return 0; }
    default void print(oracle.sysman.emInternalSDK.cloud.xaas.Renderable obj, java.io.PrintStream out, java.util.Locale locale) throws java.lang.Exception {}
}
