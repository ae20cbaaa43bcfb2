package proto;

/**
 * Creates new mutable instances of lite messages.
 */
public final class MutableInstanceFactory implements InstanceSchema {

    @Override
    public final Object newInstance(ProtoMessage message) {
        return ((LiteMessage) message).dynamicMethod(LiteMessage.Operation.NEW_MUTABLE_INSTANCE);
    }
}
