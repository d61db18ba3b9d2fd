package oracle.sysman.ssa.taas.model.tdm.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * TestDriverByTestTypeImpl<code>TestDriverByTestTypeImpl</code> class is ViewObject implementation for TestDriverByTestType VO  
 */
@SuppressWarnings("all")
public class TestDriverByTestTypeImpl extends EMViewObjectImpl
{
}
