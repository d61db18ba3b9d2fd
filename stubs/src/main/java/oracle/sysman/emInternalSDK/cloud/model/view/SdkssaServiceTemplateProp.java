// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.model.view;

public class SdkssaServiceTemplateProp {
    public SdkssaServiceTemplateProp() {}
    public oracle.jbo.Row createRow() { return null; }
    public void insertRow(oracle.jbo.Row stPropAddedRow) {}
}
