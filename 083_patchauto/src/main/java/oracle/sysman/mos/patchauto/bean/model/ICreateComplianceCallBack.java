/*
 * Callback that reports a page name and a source plan's name and GUID.
 */
package oracle.sysman.mos.patchauto.bean.model;

public interface ICreateComplianceCallBack {
    String getPageName();
    String getSourcePlanName();
    String getSourcePlanGuid();
}
