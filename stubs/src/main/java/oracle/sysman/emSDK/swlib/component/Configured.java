// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the status key it is made with and answers it.
package oracle.sysman.emSDK.swlib.component;

public class Configured {
    private java.lang.Object key;
    public Configured() {}
    public Configured(java.lang.Object key) { this.key = key; }
    public java.lang.Object getKey() { return key; }
}
