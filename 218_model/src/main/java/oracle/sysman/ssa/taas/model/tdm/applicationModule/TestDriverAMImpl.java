package oracle.sysman.ssa.taas.model.tdm.applicationModule;

import oracle.jbo.server.ViewLinkImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.ssa.taas.model.tdm.view.TestDriverByTestTypeImpl;

/**
 * Application module exposing the test driver view objects and view links by their instance names.
 */
public class TestDriverAMImpl extends EMApplicationModuleImpl {
    /**
     * Container's getter for TestDriverInstPropertyVO
     * @return TestDriverInstPropertyVO
     */
    public EMViewObjectImpl getTestDriverInstPropertyVO() {
        // Each getter casts the lookup result, so the name must match an instance declared in the
        // module definition; a wrong name returns null rather than throwing.
        return (EMViewObjectImpl)findViewObject("TestDriverInstPropertyVO");
    }

    /**
     * Container's getter for TestDriverInstVO
     * @return TestDriverInstVO
     */
    public EMViewObjectImpl getTestDriverInstVO() {
        return (EMViewObjectImpl)findViewObject("TestDriverInstVO");
    }

    /**
     * Container's getter for TestDriverInstToPropertyVO
     * @return TestDriverInstToPropertyVO
     */
    public EMViewObjectImpl getTestDriverInstToPropertyVO() {
        return (EMViewObjectImpl)findViewObject("TestDriverInstToPropertyVO");
    }

    /**
     * Container's getter for TestDriverPropertyVO
     * @return TestDriverPropertyVO
     */
    public EMViewObjectImpl getTestDriverPropertyVO() {
        return (EMViewObjectImpl)findViewObject("TestDriverPropertyVO");
    }

    /**
     * Container's getter for TestDriverTypePropertyVO
     * @return TestDriverTypePropertyVO
     */
    public EMViewObjectImpl getTestDriverTypePropertyVO() {
        return (EMViewObjectImpl)findViewObject("TestDriverTypePropertyVO");
    }

    /**
     * Container's getter for TestDriverTypeVO
     * @return TestDriverTypeVO
     */
    public EMViewObjectImpl getTestDriverTypeVO() {
        return (EMViewObjectImpl)findViewObject("TestDriverTypeVO");
    }

    /**
     * Container's getter for TestDriverTypeToPropertyVO
     * @return TestDriverTypeToPropertyVO
     */
    public EMViewObjectImpl getTestDriverTypeToPropertyVO() {
        return (EMViewObjectImpl)findViewObject("TestDriverTypeToPropertyVO");
    }

    /**
     * Container's getter for TestDriverTypeToTestDriverVO
     * @return TestDriverTypeToTestDriverVO
     */
    public EMViewObjectImpl getTestDriverTypeToTestDriverVO() {
        return (EMViewObjectImpl)findViewObject("TestDriverTypeToTestDriverVO");
    }

    /**
     * Container's getter for TestDriverVO
     * @return TestDriverVO
     */
    public EMViewObjectImpl getTestDriverVO() {
        return (EMViewObjectImpl)findViewObject("TestDriverVO");
    }

    /**
     * Container's getter for TestDriverToInstVO
     * @return TestDriverToInstVO
     */
    public EMViewObjectImpl getTestDriverToInstVO() {
        return (EMViewObjectImpl)findViewObject("TestDriverToInstVO");
    }

    /**
     * Container's getter for TestDriverToPropertyVO
     * @return TestDriverToPropertyVO
     */
    public EMViewObjectImpl getTestDriverToPropertyVO() {
        return (EMViewObjectImpl)findViewObject("TestDriverToPropertyVO");
    }

    /**
     * Container's getter for TestDriverParamVO
     * @return TestDriverParamVO
     */
    public EMViewObjectImpl getTestDriverParamVO() {
        return (EMViewObjectImpl)findViewObject("TestDriverParamVO");
    }

    /**
     * Container's getter for TestDriverParamPropsVO
     * @return TestDriverParamPropsVO
     */
    public EMViewObjectImpl getTestDriverParamPropsVO() {
        return (EMViewObjectImpl)findViewObject("TestDriverParamPropsVO");
    }

    /**
     * Container's getter for TestDriverParamToPropsVO
     * @return TestDriverParamToPropsVO
     */
    public EMViewObjectImpl getTestDriverParamToPropsVO() {
        return (EMViewObjectImpl)findViewObject("TestDriverParamToPropsVO");
    }

    /**
     * Container's getter for TestDriverTypeToParamVO
     * @return TestDriverTypeToParamVO
     */
    public EMViewObjectImpl getTestDriverTypeToParamVO() {
        return (EMViewObjectImpl)findViewObject("TestDriverTypeToParamVO");
    }

    /**
     * Container's getter for TestDriverInstVOToTestDriverInstPropertyVO
     * @return TestDriverInstVOToTestDriverInstPropertyVO
     */
    public ViewLinkImpl getTestDriverInstVOToTestDriverInstPropertyVO() {
        // View links are found by instance name in the same way as view objects, and the same name
        // rule applies.
        return (ViewLinkImpl)findViewLink("TestDriverInstVOToTestDriverInstPropertyVO");
    }

    /**
     * Container's getter for TestDriverTypeVOToTestDriverTypePropertyVO
     * @return TestDriverTypeVOToTestDriverTypePropertyVO
     */
    public ViewLinkImpl getTestDriverTypeVOToTestDriverTypePropertyVO() {
        return (ViewLinkImpl)findViewLink("TestDriverTypeVOToTestDriverTypePropertyVO");
    }

    /**
     * Container's getter for TestDriverTypeVOToTestDriverVO
     * @return TestDriverTypeVOToTestDriverVO
     */
    public ViewLinkImpl getTestDriverTypeVOToTestDriverVO() {
        return (ViewLinkImpl)findViewLink("TestDriverTypeVOToTestDriverVO");
    }

    /**
     * Container's getter for TestDriverVOToTestDriverInstVO
     * @return TestDriverVOToTestDriverInstVO
     */
    public ViewLinkImpl getTestDriverVOToTestDriverInstVO() {
        return (ViewLinkImpl)findViewLink("TestDriverVOToTestDriverInstVO");
    }

    /**
     * Container's getter for TestDriverVOToTestDriverPropertyVO
     * @return TestDriverVOToTestDriverPropertyVO
     */
    public ViewLinkImpl getTestDriverVOToTestDriverPropertyVO() {
        return (ViewLinkImpl)findViewLink("TestDriverVOToTestDriverPropertyVO");
    }

    /**
     * Container's getter for TestDriverParamVOToTestDriverParamPropsVO
     * @return TestDriverParamVOToTestDriverParamPropsVO
     */
    public ViewLinkImpl getTestDriverParamVOToTestDriverParamPropsVO() {
        return (ViewLinkImpl)findViewLink("TestDriverParamVOToTestDriverParamPropsVO");
    }

    /**
     * Container's getter for TestDriverTypeVOToTestDriverParamVO
     * @return TestDriverTypeVOToTestDriverParamVO
     */
    public ViewLinkImpl getTestDriverTypeVOToTestDriverParamVO() {
        return (ViewLinkImpl)findViewLink("TestDriverTypeVOToTestDriverParamVO");
    }

    /**
     * Container's getter for TestDriverByTestType
     * @return TestDriverByTestType
     */
    public TestDriverByTestTypeImpl getTestDriverByTestType() {
        // The only getter returning a specific implementation class; the instance registered under
        // this name must be of that class or the cast fails.
        return (TestDriverByTestTypeImpl)findViewObject("TestDriverByTestType");
    }


}
