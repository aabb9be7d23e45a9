package androidx.databinding;

/** The mapper the data-binding runtime creates by name: the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The runtime creates this class by name, so it needs a public no-argument constructor.
     */
    public DataBinderMapperImpl() {
        addMapper(new com.britetro.mobaravip.DataBinderMapperImpl());
    }
}
