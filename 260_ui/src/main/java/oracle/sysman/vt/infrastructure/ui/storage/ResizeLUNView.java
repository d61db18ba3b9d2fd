/*
 * Empty view bean whose constructor only calls the Object constructor.
 */
package oracle.sysman.vt.infrastructure.ui.storage;

public class ResizeLUNView{
    public ResizeLUNView() {
        super();
    }
}
