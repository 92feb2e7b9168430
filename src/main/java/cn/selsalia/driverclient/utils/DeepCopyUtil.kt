/*
 * Copies a data class by reading each primary-constructor property reflectively and calling the
 * constructor again; data-class values are copied recursively, other values are shared, and
 * non-data objects are returned as is.
 */
package cn.selsalia.driverclient.utils

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

@Suppress("UNCHECKED_CAST")
fun <T : Any> T.deepCopy(): T {
    if (!this::class.isData) return this
    val primaryConstructor = this::class.primaryConstructor!!
    val parameters = primaryConstructor.parameters.associateWith { parameter ->
        val property = this::class.memberProperties.first { it.name == parameter.name }
        val value = (property as KProperty1<Any, *>).get(this)

        if (parameter.type.classifier is KClass<*> && (parameter.type.classifier as KClass<*>).isData) {
            // Recursive deep copy for nested data classes
            value?.deepCopy()
        } else {
            value
        }
    }
    return primaryConstructor.callBy(parameters)
}
