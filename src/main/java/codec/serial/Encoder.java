/*
 * Writes single values to serialized output: primitives, strings, and enum entries by their index
 * in the descriptor. Inline values are written through the Encoder that encodeInline returns. Two
 * methods, c and v, each take a descriptor and return a CompositeEncoder for the members of a
 * structure.
 */
package codec.serial;

import kotlinx.serialization.SerializationStrategy;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.descriptors.SerialDescriptor;



public interface Encoder {
    SerializersModule getSerializersModule();

    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeShort(short value);

    void encodeChar(char value);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeFloat(float value);

    void encodeDouble(double value);

    void encodeString(String value);

    /**
     * index is the entry's position in enumDescriptor, for example 0 for its first entry.
     */
    void encodeEnum(SerialDescriptor enumDescriptor, int index);

    Encoder encodeInline(SerialDescriptor inlineDescriptor);

    <T> void x(SerializationStrategy<? super T> serializer, T value);

    CompositeEncoder c(SerialDescriptor descriptor);

    CompositeEncoder v(SerialDescriptor descriptor);

    void e();

    void u();
}
