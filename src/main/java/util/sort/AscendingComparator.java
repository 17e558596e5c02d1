/*
 * Natural-order comparator kept as one shared instance. Its reversed view is the
 * DescendingComparator singleton, so reversing twice gives back this same instance rather than a
 * wrapper.
 */
package util.sort;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class AscendingComparator implements Comparator<Comparable<Object>> {
    public static final AscendingComparator instance;

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return DescendingComparator.instance;
    }

    @Override
    public final int compare(Comparable a, Comparable b) {
        Comparable first = a;
        Comparable second = b;
        // Null arguments throw here instead of reaching compareTo.
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");

        return first.compareTo(second);
    }

    static {
        instance = new AscendingComparator();
    }
}
