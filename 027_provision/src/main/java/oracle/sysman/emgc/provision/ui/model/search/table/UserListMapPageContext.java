/*
 * Wraps a user-list map data object in a page context and sends the page to the user properties
 * form under the console path. The copy constructor gives the copy its own data object and
 * registers it with the superclass, so a copy and its original don't share form data.
 */
package oracle.sysman.emgc.provision.ui.model.search.table;

import java.util.Locale;

import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class UserListMapPageContext extends MapPageContext
{
    private final UserListMapDataObject _userListMapData;

    public UserListMapPageContext(
    		  CallingPage callingPage, CreateEditViewType mode,
              ResourceKey mapDesc, UserListMapDataObject userListMapData)
    {
        super(callingPage, mode, mapDesc, userListMapData);

        // The check can only run after super(...), because the super call has to come first; a
        // null argument throws NullPointerException naming the parameter.
        if (null == userListMapData) {
            throw new NullPointerException("userListMapData");
        }
        _userListMapData = userListMapData;
    }

    public UserListMapPageContext(UserListMapPageContext other)
    {
        super(other);
        _userListMapData = new UserListMapDataObject(other._userListMapData);
        // Registering the new copy with the superclass makes the superclass and this field refer
        // to the same data object.
        super.setMapDataObject(_userListMapData);
    }

    public Object clone()
    {
        return new UserListMapPageContext(this);
    }

    @Override
    public String getTitle(Locale locale)
    {
        return super.getTitle(locale);
    }

    @Override
    public String getPage()
    {
        // For example, if _consolePath is "/em/console", the result is
        // "/em/console/provision/components/user_properties_form".
        return new StringBuilder().append(_consolePath).append("/").append("provision/components/user_properties_form").toString();
    }
}
