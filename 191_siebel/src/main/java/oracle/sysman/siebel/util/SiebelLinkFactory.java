/*
 * Builds the navigation path shown on Siebel pages. getNavigatorPath always starts with the two
 * selection links from addSiebelLinks. For the diagConfig and createReport pages it then adds a
 * link to the siebel/enthome/diagTab page before the target links. For other pages it adds target
 * links only when a target parameter is present.
 */
package oracle.sysman.siebel.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.core.targetData.TargetUtil;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.siebel.rsc.SiebelMsg;

import org.apache.log4j.Category;

/**
 *  This class is used to create links in the navigation pane.
 */
public class SiebelLinkFactory extends BaseLinkFactory
{
	/**
	 * Logger instance
	 */

	private static final Category s_log = Category.getInstance(SiebelLinkFactory.class);
	/**
	 *  Constructor to set the name of the target type to which 
	 *  these links are attached.
	 */
	public SiebelLinkFactory()
	{
		super();
		this.setName("siebel");
	}
	
	/*
	 * Method to get the path of unwraped links from the link passed to it.
	 */
	public Link[] getNavigatorPath( ServletContext context, 
			HttpServletRequest request, Link link)
	{
		s_log.debug("getNavigatorPath begin");
		Link[] path = null;
		Vector vect = new Vector();
		String linkName = link.getName();
		NLSUtil.getBundle(SiebelMsg.class.getName(), request);
		addSiebelLinks(context, request, link, vect);
		
		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");
		// link.getName() must not be null here. For example, with target=E and
		// type=siebel_enterprise on siebel/enthome/createReport, the path is targets, Siebel, a
		// link labelled E pointing to diagTab with those two parameters, then the links TargetUtil
		// adds. If either parameter is missing, only the two selection links remain.
		if (linkName.equals("siebel/enthome/diagConfig") || linkName.equals("siebel/enthome/createReport"))
		{	
			if(targetName != null && targetType!= null)
			{
				Link tmpLink = new Link();
				tmpLink.setText(targetName);
				tmpLink.setName("test");
				tmpLink.setProperty("target", targetName);
				tmpLink.setProperty("type", targetType);		
				Map prop = new HashMap();
				if (targetName != null)
					prop.put("target", targetName); 
				prop.put("type", targetType);
				String destination = URLUtil.getURL(request.getContextPath()
						+ request.getServletPath() + "/"
						+ "siebel/enthome/diagTab", prop); 
				tmpLink.setDestination(destination);
				vect.add(tmpLink);
				// The target links are built from tmpLink, not the incoming link, so they follow
				// the diagTab entry.
				TargetUtil.addTargetLinks(context, request, tmpLink, vect, true);
			}
		}
		else if (targetName != null)
		{
				TargetUtil.addTargetLinks(context, request, link, vect, true);
		}
		path = new Link[vect.size()];
		vect.copyInto(path);
		return path;
	}

	/*
	 *  Method to add default links
	 */
	public static void addSiebelLinks(ServletContext context, 
			HttpServletRequest request, Link link, Vector vect)
	{
		vect.addElement(new SelectionLink("targets"));
		vect.addElement(new SelectionLink("Siebel"));
	}
}
