/*
 * Collects items in an ArrayList and turns them into a FrozenList; build copies the items, so
 * later adds do not reach lists already built.
 */
package collect;

import java.util.ArrayList;
import java.util.List;

public final class FrozenListBuilder {
    private final List<Object> items = new ArrayList<>();

    public FrozenListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public <E> FrozenList<E> build() {
        return new FrozenList<>(items.toArray());
    }
}
