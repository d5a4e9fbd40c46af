/*
 * Produces, one at a time, the x positions where biomes start, as the resumable body of a Kotlin
 * sequence. invoke builds a fresh step bound to the sequence scope and runs it, and each later
 * resume re-enters invokeSuspend, where label tells the first run from a resume after a yield. The
 * position is kept in the field x so it survives between yields.
 */
package app.worldgen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

/**
 * The body of the biome-start sequence: yields 0, then each next x from minBiomeSize to three
 * times that further on, while a whole biome still fits in the world.
 */
public final class BiomeStartSequence extends RestrictedSuspendLambda implements Function2<Object, Object, Object> {
    public final WorldGenerator generator;
    public Object scope;
    public int label;
    public int x;

    public BiomeStartSequence(WorldGenerator generator, Continuation completion) {
        super(2, completion);
        this.generator = generator;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WorldGeneratorConfig config = generator.config;
        // label 0 means the first run only; a resume skips the 0 and steps x onward from the value
        // just yielded.
        if (label == 0) {
            x = 0;
        } else {
            x += generator.random.nextInt(config.minBiomeSize, config.minBiomeSize * 3);
        }
        // Only starts that leave room for a minimum-size biome are yielded: with width 100 and
        // minBiomeSize 10, 0 is yielded, then say 17, 41, 63, 88, and a step to 103 ends the
        // sequence. A world narrower than minBiomeSize yields nothing.
        while (x <= config.width - config.minBiomeSize) {
            label = 1;
            Object yielded = ((SequenceScope) scope).yield(x, this);
            // On suspension the step returns at once, and the sequence resumes it with label 1
            // when the next value is asked for.
            if (yielded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return yielded;
            }
            x += generator.random.nextInt(config.minBiomeSize, config.minBiomeSize * 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        BiomeStartSequence step = new BiomeStartSequence(generator, completion);
        step.scope = value;
        return step;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((BiomeStartSequence) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
