// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the one controller answers the names of the verbs it holds (the command-line client's verb engine, which registers them, is not here: none).
package oracle.sysman.emSDK.emCLI;

public class CLIController {
    private static final CLIController INSTANCE = new CLIController();
    private final java.util.List<java.lang.String> verbKeys = new java.util.ArrayList<>();
    public CLIController() {}
    public static java.lang.Object getInstance() { return INSTANCE; }
    public java.util.List<java.lang.String> getVerbKeys() { return new java.util.ArrayList<>(verbKeys); }
}
