/*
 * Reads single values from serialized input, one at a time: a primitive, an enum index, a string
 * or a serializable value. It follows the kotlinx.serialization decoder shape. For a class or
 * collection, the caller calls beginStructure and reads the members through the returned
 * CompositeDecoder.
 */
package codec.serial;

import kotlinx.serialization.DeserializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface Decoder {
    boolean H();

    byte decodeByte();

    short decodeShort();

    char decodeChar();

    /**
     * Returns the entry's index within enumDescriptor, not the enum constant itself.
     */
    int decodeEnum(SerialDescriptor enumDescriptor);

    int decodeInt();

    long decodeLong();

    float decodeFloat();

    double decodeDouble();

    Decoder decodeInline(SerialDescriptor inlineDescriptor);

    boolean j();

    void decodeNull();

    String decodeString();

    <T> T decodeSerializableValue(DeserializationStrategy<T> deserializer);

    CompositeDecoder beginStructure(SerialDescriptor descriptor);
}
