package codec.serial;

import ag.SerializationStrategy;

import androidx.fragment.app.u_2;

import bg.SerialDescriptor;

import dg.b0_2;

import eg.h_2;

import fg.o_2;

/**
 * Writes single values. Nested values go through serialization strategies, and inline descriptors
 * get their own encoder from encodeInline.
 */
public interface Encoder {
    u_2 getSerializersModule();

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
     * Enums are written as their element index in enumDescriptor, not by name.
     */
    void encodeEnum(SerialDescriptor enumDescriptor, int index);

    o_2 encodeInline(b0_2 inlineDescriptor);

    <T> void x(SerializationStrategy<? super T> serializer, T value);

    h_2 c(SerialDescriptor descriptor);

    h_2 v(SerialDescriptor descriptor);

    void e();

    void u();
}
