/*
 * Defines the contract for a progress sink: write progress text, receive an error, and close using
 * a given logger. Writing and closing may throw EMPKException.
 */
package oracle.sysman.emdrep.emprereqkit.core;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;

public interface IProgressListener
{
   int updateProgress( String progressMsg ) throws EMPKException ;
   void error( Throwable throwable );
   void close ( IEMPrereqKitLogger logger) throws EMPKException;
}
