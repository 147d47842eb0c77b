package androidx.databinding;

/**
 * The app-wide mapper that a data binding build generates and DataBindingUtil loads. It joins the
 * module mappers; core_ui_page's mapper brings in core_ui's and baseAdapters' through its
 * dependencies.
 * core_ui_player's mapper adds the player screens' layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obratia.core_ui_page.DataBinderMapperImpl());
        addMapper(new com.obratia.core_ui_player.DataBinderMapperImpl());
    }
}
