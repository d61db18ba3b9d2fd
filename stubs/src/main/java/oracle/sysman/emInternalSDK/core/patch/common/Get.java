// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class Get {
    public Get() {}
    public java.lang.String getGUID() { return null; }
    public java.lang.String getMosNoteId() { return null; }
}
