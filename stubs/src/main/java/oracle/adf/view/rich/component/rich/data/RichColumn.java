// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.adf.view.rich.component.rich.data;

public class RichColumn {
    private boolean visible;
    public RichColumn() {}
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
}
