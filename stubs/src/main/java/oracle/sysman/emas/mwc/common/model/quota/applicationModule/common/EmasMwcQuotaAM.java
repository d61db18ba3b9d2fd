// Stand-in for a class of the project's own package emas.mwc.common.model.quota.applicationModule.common (part 001) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.model.quota.applicationModule.common;

public class EmasMwcQuotaAM {
    public EmasMwcQuotaAM() {}
    public oracle.jbo.ViewObject findViewObject(java.lang.String a0) { return null; }
}
