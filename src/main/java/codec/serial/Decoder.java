package codec.serial;

import ag.DeserializationStrategy;

import bg.SerialDescriptor;

import dg.b0_2;

public interface Decoder {
    boolean H();

    byte decodeByte();

    short decodeShort();

    char decodeChar();

    int decodeEnum(SerialDescriptor enumDescriptor);

    int decodeInt();

    long decodeLong();

    float decodeFloat();

    double decodeDouble();

    Decoder decodeInline(b0_2 inlineDescriptor);

    boolean j();

    void decodeNull();

    String decodeString();

    <T> T decodeSerializableValue(DeserializationStrategy<T> deserializer);

    /**
     * Opens a nested structure. The returned decoder reads its elements, and endStructure must be
     * called on it afterwards.
     */
    CompositeDecoder beginStructure(SerialDescriptor descriptor);
}
