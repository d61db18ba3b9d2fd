package oracle.sysman.emgc.provision.impl.component.spi;

import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.spi.Configurable;

/**
 * A filter is configured through Configurable and then asked, for each property set, whether to
 * keep it.
 */
@Deprecated
public interface PropertyFilter extends Configurable
{
    /*
      Returns true if the given properties are accepted by this filter.
      The filter's configuration should be initialized before it is used.
     */
  boolean acceptProperty(PropertyGetter properties);
}
