/*
 * Registers a redirecting URL generator for oracle_si_diskshelf targets once the integration is
 * initialized with the servlet context. The generator starts from the default target home and uses
 * a static redirector that maps each target name and type to a destination page, name and type.
 */
package oracle.sysman.si.uifwk.intg;

import javax.servlet.ServletContext;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;

public class SiFwkIntg extends Integration {

  private static final ADFLogger LOGGER =
      ADFLogger.createADFLogger(SiFwkIntg.class);

  public SiFwkIntg() {
    super();
  }

  @Override
  public void init(ServletContext servletContext) {
    super.init(servletContext);

    LOGGER.info("Register the URL redirections for oracle_si_diskshelf targets.");
    IntegrationManager.getInstance(servletContext)
                      .setTargetURLGenerator("oracle_si_diskshelf",
                                             new SiRedirectURLGenerator("core-uifwk-defaultTargetHome",
                                                                        DISKSHELF_REDIRECTOR));
  }
  
  /**
   * Static, so it is set when the class loads and is ready before init passes it to the generator,
   * even though it is declared below init.
   */
  private static final SiRedirectURLGenerator.ByTargetNameRedirector DISKSHELF_REDIRECTOR =
      new SiRedirectURLGenerator.ByTargetNameRedirector() {
          @Override
          public SiRedirectURLGenerator.Destination convert(String targetName, String targetType) {
            // The first "/disk" marks the split: for "zs1/disk3" the index is 3, so the
            // destination is target "zs1" with the storage server type.
            int tidx = targetName.indexOf("/disk");
            if (tidx != -1) {
              // This is a disk device managed by ZFSSA.
              return new SiRedirectURLGenerator.Destination("si-storageserver-home",
                                     targetName.substring(0, tidx),
                                     "oracle_si_zfssa_storage_server");
            } else {
              // No region view; keep the original target.
              return new SiRedirectURLGenerator.Destination(null, targetName, targetType);
            }
    }
  };

}
