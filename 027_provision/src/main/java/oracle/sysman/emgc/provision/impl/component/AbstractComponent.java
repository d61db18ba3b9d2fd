/*
 * Holds the descriptive metadata shared by software-library components: URN, parent category URN,
 * display name, description, and creation and modification stamps. It also keeps the
 * SoftwareLibraryImpl that produced the component. Subclasses such as CategoryImpl supply every
 * field through the constructor. The audit fields can later be reset through setters, while update
 * applies a ComponentDescriptionState and stamps the modification time and the user.
 */
package oracle.sysman.emgc.provision.impl.component;

import java.util.Date;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.ComponentDescriptionState;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.Describeable;

@Deprecated
public abstract class AbstractComponent implements Describeable {

    /**
     * Final and exposed only inside the package through getLibrary; update reads the caller's user
     * name from it, so it must be non-null before update is called.
     */
    private final SoftwareLibraryImpl _lib;
    private URN _parentUrn;
    private URN _urn;
    private String _displayName;
    private String _description;
    private Date _created;
    private String _creator;
    private Date _lastModified;
    private String _lastModifier;

    /**
     * The parent is typed as CategoryURN here but stored as a plain URN, because update later
     * replaces it with whatever URN the state carries.
     */
    protected AbstractComponent(SoftwareLibraryImpl lib, CategoryURN parentUrn, URN urn,
                                String displayName, String description, Date created,
                                String creator, Date lastModified,
                                String lastModifier) {
        _lib = lib;
        _parentUrn = parentUrn;
        _urn = urn;
        _displayName = displayName;
        _description = description;
        _created = created;
        _lastModified = lastModified;
        _creator = creator;
        _lastModifier = lastModifier;
    }

    final SoftwareLibraryImpl getLibrary() { 
        return _lib;  
    }

    public URN getUrn() {
        return _urn;
    }

    public String getDisplayName() {
        return _displayName;
    }

    public String getDescription() {
        return _description;
    }  

    public Date getCreatedTime() {
        return _created;
    }

    public void setCreatedTime(Date value) {
        _created = value;
    }

    public Date getLastModifiedTime() {
        return _lastModified;
    }

    public void setLastModifiedTime(Date value) {
        _lastModified = value;
    }

    public String getCreator() {
        return _creator;
    }

    public void setCreator(String value) {
        _creator = value;
    }

    public String getLastModifier() {
        return _lastModifier;
    }

    public void setLastModifier(String value) {
        _lastModifier = value;
    }

    public URN getParentCategoryUrn() {
        return _parentUrn;
    }

    /**
     * The state must have this component's own URN; otherwise ERR_UNEXPECTED_URN is thrown with
     * the current URN first and the offered one second, and no field is changed. A null _urn makes
     * the equals call throw NullPointerException.
     */
    void update(ComponentDescriptionState state) throws ComponentException {
        if (!_urn.equals(state.getUrn())) {
            throw new ComponentException(CompImplRsrc.ERR_UNEXPECTED_URN, new Object[] {_urn, state.getUrn()});
        }

        _parentUrn = state.getParentUrn();
        _displayName = state.getDisplayName(); 
        _description = state.getDescription();
        // The time comes from the local clock and the modifier from the library's caller, not from
        // state; creation fields are left untouched.
        _lastModified = new Date();
        _lastModifier = _lib.getCallerUsername();
    }

}
