/*
 * Checks value against type, throwing if it is not an instance.
 */
package app.util

import kotlin.reflect.KClass
import kotlin.reflect.full.cast

fun cast(type: KClass<*>, value: Any) {
    type.cast(value)
}
