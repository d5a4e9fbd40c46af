/*
 * Wraps ArraysKt.asSequence as a one-argument Kotlin function reference, so a Block array can be
 * passed where a Function1 is expected and comes back as a lazy Sequence over it.
 */
package app.codec;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import block.Block;

import kotlin.collections.ArraysKt;

public final class AsSequenceReference extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; arity 1 and the JVM signature string name the referenced asSequence
     * overload for reflection.
     */
    public static final AsSequenceReference instance = new AsSequenceReference(1, ArraysKt.class, "asSequence", "asSequence([Ljava/lang/Object;)Lkotlin/sequences/Sequence;", 1);

    public AsSequenceReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        // Casting null succeeds, so a null argument throws from the check below, while a non-Block
        // array throws ClassCastException here.
        Block[] blocks = (Block[]) p0;
        Intrinsics.checkNotNullParameter(blocks, "p0");
        return ArraysKt.asSequence(blocks);
    }
}
