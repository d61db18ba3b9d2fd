// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.sdkcat.cba.model.pojo;

public class CbaStatus {
    public static final oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaStatus ACTIVATE = new oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaStatus();
    public CbaStatus() {}
    public static int getCode() { return 0; }
}
