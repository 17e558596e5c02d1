package codec.serial;

import ag.DeserializationStrategy;
import ag.KSerializer;

import androidx.fragment.app.u_2;

import bg.SerialDescriptor;

import dg.t0_2;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Reads the elements of a structure opened by Decoder.beginStructure. endStructure is called once,
 * after the last element has been read.
 */
public interface CompositeDecoder {
    u_2 getSerializersModule();

    void endStructure(SerialDescriptor descriptor);

    boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    byte decodeByteElement(t0_2 descriptor, int index);

    short decodeShortElement(t0_2 descriptor, int index);

    char decodeCharElement(t0_2 descriptor, int index);

    int decodeIntElement(SerialDescriptor descriptor, int index);

    long decodeLongElement(t0_2 descriptor, int index);

    float decodeFloatElement(t0_2 descriptor, int index);

    double decodeDoubleElement(t0_2 descriptor, int index);

    String decodeStringElement(SerialDescriptor descriptor, int index);

    <T> T decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy<T> deserializer, T previousValue);

    Object decodeNullableSerializableElement(PluginGeneratedSerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);

    /**
     * Returns the index of the next element to read, or a negative sentinel once the structure has
     * no more elements.
     */
    int decodeElementIndex(SerialDescriptor descriptor);

    void J();
}
