// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.page.cfm;

public class ConfirmationPageData {
    public ConfirmationPageData() {}
    public void setNoEventName(java.lang.String a0) {}
    public void setPostQuestionText(java.lang.String a0) {}
    public void setQuestionText(java.lang.String a0) {}
    public void setReturnURL(java.lang.String returnUrl) {}
    public void setSelectedGlobalHeader(java.lang.String a0) {}
    public void setSelectedGlobalTabOrButton(java.lang.String a0) {}
    public void setYesEventName(java.lang.String a0) {}
    public void storeData(javax.servlet.http.HttpServletRequest request) {}
}
