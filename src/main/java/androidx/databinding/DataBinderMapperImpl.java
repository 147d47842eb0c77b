package androidx.databinding;

/**
 * The app-wide mapper that a data binding build generates and DataBindingUtil loads: the app's
 * mapper, which brings in the mappers of the data binding adapters and of every UI module it
 * depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app's mapper is added; the mappers it depends on come in through it.
        addMapper(new com.obratia.bravialounge.DataBinderMapperImpl());
    }
}
