package app.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/** The polymorphic serializers registered per base class, by class and by serial name. */
class ModuleRegistry {
    @JvmField
    val polymorphicSerializers: MutableMap<KClass<*>, MutableMap<KClass<*>, KSerializer<*>>> = HashMap()

    @JvmField
    val namedSerializers: MutableMap<KClass<*>, MutableMap<String, KSerializer<*>>> = HashMap()
}
