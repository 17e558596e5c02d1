/*
 * Reverse natural-order comparator kept as one shared instance. compare swaps its arguments: for a
 * = 1 and b = 2 it returns 2.compareTo(1), a positive value, so 2 sorts first. reversed() gives
 * back the ascending singleton.
 */
package util.sort;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class DescendingComparator implements Comparator<Comparable<Object>> {
    public static final DescendingComparator instance;

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return AscendingComparator.instance;
    }

    @Override
    public final int compare(Comparable a, Comparable b) {
        Comparable first = a;
        Comparable second = b;
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");

        return second.compareTo(first);
    }

    static {
        instance = new DescendingComparator();
    }
}
