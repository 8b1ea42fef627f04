package trackselection;

import collect.Comparison;

public final class TrackSelectorDefaults {
    public static final Comparison<Integer> FORMAT_ORDER = Integer::compare;
}
