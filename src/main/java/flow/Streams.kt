/*
 * Wraps kotlinx flows in small named types for the view models: event streams for input from
 * views, plain value streams, and state streams built with stateIn. An event stream is a
 * MutableSharedFlow with no replay and no buffer. An emit on it suspends until every subscriber
 * has taken the event, and an event emitted with no subscribers is lost.
 */
package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** Events that a view emits (a toggle's clicks): a shared flow without replay or buffer. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class EventStream : MutableSharedFlow<Any?> by MutableSharedFlow()

/** A flow of values. */
class Stream(flow: Flow<Any?>) : Flow<Any?> by flow

/** A view model's state: [flow] holds the current value. */
class StateStream(@JvmField val flow: StateFlow<Any?>)

/** Shares while subscribed, and until [stopTimeoutMillis] after the last subscriber left. */
class StopTimeout(stopTimeoutMillis: Long) : SharingStarted by SharingStarted.WhileSubscribed(stopTimeoutMillis)

/**
 * Static entry points for Java code. Each call builds a new wrapper, so two eventStream calls give
 * two separate flows.
 */
object Streams {
    /** A new event stream; [defaults] is the call's mask of defaulted arguments (6: no replay, no buffer). */
    @JvmStatic
    fun eventStream(defaults: Int) = EventStream()

    /**
     * Wraps by delegation without copying anything: collecting the stream collects flow itself.
     */
    @JvmStatic
    fun asStream(flow: Flow<Any?>) = Stream(flow)

    /** [flow] as a state started by [started] in [scope], holding [initial] until the flow emits. */
    @JvmStatic
    fun toState(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initial: Any?) =
        StateStream(flow.stateIn(scope, started, initial))
}
