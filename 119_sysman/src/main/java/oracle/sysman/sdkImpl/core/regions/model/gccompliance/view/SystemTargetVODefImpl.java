/*
 * Defines a view definition extending EMViewDefImpl, built either with a name or with none.
 */
package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewDefImpl;

public class SystemTargetVODefImpl extends EMViewDefImpl
{
  public SystemTargetVODefImpl(String name)
  {
    // The name is handed unchanged to the EMViewDefImpl constructor.
    super(name);
  }
  public SystemTargetVODefImpl()
  {
  }
}
