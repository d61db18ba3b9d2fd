/*
 * A ComponentType built from a numeric code and resource keys for the name, plural name and
 * description.
 */
package oracle.sysman.emgc.provision.impl.component.metadata;

import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class LoadedComponentType extends ComponentType
{
   LoadedComponentType(int code, ResourceKey key, ResourceKey pluralKey, ResourceKey descKey)
   {
      super(code, key, pluralKey, descKey);
   }

}
