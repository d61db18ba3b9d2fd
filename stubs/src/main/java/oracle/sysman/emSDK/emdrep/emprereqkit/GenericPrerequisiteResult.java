// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emdrep.emprereqkit;

public class GenericPrerequisiteResult {
    public GenericPrerequisiteResult() {}
    public oracle.sysman.emSDK.emdrep.emprereqkit.CorrectiveAction getCorrectiveAction() { return new oracle.sysman.emSDK.emdrep.emprereqkit.CorrectiveAction(); }
    public java.lang.String getDetailedName() { return null; }
    public java.lang.String getDetailedRecommendation() { return null; }
    public java.util.List<java.lang.String> getDetailedRecommendationParamList() { return new java.util.ArrayList<>(); }
    public java.lang.String getErrType() { return null; }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emSDK.emdrep.emprereqkit.PostCorrectiveAction getPostCorrectiveAction() { return new oracle.sysman.emSDK.emdrep.emprereqkit.PostCorrectiveAction(); }
    public java.lang.String getRecommendation() { return null; }
    public java.util.List getRecommendationParamList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqResourceBundleHandler getResourceBundleHandler() { return new oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqResourceBundleHandler(); }
    public java.lang.String getSeverity() { return null; }
    public java.lang.String getStatus() { return null; }
    public void setCorrectiveAction(oracle.sysman.emSDK.emdrep.emprereqkit.GenericCorrectiveAction genericCorrectiveAction) {}
    public void setDetailedName(java.lang.String a0) {}
    public void setDetailedRecommendation(java.lang.String a0) {}
    public void setDetailedRecommendationParamList(java.util.List<java.lang.String> detRecParamList) {}
    public void setErrStr(java.lang.String a0) {}
    public void setErrType(java.lang.String a0) {}
    public void setErrorCode(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setPostCorrectiveAction(oracle.sysman.emSDK.emdrep.emprereqkit.GenericPostCorrectiveAction genericPostCorrectiveAction) {}
    public void setRecommendation(java.lang.String a0) {}
    public void setRecommendationParamList(java.util.List<java.lang.String> recParamList) {}
    public void setResourceBundleHandler(oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqResourceBundleHandler rbh) {}
    public void setSeverity(java.lang.String a0) {}
    public void setStatus(java.lang.String a0) {}
}
