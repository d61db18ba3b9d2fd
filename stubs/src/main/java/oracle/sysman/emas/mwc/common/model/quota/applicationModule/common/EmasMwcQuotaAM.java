// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.model.quota.applicationModule.common;

public class EmasMwcQuotaAM {
    public EmasMwcQuotaAM() {}
    public oracle.jbo.ViewObject findViewObject(java.lang.String a0) { return null; }
}
