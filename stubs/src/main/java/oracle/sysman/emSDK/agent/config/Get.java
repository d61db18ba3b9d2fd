// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.config;

public class Get {
    public Get() {}
    public java.lang.Object floatValue() { return null; }
    public int getPoolSize() { return 0; }
    public int intValue() { return 0; }
    public long longValue() { return 0; }
}
