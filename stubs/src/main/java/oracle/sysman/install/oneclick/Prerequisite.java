// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class Prerequisite {
    public Prerequisite() {}
    public Prerequisite(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    public java.lang.String getActalValue() { return null; }
    public java.lang.Object getDescription() { return null; }
    public java.lang.String getExpectedValue() { return null; }
    public oracle.sysman.install.oneclick.Name getName() { return new oracle.sysman.install.oneclick.Name(); }
    public java.lang.Object getPrereqMsg() { return null; }
    public java.lang.Object getRecText() { return null; }
    public oracle.sysman.install.oneclick.Status getStatus() { return new oracle.sysman.install.oneclick.Status(); }
    public java.lang.String getTitle() { return null; }
    public void setActualValue(java.lang.Object a0) {}
    public void setErrorMsg(java.lang.String a0) {}
    public void setExpectedValue(java.lang.Object a0) {}
    public void setName(java.lang.String a0) {}
    public void setPrereqMsg(java.lang.Object a0) {}
    public void setRecText(java.lang.String a0) {}
    public void setStartIndex(int a0) {}
    public void setStatus(java.lang.String a0) {}
}
