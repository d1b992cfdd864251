/*
 * Gson adapter that reads JSON into nullable Kotlin strings, mapping empty strings and any
 * non-string value to null.
 */
package app.network.retrofit

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NullableStringAdapter :TypeAdapter<String?>() {
    override fun read(reader: JsonReader?): String? {
        // A null reader yields null. A JSON null, number or object is skipped so the stream stays
        // aligned, so "" and 5 both read as null.
        return when (reader?.peek() ?: return null ) {
            JsonToken.STRING -> reader.nextString().takeIf { !it.isNullOrEmpty() }
            else -> {
                reader.skipValue()
                null
            }
        }
    }

    override fun write(writer: JsonWriter?, value: String?) {

        // A null value writes JSON null, and a null writer writes nothing.
        if (value == null) {
            writer?.nullValue()
        } else
            writer?.value(value)
    }

}
