package androidx.databinding;

/** The mapper DataBindingUtil loads: it hands over to the app mapper, which lists every module's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quamerel.fms.driver.DataBinderMapperImpl());
  }
}
