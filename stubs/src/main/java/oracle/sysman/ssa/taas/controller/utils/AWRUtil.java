// Stand-in for a class of the project's own package ssa.taas.controller.utils (part 217) that is not in this source tree: it holds only the members this code uses; a DBInfo keeps the connect URL it is made with; the rest does no real work.
package oracle.sysman.ssa.taas.controller.utils;

public class AWRUtil {
    public AWRUtil() {}
    public static int createSnapshot(oracle.sysman.ssa.taas.controller.utils.AWRUtil.DBInfo dbInfo) { return 0; }
    public static java.lang.String generateAWR(oracle.sysman.ssa.taas.controller.utils.AWRUtil.DBInfo dbInfo, int beginSnapId, int endSnapId) { return null; }
    public static class DBInfo {
        public DBInfo() {}
        private java.lang.String url;
        public DBInfo(java.lang.String a0, java.lang.String url, java.lang.String dbUser, java.lang.String dbPasswd) { this.url = url; }
        public java.lang.String getUrl() { return url; }
    }
}
