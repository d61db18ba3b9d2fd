// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component.rich;

public class RichPopup extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    public RichPopup() {}
    public void cancel() {}
    public void hide() {}
    public void show(oracle.adf.view.rich.component.rich.RichPopup.PopupHints hints) {}
    public java.lang.String getFamily() { return null; }
    public static class PopupHints {
        public PopupHints() {}
        public oracle.adf.view.rich.component.rich.RichPopup.PopupHints add(java.lang.Object a0, java.lang.Object source) { return this; }
        public static class AlignTypes {
            public static final java.lang.Object ALIGN_AFTER_END = null;
            public static final java.lang.Object ALIGN_BEFORE_END = null;
            public static final java.lang.Object ALIGN_BEFORE_START = null;
            public static final java.lang.Object ALIGN_OVERLAP = null;
            public AlignTypes() {}
        }
        public static class HintTypes {
            public static final java.lang.Object HINT_ALIGN = null;
            public static final java.lang.Object HINT_ALIGN_ID = null;
            public static final int HINT_LAUNCH_ID = 1;
            public HintTypes() {}
        }
    }
}
