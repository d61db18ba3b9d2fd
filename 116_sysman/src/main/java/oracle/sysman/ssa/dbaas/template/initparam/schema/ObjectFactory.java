package oracle.sysman.ssa.dbaas.template.initparam.schema;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * in this package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * The root element has no namespace, so documents must use plain initParameters.
   */
  private final static QName _InitParameters_QNAME = new QName("", "initParameters");

  /**
   * Create a new ObjectFactory that can be used to create new instances of schema derived classes for this package.
   *
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link InitParameters }
   *
   */
  public InitParameters createInitParameters() {
    // Gives a plain object; it must be wrapped by the JAXBElement factory below to marshal as a
    // root element.
    return new InitParameters();
  }

  /**
   * Create an instance of {@link Parameter }
   *
   */
  public Parameter createParameter() {
    return new Parameter();
  }

  /**
   * Create an instance of {@link Category }
   *
   */
  public Category createCategory() {
    return new Category();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link InitParameters }{@code >}
   *
   */
  @XmlElementDecl(namespace = "", name = "initParameters")
  public JAXBElement<InitParameters> createInitParameters(final InitParameters value) {
    return new JAXBElement<InitParameters>(
        _InitParameters_QNAME, InitParameters.class, null, value);
  }


}
