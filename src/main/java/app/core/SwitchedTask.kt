/*
 * SwitchedTask bundles several unrelated behaviours in one type: the kind value picks the
 * behaviour, and the two untyped slots, first and second, hold that behaviour's data, which each
 * method casts back to the type it needs. As a Flow, kind 1 runs a start action and then replays
 * an upstream flow, kind 3 combines four flows, and every other kind maps an upstream
 * SwitchedTask. Other methods use the slots as a provider-list builder, a polymorphic serializer
 * registry, a state stack with a listener, a position read through a supplier and written through
 * a Transformer, or the modules for building an AppGraph. Some calls must come in order: addItem
 * before build, and registerSerializer before registerSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import app.assembly.QuadFactory
import app.callback.Transformer
import app.bindings.BindingFactory
import app.config.CoreModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.defaults.SharedDefaults
import app.factories.PairFactory
import app.factories.SingleFactory
import app.factories.TrioFactory
import app.factories.TrioFactory as TripleFactory
import kotlinx.coroutines.flow.internal.SafeCollector
import app.graph.AppGraph
import app.inject.CachedProvider
import app.di.InstanceProvider as ConstantProvider
import inject.SetProvider as ProviderSet
import inject.InstanceProvider as ValueProvider
import app.di.InstanceProvider as InstanceHolder
import app.modules.ModuleFactory
import app.nodes.Layout
import app.nodes.Node
import app.nodes.WeightedNode
import app.platform.PlatformModule
import kotlinx.serialization.modules.SerializersModuleBuilder
import app.slots.Slot
import app.state.State
import app.state.StateListener
import com.badlogic.gdx.math.Vector2
import java.util.Collections
import java.util.Stack
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

class SwitchedTask : Flow<Any?> {
    // Selects which of the behaviours below this instance carries.
    val kind: Int
    /**
     * The slot types depend on which constructor ran, so each method only works on an instance of
     * the kind whose data it casts to.
     */
    var first: Any? = null
    var second: Any? = null

    /**
     * Leaves both slots null so that they can be assigned later, as createComponents expects of
     * first and second.
     */
    constructor() : this(6, null, null)

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 0 keeps the error text in first and the input in second.
     */
    constructor(error: String, input: String?) : this(0, error, input)

    /**
     * A size of 0 stores the shared immutable empty list, so addItem then throws; size 3 gives an
     * ArrayList with room for three. The second list stays empty, so build yields a set with no
     * second-list entries.
     */
    constructor(size: Int) : this(11, if (size == 0) Collections.emptyList<ValueProvider>() else ArrayList<ValueProvider>(size), Collections.emptyList<ValueProvider>())

    constructor(b: suspend FlowCollector<Any?>.() -> Unit, c: Flow<Any?>) {
        this.kind = 1
        this.first = b
        this.second = c
    }

    /**
     * Kind 8 starts with no registrations; registerSerializer appends pairs to second.
     */
    constructor(baseClass: KClass<*>) {
        this.kind = 8
        this.first = baseClass
        this.second = ArrayList<Pair<KClass<*>, KSerializer<*>>>()
    }

    /**
     * Kind 5 creates four nodes, each from the same layout.
     */
    constructor(layout: Layout) {
        this.kind = 5
        this.first = layout
        val nodes = ArrayList<Node>(4)
        for (i in 0 until 4) {
            nodes.add(Node.create(this.first as Layout))
        }
        this.second = nodes
    }

    override suspend fun collect(receiver: FlowCollector<Any?>) {
        when (kind) {
            1 -> {
                // Runs the start action on a checked receiver, then forwards the upstream values.
                val safeReceiver = SafeCollector(receiver, coroutineContext)
                try {
                    (this.first as suspend FlowCollector<Any?>.() -> Unit).invoke(safeReceiver)
                } finally {
                    // Runs even if the start action throws, so the safe collector's intercepted
                    // continuation is always released.
                    safeReceiver.releaseIntercepted()
                }
                (this.second as Flow<Any?>).collect(receiver)
            }
            3 -> {
                // The array must hold at least four flows, and only indices 0 to 3 are read.
                val flows = this.first as Array<Flow<Any?>>
                // The transform gets the latest value of each of the four flows.
                val transform = this.second as suspend (Any?, Any?, Any?, Any?) -> Any?
                combine(flows[0], flows[1], flows[2], flows[3], transform).collect(receiver)
            }
            else -> {
                // Every kind other than 1 and 3 lands here and must hold a SwitchedTask plus a
                // mapping function.
                val upstream = this.first as SwitchedTask
                // The mapping is applied lazily, once for each value the upstream task emits.
                upstream.map(this.second as suspend (Any?) -> Any?).collect(receiver)
            }
        }
    }

    fun addItem(item: ValueProvider) {
        // Fails if first holds the immutable empty list from the size-0 constructor.
        val list = this.first as MutableList<ValueProvider>
        list.add(item)
    }

    /**
     * Builds the dependency graph in order: each provider is made from module factories or
     * providers assigned earlier, so reordering these statements would pass nulls into the
     * factories.
     */
    fun createComponents(): AppGraph {
        val coreModule = this.first as CoreModule?
        if (coreModule == null) {
            // The message names the missing module by its canonical class name.
            throw IllegalStateException(CoreModule::class.java.canonicalName + " must be set")
        }
        val platformModule = this.second as PlatformModule?
        if (platformModule == null) {
            throw IllegalStateException(PlatformModule::class.java.canonicalName + " must be set")
        }
        val graph = AppGraph()
        graph.appContextModule = ModuleFactory(coreModule, 22)
        graph.gameContextModule = ModuleFactory(coreModule, 23)
        graph.jsonModule = ModuleFactory(coreModule, 26)
        graph.shared = CachedProvider.of(TripleFactory(ModuleFactory(coreModule, 24), ModuleFactory(coreModule, 28), ModuleFactory(coreModule, 27), 1))
        graph.textureRegions = CachedProvider.of(QuadFactory(graph.appContextModule, graph.gameContextModule, graph.jsonModule, graph.shared, 3))
        graph.itemTextures = CachedProvider.of(SingleFactory(graph.shared, 23))
        graph.dropSounds = CachedProvider.of(TripleFactory(graph.appContextModule, graph.shared, ModuleFactory(coreModule, 25), 3))
        graph.fontAssets = CachedProvider.of(PairFactory(graph.appContextModule, graph.shared, 29))
        graph.blockTextures = CachedProvider.of(SingleFactory(graph.shared, 20))
        graph.uiTextures = CachedProvider.of(PairFactory(graph.gameContextModule, graph.shared, 27))
        graph.blockDamageTextures = CachedProvider.of(SingleFactory(graph.shared, 21))
        graph.playerTextures = CachedProvider.of(BindingFactory(graph.shared, 0))
        // The defaults object is wrapped directly, with no factory behind it.
        val defaults = ConstantProvider.of(SharedDefaults.INSTANCE)
        graph.stepSounds = CachedProvider.of(TrioFactory(graph.gameContextModule, defaults, graph.shared, 7))
        graph.touchButtons = CachedProvider.of(TrioFactory(graph.jsonModule, graph.appContextModule, graph.shared, 5))
        graph.mobTextures = CachedProvider.of(PairFactory(graph.gameContextModule, graph.shared, 28))
        // The capacity matches the eleven providers added below.
        val entries = ArrayList<ValueProvider>(11)
        entries.add(graph.textureRegions)
        entries.add(graph.itemTextures)
        entries.add(graph.dropSounds)
        entries.add(graph.fontAssets)
        entries.add(graph.blockTextures)
        entries.add(graph.uiTextures)
        entries.add(graph.blockDamageTextures)
        entries.add(graph.playerTextures)
        entries.add(graph.stepSounds)
        entries.add(graph.touchButtons)
        entries.add(graph.mobTextures)
        // The set gets no entries in its second list.
        graph.providerSet = ProviderSet(entries, Collections.emptyList())
        val platformInstance = InstanceHolder.of(platformModule)
        // The root is built last because it depends on the finished provider set and on the
        // platform module.
        graph.root = CachedProvider.of(TripleFactory(graph.providerSet, graph.appContextModule, platformInstance, 0))
        return graph
    }

    fun registerSerializer(type: KClass<*>, serializer: KSerializer<*>) {
        val serializers = this.second as ArrayList<Pair<KClass<*>, KSerializer<*>>>
        // Duplicates are not checked here; the builder rejects them when registerSerializers runs.
        serializers.add(Pair(type, serializer))
    }

    fun build(): ProviderSet {
        return ProviderSet(this.first as List<ValueProvider>, this.second as List<ValueProvider>)
    }

    /**
     * Writes the registered subclasses into the module builder, like PolymorphicModuleBuilder.buildTo.
     * If a later registration throws, the ones written earlier in this loop stay in the registry.
     */
    fun registerSerializers(registry: SerializersModuleBuilder) {
        val registrations = this.second as ArrayList<Pair<*, *>>
        for (registration in registrations) {
            val concreteClass = registration.first as KClass<Any>
            val concreteSerializer = registration.second as KSerializer<Any>
            // Every pair is registered under the same base class held in first.
            val baseClass = this.first as KClass<Any>
            // The builder rejects another serializer for a registered class or serial name.
            registry.polymorphic(baseClass, concreteClass, concreteSerializer)
        }
    }

    constructor(initial: State) {
        // The initial state sits at the bottom of the stack, and pop never removes it.
        this.kind = 7
        val stack = Stack<State>()
        stack.push(initial)
        this.first = stack
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // For kind 9, the current position vector is compared with other, not with another
            // SwitchedTask.
            9 -> this.getPosition() == other
            else -> super.equals(other)
        }
    }

    fun getPosition(): Vector2 {
        // The supplier runs on every call, so each read sees the current position.
        val vector = (this.first as () -> Vector2).invoke()
        return vector
    }

    override fun hashCode(): Int {
        return when (kind) {
            9 -> this.getPosition().hashCode()
            else -> super.hashCode()
        }
    }

    fun totalWeight(): Int {
        // Slots whose node is not a WeightedNode add 0, and an empty list gives 0. For example,
        // weights 2 and 3 plus one plain node give 5.
        val entries = this.second as ArrayList<*>
        var total = 0
        for (entry in entries) {
            val weighted = (entry as Slot).node as? WeightedNode
            total += if (weighted != null) weighted.weight() else 0
        }
        return total
    }

    fun getX(): Float {
        // Each axis read calls the supplier again.
        return this.getPosition().x
    }

    fun getY(): Float {
        return this.getPosition().y
    }

    fun pop() {
        val stack = this.first as Stack<State>
        // With stack [A, B], pop removes B and notifies the listener with (A, B). With only [A]
        // left, nothing happens.
        if (stack.size != 1) {
            val popped = stack.pop()
            val listener = this.second as StateListener?
            if (listener != null) {
                listener.onStateChanged(stack.peek(), popped)
            }
        }
    }

    fun pushState(state: State) {
        val stack = this.first as Stack<State>
        stack.push(state)
        // The listener gets the new state and null as the previous one, unlike pop, which passes
        // the removed state.
        val listener = this.second as StateListener?
        if (listener != null) {
            listener.onStateChanged(state, null)
        }
    }

    fun setX(x: Float) {
        // Keeps the current y and hands the Transformer a new vector; the vector from the supplier
        // is not changed.
        val position = (this.first as () -> Vector2).invoke()
        (this.second as Transformer).transform(Vector2(x, position.y))
    }

    fun setY(y: Float) {
        // Keeps the current x and changes only y.
        val position = (this.first as () -> Vector2).invoke()
        (this.second as Transformer).transform(Vector2(position.x, y))
    }

    override fun toString(): String {
        return when (kind) {
            // For kind 9, the text is the current position's text.
            9 -> this.getPosition().toString()
            else -> super.toString()
        }
    }
}
