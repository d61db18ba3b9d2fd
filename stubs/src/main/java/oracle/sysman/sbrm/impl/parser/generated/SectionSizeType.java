// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and is read as the section size it stands for (its unit and value kept there).
package oracle.sysman.sbrm.impl.parser.generated;

public class SectionSizeType extends oracle.sysman.sbrm.impl.parser.generated.SectionSize {
    public SectionSizeType() {}
}
