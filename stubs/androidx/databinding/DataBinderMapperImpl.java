// Stand-in for the mapper the data binding compiler generates for the app (runtime not served):
// it merges the app's own mapper, com.torrenix.whatsbulk.DataBinderMapperImpl, when that is built.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.torrenix.whatsbulk.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // no data binding layouts in this build
        }
    }
}
