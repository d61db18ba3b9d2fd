/*
 * Describes a request to perform a REST operation: a payload string, a map of arguments and an
 * optional credential-based auth scheme, plus the plugin, target and unsafe flag it inherits.
 * packEntry writes the first three as an ordered list whose entries are tagged by position: 0 for
 * credentials, then POSITION_REST and POSITION_ARGUMENTS. It writes the rest as string or boolean
 * properties. unpackEntry reverses this by switching on each list entry's position. Argument and
 * credential pairs travel as "key=value" strings, and contentString builds a log text from the
 * same fields.
 */
package oracle.sysman.gcagent.cxl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import oracle.sysman.emInternalSDK.cloud.rest.RestConstant;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMCredAuthScheme;
import oracle.sysman.gcagent.jaxb.cxl.JaxbEntry;
import oracle.sysman.gcagent.jaxb.cxl.JaxbList;
import oracle.sysman.gcagent.jaxb.cxl.JaxbListEntry;
import oracle.sysman.gcagent.jaxb.cxl.JaxbTMProperty;
import oracle.sysman.gcagent.jaxb.cxl.ObjectFactory;

public class PerformOCIRestOperationRequest extends PerformOperationRequestBase
{
	public PerformOCIRestOperationRequest() 
	{ 
	    super(); 
	    // Sets the inherited m_timeout to zero after the base constructor runs.
	    m_timeout=  0;
	}
	
    public String getRestPayload()   { return m_payload; }
    public void   setRestPayload(String payload) { m_payload = payload; }
    
	/**
	 * Returns a copy, so changes to the returned map do not reach m_arguments.
	 */
	public Map<String, String> getArguments() { return new HashMap<String,String>(m_arguments); }
	public void setArguments(Map<String, String> arguments) 
	{ 
		// The map is cleared first, so a null argument leaves the request with no arguments and
		// nothing carries over from an earlier call. Entries are copied rather than the caller's
		// map being kept.
		m_arguments.clear();
		if (arguments!=null)
			for (Map.Entry<String, String> entry : arguments.entrySet())
				m_arguments.put(entry.getKey(), entry.getValue());
	}
	
    @Override
    protected String contentString()
    {
    	StringBuilder content = new StringBuilder();
    	
        String payload = getRestPayload();
        
        if (payload!=null) 
        {
        	content.append(payload);
        }

        if (m_pluginId != null) content.append(" (pluginId=").append(m_pluginId).append(')');

        appendTargetID(content);

        if (m_allowingUnsafe) content.append(" [unsafe!]");
        
        for (Map.Entry<String, String> entry : m_arguments.entrySet())
        {
        	String key = entry.getKey();
            // Values of keys listed in RestConstant.sensitiveArguments are shown as "****" in this
            // text, while every other argument is printed as key=value.
            if (key != null && RestConstant.sensitiveArguments.contains(key)) 
                content.append(' ').append(entry.getKey()).append("= ****");
        	else
                content.append(' ').append(entry.getKey()).append("=").append(entry.getValue());
        }

        if (getAuthScheme() != null) 
            content.append(" authscheme=").append(getAuthScheme().toString());

        if (m_jobId != null) content.append(' ').append("jobId=").append(m_jobId);

        return content.toString();
    }

