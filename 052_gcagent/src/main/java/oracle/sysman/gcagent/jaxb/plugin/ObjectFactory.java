/*
 * Supplies JAXB with a registry of factory methods for the plug-in descriptor classes, each
 * returning a new instance. It also wraps a JaxbPlugIn in a global element named PlugIn with no
 * namespace. The wrapper is what lets a JaxbPlugIn be marshalled or unmarshalled as a document
 * root.
 */
package oracle.sysman.gcagent.jaxb.plugin;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB reads this annotation to find the factory methods and element declarations when a
 * JAXBContext is built from this package or class.
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _PlugIn_QNAME = new QName("", "PlugIn");

    public ObjectFactory() {
    }

    public JaxbRemoteExecutionSpecType createJaxbRemoteExecutionSpecType() {
        return new JaxbRemoteExecutionSpecType();
    }

    public JaxbManifestType createJaxbManifestType() {
        return new JaxbManifestType();
    }

    /**
     * The new JaxbPlugIn has every field null. Its boolean getters then fall back to defaults:
     * isHotPluggable returns false, and the three class-loader flags return true until they are
     * set.
     */
    public JaxbPlugIn createJaxbPlugIn() {
        return new JaxbPlugIn();
    }


        /**
         * Nested static classes get their own creators, named by joining the outer and inner class
         * names.
         */
        public JaxbPlugIn.JaxbRemoteSpecification createJaxbPlugInJaxbRemoteSpecification() {
                return new JaxbPlugIn.JaxbRemoteSpecification();
        }

        public JaxbPlugIn.JaxbTypeDefaults createJaxbPlugInJaxbTypeDefaults() {
                return new JaxbPlugIn.JaxbTypeDefaults();
        }


    public JaxbAdditionalClassPath createJaxbAdditionalClassPath() {
        return new JaxbAdditionalClassPath();
    }

    public JaxbFetchletReg createJaxbFetchletReg() {
        return new JaxbFetchletReg();
    }

    public JaxbEnvVariables createJaxbEnvVariables() {
        return new JaxbEnvVariables();
    }

    public JaxbExecutionItem createJaxbExecutionItem() {
        return new JaxbExecutionItem();
    }

    public JaxbReceiveletReg createJaxbReceiveletReg() {
        return new JaxbReceiveletReg();
    }

    public JaxbTargetCollections createJaxbTargetCollections() {
        return new JaxbTargetCollections();
    }

    public JaxbPropertyBindingType createJaxbPropertyBindingType() {
        return new JaxbPropertyBindingType();
    }

    public JaxbRequiredDependencyType createJaxbRequiredDependencyType() {
        return new JaxbRequiredDependencyType();
    }

    public JaxbPlugInLibrary createJaxbPlugInLibrary() {
        return new JaxbPlugInLibrary();
    }

    public JaxbSystemProperties createJaxbSystemProperties() {
        return new JaxbSystemProperties();
    }

    public JaxbEnvVariable createJaxbEnvVariable() {
        return new JaxbEnvVariable();
    }

    public JaxbAdminletReg createJaxbAdminletReg() {
        return new JaxbAdminletReg();
    }

    public JaxbTargetTypes createJaxbTargetTypes() {
        return new JaxbTargetTypes();
    }

    public JaxbProperty createJaxbProperty() {
        return new JaxbProperty();
    }

    public JaxbRemoteExecutionSpecType.JaxbEnvironmentVariable createJaxbRemoteExecutionSpecTypeJaxbEnvironmentVariable() {
        return new JaxbRemoteExecutionSpecType.JaxbEnvironmentVariable();
    }

    public JaxbManifestType.JaxbExclusionRegex createJaxbManifestTypeJaxbExclusionRegex() {
        return new JaxbManifestType.JaxbExclusionRegex();
    }

    public JaxbManifestType.JaxbInclusionSpecification createJaxbManifestTypeJaxbInclusionSpecification() {
        return new JaxbManifestType.JaxbInclusionSpecification();
    }


        /**
         * Creators for classes nested two levels deep follow the same naming, with all three class
         * names joined.
         */
        public JaxbPlugIn.JaxbRemoteSpecification.JaxbPluginTransferDeclaration createJaxbPlugInJaxbRemoteSpecificationJaxbPluginTransferDeclaration() {
                return new JaxbPlugIn.JaxbRemoteSpecification.JaxbPluginTransferDeclaration();
        }

        public JaxbPlugIn.JaxbRemoteSpecification.JaxbRemoteExecutionRef createJaxbPlugInJaxbRemoteSpecificationJaxbRemoteExecutionRef() {
                return new JaxbPlugIn.JaxbRemoteSpecification.JaxbRemoteExecutionRef();
        }


        public JaxbPlugIn.JaxbTypeDefaults.JaxbType createJaxbPlugInJaxbTypeDefaultsJaxbType() {
                return new JaxbPlugIn.JaxbTypeDefaults.JaxbType();
        }


        public JaxbPlugIn.JaxbTypeDefaults.JaxbFetchlet createJaxbPlugInJaxbTypeDefaultsJaxbFetchlet() {
                return new JaxbPlugIn.JaxbTypeDefaults.JaxbFetchlet();
        }

    @XmlElementDecl(namespace = "", name = "PlugIn")
    public JAXBElement<JaxbPlugIn> createPlugIn(JaxbPlugIn value) {
        return new JAXBElement<JaxbPlugIn>(_PlugIn_QNAME, JaxbPlugIn.class, null, value);
    }

}
