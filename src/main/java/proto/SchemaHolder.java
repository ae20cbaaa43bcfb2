package proto;

/**
* Holds in a static field either the instance of the class or null.
*/
public final class SchemaHolder {

    public static final InstanceSchema fullSchema;
    public static final MutableInstanceFactory liteSchema;

    static {
        InstanceSchema schema = null;
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            schema = (InstanceSchema) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // the full runtime is not available
        }
        fullSchema = schema;
        liteSchema = new MutableInstanceFactory();
    }
}
