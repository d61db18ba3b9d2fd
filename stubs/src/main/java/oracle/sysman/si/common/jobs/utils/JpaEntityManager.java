// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.common.jobs.utils;

public class JpaEntityManager {
    public JpaEntityManager() {}
    public oracle.sysman.emInternalSDK.si.target.host.entity.Host find(java.lang.Class cls, java.lang.String guid) { return new oracle.sysman.emInternalSDK.si.target.host.entity.Host(); }
}
