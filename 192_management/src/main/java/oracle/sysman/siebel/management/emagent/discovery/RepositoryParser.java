/*
 * Turns a Base64-encoded, zipped repository file into a tree of model objects rooted at a
 * SiebelEnterprise. parseFile reads and unpacks the file through getInputStream, builds a DOM with
 * external entities disabled, and passes it to parseXMLRoot. From there the parse descends
 * enterprise, siebelserver, compgroup, component; each level takes its name from getNameAttribute
 * and its direct "parameter" children from getParameters. Element and attribute names are matched
 * case-insensitively. The public fields m_params2 and m_params1 carry state between calls: each
 * parsed server overwrites m_params2, parseEnterprise then sets m_params1, and both feed the
 * enterprise's SiebelGateway, so the gateway reflects the last server parsed.
 */
package oracle.sysman.siebel.management.emagent.discovery;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.sysman.siebel.management.emagent.Base64Coder;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Parser for siebel Infrastructure Model Repository
 */

public class RepositoryParser
{

    /**
     * Source for parseFile; it stays null with the no-argument constructor.
     */
    File m_repositoryFile;
    /**
     * Parameters of the most recently parsed server, replaced on every parseSiebelServer call and
     * read when the gateway is built.
     */
    public Map m_params2=null;
    /**
     * Direct parameters of the enterprise element, set in parseEnterprise after all its servers
     * are parsed.
     */
    public Map m_params1=null;

    /**
     * Leaves no file set, so only the node-level parse methods are usable without a file.
     */
    public RepositoryParser ()
    {
    }

    public RepositoryParser (File source)
    {
        m_repositoryFile = source;
    }

    /**
     * call this function to get the SiebelEnterprise object
     */
    public SiebelEnterprise parseFile ()
    throws ParserConfigurationException, org.xml.sax.SAXException, java.io.IOException
    {
        DocumentBuilderFactory l_factory = DocumentBuilderFactory.newInstance ();
        l_factory.setValidating (false);
        // external entities are never resolved
        l_factory.setFeature ("http://xml.org/sax/features/external-general-entities", false);
        l_factory.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);

        DocumentBuilder l_builder = l_factory.newDocumentBuilder ();

        // set error handler
        l_builder.setErrorHandler (new ErrorHandler ()
                                   {
                                       // Fatal parse errors reach this empty handler.
                                       public void fatalError (org.xml.sax.SAXParseException exception)
                                       throws org.xml.sax.SAXException
                                       { 
                                       }

                                       public void error (SAXParseException ex)
                                       throws SAXParseException
                                       {
                                           // Recoverable errors are rethrown, so parse aborts and
                                           // parseFile's caller gets the SAXParseException.
                                           throw ex;
                                       }

                                       public void warning (SAXParseException err)
                                       throws SAXParseException
                                       {
                                           // Warnings go to standard output and parsing continues.
                                           System.out.println ("** Warning, line " + err.getLineNumber () + ", uri " + err.getSystemId ());
                                           System.out.println ("   " + err.getMessage ());
                                       }
                                   }
                                  );

