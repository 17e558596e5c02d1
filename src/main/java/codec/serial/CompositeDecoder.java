/*
 * Reads the elements of one structure, each addressed by its descriptor and element index, in the
 * shape of the kotlinx.serialization composite decoder. A caller gets one from
 * Decoder.beginStructure, asks decodeElementIndex which element comes next, and reads it with the
 * typed method that matches it. When the reads are done, the caller calls endStructure with the
 * same descriptor. Serializable element reads take a previousValue that the deserializer may build
 * on.
 */
package codec.serial;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public interface CompositeDecoder {
    SerializersModule getSerializersModule();

    void endStructure(SerialDescriptor descriptor);

    boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    byte decodeByteElement(SerialDescriptor descriptor, int index);

    short decodeShortElement(SerialDescriptor descriptor, int index);

    char decodeCharElement(SerialDescriptor descriptor, int index);

    int decodeIntElement(SerialDescriptor descriptor, int index);

    long decodeLongElement(SerialDescriptor descriptor, int index);

    float decodeFloatElement(SerialDescriptor descriptor, int index);

    double decodeDoubleElement(SerialDescriptor descriptor, int index);

    String decodeStringElement(SerialDescriptor descriptor, int index);

    <T> T decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy<T> deserializer, T previousValue);

    /**
     * Unlike the generic method above, this takes a plugin-generated descriptor and a raw
     * KSerializer, and returns an untyped value.
     */
    Object decodeNullableSerializableElement(PluginGeneratedSerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);

    int decodeElementIndex(SerialDescriptor descriptor);

    void J();
}
