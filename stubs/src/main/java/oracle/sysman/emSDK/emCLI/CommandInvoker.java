// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emCLI;

public class CommandInvoker {
    public CommandInvoker() {}
    public static oracle.sysman.emSDK.emCLI.CommandInvoker getInstance() { return new oracle.sysman.emSDK.emCLI.CommandInvoker(); }
    public oracle.sysman.emSDK.emCLI.CLIResponse invoke(oracle.sysman.emSDK.emCLI.CommandBuilder command) { return new oracle.sysman.emSDK.emCLI.CLIResponse(); }
}
