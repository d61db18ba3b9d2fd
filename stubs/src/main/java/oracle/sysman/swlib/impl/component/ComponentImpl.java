// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; it is describeable (display name and URN), as a component and a folder of the library are.
package oracle.sysman.swlib.impl.component;

public class ComponentImpl extends oracle.sysman.emSDK.swlib.component.Describeable {
    public ComponentImpl() {}
    public oracle.sysman.emSDK.swlib.component.Attachment getAttachment(java.lang.String a0) { return new oracle.sysman.emSDK.swlib.component.Attachment(); }
}
