// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.common.app.internal.local;

public class Services {
    public Services() {}
    public java.lang.Iterable<java.lang.String> getServices() { return new java.util.ArrayList<>(); }
}
