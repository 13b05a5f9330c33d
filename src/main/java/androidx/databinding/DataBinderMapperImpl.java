package androidx.databinding;

/**
 * The app's merged binding mapper, which DataBindingUtil uses: the app module's mapper and,
 * through it, every module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new com.obvadex.walk.DataBinderMapperImpl());
    }
}
