/*
 * Serializes a java.util.Locale as one string holding its IETF language tag and rebuilds the
 * Locale from that tag, so kotlinx.serialization treats locales as primitive string values.
 */
package com.amplifyframework.pinpoint.core.util

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocaleSerializer : KSerializer<Locale> {

    override fun deserialize(decoder: Decoder): Locale {
        // Reverses serialize: a tag such as "en-US" is parsed back into an equivalent Locale.
        return Locale.forLanguageTag(decoder.decodeString())
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("LocaleSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Locale) {
        encoder.encodeString(value.toLanguageTag())
    }
}
