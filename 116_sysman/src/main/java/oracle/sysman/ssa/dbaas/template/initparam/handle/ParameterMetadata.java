package oracle.sysman.ssa.dbaas.template.initparam.handle;

/**
 * Entity class holding the metadata of a single init parameter.
 */
public class ParameterMetadata {

  /**
   * The parameter name, stored exactly as passed and never trimmed or case-normalised here.
   */
  private String  name;
  /**
   * Only stored here; this class gives the flag no meaning beyond its getter and setter.
   */
  private boolean show;

  /**
   * Kept as a String even for numeric parameters; nothing here parses or checks it against format.
   */
  private String  defaultValue;
  private String  description;

  //Editable for different functionality.
  private boolean editableForRman;
  /**
   * Each editableFor flag is independent, so a parameter may be editable for several features at
   * once or for none.
   */
  private boolean editableForTP;
  private boolean editableForDbca;
  private boolean editableForDnfs;

  //NLS ID
  private String  nameNlsId;
  /**
   * The validator looks this key up in the message bundle to explain a format failure, so it must
   * exist there.
   */
  private String  descriptionNlsId;

  //Format check
  private String format;

  //Reserve fields for extension.
  private String  rfield1;
  private String  rfield2;
  private String  rfield3;

  /**
   * The constructor stores every argument as given, with no null checks or defaults; a null format
   * is kept and reaches the validator unchanged.
   */
  public ParameterMetadata(
          final String name,
          final boolean show,
          final String defaultValue,
          final String description,
          final boolean editableForRman,
          final boolean editableForTP,
          final boolean editableForDbca,
          final boolean editableForDnfs,
          final String nameNlsId,
          final String descriptionNlsId,
          final String format,
          final String rfield1,
          final String rfield2,
          final String rfield3) {

    this.name = name;
    this.show = show;
    this.defaultValue = defaultValue;
    this.description = description;
    this.editableForRman = editableForRman;
    this.editableForTP = editableForTP;
    this.editableForDbca = editableForDbca;
    this.editableForDnfs = editableForDnfs;
    this.nameNlsId = nameNlsId;
    this.descriptionNlsId = descriptionNlsId;
    this.format = format;
    this.rfield1 = rfield1;
    this.rfield2 = rfield2;
    this.rfield3 = rfield3;
  }

  /**
   * name.
   *
   * @param name
   */
  public void setName(final String name) {
    this.name = name;
  }

  /**
   * name.
   *
   * @return name
   */
  public String getName() {
    return this.name;
  }

  /**
   * Set Show flag.
   *
   * @param show
   */
  public void setShow(final boolean show) {
    this.show = show;
  }

  /**
   * Get Show isShow.
   *
   * @return boolean isShow
   */
  public boolean isShow() {
    return this.show;
  }

  /**
   * Set Default Value.
   *
   * @param defaultValue
   */
  public void setDefaultValue(final String defaultValue) {
    this.defaultValue = defaultValue;
  }

  /**
   * defaultValue.
   *
   * @return defaultValue
   */
  public String getDefaultValue() {
    return this.defaultValue;
  }

  /**
   * description.
   *
   * @param description
   */
  public void setDescription(final String description) {
    this.description = description;
  }

  /**
   * description.
   *
   * @return description
   */
  public String getDescription() {
    return this.description;
  }

  /**
   * editableForRman.
   *
   * @param editableForRman
   */
  public void setEditableForRman(final boolean editableForRman) {
    this.editableForRman = editableForRman;
  }

  /**
   * isEditableForRman.
   *
   * @return editableForRman
   */
  public boolean isEditableForRman() {
    return this.editableForRman;
  }

  /**
   * editableForTP.
   *
   * @param editableForTP
   */
  public void setEditableForTP(final boolean editableForTP) {
    this.editableForTP = editableForTP;
  }

  /**
   * isEditableForTP.
   *
   * @return editableForTP
   */
  public boolean isEditableForTP() {
    return this.editableForTP;
  }

  /**
   * editableForDbca.
   *
   * @param editableForDbca
   */
  public void setEditableForDbca(final boolean editableForDbca) {
    this.editableForDbca = editableForDbca;
  }

  /**
   * isEditableForDbca.
   *
   * @return editableForDbca
   */
  public boolean isEditableForDbca() {
    // Returns the stored flag; no rule ties it to the other editableFor flags.
    return this.editableForDbca;

  }

  /**
   * nameNlsId.
   *
   * @param nameNlsId
   */
  public void setNameNlsId(final String nameNlsId) {
    this.nameNlsId = nameNlsId;
  }

  /**
   * nameNlsId.
   *
   * @return nameNlsId
   */
  public String getNameNlsId() {
    return this.nameNlsId;
  }

  /**
   * descriptionNlsId
   *
   * @param descriptionNlsId
   */
  public void setDescriptionNlsId(final String descriptionNlsId) {
    this.descriptionNlsId = descriptionNlsId;
  }

  /**
   * descriptionNlsId
   *
   * @return descriptionNlsId
   */
  public String getDescriptionNlsId() {
    return this.descriptionNlsId;
  }

  /**
   * rfield1.
   *
   * @param rfield1
   */
  public void setRfield1(final String rfield1) {
    this.rfield1 = rfield1;
  }

  /**
   * rfield1.
   *
   * @return rfield1
   */
  public String getRfield1() {
    return this.rfield1;
  }

  /**
   * rfield2.
   *
   * @param rfield2
   */
  public void setRfield2(final String rfield2) {
    this.rfield2 = rfield2;
  }

  /**
   * rfield2.
   *
   * @return rfield2
   */
  public String getRfield2() {
    return this.rfield2;
  }

  /**
   * rfield3.
   *
   * @param rfield3
   */
  public void setRfield3(final String rfield3) {
    this.rfield3 = rfield3;
  }

  /**
   * rfield3.
   *
   * @return rfield3
   */
  public String getRfield3() {
    return this.rfield3;
  }

/**
 * format.
 *
 * @param format
 */
  public void setFormat(final String format) {
    this.format = format;
  }

/**
 * format.
 *
 * @return format
 */
  public String getFormat() {
    return this.format;
  }

  /**
   * editableForDnfs.
   *
   * @param editableForDnfs
   */
   public void setEditableForDnfs(final boolean editableForDnfs) {
     this.editableForDnfs = editableForDnfs;
   }

   /**
    * isEditableForDnfs.
    *
    * @return editableForDnfs
    */
  public boolean isEditableForDnfs() {
     return this.editableForDnfs;
   }
}
