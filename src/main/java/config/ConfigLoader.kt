package config

import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds a config class (AdParameter and the classes it holds) from remote config values, such as
 * the remote config JSON or the entries kept in the "AD_CONFIG" preferences. Every constructor
 * parameter or field marked @ConfigKey takes the value under its key and keeps its default when
 * the key is absent or the value does not fit the type. Values may come typed (JSON) or as text
 * (preferences); an object may come as a JSON object or as JSON text.
 */
object ConfigLoader {

    fun <T : Any> load(type: Class<T>, json: JSONObject): T = load(type, toMap(json))

    fun <T : Any> load(type: Class<T>, values: Map<String, *>): T {
        val instance = construct(type, values)
        // Keys placed on fields (@field:ConfigKey) are set after construction.
        for (field in type.declaredFields) {
            val key = field.getAnnotation(ConfigKey::class.java)?.key ?: continue
            if (!values.containsKey(key)) continue
            val value = convert(values[key], field.type, field.isAnnotationPresent(ConfigArray::class.java)) ?: continue
            field.isAccessible = true
            field.set(instance, value)
        }
        return instance
    }

    /**
     * Calls the constructor Kotlin generates for default arguments: a parameter without a usable
     * value gets its bit set in the masks, so the constructor gives it its declared default.
     */
    private fun <T : Any> construct(type: Class<T>, values: Map<String, *>): T {
        val defaults = type.declaredConstructors.firstOrNull {
            it.parameterTypes.lastOrNull()?.name == "kotlin.jvm.internal.DefaultConstructorMarker"
        }
        // The primary constructor has the same parameters, less one mask per 32 and the marker.
        val primary = defaults?.let { d ->
            type.declaredConstructors.firstOrNull { c ->
                !c.isSynthetic && c.parameterCount > 0 &&
                        c.parameterCount + (c.parameterCount + 31) / 32 + 1 == d.parameterCount
            }
        }
        if (defaults == null || primary == null) {
            return type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        }
        val count = primary.parameterCount
        val args = arrayOfNulls<Any>(defaults.parameterCount)
        val masks = IntArray((count + 31) / 32)
        val annotations = primary.parameterAnnotations
        for (i in 0 until count) {
            val paramType = primary.parameterTypes[i]
            val key = annotations[i].filterIsInstance<ConfigKey>().firstOrNull()?.key
            val isArray = annotations[i].any { it is ConfigArray }
            val value = if (key != null && values.containsKey(key)) convert(values[key], paramType, isArray) else null
            if (value != null) {
                args[i] = value
            } else {
                args[i] = placeholder(paramType)
                masks[i / 32] = masks[i / 32] or (1 shl (i % 32))
            }
        }
        for (m in masks.indices) {
            args[count + m] = masks[m]
        }
        defaults.isAccessible = true
        return type.cast(defaults.newInstance(*args))
    }

    // The value passed for a defaulted parameter; the constructor ignores it.
    private fun placeholder(type: Class<*>): Any? = when (type) {
        Int::class.javaPrimitiveType -> 0
        Long::class.javaPrimitiveType -> 0L
        Double::class.javaPrimitiveType -> 0.0
        Float::class.javaPrimitiveType -> 0f
        Boolean::class.javaPrimitiveType -> false
        Short::class.javaPrimitiveType -> 0.toShort()
        Byte::class.javaPrimitiveType -> 0.toByte()
        Char::class.javaPrimitiveType -> 0.toChar()
        else -> null
    }

    /**
     * Turns a raw value into the target type, or null when it does not fit. With isArray the value
     * is an array (or its JSON text) and its first entry is used.
     */
    private fun convert(raw: Any?, target: Class<*>, isArray: Boolean): Any? {
        var value: Any = raw ?: return null
        if (value == JSONObject.NULL) return null
        if (isArray) {
            value = when (value) {
                is JSONArray -> value.opt(0)
                is List<*> -> value.firstOrNull()
                is String -> runCatching { JSONArray(value).opt(0) }.getOrElse { value }
                else -> value
            } ?: return null
            if (value == JSONObject.NULL) return null
        }
        return when (target) {
            String::class.java -> value.toString()
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> number(value)?.toInt()
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> number(value)?.toLong()
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> number(value)?.toDouble()
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> number(value)?.toFloat()
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> bool(value)
            else -> nested(value)?.let { load(target, it) }
        }
    }

    private fun number(value: Any): Number? = value as? Number ?: value.toString().trim().toDoubleOrNull()

    private fun bool(value: Any): Boolean? = when (value) {
        is Boolean -> value
        is Number -> value.toInt() != 0
        else -> when (value.toString().trim().lowercase()) {
            "true", "1" -> true
            "false", "0" -> false
            else -> null
        }
    }

    private fun nested(value: Any): Map<String, *>? = when (value) {
        is JSONObject -> toMap(value)
        is Map<*, *> -> value.entries.associate { it.key.toString() to it.value }
        is String -> runCatching { toMap(JSONObject(value)) }.getOrNull()
        else -> null
    }

    private fun toMap(json: JSONObject): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        for (key in json.keys()) {
            map[key] = json.opt(key)
        }
        return map
    }
}
