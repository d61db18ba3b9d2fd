// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.dg.crt;

public class CreateConfigBean {
    public CreateConfigBean() {}
    public void setIsAddSite(boolean isDGBrokerConfigExisting) {}
    public void setStbyArchDest(java.lang.String loc) {}
    public void validatePage1() {}
    public void validatePage3() {}
    public void validatePage4() {}
    public void validatePage5() {}
}
