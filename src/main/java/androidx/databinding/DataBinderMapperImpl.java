package androidx.databinding;

/**
 * The app's entry mapper that DataBindingUtil loads; it chains to the app module's mapper, which
 * lists the libraries' mappers in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.branelin.kaitu.DataBinderMapperImpl());
    }
}