    @Override
    protected void packEntry(JaxbEntry entry)
    {
    	ObjectFactory factory = getObjectFactory();
    	
    	JaxbList jobInputs = factory.createJaxbList();
    	// Entries are ordered and tagged with positions so unpackEntry can tell the credentials,
    	// payload and arguments apart, whichever of them were written.
    	jobInputs.setOrdered(Boolean.TRUE);
    	List<JaxbListEntry> children = jobInputs.getListEntry();

    	// Credentials and payload are each skipped when absent, but an argument list is always
    	// written, even when empty.
    	packCredAuthScheme(children, factory, getAuthScheme());
    	packRestPayload   (children, factory, getRestPayload());
    	packArguments     (children, factory, getArguments());

    	entry.getContent().add(factory.createJaxbEntryList(jobInputs));

        
		if (m_pluginId != null) 
			CxlUtils.setStringProperty(entry, "pluginId", m_pluginId);
		
		if (m_targetId != null) 
		{
			CxlUtils.setStringProperty(entry, "targetName", m_targetId.getName());
			CxlUtils.setStringProperty(entry, "targetType", m_targetId.getTypeName());
		}
		// The flag property is written only when true.
		if (m_allowingUnsafe)  CxlUtils.setBooleanProperty(entry, "allowingUnsafe", m_allowingUnsafe);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void unpackEntry(JaxbEntry entry)
    {
    	Object rvObj = entry.getContent().get(0);
    	if (rvObj instanceof JAXBElement)
    	{
    		Object jobInputsObj = ((JAXBElement<?>) rvObj).getValue();
    		if (jobInputsObj instanceof JaxbList)
    		{
    			JaxbList jobInputs = (JaxbList) jobInputsObj;

    			for (JaxbListEntry jobInputEntry : jobInputs.getListEntry())
    			{
    				Object jobInputObj = null;
    				// The first content item that is not a JaxbTMProperty is taken as the value;
    				// properties attached to the entry are skipped.
    				for (Object o : jobInputEntry.getContent())
    					if (!(o instanceof JaxbTMProperty)) 
    					{
    						jobInputObj = o;
    						break;
    					}
    				if (jobInputObj != null)
    				{
    					int pos = 	jobInputEntry.getPosition();
    					// Position 0 holds the credentials, POSITION_REST the raw payload string
    					// and POSITION_ARGUMENTS the wrapped argument list; any other position is
    					// ignored.
    					switch (pos)
    					{
    						case 0: if (jobInputObj instanceof JAXBElement) setAuthScheme(unpackCredAuthScheme((JAXBElement<JaxbList>) jobInputObj)); break;
    						case POSITION_REST: if (jobInputObj instanceof String) setRestPayload((String) jobInputObj); break;
    						case POSITION_ARGUMENTS: if (jobInputObj instanceof JAXBElement) setArguments(unpackArguments((JAXBElement<JaxbList>) jobInputObj)); break;
    						default: break;
    					}
    				}
    			}
    		}
    	}

        m_pluginId = CxlUtils.getStringProperty(entry, "pluginId");

        String targetName = CxlUtils.getStringProperty(entry, "targetName");
        
        String targetType = CxlUtils.getStringProperty(entry, "targetType");
        
        // The target is rebuilt only when both name and type properties are present; otherwise
        // m_targetId keeps its current value.
        if (targetName != null && targetType != null)
        {
        	m_targetId = TargetID.generateID(targetType, targetName);
        }

        m_allowingUnsafe = CxlUtils.getBooleanProperty(entry, "allowingUnsafe");
    }
    
    static void packRestPayload(List<JaxbListEntry> children, ObjectFactory factory, String payload)
    {
    	if (payload == null) return;
        JaxbListEntry child = factory.createJaxbListEntry();
    	child.setPosition(POSITION_REST);
    	List<Object> childContents = child.getContent();
    	childContents.add(payload);
    	children.add(child);
    }
    
    
    static void packArguments(List<JaxbListEntry> children, ObjectFactory factory, Map<String, String> arguments)
    {
        JaxbList argumentList = factory.createJaxbList();
    	argumentList.setOrdered(Boolean.TRUE);
        // Argument entries are numbered from 0 in the map's iteration order. For example, a map
        // holding a→1 and b→2 yields "a=1" and "b=2" at consecutive positions, in whatever order
        // the HashMap returns them.
        int argPos = 0;
	    for (Map.Entry<String, String> entry : arguments.entrySet()) 
	    {
        	if (entry == null) continue;
        	
            JaxbListEntry argEntry = factory.createJaxbListEntry();
            argEntry.setPosition(argPos++);
    		argEntry.getContent().add(entry.getKey()+"="+entry.getValue());
            
            argumentList.getListEntry().add(argEntry);
        }
	    JaxbListEntry child = factory.createJaxbListEntry();
    	child.setPosition(POSITION_ARGUMENTS);
    	List<Object> childContents = child.getContent();
    	childContents.add(factory.createJaxbEntryList(argumentList));
    	children.add(child);
    }
    
    
    
    static Map<String, String>  unpackArguments(JAXBElement<?> argumentListElement)
    {
        JaxbList argumentList = (JaxbList) argumentListElement.getValue();
        List<Object> argObjects = CxlUtils.toList(argumentList);
        Map<String, String> arguments = new HashMap<String, String>(argObjects.size());
        for (Object arg : argObjects) {
            if(arg instanceof String)
            {
            	// Splits at the first '=' only, so "q=a=b" gives key "q" and value "a=b".
            	String[] aps = ((String) arg).split("=", 2);
                arguments.put(aps[0], aps[1]);
            }
        }
        return arguments;
    }
 
    static void packCredAuthScheme(List<JaxbListEntry> children, ObjectFactory factory, TMAuthScheme authScheme)
    {
    	// Any scheme that is not a TMCredAuthScheme, including null, writes nothing.
    	if (!(authScheme instanceof TMCredAuthScheme)) return;
		TMCredAuthScheme credAuthScheme = (TMCredAuthScheme) authScheme;
		Map<String, String> credAttribs = credAuthScheme.getAttributes();
		
        JaxbList argumentList = factory.createJaxbList();
    	argumentList.setOrdered(Boolean.TRUE);
        int argPos = 0;
        
        JaxbListEntry credTypeEntry = factory.createJaxbListEntry();
        credTypeEntry.setPosition(argPos++);
		// The list starts with "TYPE=" plus the credential type, then has one
		// "ATTR"+name+"="+value entry per attribute. For example, type X with attribute user=u
		// gives "TYPE=X" and "ATTRuser=u".
		credTypeEntry.getContent().add("TYPE"+"="+credAuthScheme.getCredType());
        argumentList.getListEntry().add(credTypeEntry);
        
	    for (Map.Entry<String, String> entry : credAttribs.entrySet()) 
	    {
        	if (entry == null) continue;
        	
            JaxbListEntry argEntry = factory.createJaxbListEntry();
            argEntry.setPosition(argPos++);
    		argEntry.getContent().add("ATTR"+entry.getKey()+"="+entry.getValue());
            argumentList.getListEntry().add(argEntry);
        }
        
	    JaxbListEntry child = factory.createJaxbListEntry();
    	child.setPosition(0);
    	List<Object> childContents = child.getContent();
    	childContents.add(factory.createJaxbEntryList(argumentList));
    	children.add(child);
    }

    static TMCredAuthScheme unpackCredAuthScheme(JAXBElement<?> authSchemeListElement)
    {
        JaxbList authSchemeList = (JaxbList) authSchemeListElement.getValue();
        List<Object> asObjects = CxlUtils.toList(authSchemeList);
        Map<String, String> credAttribs = new HashMap<String, String>(asObjects.size());
        String credType =  null;
        for (Object arg : asObjects) {
            if(arg instanceof String)
            {
            	String str = (String) arg;
            	if (str.startsWith("TYPE="))
            	{
            		// Drops the five characters of "TYPE=", leaving the credential type.
            		credType = str.substring(5);
            	}
            	else if (str.startsWith("ATTR"))
            	{
                    // Drops the "ATTR" prefix, then splits at the first '=', so "ATTRuser=u"
                    // yields key "user" and value "u".
                    String[] aps = str.substring(4).split("=", 2);
                    credAttribs.put(aps[0], aps[1]);
            	}
            }
        }
        // credType stays null when no "TYPE=" entry was found.
        return new TMCredAuthScheme(credType,credAttribs, null);
    }

    
    protected String m_payload;
    
    /**
     * Positions of the payload and argument entries in the ordered list; the credentials use
     * position 0.
     */
    static final int POSITION_REST = 40;
    static final int POSITION_ARGUMENTS = 41;
	protected final Map<String, String>    m_arguments    = new HashMap<String, String>();

}
