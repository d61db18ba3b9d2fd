/*
 * String keys shared by the provisioning UI for operating system type and name, virtualization
 * type, and target platform. The private constructor keeps the class from being instantiated.
 */
package oracle.sysman.vt.provisioning.ui.component.common;

/**
 * Utility Class for VT Provisioning UI Constants
 *
 */
public class VtProvisioningConstants {

    /**
     * Private Constructor
     */
    private VtProvisioningConstants() {
    }

    public static final String OS_TYPE = "OS_TYPE";
    public static final String OS_NAME = "OS_NAME";
    public static final String VT_TYPE ="VT_TYPE";
    /**
     * Target platform has two names: this key for the component entity property, and the next for
     * the OVF attribute.
     */
    public static final String COMP_ENTITY_PROP_TEMPLATE_TARGET_PLATFORM =
                                                                          "NAME_TargetPlatform";
    public static final String OVF_ATTRIBUTE_NAME_TEMPLATE_TARGET_PLATFORM =
                                                                             "template-target-platform";
}
