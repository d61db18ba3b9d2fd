// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.fmw.provcommon.model.util;

public class FmwProvcommonSwlibManager {
    public FmwProvcommonSwlibManager() {}
    public static oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager getInstance() { return new oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager(); }
    public void removeProvisionContext() {}
    public void setProvisionContext(java.sql.Connection a0, java.lang.String a1) {}
}
