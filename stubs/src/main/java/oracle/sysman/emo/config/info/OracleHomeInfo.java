// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.config.info;

public class OracleHomeInfo implements oracle.sysman.emo.config.info.IInformationHandler {
    public OracleHomeInfo() {}
    public java.lang.String getWindowsServiceUserName() { return null; }
}
