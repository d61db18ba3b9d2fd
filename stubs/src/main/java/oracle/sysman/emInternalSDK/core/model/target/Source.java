// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.model.target;

public class Source {
    public Source() {}
    public java.lang.String getEntityName() { return null; }
}
