// Stand-in for a class of the project's own package emas.mwc.common.model (part 007) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.model;

public class QuotaInfo {
    public QuotaInfo() {}
    public QuotaInfo(java.sql.Connection a0, java.lang.String a1) {}
    public int getServersQuotaForUser() { return 0; }
    public int getServersQuotaUsedForUser() { return 0; }
}
