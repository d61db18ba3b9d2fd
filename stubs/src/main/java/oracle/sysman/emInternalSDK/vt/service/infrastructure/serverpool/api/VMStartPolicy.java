// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the policies are the three 260's AddServerPageModel names (best, balance and current server), each by its name; it does no other work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api;

public enum VMStartPolicy {
    BEST_SERVER, BALANCE_SERVER, CURRENT_SERVER;
    public static oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.VMStartPolicy fromName(java.lang.String name) { for (VMStartPolicy p : values()) if (p.getName().equals(name)) return p; return null; }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getName() { return name(); }
}
