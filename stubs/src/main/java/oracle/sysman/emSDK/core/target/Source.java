// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.target;

public class Source {
    public Source() {}
    public java.lang.Object getEntityGuid() { return null; }
    public java.lang.Object getName() { return null; }
}