        // If the decoded content is not a zip, the stream is empty and parse() fails with a
        // SAXException; if the file could not be read, getInputStream throws an IOException.
        Document l_doc =   l_builder.parse (getInputStream(m_repositoryFile));
        // Passing the Document itself means the enterprise element must be the document's root
        // element.
        return parseXMLRoot (l_doc);
    }

    /**
    * The model file content is Base64 encoded and zipped; decode and unzip it here.
    */
    private InputStream getInputStream (File p_fileName) throws IOException
    {
        StringBuffer l_rawString = new StringBuffer ();
        byte[] l_byteArr = null;

        try
        {
            String l_thisLine;
            // FileReader uses the platform default charset.
            BufferedReader l_br = new BufferedReader (new FileReader (p_fileName));
            try
            {
                // Lines are joined without separators, so Base64 text wrapped over several lines
                // decodes as one string.
                while ((l_thisLine = l_br.readLine ()) != null)
                    l_rawString.append (l_thisLine);
            }
            finally
            {
                l_br.close ();
            }
            l_byteArr = Base64Coder.decode (l_rawString.toString ()); // BASE64 decode

            ByteArrayOutputStream     l_out   = new ByteArrayOutputStream ();
            ByteArrayInputStream l_in = new ByteArrayInputStream (l_byteArr);
            ZipInputStream                  l_zin    = new ZipInputStream (l_in);
            // Positions the stream at the first zip entry; read then returns -1 at that entry's
            // end, so any further entries are ignored.
            l_zin.getNextEntry ();

            byte[]                          l_buffer = new byte[1024];
            int                                 l_offset = -1;

            // l_offset is the count of bytes read into the 1024-byte buffer, so only that many
            // bytes are copied each pass.
            while ((l_offset=l_zin.read (l_buffer)) != -1)
                l_out.write (l_buffer, 0, l_offset);

            l_byteArr = l_out.toByteArray ();
        } // try
        catch (java.io.IOException ex)
        {
            // The error is printed and passed on, so the caller reports the failure.
            System.err.println ("Error: " + ex);
            throw ex;
        }

        // Convert byte array to Stream
        return new ByteArrayInputStream (l_byteArr);
    }

    /**
     * returns the SiebelEnterprise object of the first "enterprise" node
     */
    public SiebelEnterprise parseXMLRoot (Node p_root)
    {
        // Only direct children are scanned and the first element named "enterprise" wins; null if
        // none matches.
        NodeList l_nodes = p_root.getChildNodes ();
        for (int i = 0; i < l_nodes.getLength (); i++)
        {
            Node l_node = l_nodes.item (i);
            if (l_node.getNodeType () == Node.ELEMENT_NODE && l_node.getNodeName ().equalsIgnoreCase ("enterprise"))
                return parseEnterprise (l_node);
        }
        return null;
    }

    /**
     * Returns the "name" attribute only when the element's "type" attribute equals p_type ignoring
     * case, e.g. name="A" type="SIEBEL_SERVER" with p_type "siebel_server" gives "A". A missing
     * name, a missing type or a different type gives null.
     */
    public String getNameAttribute (Node p_node, String p_type)
    {
        NamedNodeMap l_attribs = p_node.getAttributes ();
        String l_name = null;
        String l_myType = null;

        // extracting "name" and "type" attributes
        for (int j = 0; j < l_attribs.getLength (); j++)
        {
            Node l_attr = l_attribs.item (j);
            if (l_attr.getNodeType () == Node.ATTRIBUTE_NODE)
            {
                if (l_attr.getNodeName ().equalsIgnoreCase ("name"))
                    l_name = l_attr.getNodeValue ();
                if (l_attr.getNodeName ().equalsIgnoreCase ("type"))
                    l_myType = l_attr.getNodeValue ();
            }
        }
        if (l_name != null && p_type.equalsIgnoreCase (l_myType))
            return l_name;

        return null;
    }

    /**
     * Adds one key/value pair only when both attributes are present; a later parameter with the
     * same key replaces the earlier value.
     */
    private void getParameterAttribute (Node p_node, Map p_map)
    {
        NamedNodeMap l_attribs = p_node.getAttributes ();
        String l_key = null;
        String l_value = null;

        // extracting "key" and "value" attributes
        for (int j = 0; j < l_attribs.getLength (); j++)
        {
            Node l_node = l_attribs.item (j);
            if (l_node.getNodeType () == Node.ATTRIBUTE_NODE)
            {
                if (l_node.getNodeName ().equalsIgnoreCase ("key"))
                    l_key = l_node.getNodeValue ();
                if (l_node.getNodeName ().equalsIgnoreCase ("value"))
                    l_value = l_node.getNodeValue ();
            }
        }
        if (l_key != null && l_value != null)
            p_map.put (l_key, l_value);
    }

    /**
     * Looks only at the given nodes, not their descendants; non-element nodes and other tags are
     * skipped, and with no parameters the new map is empty.
     */
    public Map getParameters (NodeList p_nodes)
    {
        // extracting parameters from NodeList
        Map l_params = new HashMap ();
        for (int i = 0; i < p_nodes.getLength (); i++)
        {
            Node l_node = p_nodes.item (i);
            if (l_node.getNodeType () == Node.ELEMENT_NODE && "parameter".equalsIgnoreCase (l_node.getNodeName ()))
                getParameterAttribute (l_node, l_params);
        }
        return l_params;
    }

    public SiebelEnterprise parseEnterprise (Node p_queryset)
    {
        String l_enterpriseName = null;
        // The enterprise is named after its "name" attribute; without one, the element's tag is
        // used.
        Node l_nameAttr = p_queryset.getAttributes ().getNamedItem ("name");
        l_enterpriseName = (l_nameAttr != null) ? l_nameAttr.getNodeValue () : p_queryset.getNodeName ();
        // only one top Enterprise node exists in XML, as RepositoryParser finds Enterprise node inside Root
        SiebelEnterprise l_enterprise = new SiebelEnterprise (null, l_enterpriseName);
        NodeList l_nodes = p_queryset.getChildNodes ();

        // iterate through children to find all "siebelserver" nodes which can appear multiple times
        for (int i = 0; i < l_nodes.getLength (); i++)
        {
            Node l_node = l_nodes.item (i);
            if (l_node.getNodeType () == Node.ELEMENT_NODE && "siebelserver".equalsIgnoreCase (l_node.getNodeName ()))
            {
                SiebelServer l_server = parseSiebelServer (l_enterprise, l_node);
                // Servers are keyed by their name as given; a later server with the same name
                // replaces the earlier one.
                l_enterprise.getServers ().put (l_server.getName (), l_server);

            }
        }

        // Runs after the server loop, so m_params2 already holds the last server's parameters when
        // the gateway is built.
        m_params1 = getParameters (l_nodes);
        l_enterprise.getParameters ().putAll (m_params1);

        // If no server was parsed, m_params2 is still null; the gateway method then catches the
        // exception and returns null.
        SiebelGateway l_sw = SetGatewayObject (m_params2, m_params1,l_enterprise);
        l_enterprise.setGateway (l_sw);

        return l_enterprise;
    }

    public SiebelServer parseSiebelServer (SiebelEnterprise p_ent, Node p_server)
    {
        String l_name = null;
        // The name is null unless the element's type is "siebel_server".
        l_name = getNameAttribute (p_server, "siebel_server");
        SiebelServer l_server = new SiebelServer (p_ent, l_name);
        NodeList l_nodes = p_server.getChildNodes ();

        // get all component groups
        for (int i = 0; i < l_nodes.getLength (); i++)
        {
            Node l_node = l_nodes.item (i);
            if (l_node.getNodeType () == Node.ELEMENT_NODE && "compgroup".equalsIgnoreCase (l_node.getNodeName ()))
            {
                SiebelCompGroup l_cg = parseSiebelCompGroup (l_server, l_node);
                // Groups are keyed by lower-cased name, the form SiebelCompGroup uses to look up
                // the enterprise-level group.
                l_server.getCompGroups ().put (l_cg.getName ().toLowerCase (), l_cg);
            }
        }

        // Overwritten for each server, so with two servers the second one's parameters remain
        // here.
        m_params2 = getParameters (l_nodes);
        l_server.getParameters ().putAll (m_params2);

        return l_server;
    }

    public SiebelDBStore parseSiebelDBStore (SiebelEnterprise p_ent, Node p_dbNode)
    {
        String l_name = null;
        // The store's name comes from an element whose type is "siebel_dbstore"; only its direct
        // parameters are copied.
        l_name = getNameAttribute (p_dbNode, "siebel_dbstore");
        SiebelDBStore l_sdb = new SiebelDBStore (p_ent, l_name);
        NodeList l_nodes = p_dbNode.getChildNodes ();

        Map l_params = getParameters (l_nodes);
        l_sdb.getParameters ().putAll (l_params);

        return l_sdb;
    }

    public SiebelCompGroup parseSiebelCompGroup (SiebelServer p_server, Node p_node)
    {
        String l_name = null;
        l_name = getNameAttribute (p_node, "siebel_component_group");

        SiebelCompGroup l_cg = new SiebelCompGroup (p_server, l_name);
        // Parameters, not attributes, are filled by this parser, so this default stands; isEnabled
        // reads the attribute without a null check.
        l_cg.getAttributes ().put ("enable state", "enabled"); // enabled by default

        NodeList l_nodes = p_node.getChildNodes ();

        // get all the components in the component group
        for (int i = 0; i < l_nodes.getLength (); i++)
        {
            Node l_node = l_nodes.item (i);
            if (l_node.getNodeType () == Node.ELEMENT_NODE && "component".equalsIgnoreCase (l_node.getNodeName ()))
            {
                SiebelComponent l_comp = parseSiebelComponent (l_cg, l_node);
                // Components keep their exact name as key, the form SiebelComponent uses to find
                // its enterprise-level counterpart.
                l_cg.getComponents ().put (l_comp.getName (), l_comp);
            }
        }

        Map l_params = getParameters (l_nodes);
        l_cg.getParameters ().putAll (l_params);

        return l_cg;
    }

    /**
     * A component has no child objects, only its direct parameters and the enabled default.
     */
    public SiebelComponent parseSiebelComponent (SiebelCompGroup p_cg, Node p_node)
    {
        String l_name = null;
        l_name = getNameAttribute (p_node, "siebel_component");

        SiebelComponent l_comp = new SiebelComponent (p_cg, l_name);
        l_comp.getAttributes ().put ("enable state", "enabled"); // enabled by default

        NodeList l_nodes = p_node.getChildNodes ();

        Map l_params = getParameters (l_nodes);
        l_comp.getParameters ().putAll (l_params);

        return l_comp;
    }

    /**
    * Create siebelGateway Object using some of the parameters fetched from Server keys in SiebelServer and password in SiebelEnterprise
    */
    private SiebelGateway SetGatewayObject (Map p_serverMap, Map p_entMap,SiebelEnterprise p_ent)
    {
        SiebelGateway  l_sw=null;
        String l_gateway =null;
        String l_enterprise= null;
        String l_user = null;
        String l_pwd = null;

        try
        {

            // Keys are looked up case-sensitively in the HashMap, although the element and
            // attribute names that produced them matched ignoring case.
            l_gateway = p_serverMap.get ("SIEBEL_GATEWAY").toString ();
            l_enterprise  = p_serverMap.get ("SIEBEL_ENTERPRISE").toString ();
            l_user = p_serverMap.get ("SIEBEL_USER").toString ();
            // The password comes from the enterprise's parameters, the other three values from the
            // last server's.
            l_pwd = p_entMap.get ("password").toString ();

            int l_port = GatewayServerDiscoverer.getPort (l_gateway);
            GatewayServerDiscoverer l_gdis = new GatewayServerDiscoverer (GatewayServerDiscoverer.getPort (l_gateway));
            String l_binDir = l_gdis.getBinDir ();
            DiscoveryResult l_dr = l_gdis.getInstallDir ();


            Properties l_serverprops = new Properties ();
            l_serverprops.put ("SIEBEL_GATEWAY", l_gateway);
            l_serverprops.put ("SIEBEL_ENTERPRISE", l_enterprise);
            l_serverprops.put ("SIEBEL_USER", l_user);
            l_serverprops.put ("SIEBEL_PASSWORD", l_pwd);

            //Properties object to send the set of properties to Gateway object
            Properties l_gateWayProps=new Properties (l_serverprops);
            l_gateWayProps.put ("SIEBEL_PORT", new Integer (l_port));
            l_gateWayProps.put ("SIEBEL_BINDIR", l_binDir);
            l_gateWayProps.put ("filesystem:installdir", l_dr);
            l_sw =  new SiebelGateway (p_ent, l_enterprise, l_gateWayProps);

        }
        catch (Exception e)
        {
            // Any failure, including a missing key, is printed and leaves the gateway null.
            e.printStackTrace ();
        }
        return l_sw;
    }

    /**
     * Standalone run that parses a fixed local file and prints the resulting server map.
     */
    public static void main (String[] p_args)
    throws Exception
    {
        String[] l_array= null;

        File l_file = new File ("C:\\Documents and Settings\\jdoe\\Desktop\\xmlTopology");
        RepositoryParser l_rp = new RepositoryParser (l_file);
        try
        {
            SiebelEnterprise l_ent =  l_rp.parseFile ();
            System.out.println ("print l_ent   " + l_ent.getServers ());
        }
        catch (ParserConfigurationException e)
        {
            e.printStackTrace ();
        }
        catch (SAXException e)
        {
            e.printStackTrace ();
        }
        catch (IOException e)
        {
            e.printStackTrace ();
        }

    }

}
