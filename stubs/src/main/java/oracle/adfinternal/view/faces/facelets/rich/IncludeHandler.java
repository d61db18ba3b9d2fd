// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adfinternal.view.faces.facelets.rich;

public class IncludeHandler {
    public IncludeHandler() {}
    public IncludeHandler(javax.faces.view.facelets.ComponentConfig config) {}
}
