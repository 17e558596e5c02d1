/*
 * Writes the elements of one structure, each under its descriptor and element index, mirroring the
 * kotlinx.serialization composite encoder. The caller gets one from an Encoder, writes each
 * element with the typed method that matches its kind, and then calls endStructure. Nullable
 * elements go through encodeNullableSerializableElement with a KSerializer, so a null value can be
 * passed.
 */
package codec.serial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface CompositeEncoder {
    void endStructure(SerialDescriptor descriptor);

    boolean s(SerialDescriptor descriptor);

    void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value);

    void encodeByteElement(SerialDescriptor descriptor, int index, byte value);

    void encodeCharElement(SerialDescriptor descriptor, int index, char value);

    void encodeShortElement(SerialDescriptor descriptor, int index, short value);

    /**
     * A takes the value first and the descriptor last, the reverse of the other element writers.
     */
    void A(int value, int index, SerialDescriptor descriptor);

    void encodeLongElement(SerialDescriptor descriptor, int index, long value);

    void encodeFloatElement(SerialDescriptor descriptor, int index, float value);

    void encodeDoubleElement(SerialDescriptor descriptor, int index, double value);

    void encodeStringElement(SerialDescriptor descriptor, int index, String value);

    <T> void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value);

    void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value);
}
