/*
 * Runs a discovery from a static targets XML document at a URL rather than from live hosts. It
 * parses the document into a Targets object, converts that into discovered targets through the
 * factory hook, and lets the base class post-process them. It then reads the same document again
 * for discovery messages and returns both with the input parameters.
 */
package oracle.sysman.si.supercluster.model.discovery.task.impl;

import java.io.InputStream;
import java.net.URL;

import oracle.sysman.emSDK.emd.dtd.Targets;
import oracle.sysman.emSDK.xml.DelegatingHandler;
import oracle.sysman.si.discovery.model.service.DiscoveredTargetSF;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.task.SiDiscoveryTaskParameters;
import oracle.sysman.si.discovery.model.task.SiDiscoveryTaskResult;
import oracle.sysman.si.discovery.model.util.DiscoveryMessagesParser;

import org.xml.sax.InputSource;

/**
 * Resources based discovery task implementation
 */
public class SiSuperclusterResourceDiscoveryTask extends SiSuperclusterBaseDiscoveryTask
{
  /**
   * Opened twice per discover call, so the URL must be readable more than once.
   */
  private final URL targetsXML;
  
  public SiSuperclusterResourceDiscoveryTask( URL targetsXML )
  {
    // Rejecting null here makes a resource that getForResource could not find fail at construction
    // rather than on the first discover call.
    if( targetsXML == null )
    {
      throw new NullPointerException( "targetsXML == null" );
    }
    
    this.targetsXML = targetsXML;
  }
  
  @Override
  public SiDiscoveryTaskResult discover( SiDiscoveryTaskParameters parameters ) 
      throws Exception
  {
    Targets targets = new Targets();
    
    try( InputStream in = targetsXML.openStream() )
    {
      final InputSource is = new InputSource( in );
      
      DelegatingHandler.parseObj( is, targets );
    }
    
    DiscoveredTargetSF factory =
        getDiscoveredTargetSF();
    
    DiscoveredTargetList tlist =
        factory.getTargetList( targets );

    // Target post processing call
    tlist = processTargets( tlist );
    
    DiscoveredTargetMessageList msgs =
        DiscoveredTargetMessageList.getEmptyInstance();

    // A fresh stream is needed because the first one was consumed and closed by the Targets parse.
    try( InputStream in = targetsXML.openStream() )
    {
      msgs = DiscoveryMessagesParser.parse( in );
    }
    
    return new SiDiscoveryTaskResult( parameters, tlist, msgs );
  }
  
  /**
   * Subclasses can override this to supply another factory; discover calls it once per run.
   */
  protected DiscoveredTargetSF getDiscoveredTargetSF()
  {
    return DiscoveredTargetSF.getInstance();
  }
  
  /**
   * Class.getResource resolves a path without a leading slash relative to this class's package and
   * returns null when nothing is found, in which case the constructor throws NullPointerException.
   */
  public static SiSuperclusterResourceDiscoveryTask getForResource( String path )
  {
    final URL url = 
        SiSuperclusterResourceDiscoveryTask.class
        .getResource( path );
    
    return new SiSuperclusterResourceDiscoveryTask( url );
  }
}
