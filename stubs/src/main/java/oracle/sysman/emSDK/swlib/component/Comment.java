// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the text of a comment added to a component and gives it back, and does no other work.
package oracle.sysman.emSDK.swlib.component;

public class Comment {
    private java.lang.String text;
    public Comment() {}
    Comment(java.lang.String text) { this.text = text; }
    public java.lang.String getAddedBy() { return null; }
    public java.util.Date getCreatedDate() { return null; }
    public java.lang.String getText() { return text; }
}
