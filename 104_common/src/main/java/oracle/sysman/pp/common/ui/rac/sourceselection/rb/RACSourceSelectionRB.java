package oracle.sysman.pp.common.ui.rac.sourceselection.rb;

import java.util.ListResourceBundle;

/**
 * Default messages read by RACSourceSelController.
 */
public class RACSourceSelectionRB extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "GI_SRC_STAGE_LOC_FILE_ERR_TITLE", "GI src stage loc file err title" },
        { "RAC_SRC_STAGE_LOC_FILE_ERR_TITLE", "RAC src stage loc file err title" },
        { "SRC_GI_STAGE_LOC_EMPTY_ERR_MSG", "Src GI stage loc empty err msg" },
        { "SRC_RAC_STAGE_LOC_EMPTY_ERR_MSG", "Src RAC stage loc empty err msg" },
        { "SRC_SEL_INST_HOME_FIL_TO_EXCL_ERR_MSG", "Src sel inst home fil to excl err msg" },
        { "SRC_SEL_INST_HOME_GI_FIL_TO_EXCL_ERR_TITLE", "Src sel inst home GI fil to excl err title" },
        { "SRC_SEL_INST_HOME_INV_WORKDIR_ERR_TITLE", "Src sel inst home inv workdir err title" },
        { "SRC_SEL_INST_HOME_RAC_FIL_TO_EXCL_ERR_TITLE", "Src sel inst home RAC fil to excl err title" },
        { "SRC_SEL_INST_HOME_SRCHOST_ERR_MSG", "Src sel inst home srchost err msg" },
        { "SRC_SEL_INST_HOME_SRCHOST_ERR_TITLE", "Src sel inst home srchost err title" },
        { "SRC_SEL_INST_HOME_WORKDIR_ERR_MSG", "Src sel inst home workdir err msg" },
        { "SRC_SEL_INST_HOME_WORKDIR_ERR_TITLE", "Src sel inst home workdir err title" },
        { "SRC_SEL_SFT_LIB_CMPT_MISSING_ERROR", "Src sel sft lib cmpt missing error" },
        { "SRC_SEL_SFT_LIB_GI_CMPT_ERR_MSG", "Src sel sft lib GI cmpt err msg" },
        { "SRC_SEL_SFT_LIB_GI_CMPT_ERR_TITLE", "Src sel sft lib GI cmpt err title" },
        { "SRC_SEL_SFT_LIB_GI_CMPT_MISSING_TITLE", "Src sel sft lib GI cmpt missing title" },
        { "SRC_SEL_SFT_LIB_GI_RAC_DIF_PLTF_ERROR", "Src sel sft lib GI RAC dif pltf error" },
        { "SRC_SEL_SFT_LIB_GI_RAC_DIF_PLTF_TITLE", "Src sel sft lib GI RAC dif pltf title" },
        { "SRC_SEL_SFT_LIB_RAC_CMPT_ERR_MSG", "Src sel sft lib RAC cmpt err msg" },
        { "SRC_SEL_SFT_LIB_RAC_CMPT_ERR_TITLE", "Src sel sft lib RAC cmpt err title" },
        { "SRC_SEL_SFT_LIB_RAC_CMPT_MISSING_TITLE", "Src sel sft lib RAC cmpt missing title" },
      };
}
