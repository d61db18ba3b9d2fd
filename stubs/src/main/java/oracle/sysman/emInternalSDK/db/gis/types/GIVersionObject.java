// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.gis.types;

public class GIVersionObject {
    public static final java.lang.Object CURRENT = null;
    public GIVersionObject() {}
    public java.lang.String getmVersionId() { return null; }
}
