// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.fetchlet;

public class FetchletContext {
    public FetchletContext() {}
    public java.util.Map getEnvironment() { return new java.util.HashMap<>(); }
}
