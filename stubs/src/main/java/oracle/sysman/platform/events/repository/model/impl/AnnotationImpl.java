// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.events.repository.model.impl;

public class AnnotationImpl {
    public AnnotationImpl() {}
    public void setCreatedBy(java.lang.String a0) {}
    public void setId(java.lang.String a0) {}
    public void setMessage(java.lang.String a0) {}
    public void setMessageNLSId(java.lang.String a0) {}
    public void setMessageNLSParams(java.lang.String a0) {}
    public void setMessageResBundle(java.lang.String a0) {}
    public void setTimeCreated(java.lang.String a0) {}
    public void setType(int a0) {}
}
