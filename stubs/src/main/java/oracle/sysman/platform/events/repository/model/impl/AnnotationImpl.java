// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.events.repository.model.impl;

public class AnnotationImpl implements oracle.sysman.platform.events.repository.model.Annotation {
    public AnnotationImpl() {}
    public java.lang.String getMessage() { return null; }
    public java.lang.String getMessageNLSId() { return null; }
    public java.lang.String getMessageNLSParams() { return null; }
    public java.lang.String getMessageResBundle() { return null; }
    public java.lang.String getId() { return null; }
    public int getType() { return 0; }
    public java.lang.String getTimeCreated() { return null; }
    public java.lang.String getCreatedBy() { return null; }
    public void setCreatedBy(java.lang.String a0) {}
    public void setId(java.lang.String a0) {}
    public void setMessage(java.lang.String a0) {}
    public void setMessageNLSId(java.lang.String a0) {}
    public void setMessageNLSParams(java.lang.String a0) {}
    public void setMessageResBundle(java.lang.String a0) {}
    public void setTimeCreated(java.lang.String a0) {}
    public void setType(int a0) {}
}
