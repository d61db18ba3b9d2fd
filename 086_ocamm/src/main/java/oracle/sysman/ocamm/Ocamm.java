/*
 * A lazily created singleton whose getOcamm always returns the OcammManagersImpl singleton, typed
 * as OcammApp, which other classes use to reach the manager cache.
 */
package oracle.sysman.ocamm;

import java.io.Serializable;

import oracle.sysman.camm.config.OcammApp;

public class Ocamm implements Serializable
{
    private static Ocamm instance;
    
    private Ocamm()
    {}   
    
    public static Ocamm getInstance()
    {
        if(instance == null)
        {
            instance = new Ocamm();
        }
        return instance;
    }
   
    public OcammApp getOcamm() throws Exception
    {
       OcammManagersImpl ocamm = OcammManagersImpl.getInstance();
       return ocamm;
    }    
   
}
