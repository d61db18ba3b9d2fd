/*
 * Wraps a ComponentDescriptionState as a UI data object for the name and description of a library
 * component or folder. Setters and setParameter write trimmed user input into the state,
 * selectValue reads display values back for rendering, and assertValid checks an edited name
 * before it is kept. Validation loads the parent category through the component manager to detect
 * sibling name clashes and to find whether this item already exists. When the instance is a
 * ComponentData, the error messages and name rules switch to the component variants. A copy holds
 * a clone of the state object rather than sharing the original reference.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentCategory;
import oracle.sysman.emgc.provision.component.ComponentDescriptionState;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ComponentUtil;
import oracle.sysman.emgc.provision.component.ComponentUtilFactory;
import oracle.sysman.emgc.provision.component.Describeable;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class DescriptionData implements DataObject, Cloneable
{
    private static final ComponentManagerFactory FACTORY = ComponentManagerFactory.getInstance();

    private static final String PARENT_TEXT_KEY = "parentText";

    private static final String DIRECTORY_LOC_KEY = "directoryLocation";

    /**
     * selectValue answers nameName and descName with the strings DISPLAY_NAME_KEY and DESC_KEY,
     * which are the parameter names setParameter accepts.
     */
    private static final String NAME_NAME_KEY = "nameName";

    private static final String DESC_NAME_KEY = "descName";

    public static final String DISPLAY_NAME_KEY = "displayName";

    public static final String DESC_KEY = "description";

    private static final String LAST_MODIFIED_BY_KEY = "lastModifiedBy";

    private static final String LAST_MODIFIED_KEY = "lastModified";

    private ComponentDescriptionState _descState;


    /**
     * A null state is rejected at once with a NullPointerException carrying the text "state".
     */
    public DescriptionData(ComponentDescriptionState state) throws ComponentException
    {
        if (null == state)
        {
            throw new NullPointerException("state");
        }
        _descState = state;
    }

    DescriptionData(DescriptionData other)
    {
        // Copies through the state's own clone method, so the copy and the original do not share
        // one state reference.
        _descState = (ComponentDescriptionState)other._descState.clone();
    }

    @Override
    public Object clone()
    {
        return new DescriptionData(this);
    }

    public final ComponentDescriptionState getComponentDescriptionState()
    {
        return _descState;
    }

    public final String getDisplayName()
    {
        return _descState.getDisplayName();
    }

    public final void setDisplayName(String displayName)
    {
        // Null is stored unchanged; otherwise surrounding whitespace is removed, for example "
        // Base Image " becomes "Base Image".
        _descState.setDisplayName(((displayName != null) ? displayName.trim() : displayName));
    }

    public final void setDescription(String description)
    {
        _descState.setDescription(((description != null) ? description.trim() : description));
    }

    public void setParameter(String name, String value, Locale locale) throws LocalizedException
    {

        // Only the display name and description keys are handled, and other names are ignored. The
        // locale is not used. Here the description is stored as given, whereas setDescription
        // trims it.
        if (DISPLAY_NAME_KEY.equals(name))
        {
            //trim the name
            _descState.setDisplayName(((value != null) ? value.trim() : value));
        }
        else if (DESC_KEY.equals(name))
        {
            _descState.setDescription(value);
        }
    }

    public void assertValid() throws ComponentException
    {
        String newName = _descState.getDisplayName();

        //don't allow "/" in the name
        String regex = "[/]";
        ResourceKey errRsc = null;
        if (this instanceof ComponentData)
        {
            errRsc = CompModelRsrc.ERR_NAME_CONTAINS_SPECIAL_CHAR;
        }
        else
        {
            errRsc = CompModelRsrc.ERR_FOLDER_NAME_CONTAINS_SPECIAL_CHARS;
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(newName);
        boolean found = matcher.find();
        if (found)
        {
            throw new ComponentException(errRsc, new Object[] {newName});
        }

        URN parentUrn = _descState.getParentUrn();

        ComponentManager mgr = FACTORY.getComponentManager();
        // If no parent category is found, the sibling checks are skipped and the item is validated
        // as a new one.
        ComponentCategory parent = mgr.getCategory(parentUrn);
        Describeable alreadyExistingItem = null;
        if (null != parent)
        {
            Describeable[] children = parent.getChildren();
            if (null != children && children.length != 0)
            {
                URN selfUrn = _descState.getUrn();
                // The child whose URN equals this state's URN is remembered as the existing item.
                // Any other child with exactly the same display name raises a duplicate error
                // naming the parent and the new name. Children count as the same entity only when
                // both GUIDs are present and equal, so a child lacking a GUID is compared like any
                // other sibling.
                for (int i = 0; i < children.length; i++)
                {
                    URN childUrn = children[i].getUrn();
                    if (childUrn.equals(selfUrn))
                    {
                        alreadyExistingItem = children[i];
                    }
                    if (!sameEntity(childUrn, selfUrn) && newName.equals(children[i].getDisplayName()))
                    {
                        throw new ComponentException(CompModelRsrc.ERR_DUPLICATE_NAME, new Object[] { parent.getDisplayName(), newName });
                    }
                }
            }
        }

        //validate the name unless an existing item keeps its current name
        if (alreadyExistingItem != null)
        {
            // An existing item that keeps its current name skips isValidName. A renamed or new
            // item is always checked against the entity or directory name rules.
            if (!alreadyExistingItem.getDisplayName().equals(newName))
            {
                if (this.isValidName(newName) == false)
                {
                    throw new ComponentException(errRsc, new Object[] {newName});
                }
            }
        }
        else
        {
            if (this.isValidName(newName) == false)
            {
                throw new ComponentException(errRsc, new Object[] {newName});
            }
        }

        // Only an existing component has its reference names compared with the stored component;
        // the first invalid name is reported.
        if (this instanceof ComponentData && (alreadyExistingItem != null))
        {
            Component alreadyExistingComp = mgr.getComponent(alreadyExistingItem.getUrn());
            String invalidChangedRefName = this.getInvalidChangedRefName(alreadyExistingComp);
            if (invalidChangedRefName != null)
            { throw new ComponentException(CompModelRsrc.ERR_INVALID_REFERENCE_NAME, new Object[] { invalidChangedRefName }); }

        }

    }

    // return true only if the UUIDS exist and are equal
    private boolean sameEntity(URN urn1, URN urn2)
    {
        // Returns true only when both URNs and both GUIDs are non-null and the GUIDs are equal.
        // Any missing part gives false.
        if (urn1 == null)
            return false;
        if (urn2 == null)
            return false;
        if (urn1.getGuid() == null)
            return false;
        if (urn2.getGuid() == null)
            return false;
        if (urn1.getGuid().equals(urn2.getGuid()))
            return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    private String getInvalidChangedRefName(Component component) throws ComponentException
    {
        ComponentUtil compUtil = ComponentUtilFactory.getComponentUtil();
        // Casts the state to ComponentState, so it relies on assertValid calling this only for
        // ComponentData instances, whose state must be of that type.
        List invalidChangedRefNames = compUtil.getInvalidChangedRefNames(component, (ComponentState)_descState);
        if (invalidChangedRefNames != null && invalidChangedRefNames.size() > 0)
        { return (String)invalidChangedRefNames.get(0); }

        return null;
    }

    private boolean isValidName(String name) throws ComponentException
    {
        ComponentUtil compUtil = ComponentUtilFactory.getComponentUtil();
        // Components are checked against the entity-name rules; any other subclass or base
        // instance is checked against the directory-name rules.
        if (this instanceof ComponentData)
            return compUtil.isValidEntityName(name);
        else
            return compUtil.isValidDirectoryName(name);
    }

    @Override
    public Object selectValue(RenderingContext rc, Object key)
    {
        Locale locale = rc.getLocaleContext().getLocale();
        Object result = null;
        try
        {
            if (DISPLAY_NAME_KEY.equals(key))
            {
                String name = _descState.getDisplayName();
                // A stored name that is a key in the component localizer is shown translated;
                // otherwise the raw name is shown.
                result = (CompModelRsrc.COMP_LOCALIZER.containsKey(name)) ? CompModelRsrc.COMP_LOCALIZER.localize(locale, name) : name;
            }
            else if (DESC_KEY.equals(key))
            {
                result = _descState.getDescription();
            }
            else if (PARENT_TEXT_KEY.equals(key))
            {
                URN parentUrn = _descState.getParentUrn();
                ComponentManager mgr = FACTORY.getComponentManager();
                // If the parent category is not found, the result stays null.
                ComponentCategory parent = mgr.getCategory(parentUrn);
                if (null != parent)
                {
                    String name = parent.getDisplayName();
                    result = (CompModelRsrc.COMP_LOCALIZER.containsKey(name)) ? CompModelRsrc.COMP_LOCALIZER.localize(
                            locale, name) : name;
                }
            }
            else if (DIRECTORY_LOC_KEY.equals(key))
            {
                URN parentUrn = _descState.getParentUrn();
                ComponentManager mgr = FACTORY.getComponentManager();

                // The directory location is the manager's path string for the parent URN, not for
                // this item.
                String path = mgr.getComponentPath(parentUrn);
                result = path;
            }
            else if (NAME_NAME_KEY.equals(key))
            {
                result = DISPLAY_NAME_KEY;
            }
            else if (DESC_NAME_KEY.equals(key))
            {
                result = DESC_KEY;
            }
            else if (LAST_MODIFIED_BY_KEY.equals(key))
            {
                result = _descState.getLastModifier();
            }
            else if (LAST_MODIFIED_KEY.equals(key))
            {
                // The last-modified time is formatted according to the caller's locale.
                result = NLSUtil.getFormattedDate(locale, _descState.getLastModifiedTime());
            }
        }
        catch (Exception err)
        {
            // Exceptions are logged and null is returned. Keys that match none of the branches
            // also give null.
            rc.getErrorLog().logError(err);
        }
        return result;
    }

}
