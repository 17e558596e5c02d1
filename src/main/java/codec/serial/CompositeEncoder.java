package codec.serial;

import ag.KSerializer;
import ag.SerializationStrategy;

import bg.SerialDescriptor;

import dg.t0_2;

/**
 * Writes the elements of a structure begun on an Encoder. Each call names its element's index
 * within the descriptor, and endStructure closes the structure.
 */
public interface CompositeEncoder {
    void endStructure(SerialDescriptor descriptor);

    boolean s(SerialDescriptor descriptor);

    void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value);

    void encodeByteElement(t0_2 descriptor, int index, byte value);

    void encodeCharElement(t0_2 descriptor, int index, char value);

    void encodeShortElement(t0_2 descriptor, int index, short value);

    void A(int value, int index, SerialDescriptor descriptor);

    void encodeLongElement(t0_2 descriptor, int index, long value);

    void encodeFloatElement(t0_2 descriptor, int index, float value);

    void encodeDoubleElement(t0_2 descriptor, int index, double value);

    void encodeStringElement(SerialDescriptor descriptor, int index, String value);

    <T> void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value);

    void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value);
}
