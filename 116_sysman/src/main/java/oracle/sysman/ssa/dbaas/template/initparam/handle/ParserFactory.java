/*
 * Writes an InitParameters tree to a file in one of two forms: marshalXMLObject emits indented
 * JAXB XML under an initParameters root element, and savetoFile emits JavaBeans XMLEncoder output.
 * The two methods share no state and need no call order.
 */
package oracle.sysman.ssa.dbaas.template.initparam.handle;

import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.template.initparam.schema.InitParameters;
import oracle.sysman.ssa.dbaas.template.initparam.schema.ObjectFactory;

/**
 * Writes InitParameters objects to files.
 */
public class ParserFactory {

  private static final Logger  s_log = Logger.getLogger("db.provcommon.model.initparam.handle.ParserFactory");

  public void marshalXMLObject(final InitParameters xmlObj, final File xmlfile)
      throws JAXBException, FileNotFoundException {

    // A new context is built on every call, bound from InitParameters and the Category and
    // Parameter types its fields reach.
    final JAXBContext jaxbContext = JAXBContext.newInstance(InitParameters.class);

    final Marshaller marshaller = jaxbContext.createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

    // The stream opened here is closed by this method once marshalling ends.
    final FileOutputStream out = new FileOutputStream(xmlfile, false);
    try {
      // The factory's JAXBElement supplies the root element name, since InitParameters declares
      // only an XML type.
      marshaller.marshal(new ObjectFactory().createInitParameters(xmlObj), out);
    } finally {
      try {
        out.close();
      } catch (IOException e) {
        // A close failure surfaces as JAXBException, and if marshal had already failed this
        // replaces that exception.
        throw new JAXBException("Unable to close " + xmlfile, e);
      }
    }

  }


  public void savetoFile(final InitParameters xmlObj, final File xmlfile) throws FileNotFoundException{

    // The stream truncates any existing file, and closing the encoder flushes the buffer and
    // closes the stream.
    XMLEncoder encoder=
        new XMLEncoder(
        new BufferedOutputStream(
        new FileOutputStream(xmlfile)));
        encoder.writeObject(xmlObj);
        encoder.close();
  }

}
