// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component.rich.data;

public class ClientRowKeyManager {
    public ClientRowKeyManager() {}
    public java.lang.String getClientRowKey(javax.faces.context.FacesContext facesContext, oracle.adf.view.rich.component.rich.data.RichTreeTable treeTable, java.lang.Object facesRowKey) { return null; }
}
