/*
 * An empty model bean that adds no members of its own to EMObject.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.model;

import oracle.sysman.emSDK.model.EMObject;

public class EntitySelectorModelBean extends EMObject
{
}
