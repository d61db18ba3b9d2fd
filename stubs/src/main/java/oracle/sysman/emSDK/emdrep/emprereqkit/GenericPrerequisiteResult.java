// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.emdrep.emprereqkit;

public class GenericPrerequisiteResult {
    private oracle.sysman.emSDK.emdrep.emprereqkit.GenericPostCorrectiveAction m_postCorrectiveAction = new oracle.sysman.emSDK.emdrep.emprereqkit.GenericPostCorrectiveAction();
    private oracle.sysman.emSDK.emdrep.emprereqkit.GenericCorrectiveAction m_correctiveAction = new oracle.sysman.emSDK.emdrep.emprereqkit.GenericCorrectiveAction();
    private java.lang.String detailedName;
    private java.lang.String detailedRecommendation;
    private java.util.List<java.lang.String> detailedRecommendationParamList = new java.util.ArrayList<>();
    private java.lang.String errType;
    private java.lang.String name;
    private java.lang.String recommendation;
    private java.util.List<java.lang.String> recommendationParamList = new java.util.ArrayList<>();
    private oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqResourceBundleHandler resourceBundleHandler = new oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqResourceBundleHandler();
    private java.lang.String severity;
    private java.lang.String status;
    public GenericPrerequisiteResult() {}
    public oracle.sysman.emSDK.emdrep.emprereqkit.GenericCorrectiveAction getCorrectiveAction() { return m_correctiveAction; }
    public java.lang.String getDetailedName() { return detailedName; }
    public java.lang.String getDetailedRecommendation() { return detailedRecommendation; }
    public java.util.List<java.lang.String> getDetailedRecommendationParamList() { return detailedRecommendationParamList; }
    public java.lang.String getErrType() { return errType; }
    public java.lang.String getName() { return name; }
    public oracle.sysman.emSDK.emdrep.emprereqkit.GenericPostCorrectiveAction getPostCorrectiveAction() { return m_postCorrectiveAction; }
    public java.lang.String getRecommendation() { return recommendation; }
    public java.util.List getRecommendationParamList() { return (java.util.List) recommendationParamList; }
    public oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqResourceBundleHandler getResourceBundleHandler() { return resourceBundleHandler; }
    public java.lang.String getSeverity() { return severity; }
    public java.lang.String getStatus() { return status; }
    public void setCorrectiveAction(oracle.sysman.emSDK.emdrep.emprereqkit.GenericCorrectiveAction genericCorrectiveAction) { this.m_correctiveAction = genericCorrectiveAction; }
    public void setDetailedName(java.lang.String detailedName) { this.detailedName = detailedName; }
    public void setDetailedRecommendation(java.lang.String detailedRecommendation) { this.detailedRecommendation = detailedRecommendation; }
    public void setDetailedRecommendationParamList(java.util.List<java.lang.String> detRecParamList) { this.detailedRecommendationParamList = detRecParamList; }
    public void setErrStr(java.lang.String a0) {}
    public void setErrType(java.lang.String errType) { this.errType = errType; }
    public void setErrorCode(java.lang.String a0) {}
    public void setName(java.lang.String name) { this.name = name; }
    public void setPostCorrectiveAction(oracle.sysman.emSDK.emdrep.emprereqkit.GenericPostCorrectiveAction genericPostCorrectiveAction) { this.m_postCorrectiveAction = genericPostCorrectiveAction; }
    public void setRecommendation(java.lang.String recommendation) { this.recommendation = recommendation; }
    public void setRecommendationParamList(java.util.List<java.lang.String> recParamList) { this.recommendationParamList = recParamList; }
    public void setResourceBundleHandler(oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqResourceBundleHandler rbh) { this.resourceBundleHandler = rbh; }
    public void setSeverity(java.lang.String severity) { this.severity = severity; }
    public void setStatus(java.lang.String status) { this.status = status; }
}
