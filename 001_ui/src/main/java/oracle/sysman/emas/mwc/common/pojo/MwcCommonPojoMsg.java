package oracle.sysman.emas.mwc.common.pojo;

import java.util.ListResourceBundle;

/**
 * Default messages read by PoolGeneralInfoViewModel.
 */
public class MwcCommonPojoMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "NO_LABEL", "No" },
        { "POOL_OS_HP_UX_ITANIUM", "Pool OS HP UX itanium" },
        { "POOL_OS_HP_UX_PA", "Pool OS HP UX PA" },
        { "POOL_OS_IBM_AIX", "Pool OS IBM AIX" },
        { "POOL_OS_IBM_LINUX", "Pool OS IBM linux" },
        { "POOL_OS_LINUX_X86", "Pool OS linux x86" },
        { "POOL_OS_LINUX_X86_64", "Pool OS linux x86 64" },
        { "POOL_OS_MS_WIN_32", "Pool OS MS win 32" },
        { "POOL_OS_MS_WIN_64", "Pool OS MS win 64" },
        { "POOL_OS_MS_WIN_IT_64", "Pool OS MS win IT 64" },
        { "POOL_OS_SOL_64", "Pool OS sol 64" },
        { "POOL_OS_SOL_SPARC", "Pool OS sol SPARC" },
        { "YES_LABEL", "Yes" },
      };
}
