package androidx.databinding;

/**
 * The app's data-binding mapper, loaded by name by DataBindingUtil: merges the mappers of the
 * modules whose bindings the app uses (each brings its own dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.garrilix.feed.DataBinderMapperImpl());
    addMapper(new com.garrilix.lib_scan.DataBinderMapperImpl());
    addMapper(new com.weldeza.home.DataBinderMapperImpl());
    addMapper(new com.garrilix.tool2.DataBinderMapperImpl());
    addMapper(new com.garrilix.toolweblib.DataBinderMapperImpl());
    addMapper(new com.common.withdraw.DataBinderMapperImpl());
    addMapper(new com.example.library_mvvm.DataBinderMapperImpl());
    addMapper(new com.garrilix.switch_manage.DataBinderMapperImpl());
  }
}
