// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its question text.
package oracle.sysman.emSDK.model.cnfdlg;

public class ConfirmationData {
    public ConfirmationData() {}
    public ConfirmationData(java.lang.String rb, java.lang.Object a1, java.lang.Object a2, java.util.Locale locale) {}
    public ConfirmationData(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.util.Locale a4) {}
    public void setCompleteId(java.lang.String a0) {}
    public void setConfirmationDlgTitle(java.lang.String confirmDlgTitleMsg) {}
    public void setNoButtonLabelKey(java.lang.String a0) {}
    public void setPostQuestionText(java.lang.String mesg) {}
    private java.lang.String questionText;
    public java.lang.String getQuestionText() { return questionText; }
    public void setQuestionText(java.lang.String question) { this.questionText = question; }
    public void setUserData(java.lang.Object userData) {}
    public void setYesButtonLabelKey(java.lang.String a0) {}
}
