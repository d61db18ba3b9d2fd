// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.impl.storage.plugin;

public class Status {
    public Status() {}
    public oracle.sysman.emSDK.swlib.storage.Key getKey() { return new oracle.sysman.emSDK.swlib.storage.Key(); }
}
