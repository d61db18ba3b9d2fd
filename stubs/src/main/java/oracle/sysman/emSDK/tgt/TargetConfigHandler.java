// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; the delete confirmation data it answers holds a confirmation under "CONFIRMATIONDATA", as its subclasses of the tree read it.
package oracle.sysman.emSDK.tgt;

public class TargetConfigHandler {
    public TargetConfigHandler() {}
    public TargetConfigHandler(boolean useHomePage) {}
    public java.lang.String beforeDeleteValidation(javax.servlet.ServletContext context, javax.servlet.ServletRequest request, java.util.Map properties) { return null; }
    public oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList deleteEntity(java.sql.Connection conn, int a1, char a2) { return null; }
    public java.lang.String getAddURL(javax.servlet.ServletContext a0, javax.servlet.ServletRequest a1, java.util.Map properties) { return null; }
    public void getCompoundMembers(java.util.List<oracle.sysman.si.discovery.ui.SiCompoundTargetConfigHandler.TargetWithDelete> result, java.sql.Connection conn, int a2, char a3, boolean a4) {}
    public java.util.Map getDeleteConfirmationData(javax.servlet.ServletContext context, javax.servlet.ServletRequest request, java.util.Map properties) {
        java.util.Map data = new java.util.HashMap<>();
        data.put("CONFIRMATIONDATA", new oracle.sysman.emSDK.model.cnfdlg.ConfirmationData());
        return data;
    }
    public java.lang.String getDeleteURL(javax.servlet.ServletContext context, javax.servlet.ServletRequest request, java.util.Map properties) { return null; }
    public java.lang.String getModifyURL(javax.servlet.ServletContext context, javax.servlet.ServletRequest request, java.util.Map properties) { return null; }
}
